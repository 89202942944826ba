/*
 * Lets the user tap hobbies in a three-column grid and submit them as a comma-separated list of
 * codes. initData reads the previously saved codes from the "data" extra, then asks
 * ChangeMyInfoViewModel for the hobby list. The response, tagged GET_HOBBY, preselects matching
 * items and fills the adapter. Taps keep chooseData, each item's select flag and the submit button
 * (titleView) in step, and they cap the selection at five. Submitting calls updateUserInfo with
 * title "hobby", and a success callback with request code 0 sets RESULT_OK and closes the screen.
 */
package com.zalvitro.pi.ui.my;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.Hobby;
import com.zalvitro.pi.ui.my.about.HobbyAdapter;
import com.zalvitro.pi.views.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityChangeHobbiesBinding;
import unnamed.ResponseCallback;

public class ChangeHobbiesActivity extends BaseActivity<ActivityChangeHobbiesBinding, ChangeMyInfoViewModel> implements ResponseCallback {
    /**
     * Request code passed to getHobby and matched in onResponseSuccess to tell the hobby list
     * apart from request code 0.
     */
    private final int GET_HOBBY = 1;
    private HobbyAdapter mAdapter;
    /**
     * Chosen hobbies in the order they were picked. Its size drives the adapter's choose count and
     * whether submit is enabled.
     */
    private List<Hobby.ListBean> chooseData = new ArrayList<>();
    /**
     * Comma-separated hobby codes from the "data" extra; may be null or empty.
     */
    private String alreadyChooseHobby;

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, 0, false));
        mAdapter = new HobbyAdapter(null, chooseData.size());
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Hobby.ListBean listBean = (Hobby.ListBean) adapter.getData().get(position);
            listBean.setSelect(!listBean.isSelect());
            if (listBean.isSelect()) {
                // Example: with five already chosen, tapping a sixth flips it to selected and hits
                // this check. The handler warns, flips the item back and returns without
                // refreshing the grid.
                if (chooseData.size() >= 5) {
                    ToastUtils.showWarningShort("最多可以选5项兴趣爱好");
                    listBean.setSelect(false);
                    return;
                }
                chooseData.add(listBean);
            } else {
                chooseData.remove(listBean);
            }

            // Re-derives every item's flag from chooseData, so the grid matches the list after the
            // add or remove.
            for (Hobby.ListBean c : (List<Hobby.ListBean>) adapter.getData()) {
                c.setSelect(chooseData.contains(c));
            }
            mAdapter.setChooseSize(chooseData.size());
            mAdapter.notifyDataSetChanged();
            if (chooseData.size() > 0) {
                binding.titleView.setBackgroundResource(R.drawable.shape_new_title_bg);
                binding.titleView.setTextColor(getResources().getColor(R.color.white));
            } else {
                binding.titleView.setBackgroundResource(R.drawable.title_view_disable_bg);
                binding.titleView.setTextColor(getResources().getColor(R.color.textColorLevel_3));
            }
            binding.titleView.setEnabled(chooseData.size() > 0);
        });
    }

    @Override
    public void initData() {
        // The saved codes must be read before getHobby runs, because the hobby-list response uses
        // them to preselect. The listener is bound before the request so the result reaches this
        // activity.
        alreadyChooseHobby = getIntent().getStringExtra("data");
        initRecyclerView();
        viewModel.bindListener(this);
        viewModel.getHobby(GET_HOBBY);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_hobbies;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //点击事件
        binding.titleBar.setListener((view, action, extra) -> {
            if (action == 1 || action == 2) {
                ChangeHobbiesActivity.this.onBackPressed();
            }
        });

        binding.titleView.setOnClickListener(v -> {
            StringBuilder stringBuilder = new StringBuilder();
            int size = chooseData.size();
            // Joins codes with commas and no trailing separator, so codes A, B and C give "A,B,C".
            // With nothing chosen the string is empty and no request is sent.
            for (int i = 0; i < size; i++) {
                stringBuilder.append(chooseData.get(i).getCode());
                if (i != chooseData.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                viewModel.updateUserInfo("hobby", stringBuilder.toString());
            }
        });
    }

    @Override
    public void onResponseSuccess(int requestCode, Object data) {
        if (requestCode == 0) {
            setResult(RESULT_OK);
            finish();
        }

        if (requestCode == GET_HOBBY) {
            Hobby hobby = (Hobby) data;
            if (hobby == null) return;
            List<Hobby.ListBean> list = hobby.getList();
            // Each saved code is matched case-insensitively against the list codes; codes with no
            // match are ignored.
            if (!TextUtils.isEmpty(alreadyChooseHobby)) {
                String[] split = alreadyChooseHobby.split(",");
                for (String s : split) {
                    for (Hobby.ListBean h : list) {
                        if (h.getCode().equalsIgnoreCase(s)) {
                            chooseData.add(h);
                        }
                    }
                }
                for (Hobby.ListBean l : list) {
                    l.setSelect(chooseData.contains(l));
                }
                mAdapter.setChooseSize(chooseData.size());
                if (chooseData.size() > 0) {
                    binding.titleView.setBackgroundResource(R.drawable.shape_new_title_bg);
                    binding.titleView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.titleView.setBackgroundResource(R.drawable.title_view_disable_bg);
                    binding.titleView.setTextColor(getResources().getColor(R.color.textColorLevel_3));
                }
                binding.titleView.setEnabled(chooseData.size() > 0);

            }
            List<Hobby.ListBean> data1 = new ArrayList<>();
            for (Hobby.ListBean l : list) {
                // Only items with showStatus 1 are shown, plus any already selected, so a saved
                // hobby stays visible even when it would otherwise be hidden.
                if (l.getShowStatus() == 1 || l.isSelect()) {
                    data1.add(l);
                }
            }
            mAdapter.addData(data1);
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object data) {

    }
}

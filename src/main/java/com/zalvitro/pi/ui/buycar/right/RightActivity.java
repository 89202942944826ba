/*
 * Shows a user's rights in a two-column grid. initData builds the grid and adapter, registers the
 * activity as the view model's callback, and then asks for the rights. The answer arrives in
 * onResponseSuccess, which appends the returned list to the adapter. Failures are ignored, and
 * title bar actions 1 and 2 close the screen.
 */
package com.zalvitro.pi.ui.buycar.right;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.maintenance.UserRight;
import com.zalvitro.pi.ui.buycar.BuyCarViewModel;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.GridSpacingDecoration;
import com.zalvitro.pi.views.recyclerviewbox.baserv.SimpleRecyclerAdapter;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.ActivityRightBinding;
import unnamed.ResponseCallback;

public class RightActivity extends BaseActivity<ActivityRightBinding, BuyCarViewModel> implements ResponseCallback {
    /**
     * Created in initRecyclerView, so it stays null until initData has run.
     */
    private SimpleRecyclerAdapter mAdapter;


    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(manager);
        // Spacing decoration for the two columns with a 10 dp gap.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(2, ScreenUtils3.dp2px(10), false));
        mAdapter = new SimpleRecyclerAdapter<UserRight.ListBean>(BaseApplication.getInstance());
        mAdapter.setHolder(RightViewHolder.class);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_right;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The adapter is built before the request is made, so a response never finds mAdapter
        // null.
        initRecyclerView();
        viewModel.bindListener(this);
        viewModel.getMasterRight();
    }

    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((view, action, param) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onResponseSuccess(int requestType, Object result) {
        // result is cast to UserRight whatever the request type. A null result leaves the grid
        // unchanged, and each success adds to the existing items rather than replacing them.
        if (result != null) {
            List list = ((UserRight) result).getList();
            mAdapter.addData(list);
        }
    }

    @Override
    public void onResponseFailure(int requestType, Object result) {

    }

}

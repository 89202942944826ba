/*
 * Report screen for one user, whose name and id arrive as the intent extras name and userId. Seven
 * option TextViews each map by position to a report code in reportTitle; selecting one stores that
 * code in mSelect and restyles the options, while the submit button is wired to
 * ReportSubmitClickListener.
 */
package com.zalvitro.pi.ui.my;

import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import com.zalvitro.databinding.R;

import unnamed.ActivityReportBinding;
import unnamed.ResponseCallback;

public class ReportActivity extends BaseActivity<ActivityReportBinding, MyInfoViewModel>
        implements ResponseCallback {

    private String nickName;
    private List<TextView> mList = new ArrayList<>();
    /**
     * Report codes by option position, so the first option maps to 1 and the third to 7. It must
     * keep the same length and order as mList, because updateView indexes it with a list position.
     */
    private int[] reportTitle = new int[]{1, 2, 7, 5, 3, 4, 8};
    /**
     * Stays -1 until an option is selected.
     */
    int mSelect = -1;
    String userId;

    private void bindEvent() {
        mList.add(findViewById(R.id.textView));
        mList.add(findViewById(R.id.textView2));
        mList.add(findViewById(R.id.textView3));
        mList.add(findViewById(R.id.textView4));
        mList.add(findViewById(R.id.textView5));
        mList.add(findViewById(R.id.textView6));
        mList.add(findViewById(R.id.textView7));
        // Each listener is built with its list index, the same index that updateView expects.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setOnClickListener(new ReportItemClickListener(this, i));
        }
        binding.textView1.setOnClickListener(new ReportSubmitClickListener(this));
    }

    /**
     * Marks the option at index as selected and all others as unselected; any selection also gives
     * the submit button its active colors, which stay once set.
     */
    final void updateView(int index) {
        this.mSelect = reportTitle[index];
        for (int i = 0; i < mList.size(); i++) {
            if (i == index) {
                mList.get(i).setBackgroundResource(R.drawable.bg_button_day_mode9);
                mList.get(i).setTextColor(getResources().getColor(R.color.colorWhite));
                binding.textView1.setBackgroundResource(R.drawable.bg_button_day_mode2);
                binding.textView1.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                mList.get(i).setTextColor(getResources().getColor(R.color.colorHint));
                mList.get(i).setBackgroundResource(R.drawable.bg_button_gray5);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        nickName = getIntent().getStringExtra("name");
        userId = getIntent().getStringExtra("userId");
        binding.textView2.setText(nickName);
        bindEvent();
        // Title bar events of type 1 or 2 go back; other types are ignored.
        binding.titleBar.setListener((view, type, content) -> {
            if (type == 1 ||
                    type == 2) {
                onBackPressed();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onResponseSuccess(int requestCode, Object data) {

    }

    @Override
    public void onResponseFailure(int requestCode, Object data) {

    }
}

/*
 * Lets the user pick a charge start time and duration, then sends them through ChargeTimeViewModel
 * with request code 14. initData seeds the shown fields and picker positions from the start_time
 * and continue_time extras and shows the picker area when either is present. The two row clicks
 * open popups whose choices update both the view-model fields and the mStartTime and mContinueTime
 * strings sent on submit, while stored positions reopen each popup on the last choice. With the
 * toggle off, submitting asks for confirmation and sends "0" for both values. Replies arrive
 * through ResponseCallback, where success toasts by charge type and closes the screen.
 */
package com.zalvitro.pi.ui.charge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.charge.Charge;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.views.popup.ChoicePopup;
import com.zalvitro.pi.views.popup.ChoiceTimePopup;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.wheelpick.PickerItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityOrderChargeTimeBinding;
import unnamed.ResponseCallback;

public class OrderChargeTimeActivity extends BaseActivity<ActivityOrderChargeTimeBinding, ChargeTimeViewModel> implements ResponseCallback {

    /**
     * Request values, empty until chosen or supplied by the intent; submit refuses while either is
     * empty.
     */
    private String mStartTime="";
    private String mContinueTime="";

    /**
     * Picker indices for reopening the popup; the hour and minute lists put value i at index i, so
     * hour 8 is also position 8.
     */
    private int mStartTimeDayPosition=0;
    private int mStartTimeHourPosition=0;
    private int mStartTimeMinPosition=0;
    /**
     * Index into the 17-entry duration list; 1 selects its second entry when nothing was supplied.
     */
    private int mContinueTimePosition=1;

    /**
     * True when the intent supplied either value; it sets the toggle's initial state.
     */
    private boolean mIsOrder;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_charge_time;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent!=null){
            if (!TextUtils.isEmpty(getIntent().getStringExtra("start_time"))){
                viewModel.startTime.set(getIntent().getStringExtra("start_time"));
                mStartTime=getIntent().getStringExtra("start_time");
                // Day position 0 is the current date and 1 the next, matching the day picker's
                // data values.
                if (DateTextUtils.isToday(mStartTime)){
                    mStartTimeDayPosition=0;
                } else {
                    mStartTimeDayPosition=1;
                }
                // The parsed hour and minute double as indices, e.g. a start at 08:30 gives
                // positions 8 and 30.
                mStartTimeHourPosition=Integer.parseInt(DateTextUtils.getHour(mStartTime));
                mStartTimeMinPosition=Integer.parseInt(DateTextUtils.getMin(mStartTime));
                mIsOrder=true;
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("continue_time"))){
                viewModel.continueTime.set(DateTextUtils.getHourFromMinute(getIntent().getStringExtra("continue_time")));
                mContinueTime=getIntent().getStringExtra("continue_time");
                mContinueTimePosition=DateTextUtils.getPositionFromMinute(getIntent().getStringExtra("continue_time"));
                mIsOrder=true;
            }
        }
        binding.toggleButton.setChecked(mIsOrder);
        // The picker area follows the toggle both at start and on every change.
        binding.linearLayout.setVisibility(mIsOrder?View.VISIBLE:View.GONE);
        binding.toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.linearLayout.setVisibility(isChecked?View.VISIBLE:View.GONE);
        });
        // Binding here lets ChargeResponseObserver reach this activity's callbacks.
        viewModel.bindListener(this);
        setRightViewAttr(binding.titleBar.getRightTextView());
    }

    @Override
    public void initViewObservable() {
        binding.firstRelativeLayout.setOnClickListener(v -> {
            ArrayList<PickerItem<String>> list = new ArrayList<>();
            // Each item's data string is its list index, parsed back into the saved positions
            // after a choice.
            list.add(new PickerItem("今天", "0"));
            list.add(new PickerItem("明天", "1"));

            ArrayList<PickerItem<String>> listHour = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                String title;
                // Single digits get a leading zero so every name has two digits, e.g. 7 becomes
                // "07".
                if (i < 10) {
                    title = "0" + i;
                } else {
                    title = i + "";
                }
                listHour.add(new PickerItem(title, i + ""));
            }

            ArrayList<PickerItem<String>> listMin = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                String title;
                if (i < 10) {
                    title = "0" + i;
                } else {
                    title = i + "";
                }
                listMin.add(new PickerItem(title, i + ""));
            }

            ChoiceTimePopup popup = new ChoiceTimePopup(this, list,mStartTimeDayPosition, listHour, mStartTimeHourPosition,listMin, mStartTimeMinPosition);
            popup.setClick((dayItem, hourItem,minuteItem) -> {
                String startTimeDay;

                Calendar now = Calendar.getInstance();
                Integer year = now.get(Calendar.YEAR);
                Integer month = now.get(Calendar.MONTH) + 1;
                Integer day = now.get(Calendar.DAY_OF_MONTH);

                // Chosen by label: the first builds the current date by hand without zero padding
                // (month 3, day 7 gives "yyyy-3-7"), the second formats the next day with
                // yyyy-MM-dd, which pads; any other label leaves the date empty.
                if (dayItem.getName().equalsIgnoreCase("今天")) {
                    startTimeDay = year + "-" + month + "-" + day;
                } else if (dayItem.getName().equalsIgnoreCase("明天")) {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                    Calendar tomorrowDate = Calendar.getInstance();
                    tomorrowDate.add(Calendar.DATE, 1);
                    startTimeDay = df.format(tomorrowDate.getTime());
                } else {
                    startTimeDay = "";
                }
                // Date, a space, two-digit hour and minute, then zero seconds, e.g. hour "08" and
                // minute "05" end in " 08:05:00".
                mStartTime=startTimeDay+" "+hourItem.getName()+":"+minuteItem.getName()+":00";
                viewModel.startTime.set(mStartTime);
                // Saving the data values as positions makes the next popup open on this choice.
                mStartTimeDayPosition=Integer.parseInt(dayItem.getData());
                mStartTimeHourPosition=Integer.parseInt(hourItem.getData());
                mStartTimeMinPosition=Integer.parseInt(minuteItem.getData());
            });
            popup.showPopupWindow();

        });

        binding.secondRelativeLayout.setOnClickListener(v -> {

            ArrayList<PickerItem<String>> list = new ArrayList<>();
            // Data strings run 0 to 16 in list order; the first sixteen labels step by half an
            // hour and the last is a separate option.
            list.add(new PickerItem("0.5小时","0"));
            list.add(new PickerItem("1小时","1"));
            list.add(new PickerItem("1.5小时","2"));
            list.add(new PickerItem("2小时","3"));
            list.add(new PickerItem("2.5小时","4"));
            list.add(new PickerItem("3小时","5"));
            list.add(new PickerItem("3.5小时","6"));
            list.add(new PickerItem("4小时","7"));
            list.add(new PickerItem("4.5小时","8"));
            list.add(new PickerItem("5小时","9"));
            list.add(new PickerItem("5.5小时","10"));
            list.add(new PickerItem("6小时","11"));
            list.add(new PickerItem("6.5小时","12"));
            list.add(new PickerItem("7小时","13"));
            list.add(new PickerItem("7.5小时","14"));
            list.add(new PickerItem("8小时","15"));
            list.add(new PickerItem("充满","16"));

            ChoicePopup popup = new ChoicePopup(this, list,mContinueTimePosition);
            popup.setClick((item) -> {
                // The label is shown as is, while the value sent is derived from it by
                // DateTextUtils.getMinuteFromHour.
                viewModel.continueTime.set(item.getName());
                mContinueTime=DateTextUtils.getMinuteFromHour(item.getName());
                mContinueTimePosition=Integer.parseInt(item.getData());
            });
            popup.showPopupWindow();
        });

        binding.titleBar.setListener((v, action, dir) -> {
            // Actions 1 and 2 leave the screen; 3 and 4 submit.
            if (action == 1||action==2) onBackPressed();
            if (action == 3||action==4) {
                if (binding.toggleButton.isChecked()){
                    // With the toggle on, both values must be present before anything is sent.
                    if (TextUtils.isEmpty(mStartTime)||TextUtils.isEmpty(mContinueTime)){
                        ToastUtils.showWarningShort(R.string.charge_time_required);
                    } else {
                        viewModel.reqCharge(14, mStartTime,"" + mContinueTime);
                    }
                } else {
                    // With the toggle off, a confirmation popup asks first; only a click reporting
                    // 1 sends "0" for start and duration, and the popup is dismissed either way.
                    NormalPopup popup = new NormalPopup(this, BaseApplication.getInstance().getString(R.string.charge_close_title), getString(R.string.charge_close_confirm),false, 0, 0);
                    popup.setClick(data -> {
                        if (data == 1) {
                            viewModel.reqCharge(14, "0","0");
                        }
                        popup.dismiss();
                    });
                    popup.showPopupWindow();
                }
            }
        });

    }

    @Override
    public void onResponseFailure(int requestCode, Object response) {
        // Every failure, whether a nonzero code or a network error, shows the same toast and
        // leaves the screen open.
        ToastUtils.showWarningShort(R.string.request_failed);
    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        // Only request 14 is handled; a null body yields no toast and the screen stays open.
        if (requestCode == 14) {
            if (response==null) return;

            Charge charge = (Charge) response;
            if (charge == null) return;

            // The type string must be numeric or parseInt throws. Type 0 compares getTime(), which
            // holds the requested duration stamped by ChargeResponseObserver: 2550 gives the
            // closed toast, anything else the appointment toast.
            int type = Integer.parseInt(charge.getType());
            if (type == 2) {
                ToastUtils.showWarningShort(R.string.charge_appoint_success);
            } else if (type == 1) {
                ToastUtils.showWarningShort(R.string.charge_now_success);
            } else if (type == 0) {
                if (charge.getTime() == 2550) {
                    ToastUtils.showWarningShort(R.string.charge_closed);
                } else {
                    ToastUtils.showWarningShort(R.string.charge_appoint_success);
                }
            }
            // The screen closes after any parsed type, including types that get no toast.
            finish();
        }
    }

}

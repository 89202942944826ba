/*
 * Shows a wheel date picker in a bottom sheet for choosing a birthday no later than today. The
 * constructor stores the starting date. bindEvent then configures the wheels, preselects that date
 * and updates selectedBirthday on each wheel change. The confirm button passes the current
 * selectedBirthday string to the OnBirthdayPickListener, and the popup does not close itself.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.wheelbirthdatepick.DatePickerView;
import com.zalvitro.pi.views.wheelbirthdatepick.base.BaseDatePickerView;
import com.zalvitro.pi.views.wheelbirthdatepick.base.WheelView;

import java.util.Calendar;
import java.util.Date;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class BirthdayPickerPopup extends BasePopupWindow {

    public static String TAG = BirthdayPickerPopup.class.getSimpleName();

    private String initialBirthday;

    /**
     * Starts out equal to the date shown at opening, so confirming without scrolling returns that
     * date.
     */
    private String selectedBirthday;

    private OnBirthdayPickListener onBirthdayPickListener;

    public BirthdayPickerPopup(Context context, String initialBirthday) {
        super(context);
        setContentView(onCreateContentView());
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setOutSideTouchable(false);
        setPopupGravity(Gravity.BOTTOM);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        setBackgroundColor(Color.parseColor("#80000000"));
        this.initialBirthday = initialBirthday;
        bindEvent();
    }

    private void bindEvent() {
        // Without a context no resources can be read, so the wheels are left unconfigured and no
        // listeners are set.
        if (getContext() == null) return;
        Context context = getContext();
        Resources resources = context.getResources();
        DatePickerView datePickerView = findViewById(R.id.wheel_date_picker);
        datePickerView.setVisibleItems(3);
        datePickerView.setCurved(false);
        datePickerView.setShowDivider(true);
        datePickerView.setShowLabel(false);
        datePickerView.setTextSize(16f, true);
        // Today's date is the latest date that can be selected.
        datePickerView.setMaxDate(Calendar.getInstance());
        datePickerView.setDividerType(0);
        datePickerView.setDividerColor(resources.getColor(R.color.dividerColor));
        datePickerView.setTextBoundaryMargin(16f, true);
        datePickerView.setDividerPaddingForWrap(10f, true);

        WheelView monthWv = datePickerView.getMonthWv();
        WheelView dayWv = datePickerView.getDayWv();
        // Month and day labels go through format patterns: month 3 shows "3月" and day 5 shows
        // "05日".
        monthWv.setIntegerNeedFormat("%d月");
        dayWv.setIntegerNeedFormat("%02d日");
        // A null or empty initial value falls back to 1990-01-01, both for the wheels and for
        // selectedBirthday.
        datePickerView.setChooseTime(!TextUtils.isEmpty(initialBirthday) ? initialBirthday : "1990-01-01");
        selectedBirthday = !TextUtils.isEmpty(initialBirthday) ? initialBirthday : "1990-01-01";
        datePickerView.setOnDateSelectedListener((BaseDatePickerView v, int year, int monthOfYear, int dayOfMonth, Date selectedTime) -> {
            // Replaces the stored value with the selected date, formatted with the picker's own
            // dateFormat.
            selectedBirthday = datePickerView.dateFormat.format(selectedTime);
            me.goldze.mvvmhabit.utils.KLog.d(TAG, "selected birthday： + " + selectedBirthday);
        });

        TextView mSelectDate = findViewById(R.id.btn_birthday_select_confirm);
        // Confirm only reports the date; closing the popup is left to whoever handles the
        // callback.
        mSelectDate.setOnClickListener((v) -> {
            if (onBirthdayPickListener != null) {
                onBirthdayPickListener.onItemClick(selectedBirthday);
            }
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_birthday_picker);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().
                        from(Direction.BOTTOM).to(Direction.IDLE).duration(300)
                ).toShow();

    }

    @Override
    protected Animation onCreateDismissAnimation() {

        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().
                        from(Direction.IDLE).to(Direction.BOTTOM).duration(300)
                ).toDismiss();
    }

    public interface OnBirthdayPickListener {
        void onItemClick(String birthday);
    }

    /**
     * Registers the confirm callback; while none is set, confirm does nothing.
     */
    public void setOnClick(OnBirthdayPickListener onBirthdayPickListener) {
        this.onBirthdayPickListener = onBirthdayPickListener;
    }

}

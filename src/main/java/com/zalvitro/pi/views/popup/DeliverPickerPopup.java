/*
 * Shows a bottom-sheet date wheel that starts no earlier than today and reports the chosen date as
 * a formatted string when the user confirms. bindEvent sets the year range, the min and max dates
 * and the wheel styling, and seeds selectedBirthday with today's date. The wheel's date-selected
 * callback then keeps selectedBirthday current, and confirm passes its latest value to the
 * DateSelectListener set with setOnClick. Confirm does not dismiss the popup, but tapping outside
 * or pressing back does.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.DateUtils;
import com.zalvitro.pi.views.wheelbirthdatepick.DatePickerView;
import com.zalvitro.pi.views.wheelbirthdatepick.base.WheelView;

import java.util.Calendar;

import me.goldze.mvvmhabit.utils.KLog;
import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class DeliverPickerPopup extends BasePopupWindow {
    public static String TAG = "DeliverPickerPopup";
    private DateSelectListener listener;
    private String initialValue;
    /**
     * Holds the last date chosen on the wheel, formatted with the picker's dateFormat. This is the
     * value confirm reports.
     */
    private String selectedBirthday;

    public DeliverPickerPopup(Context context, String initValue) {
        super(context);
        setContentView(onCreateContentView());
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setOutSideTouchable(false);
        setPopupGravity(Gravity.BOTTOM);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        setBackgroundColor(Color.parseColor("#80000000"));
        initialValue = initValue;
        //初始化点击监听事件
        bindEvent();
    }

    private void bindEvent() {
        // Without a context nothing is bound, so the wheel keeps its defaults and confirm has no
        // click handler.
        if (getContext() == null) return;
        Resources res = getContext().getResources();

        DatePickerView wheelView = findViewById(R.id.deliverDateWheelView);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so a value above 5 means July onward. With MONTH 7
        // (August) the range is the current year plus the next; with MONTH 2 (March) it is the
        // current year alone.
        if (calendar.get(Calendar.MONTH) > 5) {
            wheelView.setYearRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        } else {
            wheelView.setYearRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR));
        }

        // The min and max dates narrow the range further: nothing before the current moment and
        // nothing after DateUtils.getAfterMonth(6).
        wheelView.setMinDate(Calendar.getInstance());
        wheelView.setMaxDate(DateUtils.getAfterMonth(6));

        wheelView.setSelectedYear(calendar.get(Calendar.YEAR));
        wheelView.setVisibleItems(3);
        wheelView.setCurved(false);
        wheelView.setShowDivider(true);
        wheelView.setShowLabel(false);
        wheelView.setTextSize(16F, true);
        wheelView.setDividerType(0);
        wheelView.setDividerColor(res.getColor(R.color.select_reason_line_bg));
        wheelView.setTextBoundaryMargin(16, true);
        wheelView.setDividerPaddingForWrap(10, true);

        WheelView monthView = wheelView.getMonthWv();
        WheelView dayView = wheelView.getDayWv();
        // Months show without padding and days with two digits, so month 3 reads 3月 and day 5
        // reads 05日.
        monthView.setIntegerNeedFormat("%d月");
        dayView.setIntegerNeedFormat("%02d日");

        // Seeded with today, so confirming without scrolling still reports a date.
        selectedBirthday = wheelView.dateFormat.format(Calendar.getInstance().getTime());
        // Runs on each new selection. It ignores the separate year, month and day arguments and
        // reformats the whole date.
        wheelView.setOnDateSelectedListener((view, year, month, day, date) -> {
            selectedBirthday = wheelView.dateFormat.format(date);
            KLog.d(TAG, "selected birthday： + " + selectedBirthday);
        });

        TextView confirmView = findViewById(R.id.confirm);
        confirmView.setOnClickListener(v -> {
            // Does not dismiss, so a listener that wants the sheet closed must call dismiss
            // itself.
            if (listener != null) listener.onItemClick(selectedBirthday);
        });
    }

    /**
     * 创建视图
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_deliver_picker_date);
    }

    /**
     * 关闭动画
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.IDLE)
                        .to(Direction.BOTTOM)
                        .duration(300))
                .toDismiss();
    }

    /**
     * 打开动画
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.BOTTOM)
                        .to(Direction.IDLE)
                        .duration(300))
                .toShow();
    }

    /**
     * 点击监听接口
     */
    public interface DateSelectListener{
        void onItemClick(String item);
    }

    /**
     * Returns void and replaces any earlier listener.
     */
    public void setOnClick(DateSelectListener listener){
        this.listener = listener;
    }
}

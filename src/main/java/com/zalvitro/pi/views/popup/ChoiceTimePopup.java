/*
 * Shows three cyclic wheels for day, hour and minute at the bottom of the screen and reports the
 * three items under them when the user confirms. The constructor applies the dim, bottom-aligned
 * window settings, then passes the three lists and starting indices to bindEvent, which builds one
 * WheelItemAdapter per wheel. Confirm reads each wheel's current position at tap time and passes
 * the matching items to the listener set with setClick, if there is one. Pressing back or tapping
 * outside dismisses without reporting.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.wheelpick.PickerItem;
import com.zalvitro.pi.views.wheelpick.WheelItemAdapter;
import com.zalvitro.pi.views.wheelpick.WheelPickView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class ChoiceTimePopup extends BasePopupWindow {
    /**
     * Each selected index is a position in the matching list: selectedHour 0 shows
     * hourList.get(0).
     */
    public ChoiceTimePopup(Context context,
                           List<PickerItem<String>> dayList, int selectedDay,
                           List<PickerItem<String>> hourList, int selectedHour,
                           List<PickerItem<String>> minuteList, int selectedMinute) {
        super(context);
        // Must run before bindEvent, whose findViewById calls search this layout.
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        // //初始化点击监听事件
        bindEvent(dayList, selectedDay, hourList, selectedHour, minuteList, selectedMinute);
    }

    private void bindEvent(List<PickerItem<String>> dayList, int selectedDay,
                           List<PickerItem<String>> hourList, int selectedHour,
                           List<PickerItem<String>> minuteList, int selectedMinute) {
        // wheelView1, wheelView2 and wheelView3 take the day, hour and minute lists in that order.
        WheelPickView dayWheel = findViewById(R.id.wheelView1);
        dayWheel.setAdapter(new WheelItemAdapter(dayList));
        // Cyclic, so scrolling past the last day wraps around to the first. The hour and minute
        // wheels behave the same way.
        dayWheel.setCyclic(true);
        // An index outside dayList's range is handed to the wheel unchecked.
        dayWheel.setCurrentItem(selectedDay);

        WheelPickView hourWheel = findViewById(R.id.wheelView2);
        hourWheel.setAdapter(new WheelItemAdapter(hourList));
        hourWheel.setCyclic(true);
        hourWheel.setCurrentItem(selectedHour);

        // The wheels are independent: nothing here rebuilds minuteList when the day or hour wheel
        // moves.
        WheelPickView minuteWheel = findViewById(R.id.wheelView3);
        minuteWheel.setAdapter(new WheelItemAdapter(minuteList));
        minuteWheel.setCyclic(true);
        minuteWheel.setCurrentItem(selectedMinute);


        TextView confirmView = findViewById(R.id.confirm);
        // Reports the day, hour and minute items in that order, then closes with or without a
        // listener.
        confirmView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(
                        dayWheel.getAdapter().getItem(dayWheel.getCurrentItem()),
                        hourWheel.getAdapter().getItem(hourWheel.getCurrentItem()),
                        minuteWheel.getAdapter().getItem(minuteWheel.getCurrentItem())
                );
            dismiss();
        });
    }

    /**
     * 创建视图
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_choice_time);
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
        // Slides up from the bottom over 300 ms, the reverse of the dismiss slide.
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
    public interface TimeItemClickListener{
        void onItemClick(PickerItem<String> day, PickerItem<String> hour, PickerItem<String> minute);
    }

    /**
     * Null until setClick is called. It is read only when confirm is tapped, so it can be set even
     * after the popup is shown.
     */
    private
    TimeItemClickListener listener;

    /**
     * Replaces any earlier listener. Passing null makes confirm only dismiss.
     */
    public void setClick(TimeItemClickListener listener){
        this.listener = listener;
    }
}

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

/**
 * Bottom sheet with three cyclic wheels; the caller builds each list and its start index.
 */
public class ChoiceTimePopup extends BasePopupWindow {
    /**
     * Each selected index is a position in the matching list: selectedMonth 0 shows
     * monthList.get(0).
     */
    public ChoiceTimePopup(Context context,
                           List<PickerItem<String>> yearList, int selectedYear,
                           List<PickerItem<String>> monthList, int selectedMonth,
                           List<PickerItem<String>> dayList, int selectedDay) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        // //初始化点击监听事件
        bindEvent(yearList, selectedYear, monthList, selectedMonth, dayList, selectedDay);
    }

    private void bindEvent(List<PickerItem<String>> yearList, int selectedYear,
                           List<PickerItem<String>> monthList, int selectedMonth,
                           List<PickerItem<String>> dayList, int selectedDay) {
        // wheelView1, wheelView2 and wheelView3 take the year, month and day lists in that order.
        WheelPickView wheelPickView1 = findViewById(R.id.wheelView1);
        WheelItemAdapter adapter = new WheelItemAdapter(yearList);
        wheelPickView1.setAdapter(adapter);
        // Each wheel wraps from its last item to its first.
        wheelPickView1.setCyclic(true);
        wheelPickView1.setCurrentItem(selectedYear);

        WheelPickView wheelPickView2 = findViewById(R.id.wheelView2);
        WheelItemAdapter adapter2 = new WheelItemAdapter(monthList);
        wheelPickView2.setAdapter(adapter2);
        wheelPickView2.setCyclic(true);
        wheelPickView2.setCurrentItem(selectedMonth);

        // The wheels are independent: nothing here rebuilds dayList when the year or month wheel
        // moves.
        WheelPickView wheelPickView3 = findViewById(R.id.wheelView3);
        WheelItemAdapter adapter3 = new WheelItemAdapter(dayList);
        wheelPickView3.setAdapter(adapter3);
        wheelPickView3.setCyclic(true);
        wheelPickView3.setCurrentItem(selectedDay);


        TextView confirmView = findViewById(R.id.confirm);
        // Reports the year, month and day items in that order, then closes with or without a
        // listener.
        confirmView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(
                        wheelPickView1.getAdapter().getItem(wheelPickView1.getCurrentItem()),
                        wheelPickView2.getAdapter().getItem(wheelPickView2.getCurrentItem()),
                        wheelPickView3.getAdapter().getItem(wheelPickView3.getCurrentItem())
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
        /**
         * Arguments follow wheel order: wheelView1, wheelView2, wheelView3.
         */
        void onItemClick(PickerItem<String> item1, PickerItem<String> item2, PickerItem<String> item3);
    }

    private
    TimeItemClickListener listener;

    /**
     * Not chainable; returns void.
     */
    public void setClick(TimeItemClickListener listener){
        this.listener = listener;
    }
}

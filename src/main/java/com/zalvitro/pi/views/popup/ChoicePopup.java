/*
 * Shows a single cyclic wheel of string items at the bottom of the screen and reports the item
 * under the wheel when the user confirms. The constructor applies the dim background and bottom
 * alignment, then bindEvent fills the wheel from the given list and scrolls it to selectedItem.
 * Confirm passes the current PickerItem to the listener set with setClick, if there is one, and
 * dismisses. Tapping outside or pressing back dismisses without reporting anything.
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

public class ChoicePopup extends BasePopupWindow {
    public ChoicePopup(Context context, List<PickerItem<String>> items, int selectedItem) {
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
        bindEvent(items, selectedItem);
    }

    private void bindEvent(List<PickerItem<String>> items, int selectedItem) {
        WheelPickView wheelPickView = findViewById(R.id.wheelView);
        TextView confirmView = findViewById(R.id.confirm);
        wheelPickView.setAdapter(new WheelItemAdapter(items));
        // Because the wheel is cyclic, scrolling past the last item wraps around to the first.
        wheelPickView.setCyclic(true);
        // selectedItem is an index into items. For example, 2 starts the wheel on the third entry.
        wheelPickView.setCurrentItem(selectedItem);

        confirmView.setOnClickListener(v -> {
            // The position is read at tap time, so the listener gets the item the user scrolled
            // to, not the initial index.
            int current = wheelPickView.getCurrentItem();
            if (listener != null) listener.onItemClick(wheelPickView.getAdapter().getItem(current));
            // The popup is dismissed whether or not a listener is set.
            dismiss();
        });
    }

    /**
     * 创建视图
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_choice);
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
    public interface ItemClickListener{
        void onItemClick(PickerItem<String> item);
    }

    private
    ItemClickListener listener;

    /**
     * Returns void, so unlike setListener on the list popup it cannot be chained onto the
     * constructor.
     */
    public void setClick(ItemClickListener listener){
        this.listener = listener;
    }
}

/*
 * Shows a bottom-anchored list of strings over a dimmed background and reports the row the user
 * taps. The constructor inflates the layout, records the preselected string and wires the views.
 * setChooseItems then loads the rows from a string-array resource, and setTitleText and
 * setListener set the rest; each returns the popup so the calls can be chained. Tapping a row
 * passes its text to the listener, if one is set, and then dismisses, while the close button only
 * dismisses. A row whose text equals the preselected string is drawn blue and shows its check
 * image.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ArrayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class BottomUpItemChoosePopup extends BasePopupWindow {

    private RecyclerView recyclerView;
    private ItemAdapter adapter;

    private ItemChooseListener listener;
    /**
     * Each row is compared with equals against this value, so only exact matches are highlighted.
     * The constructor overwrites this empty default, and a null givenItem matches no row.
     */
    private String selectedItem = "";

    private TextView titleView;
    private ImageView closeButton;


    public BottomUpItemChoosePopup(Context context, String givenItem) {
        super(context);
        // The content view must be set before bindEvent, because its findViewById calls search
        // this layout.
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        selectedItem = givenItem;
        //初始化点击监听事件
        bindEvent();
    }

    private void bindEvent() {
        titleView = findViewById(R.id.title);
        closeButton = findViewById(R.id.close_view);
        closeButton.setOnClickListener(v ->{
            dismiss();
        });
        //初始化列表
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty, and rows arrive only through setChooseItems.
        adapter = new ItemAdapter(null);
        // The adapter parameter shadows the field. The row text is read by position from that
        // adapter's data list before the popup closes.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null){
                listener.onItemChoose((String) adapter.getData().get(position));
            }
            dismiss();
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 创建视图
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_bottom_up_item_choose);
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
    public interface ItemChooseListener{
        void onItemChoose(String item);
    }

    /**
     * 设置Items
     * @param itemId stringArray id
     * @return this
     */
    public BottomUpItemChoosePopup setChooseItems(int itemId){
        // Each call replaces the whole list with the array's strings, in resource order.
        if (adapter != null){
            adapter.setNewData(ArrayUtils.asList(getContext().getResources().getStringArray(itemId)));
        }
        return this;
    }

    /**
     * 设置点击事件
     * @param listener item点击事件
     * @return this
     */
    public BottomUpItemChoosePopup setListener(ItemChooseListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * 设置标题文字
     * @param textId res
     * @return this
     */
    public BottomUpItemChoosePopup setTitleText(int textId){
        // Takes a string resource id, not literal text.
        if (titleView != null){
            titleView.setText(textId);
        }
        return this;
    }

    /**
     * This is an inner, non-static class, so convert can read the popup's selectedItem directly.
     */
    private class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ItemAdapter(List<String> data) {
            super(R.layout.item_choose, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Only the last row hides its divider. With 4 rows, position 3 equals getItemCount() -
            // 1.
            boolean isLastIndex = helper.getAdapterPosition() == getItemCount() - 1;
            // This picks a color resource id, which ContextCompat.getColor resolves to an actual
            // color in the next statement.
            int color = item.equals(selectedItem) ? R.color.blue : R.color.primary_text_black;
            helper.setText(R.id.itemChoose, item)
                    .setTextColor(R.id.itemChoose, ContextCompat.getColor(getContext(), color))
                    .setGone(R.id.lineView, isLastIndex)
                    .setVisible(R.id.selectImage, item.equals(selectedItem));
        }
    }
}

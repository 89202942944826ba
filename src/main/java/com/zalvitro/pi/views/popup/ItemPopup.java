/*
 * Bottom sheet that lists strings in a RecyclerView and reports taps by index. A list row reports
 * its adapter position plus one, and the cancel row reports 0, so 0 always means cancel. Setters
 * return the popup, so callers can chain setItemData, setItemClick, setCancelShow and
 * setItemDismiss after construction; each of them uses views that bindEvent finds in the
 * constructor. Rows close the sheet unless setItemDismiss(false) was called, while cancel always
 * closes it.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class ItemPopup extends BasePopupWindow {

    private RecyclerView recyclerView;
    private ItemAdapter adapter;
    private TextView cancelText;
    private View cancelDivider;
    private ItemClickListener listener;
    /**
     * When false, row taps still reach the listener but leave the sheet open; cancel ignores this
     * flag.
     */
    private boolean dismissOnClick = true;

    public ItemPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);//不允许点透
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        bindEvent();
    }

    private void bindEvent() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; setItemData replaces them later.
        adapter = new ItemAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                // Adds one so the first row reports 1 and never clashes with cancel's 0; for
                // example, the third row, at position 2, reports 3.
                listener.onItemClick(position + 1);
            }
            if (dismissOnClick) dismiss();
        });
        recyclerView.setAdapter(adapter);

        cancelDivider = findViewById(R.id.divider);
        cancelText = findViewById(R.id.text_cancel);
        cancelText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(0);
            }
            dismiss();
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_item);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.IDLE)
                        .to(Direction.BOTTOM)
                        .duration(300))
                .toDismiss();
    }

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
     * Shows or hides the cancel row and its divider together; with cancel hidden, an outside tap
     * or the back key still closes the sheet without a choice.
     */
    public ItemPopup setCancelShow(boolean cancel) {
        cancelDivider.setVisibility(cancel ? View.VISIBLE : View.GONE);
        cancelText.setVisibility(cancel ? View.VISIBLE : View.GONE);
        return this;
    }

    public ItemPopup setItemClick(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ItemPopup setItemDismiss(boolean dismiss) {
        dismissOnClick = dismiss;
        return this;
    }

    /**
     * Loads the rows from a string-array resource, replacing any current rows.
     */
    public ItemPopup setItemData(int stringArrayRes) {
        adapter.setNewData(Arrays.asList(getContext().getResources().getStringArray(stringArrayRes)));
        return this;
    }

    /**
     * Replaces the rows with the given list.
     */
    public ItemPopup setItemData(List<String> data) {
        adapter.setNewData(data);
        return this;
    }

    public interface ItemClickListener {
        void onItemClick(int index);
    }

    private static class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ItemAdapter(List<String> data) {
            super(R.layout.item_popup_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            // Hides the divider only for position 0, so every later row shows it.
            baseViewHolder.setText(R.id.text_content, s)
                    .setGone(R.id.divider, baseViewHolder.getAdapterPosition() == 0);
        }
    }
}

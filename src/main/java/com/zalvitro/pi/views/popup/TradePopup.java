/*
 * Shows a bottom sheet listing TradeBean names in a RecyclerView and reports the tapped bean to an
 * optional ItemClickListener. The list is handed to the adapter once at construction, and the
 * listener is read at click time, so setOnClick can be called after the popup is built. Tapping an
 * item does not close the sheet.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.TradeBean;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class TradePopup extends BasePopupWindow {

    /**
     * Null until setOnClick is called; taps are ignored while it is null.
     */
    private ItemClickListener clickListener;

    public TradePopup(Context context, ObservableArrayList<TradeBean> list) {
        super(context);
        setContentView(onCreateContentView());
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setOutSideTouchable(false);
        setPopupGravity(Gravity.BOTTOM);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        // Half-transparent black backdrop aligned to the bottom; outside taps and the back key
        // dismiss the sheet.
        setBackgroundColor(Color.parseColor("#80000000"));
        bindEvent(list);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_trade_switch);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE).duration(300))
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM).duration(300))
                .toDismiss();
    }

    private void bindEvent(ObservableArrayList<TradeBean> list) {
        Context ctx = getContext();
        // Without a context the list is never bound and the sheet stays empty.
        if (ctx == null) return;


        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        TradeAdapter adapter = new TradeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
    }

    public void setOnClick(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(TradeBean bean);
    }

    /**
     * An inner, non-static class, so each row's click reads the popup's current clickListener
     * field.
     */
    private class TradeAdapter extends BaseQuickAdapter<TradeBean, BaseViewHolder> {
        public TradeAdapter() {
            super(R.layout.adapter_trade_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, TradeBean tradeBean) {
            baseViewHolder.setText(R.id.tv_trade_name,tradeBean.getName());
            // The row listener is set on every bind, replacing the one left from a recycled view's
            // earlier item, so each tap reports the bean now shown.
            baseViewHolder.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(tradeBean);
                }
            });
        }

    }
}

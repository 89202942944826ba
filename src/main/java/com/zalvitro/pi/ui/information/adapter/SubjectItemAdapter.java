/*
 * Shows article cards with a title and cover, registering the card view for child clicks. Card and
 * title sizes are set once per holder when it is created, based on how many articles the adapter
 * holds at that moment.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.ArticleResponse;
import com.zalvitro.pi.utils.ScreenUtils3;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.KLog;

import com.blankj.utilcode.util.ScreenUtils;

public class SubjectItemAdapter extends BaseQuickAdapter<ArticleResponse.ArticleData.ArticleBean, BaseViewHolder> {
    public static final String TAG = "SubjectItemAdapter";
    /**
     * Divisor for the title height: 5 for a lone card and 4 otherwise. It is reassigned each time
     * a holder is created.
     */
    private int itemRatio = 0;

    public SubjectItemAdapter() {
        super(R.layout.layout_subject_item);
        addChildClickViewIds(R.id.cOne);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleResponse.ArticleData.ArticleBean articleBean) {
        holder.setText(R.id.tvStrategy, articleBean.getTitle());
        ImageView imageView = holder.getView(R.id.imageView);
        ImageUtils.loadCover(getContext(), articleBean.getCoverUrl(), imageView);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        KLog.d(TAG, " onItemViewHolderCreated ");
        CardView cardView = viewHolder.getView(R.id.cOne);
        TextView tvStrategy = viewHolder.getView(R.id.tvStrategy);
        ViewGroup.LayoutParams cardViewLayoutParams = cardView.getLayoutParams();
        ViewGroup.LayoutParams tvStrategyLayoutParams = tvStrategy.getLayoutParams();
        // The list size is read when the holder is created, so a holder keeps the sizing chosen
        // then even if the data later grows or shrinks.
        if (getData().size() == 1) {
            itemRatio = 5;
            cardViewLayoutParams.height = ScreenUtils3.dp2px(185);
            cardViewLayoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils3.dip2px(getContext(), 42);
        } else {
            itemRatio = 4;
            cardViewLayoutParams.height = ScreenUtils3.dp2px(136);
            cardViewLayoutParams.width = ScreenUtils3.dp2px(235);
        }
        // Example at density 2: a lone card is 185dp = 370px, so the title gets 370 / 5 = 74px; in
        // the multi-card case 136dp = 272px and 272 / 4 = 68px.
        tvStrategyLayoutParams.height = cardViewLayoutParams.height / itemRatio;
    }
}

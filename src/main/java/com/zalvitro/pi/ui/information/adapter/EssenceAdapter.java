/*
 * Binds article items to the item_essence_header layout, showing a cover image, a title and an
 * introduction for each. The title block is hidden for the row at adapter position 0 and shown for
 * all others.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.essence.EssenceInfo;

import java.util.List;

import me.goldze.mvvmhabit.utils.ImageUtils;

/**
 * @ClassName EssenceAdapter
 * @Description 干货适配器
 */
public class EssenceAdapter extends BaseQuickAdapter<EssenceInfo.ArticleListBean, BaseViewHolder> {

    public EssenceAdapter(List<EssenceInfo.ArticleListBean> articleListBeans) {
        super(R.layout.item_essence_header, articleListBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, EssenceInfo.ArticleListBean item) {
        // Uses the adapter position, which counts header views, so with a header attached the
        // hidden title is on the header's position and not on the first article.
        helper.setVisible(R.id.layout_title,helper.getAdapterPosition()==0?false:true);
        ImageView imageView = helper.getView(R.id.image);
        ImageUtils.loadCover2(getContext(),item.getCoverUrl(),imageView);

        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.content, item.getIntroduction());
    }

}

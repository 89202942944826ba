/*
 * Binds each article item to the item_essence_list layout with its cover image, title and creation
 * time, using the list passed to the constructor as the adapter's data.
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
 * @ClassName EssenceListAdapter
 */
public class EssenceListAdapter extends BaseQuickAdapter<EssenceInfo.ArticleListBean, BaseViewHolder> {

    public EssenceListAdapter(List<EssenceInfo.ArticleListBean> articleListBeans) {
        super(R.layout.item_essence_list, articleListBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, EssenceInfo.ArticleListBean item) {
        ImageView imageView =  helper.getView(R.id.image);
        ImageUtils.loadCover2(getContext(),item.getCoverUrl(),imageView);


        helper.setText(R.id.title, item.getTitle());
        // The creation time is shown exactly as stored on the item, with no formatting.
        helper.setText(R.id.create_time, item.getCreateTime());
    }

}

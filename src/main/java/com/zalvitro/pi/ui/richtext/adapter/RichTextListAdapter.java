/*
 * Binds rich-text list entries to item_rich_text rows, showing each title and cover image, and
 * opens the detail screen for an entry when its row container is tapped.
 */
package com.zalvitro.pi.ui.richtext.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.richtext.RichTextListResponse;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;

import java.util.List;

import me.goldze.mvvmhabit.utils.ImageUtils;

public class RichTextListAdapter extends BaseQuickAdapter<RichTextListResponse.RichTextListInfo, BaseViewHolder> {
    public RichTextListAdapter(List<RichTextListResponse.RichTextListInfo> data) {
        super(R.layout.item_rich_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RichTextListResponse.RichTextListInfo item) {
        helper.setText(R.id.item_text, item.getTitle());
        ImageView imageView = helper.getView(R.id.item_cover);
        ImageUtils.loadCover(getContext(), item.getCoverUrl(), imageView);
        // 设置点击事件
        helper.getView(R.id.id_container).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), RichTextDetailActivity.class);
            // The id is sent as a string extra under the key "id"; for id 42 the extra is "42".
            intent.putExtra("id", String.valueOf(item.getId()));
            getContext().startActivity(intent);
        });
    }
}

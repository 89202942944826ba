/*
 * Binds each invited-user row of layout invite_item2 (nickname, rounded avatar, optional avatar
 * frame and a verified badge), loading the images with Glide.
 */
package com.zalvitro.pi.ui.invite;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.invite.InvitedListResponse;
import com.zalvitro.pi.utils.ScreenUtils3;

import me.goldze.mvvmhabit.base.BaseApplication;

public class InvitedAdapter extends BaseQuickAdapter<InvitedListResponse.InvitedListBean, BaseViewHolder> {
    public InvitedAdapter() {
        super(R.layout.invite_item2);
    }

    /**
     * Runs for each row as it is shown. The avatar is center-cropped and given corners of 50 dp
     * converted to pixels, with the default avatar as a placeholder. The verified badge is visible
     * only when isVerified equals 1, and its icon is loaded again on every bind with both memory
     * and disk caching skipped.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, InvitedListResponse.InvitedListBean bean) {

        //昵称
        holder.setText(R.id.user_name,bean.getNickName());

        //头像
        Glide.with(BaseApplication.getInstance())
                .load(bean.getHeadImage())
                .placeholder(R.mipmap.default_avatar)
                .apply(new RequestOptions().transform(
                        new CenterCrop(),
                        new RoundedCorners(ScreenUtils3.dp2px(50f))
                ))
                .into((ImageView) holder.getView(R.id.user_head_img));

        //头像框
        if (!TextUtils.isEmpty(bean.getHeadFrame())) {
            Glide.with(BaseApplication.getInstance())
                    .load(bean.getHeadFrame())
                    .into((ImageView) holder.getView(R.id.img_avatar_frame2));
        } else {
            // Row views are recycled, so clearing the drawable removes a frame left over from an
            // earlier user who had one.
            ImageView imageView = holder.getView(R.id.img_avatar_frame2);
            imageView.setImageDrawable(null);
        }

        //认证勋章
        holder.getView(R.id.vip_img).setVisibility(bean.getIsVerified()==1?View.VISIBLE:View.GONE);
        //加载认证勋章图标
        Glide.with(getContext()).load(R.mipmap.invite_vip_bg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView)holder.getView(R.id.vip_img));
    }
}

/*
 * Binds one row of a user ranking list from a RankListUserBean into the single layout
 * item_rank_list_user. For each row, convert fills in the rank number, the avatar with an optional
 * frame, the verified badge, the nickname, two counters and two vehicle icons. It then attaches an
 * avatar click that opens ProfileActivity for that user. Rows are recycled, so each view that
 * depends on item data is set on both branches of every condition, and no value from a previous
 * row can remain.
 */
package com.zalvitro.pi.ui.rank.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.rank.RankListUserBean;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.utils.ScreenUtils3;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.UserSession;

public class RankUserAdapter extends BaseQuickAdapter<RankListUserBean, BaseViewHolder> {
    public RankUserAdapter(List<RankListUserBean> list) {
        // The list goes to the superclass as the adapter's data, and convert is then called once
        // per shown row with the matching bean.
        super(R.layout.item_rank_list_user,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RankListUserBean item) {
        baseViewHolder.setText(R.id.tv_rank_num, String.valueOf(item.getRankingNumber()));
        // The avatar is center-cropped first and then given corners with a 50dp radius converted
        // to pixels. The placeholder shows until the load replaces it.
        Glide.with(BaseApplication.getInstance()).load(item.getHeadImage())
                .placeholder(R.mipmap.icon_default_head_portrait)
                .apply(new RequestOptions().transform(
                        new CenterCrop(),
                        new RoundedCorners(ScreenUtils3.dp2px(50)))).into((ImageView) baseViewHolder.getView(R.id.master_avatar_iv));

        // A null or empty frame URL clears the drawable rather than doing nothing; otherwise a
        // recycled row would keep the frame of the user it showed before.
        if (!TextUtils.isEmpty(item.getHeadFrame())) {
            Glide.with(BaseApplication.getInstance())
                    .load(item.getHeadFrame())
                    .into((ImageView) baseViewHolder.getView(R.id.master_avatar_frame));
        } else {
            ((ImageView) baseViewHolder.getView(R.id.master_avatar_frame)).setImageDrawable(null);
        }
        // Only the value 1 shows the badge; any other value, including 0, hides it with GONE so it
        // takes no layout space.
        baseViewHolder.getView(R.id.user_verified).setVisibility(item.getIsVerified() == 1 ? View.VISIBLE : View.GONE);
       //名字
        baseViewHolder.setText(R.id.tv_name, TextUtils.isEmpty(item.getNickName()) ? "云朵儿" : item.getNickName());
        // ztDzTv receives the likes count and ptDzTv the comments count, both as text.
        baseViewHolder.setText(R.id.ztDzTv, String.valueOf(item.getLikes()));
        baseViewHolder.setText(R.id.ptDzTv, String.valueOf(item.getComments()));
        // Car and prop icons are hidden when there is no vehicle data. For each icon, 1 means
        // visible.
        if (item.getOwnVehicle() != null) {
            baseViewHolder.getView(R.id.level_car).setVisibility(item.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            baseViewHolder.getView(R.id.level_prop).setVisibility(item.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE);
        } else {
            baseViewHolder.getView(R.id.level_car).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.level_prop).setVisibility(View.GONE);
        }
        // 认证图标 Gif 请求构建
        RequestBuilder<Drawable> v_gif = Glide.with(getContext())
                .load(R.mipmap.icon_verified)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE); //不做磁盘缓存
        // 实施请求构建
        v_gif.into((ImageView) baseViewHolder.getView(R.id.user_verified));

        // A new listener is set on every bind, replacing the previous item's one, and it captures
        // this row's item for the click.
        baseViewHolder.getView(R.id.master_avatar_iv).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ProfileActivity.class);
            // The flag is true only when the session's user id equals the row's user id by equals;
            // the id itself is sent as text under "user_id".
            intent.putExtra("extra_is_self", UserSession.getUserId().equals(item.getUserId()));
            intent.putExtra("user_id", String.valueOf(item.getUserId()));
            getContext().startActivity(intent);
        });
    }
}

/*
 * Binds each blacklisted user to an item_black_user row: name, round avatar, optional avatar
 * frame, verified badge and two vehicle markers. Tapping the avatar opens that user's profile. The
 * delete button is registered as a child-click view, so its taps go to the activity's item-child
 * listener instead of being handled here.
 */
package com.zalvitro.pi.ui.blacklist;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.blacklist.BlackUsers;
import com.zalvitro.pi.ui.my.ProfileActivity;

import org.jetbrains.annotations.NotNull;

import me.goldze.mvvmhabit.base.BaseApplication;

public class BlackUserAdapter extends BaseQuickAdapter<BlackUsers.BlackUser, BaseViewHolder> {


    public BlackUserAdapter() {
        super(R.layout.item_black_user);
        addChildClickViewIds(R.id.click_delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BlackUsers.BlackUser item) {
        holder.setText(R.id.user_name, item.getNickName());
        //用户头像
        displayRoundImage((ImageView) holder.getView(R.id.avatar), item.getHeadImage());
        //用户头像装扮
        if (!TextUtils.isEmpty(item.getHeadFrame())) {
            // When there is no frame, the image is cleared, because rows are recycled; without
            // this, a reused row would keep the previous user's frame.
            Glide.with(BaseApplication.getInstance()).load(item.getHeadFrame())
                    .into((ImageView) holder.getView(R.id.avatar_ornaments));
        }else{
            ((ImageView)  holder.getView(R.id.avatar_ornaments)).setImageDrawable(null);
        }
        //是否认证
        ImageView imgIsVerified =  holder.getView(R.id.isVerified);
        // The badge shows only when isVerified is exactly 1; any other value hides it.
        imgIsVerified.setVisibility(item.getIsVerified() == 1 ? View.VISIBLE : View.GONE);
        // The badge loads with both memory and disk caching turned off, so it is decoded again on
        // every bind.
        Glide.with(getContext()).load(R.mipmap.auth_icon).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgIsVerified);
        //has p1/p3
        if (item.getOwnVehicle() != null) {
            // Each marker shows only for a flag of 1. With no vehicle object both are hidden, so a
            // recycled row cannot keep stale markers.
            holder.getView(R.id.first_p).setVisibility(item.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            holder.getView(R.id.last_p).setVisibility(item.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.getView(R.id.first_p).setVisibility(View.GONE);
            holder.getView(R.id.last_p).setVisibility(View.GONE);
        }


        // The listener is set again on every bind so it captures the current item. It passes the
        // blacklisted user's id as a string, not the row id that deletion uses.
        holder.getView(R.id.avatar).setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), ProfileActivity.class);
            intent.putExtra("extra_is_self", false);
            intent.putExtra("user_id", String.valueOf(item.getBlackUserId()));
            getContext().startActivity(intent);
        });
    }

    /**
     * Crops to the center and then to a circle, and shows default_head while the image loads.
     */
    public void displayRoundImage(ImageView iv, String url) {
        //用户头像
        Glide.with(iv.getContext()).load(url)
                .placeholder(R.mipmap.default_head)
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(iv);
    }
}

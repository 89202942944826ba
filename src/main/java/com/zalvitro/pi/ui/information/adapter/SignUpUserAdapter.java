/*
 * Binds each signed-up user row: avatar, optional head frame, verification badge, nickname with
 * optional appended content, a follow button drawn from the follow status, and vehicle icons. Taps
 * on the avatar or name open ProfileActivity while profile entry is enabled. A tap on the follow
 * button sends a follow request only while the status is 0. The two setters change adapter-wide
 * state: content is read during binding, so bound rows show a new value only after rebinding,
 * while the profile flag is read at tap time.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.yudoday.YudoDayDetailData;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.utils.span.SpanUtil;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.ApiService2;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.RetrofitClient;
import unnamed.UserSession;

/**
 * 报名成功列表
 */
public class SignUpUserAdapter extends BaseQuickAdapter<YudoDayDetailData.SignUpUserListBean, BaseViewHolder> {


    /**
     * Extra text appended after every nickname; when it is empty or null, the bare name is shown.
     */
    private String content;
    private boolean enterProfileEnabled=true;

    public SignUpUserAdapter(List<YudoDayDetailData.SignUpUserListBean> data) {
        super(R.layout.item_signup_user, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, YudoDayDetailData.SignUpUserListBean item) {
        Glide.with(BaseApplication.getInstance())
                .load(item.getHeadImage())
                .placeholder(R.mipmap.pic_headportrait)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(50f))))
                .into((ImageView) helper.getView(R.id.ivCover)
                );

        // An empty frame clears the drawable, so a recycled row does not keep another user's
        // frame.
        if (!TextUtils.isEmpty(item.getHeadFrame())) {
            Glide.with(BaseApplication.getInstance())
                    .load(item.getHeadFrame())
                    .into((ImageView) helper.getView(R.id.ivUserStar));
        } else {
            ((ImageView) helper.getView(R.id.ivUserStar)).setImageDrawable(null);
        }

        //实名认证图标
        helper.getView(R.id.authIv).setVisibility(item.getIsVerified() == 1 ? View.VISIBLE : View.GONE);

        // Users without a nickname get a fixed fallback name.
        String name = TextUtils.isEmpty(item.getNickName()) ? "云朵儿" : item.getNickName();
        if (!TextUtils.isEmpty(content)) {
            SpanUtil.create(new StringBuilder(name))
                    .append(content)
                    .setTextColorRes(R.color.color_ff8300)
                    .into((TextView) helper.getView(R.id.nickNameTv));
        } else {
            helper.setText(R.id.nickNameTv, name);
        }

        Glide.with(getContext()).load(R.mipmap.auth_news)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) helper.getView(R.id.authIv));

        TextView attentionTv = ((TextView) helper.getView(R.id.attentionTv));
        // 0 means not followed, 1 followed, 2 mutual, and -1 the current user, for whom the button
        // is hidden. Any other value leaves the button as the recycled row last had it.
        if(item.getFollowStatus()==0){
            //未关注
            attentionTv.setText("关注");
            attentionTv.setTextColor(Color.parseColor("#FF8300"));
            attentionTv.setBackgroundResource(R.drawable.shape_attention_bg);
            attentionTv.setVisibility(View.VISIBLE);
        } else if (item.getFollowStatus()==1){
            //已关注
            attentionTv.setText("已关注");
            attentionTv.setTextColor(Color.parseColor("#878CA1"));
            attentionTv.setBackgroundResource(R.drawable.shape_attentioned_bg);
            attentionTv.setVisibility(View.VISIBLE);
        }else if (item.getFollowStatus()==2){
            //互相关注
            attentionTv.setText("互相关注");
            attentionTv.setTextColor(Color.parseColor("#878CA1"));
            attentionTv.setBackgroundResource(R.drawable.shape_attentioned_bg);
            attentionTv.setVisibility(View.VISIBLE);
        }else if (item.getFollowStatus()==-1){
            //自己
            attentionTv.setVisibility(View.GONE);
        }
        // Without vehicle data both icons are hidden; otherwise p1 drives the car icon and p3 the
        // plane icon, each shown only when it equals 1.
        if(item.getOwnVehicle() != null){
            //汽车
            helper.getView(R.id.ivCar).setVisibility(item.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            helper.getView(R.id.ivPlane).setVisibility(item.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE);
        } else {
            helper.getView(R.id.ivCar).setVisibility(View.GONE);
            helper.getView(R.id.ivPlane).setVisibility(View.GONE);
        }

        helper.getView(R.id.ivCover).setOnClickListener(v->{
            if(enterProfileEnabled){
                Intent intent = new Intent(getContext(), ProfileActivity.class);
                // extra_is_self compares the session user id with the row's user id converted to a
                // string.
                intent.putExtra("extra_is_self", UserSession.getUserId().equals(String.valueOf(item.getUserId())));
                intent.putExtra("user_id", String.valueOf(item.getUserId()));
                getContext().startActivity(intent);
            }
        });

        helper.getView(R.id.nickNameTv).setOnClickListener(v->{
            if(enterProfileEnabled){
                Intent intent = new Intent(getContext(), ProfileActivity.class);
                intent.putExtra("extra_is_self", UserSession.getUserId().equals(String.valueOf(item.getUserId())));
                intent.putExtra("user_id", String.valueOf(item.getUserId()));
                getContext().startActivity(intent);
            }
        });

        // The status is read from the item at tap time, so rows already followed ignore taps; the
        // button view itself is handed to followUser.
        helper.getView(R.id.attentionTv).setOnClickListener(v->{
            //未关注
            if(item.getFollowStatus()==0){
                followUser((TextView) helper.getView(R.id.attentionTv), String.valueOf(item.getUserId()));
            }
        });
    }

    /**
     * Builds a body with action add and the target user id, sends it through operateFollow, and
     * hands the response to a FollowObserver that receives this adapter and the button.
     */
    private void followUser(TextView mTv, String userId) {
        ParamMap<String, Object> paramMap = new ParamMap<>();
        paramMap.put("action", "add");
        paramMap.put("targetUserId", userId);
        RequestBuilder.builder().setObservable(RetrofitClient.getInstance().create(ApiService2.class).operateFollow(RequestBodyUtils.getRequestBody(paramMap))).setObserver(new FollowObserver(this, mTv)).build();
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Checked on every avatar or name tap, so the change takes effect at once, including for rows
     * already bound.
     */
    public void setEnterProfileEnable(boolean enable){
        this.enterProfileEnabled=enable;
    }
}

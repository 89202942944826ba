/*
 * Binds PushRecordEntity rows for one of three layouts chosen once from the type code given to the
 * constructor. convert checks the three mode flags in turn, and since the constructor sets exactly
 * one of them, exactly one block fills each row. In the "0004" mode the message type number
 * decides which sub-layout, avatar parts, title and action text are shown. The "0003" mode shows a
 * cover image, and every other type shows a title, time and text, with a colored suffix for some
 * resource types.
 */
package com.zalvitro.pi.ui.message.adapter;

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
import com.davemorrissey.labs.subscaleview.R;
import com.zalvitro.pi.model.message.PushRecordEntity;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.span.SpanUtil;
import com.zalvitro.pi.utils.ScreenUtils3;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class MessageAdapter extends BaseQuickAdapter<PushRecordEntity, BaseViewHolder> {
    /**
     * Exactly one of the three flags is true after construction and they never change afterwards.
     */
    private boolean activityMode = false;
    private boolean coverMode = false;
    private boolean defaultMode = false;

    public MessageAdapter(int layoutResId, List<PushRecordEntity> data,String type) {
        super(layoutResId, data);
        // type must not be null, since equalsIgnoreCase is called on it; any code other than
        // "0004" or "0003" falls back to the default mode.
        if(type.equalsIgnoreCase("0004")){
            this.activityMode = true;
        }else if(type.equalsIgnoreCase("0003")){
            this.coverMode = true;
        }else{
            this.defaultMode = true;
        }
        // BaseQuickAdapter reports taps on views with this id through its child click listener,
        // not the item click listener.
        addChildClickViewIds(R.id.content);
    }

    /**
     * Shows a thumbnail or hides the view. Cloud items use the first file's thumbnail; other items
     * use getImage. An empty result hides the view, so a recycled row never keeps an old picture
     * visible.
     */
    private void setImage(ImageView view, PushRecordEntity item){
        String img = "";
        boolean imgShow = true ;
        if(item.getIsCloud() == 1){
            // The short-circuit check means get(0) is only reached when the list is non-empty and
            // its first thumbnail is non-empty; an empty list gives imgShow false.
            if(com.blankj.utilcode.util.ObjectUtils.isEmpty(item.getFileList())
                    || TextUtils.isEmpty(item.getFileList().get(0).getThumbnail())){
                imgShow = false ;
            }
            if( imgShow ){
                img = item.getFileList().get(0).getThumbnail();
            }
        }else{
            img = item.getImage() ;
            if(TextUtils.isEmpty(img)) {
                imgShow = false;
            }
        }

        // Both checks must pass: for example a cloud item with an empty file list has imgShow
        // false and is set GONE.
        if(imgShow && !TextUtils.isEmpty(img)){
            view.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getInstance())
                    .load(img)
                    .placeholder(2131231002)
                    .into(view);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PushRecordEntity item) {
        // Type 10 rows show only the community sub-layout; every other type shows the interaction
        // sub-layout.
        if(activityMode){
            holder.getView(com.zalvitro.databinding.R.id.interaction_content).setVisibility(item.getMessageType() != 10 ? View.VISIBLE : View.GONE);
            holder.getView(com.zalvitro.databinding.R.id.community_content).setVisibility(item.getMessageType() == 10 ? View.VISIBLE : View.GONE);

            // Types 13 and 14 swap visibility: the avatar is hidden and the head frame and verify
            // badge shown; for all other types the reverse.
            holder.getView(com.zalvitro.databinding.R.id.iv_avatar).setVisibility(item.getMessageType() != 13 && item.getMessageType() != 14 ? View.VISIBLE : View.GONE);
            holder.getView(com.zalvitro.databinding.R.id.iv_head_frame).setVisibility(item.getMessageType() != 13 && item.getMessageType() != 14 ? View.GONE : View.VISIBLE);
            holder.getView(com.zalvitro.databinding.R.id.iv_verify).setVisibility(item.getMessageType() != 13 && item.getMessageType() != 14 ? View.GONE : View.VISIBLE);
            if(item.getMessageType() != 10){
                // Type 1 hides the link text; every other non-10 type shows it, filled with the
                // push content.
                holder.getView(com.zalvitro.databinding.R.id.tv_link).setVisibility(item.getMessageType() == 1 ? View.GONE : View.VISIBLE);
                holder.setText(com.zalvitro.databinding.R.id.tv_link, item.getPushContent());
                // The nickname is set first as the title; several type branches below overwrite
                // it, so this call must stay before them.
                holder.setText(com.zalvitro.databinding.R.id.tv_official_title, item.getNickName());
                holder.setText(com.zalvitro.databinding.R.id.tv_notice_time, DateTextUtils.getRelativeTime(item.getPushTime()));
                holder.setText(com.zalvitro.databinding.R.id.tv_content_notice, item.getContent());
                ImageView iv_verify = holder.getView(com.zalvitro.databinding.R.id.iv_verify);
                // This overrides the visibility set above: for example a type 13 row with
                // isVerified 0 first shows the badge and then hides it.
                iv_verify.setVisibility(item.getIsVerified() == 1? View.VISIBLE : View.GONE);
                Glide.with(getContext())
                        .load(2131558765)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(iv_verify);
                ImageView iv_avatar = holder.getView(com.zalvitro.databinding.R.id.iv_avatar);
                // The avatar is center-cropped, then given rounded corners with a radius of 40 dp
                // converted to pixels.
                Glide.with(BaseApplication.getInstance())
                        .load(item.getHeadImage())
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(40.0F))))
                        .placeholder(2131558655)
                        .into(iv_avatar);
                setImage(holder.getView(com.zalvitro.databinding.R.id.iv_picture), item);

                // With no head frame, the drawable is cleared so a reused holder does not show the
                // previous row's frame.
                if(!TextUtils.isEmpty(item.getHeadFrame())){
                    Glide.with(BaseApplication.getInstance())
                            .load(item.getHeadFrame())
                            .into((ImageView)holder.getView(com.zalvitro.databinding.R.id.iv_head_frame));
                }else {
                    ((ImageView) holder.getView(com.zalvitro.databinding.R.id.iv_head_frame)).setImageDrawable(null);
                }

                // Starts empty so that types without their own text clear the action line of a
                // reused row.
                String content = "" ;
                // Types 1, 2 and 3 set the action text from string resources, while 8/21 and 9/22
                // use fixed text. Types 4 to 7, 13, 14, 15 and 19 instead replace the title and
                // leave the action text empty; any other type keeps the nickname title and an
                // empty action line.
                if(item.getMessageType() == 1) {
                    content = BaseApplication.getInstance().getResources().getString(2131689822) ;
                }else if(item.getMessageType() == 2) {
                    content = BaseApplication.getInstance().getResources().getString(2131689896) ;
                }else if(item.getMessageType() == 3) {
                    content = BaseApplication.getInstance().getResources().getString(2131689825) ;
                }else if (item.getMessageType() == 4) {
                    holder.setText(com.zalvitro.databinding.R.id.tv_official_title, BaseApplication.getInstance().getResources().getString(2131689922)) ;
                }else if (item.getMessageType() == 5) {
                    holder.setText(com.zalvitro.databinding.R.id.tv_official_title, BaseApplication.getInstance().getResources().getString(2131689921)) ;
                }else if(item.getMessageType() == 6) {
                    holder.setText(com.zalvitro.databinding.R.id.tv_official_title, BaseApplication.getInstance().getResources().getString(2131689826)) ;
                }else if(item.getMessageType() == 7) {
                    holder.setText(com.zalvitro.databinding.R.id.tv_official_title, BaseApplication.getInstance().getResources().getString(2131689824)) ;
                }else if(item.getMessageType() == 8 || item.getMessageType() == 21) {
                    content = "回复了你的评论";
                }else if(item.getMessageType() == 9|| item.getMessageType() == 22) {
                    content = "赞了你的评论";
                }
                else if(item.getMessageType() == 13) {
                    holder.setText(com.zalvitro.databinding.R.id.tv_official_title, BaseApplication.getInstance().getResources().getString(2131689838)) ;
                }
                else if(item.getMessageType() == 14) {
                    holder.setText(com.zalvitro.databinding.R.id.tv_official_title, BaseApplication.getInstance().getResources().getString(2131689837)) ;
                }else if(item.getMessageType() == 15) {
                    holder.setText(com.zalvitro.databinding.R.id.tv_official_title, BaseApplication.getInstance().getResources().getString(2131690007)) ;
                }else if(item.getMessageType() == 19) {
                    holder.setText(com.zalvitro.databinding.R.id.tv_official_title, BaseApplication.getInstance().getResources().getString(2131689895)) ;
                }

                // Always written, even when empty; for example type 4 shows its resource title and
                // an empty action line.
                holder.setText(com.zalvitro.databinding.R.id.tv_unmodified, content) ;
            }else {
                // The community layout only gets the relative push time and the push content.
                holder.setText(com.zalvitro.databinding.R.id.tv_time_community, DateTextUtils.getRelativeTime(item.getPushTime()));
                holder.setText(com.zalvitro.databinding.R.id.tv_content_community, item.getPushContent());
            }
        }
        // The cover mode loads the cover URL into the picture view with no placeholder and fills
        // title, relative time and content.
        if(coverMode){
            ImageView iv_cover = holder.getView(com.zalvitro.databinding.R.id.iv_picture);
            Glide.with(BaseApplication.getInstance())
                    .load(item.getCoverUrl())
                    .into(iv_cover);
            holder.setText(com.zalvitro.databinding.R.id.tv_official_title, item.getTitle());
            holder.setText(com.zalvitro.databinding.R.id.tv_notice_time, DateTextUtils.getRelativeTime(item.getPushTime()));
            holder.setText(com.zalvitro.databinding.R.id.tv_content_notice, item.getContent());
        }
        // The default mode writes the title and relative time, then picks how the content is
        // rendered by resType.
        if(defaultMode) {
            holder.setText(com.zalvitro.databinding.R.id.tv_official_title, item.getTitle());
            holder.setText(com.zalvitro.databinding.R.id.tv_notice_time, DateTextUtils.getRelativeTime(item.getPushTime()));
            // For resType 2 or 3 the content plus a fixed suffix goes to SpanUtil, which then gets
            // the same suffix and a color resource before writing into the content view.
            if (item.getResType() == 2 || item.getResType() == 3){
                SpanUtil.create(item.getContent() + "，点击查看详情哦>")
                        .append("点击查看详情哦>")
                        .setTextColorRes(2131099966)
                        .into((TextView) holder.getView(com.zalvitro.databinding.R.id.tv_content_notice));
            }else if (item.getResType() == 4 && item.getContent().contains("点击完成实名登记")){
                SpanUtil.create(item.getContent() + "")
                        .append("点击完成实名登记")
                        .setTextColorRes(2131099966)
                        .into((TextView) holder.getView(com.zalvitro.databinding.R.id.tv_content_notice));
            }else {
                // Every other resType, and resType 4 without the phrase, shows the content as
                // plain text.
                holder.setText(com.zalvitro.databinding.R.id.tv_content_notice, item.getContent());
            }
        }
    }


}

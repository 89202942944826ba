/*
 * Scratch-card prize popup. The prize details are laid out under a wipeable RubberView and an
 * extra cover layer that goes away when tapped. Once the user has wiped at least 10 percent, the
 * wipe layer is removed and the prize shows. A points prize shows its points line, a goods prize
 * offers an address link, and a close button appears. With no prize, or an empty prize title, an
 * "oops" view is shown instead. The popup centres on screen and closes on an outside tap but not
 * on the back key.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.vote.GiftResponse;
import com.zalvitro.pi.ui.account.address.AddressListActivity;
import com.zalvitro.pi.views.RubberView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class RubberPopup extends BasePopupWindow {

    public RubberPopup(Context context, GiftResponse giftResponse) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));

        setPopupGravity(Gravity.CENTER);

        setOutSideTouchable(false);

        setOutSideDismiss(true);

        // The back key is disabled, so the sheet closes on an outside tap, the close button or the
        // address link.
        setBackPressEnable(false);

        bindEvent(giftResponse);

    }

    private void bindEvent(GiftResponse giftResponse) {
        RelativeLayout content = findViewById(R.id.content);

        ImageView goods = findViewById(R.id.goods);

        TextView goodsTitle = findViewById(R.id.goods_title);
        TextView goodsPoints = findViewById(R.id.goods_points);
        TextView goodsAddr = findViewById(R.id.goods_addr);
        TextView oops = findViewById(R.id.oops);

        RubberView rubberView = findViewById(R.id.rubber_view);
        RelativeLayout cover = findViewById(R.id.cover);

        ImageView closeBtn = findViewById(R.id.close);

        // The open background shows during scratching; the close background is set once a prize is
        // revealed.
        content.setBackgroundResource(R.mipmap.rubber_open_bg);

        // Every view starts reset, so only the no-prize view or the prize image decides what lies
        // under the wipe layer. Title, points and address stay hidden until the reveal.
        goods.setVisibility(View.INVISIBLE);
        goodsTitle.setVisibility(View.GONE);
        goodsPoints.setVisibility(View.GONE);
        goodsAddr.setVisibility(View.GONE);
        oops.setVisibility(View.GONE);
        rubberView.setVisibility(View.VISIBLE);
        cover.setVisibility(View.VISIBLE);
        closeBtn.setVisibility(View.GONE);

        // A null response and an empty title both count as no prize.
        if (giftResponse == null || TextUtils.isEmpty(giftResponse.prizeTitle)) {
            oops.setVisibility(View.VISIBLE);
        } else {
            goods.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(giftResponse.prizeImg)
                    .placeholder(R.mipmap.more_bg_default_image)
                    .into(goods);
            goodsTitle.setText(giftResponse.prizeTitle);
            // The listener is attached now, but the address view only appears after the reveal,
            // and only for prizeType 0.
            goodsAddr.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // The extra flag is passed to the address list screen together with the intent.
                bundle.putBoolean("gift_address", true);

                Intent intent = new Intent();
                intent.setClass(getContext(), AddressListActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
                dismiss();
            });
        }

        // The cover is a separate layer that hides on the first tap and does not depend on the
        // wipe.
        cover.setOnClickListener(view -> cover.setVisibility(View.GONE));

        closeBtn.setOnClickListener(view -> dismiss());

        // The listener can fire many times as wiping goes on. Each call at or above the threshold
        // repeats the same visibility changes, so repeats change nothing. For example, at
        // percent=12 with prizeType 1, the points line and title appear, the wipe layer goes and
        // close shows.
        rubberView.setOnWipeListener(percent -> {
            Log.d("RubberPopup", "percent=" + percent);
            if (percent >= 10) {
                // The same no-prize test as in setup, so the oops view stays the only result for
                // an empty prize.
                if (giftResponse != null && !TextUtils.isEmpty(giftResponse.prizeTitle)) {
                    content.setBackgroundResource(R.mipmap.rubber_close_bg);
                    //如果奖品类型prize_type 为0，直接展示添加地址框框显示；为1，展示积分类型；
                    if (giftResponse.prizeType == 0) {
                        goodsAddr.setVisibility(View.VISIBLE);
                    }
                    // prizeType values other than 0 and 1 reveal only the title.
                    if (giftResponse.prizeType == 1) {
                        goodsPoints.setVisibility(View.VISIBLE);
                    }
                    goodsTitle.setVisibility(View.VISIBLE);
                }
                // With or without a prize, the wipe layer is removed and the close button shown
                // once the threshold is reached.
                rubberView.setVisibility(View.GONE);
                closeBtn.setVisibility(View.VISIBLE);
            }
        });

    }

    public View onCreateContentView() {
        return createPopupById(R.layout.layout_rubber_popup);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
    }

}

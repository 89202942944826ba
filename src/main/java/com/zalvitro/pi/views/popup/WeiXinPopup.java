/*
 * Bottom sheet that shares a web page to WeChat: the chat and timeline buttons each build a page
 * message from the url, title and description given to the constructor, attach a thumbnail picked
 * by shareType, and send it through the WeChat SDK before dismissing. When WeChat is not installed
 * a warning toast appears instead. It slides up from the bottom and can be closed by an outside
 * tap, the back key or the cancel button.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvitro.databinding.R;

import java.io.ByteArrayOutputStream;

import me.goldze.mvvmhabit.utils.ToastUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.TranslationConfig;
import razerdp.util.animation.Direction;
import razerdp.util.animation.AnimationHelper;

public class WeiXinPopup extends BasePopupWindow {

    private IWXAPI wxApi;
    private String url;
    private String title;
    private String description;
    private String shareType;

    public WeiXinPopup(Context context, String url, String title, String description, String shareType) {
        super(context);
        setContentView(onCreateContentView());
        this.url = url;
        this.title = title;
        this.description = description;
        this.shareType = shareType;

        // The SDK object is created with signature checking on and the app id is registered once
        // here; both calls must use the same id.
        this.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");

        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);

        bindEvent();
    }

    private void bindEvent() {
        TextView cancel = findViewById(R.id.cancel);
        TextView session = findViewById(R.id.wx_session);
        TextView timeline = findViewById(R.id.wx_timeline);

        cancel.setOnClickListener(view -> {
            dismiss();
        });

        session.setOnClickListener(view -> {
            shareWX(true);
            // The popup closes even when shareWX returned early because WeChat is missing.
            dismiss();
        });

        timeline.setOnClickListener(view -> {
            shareWX(false);
            dismiss();
        });
    }

    /**
     * Encodes the bitmap as PNG bytes; PNG is lossless, so the quality argument of 100 is ignored.
     * Recycling after compress is possible because the bytes already sit in the stream, and
     * closing a ByteArrayOutputStream has no effect.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) bmp.recycle();
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * friends true selects the chat scene, false the timeline. shareType must be non-null, since
     * it is compared and later sent as the transaction.
     */
    private void shareWX(boolean friends) {
        Log.d("shareWX", "url=" + url);
        if (!this.wxApi.isWXAppInstalled()) {
            ToastUtils.showWarningShort(getContext().getString(R.string.share_wx_not_install));
            return;
        };

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = this.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = this.title;
        msg.description = this.description;

        Bitmap bmp;
        // Matching ignores case, so "CAR" picks the car icon; any unlisted type falls back to the
        // last icon.
        if (shareType.equalsIgnoreCase("invite")) {
            bmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_wx_share_invite);
        }
       else if (shareType.equalsIgnoreCase("lite")) {
            bmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.share_icon);
        }
        else if (shareType.equalsIgnoreCase("tickets")) {
            bmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_wecaht_share_tickets);
        } else if (shareType.equalsIgnoreCase("car")) {
            bmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_wx_share_car);
        } else {
            bmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_wx_share_invite_2);
        }


        // The decoded bitmap is owned only here, so it is recycled once converted.
        msg.thumbData = bmpToByteArray(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WeChat returns this transaction string in its response, letting the reply be matched to
        // the share type.
        req.transaction = shareType;
        req.message = msg;
        req.scene = friends ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.popup_wx);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from below over 300 ms; the dismiss animation reverses it.
        return AnimationHelper.asAnimation()
                .withTranslation(
                        new TranslationConfig()
                                .from(Direction.BOTTOM)
                                .to(Direction.IDLE)
                                .duration(300)
                ).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(
                        new TranslationConfig()
                                .from(Direction.IDLE)
                                .to(Direction.BOTTOM)
                                .duration(300)
                ).toDismiss();
    }
}

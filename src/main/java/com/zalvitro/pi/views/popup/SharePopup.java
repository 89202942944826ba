/*
 * Shows a bottom share sheet whose rows depend on the popup type and flags, and sends web-page
 * messages to a WeChat chat or the timeline. Each constructor inflates the layout, stores its
 * arguments, registers the WeChat API, starts loadBitmapTask on a new thread, sets sheet behaviour
 * and calls bindEvent last, since bindEvent reads the stored type and flags. A share click picks a
 * thumbnail in shareToWechat, and packageReq turns it into PNG bytes and sends the request.
 * Report, sign and delete clicks go to the optional ActionClickListener without dismissing the
 * sheet.
 */
package com.zalvitro.pi.views.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvitro.databinding.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import me.goldze.mvvmhabit.utils.ToastUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class SharePopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Thumbnail chosen for the next WeChat request; shareToWechat reassigns it on every share
     * click.
     */
    Bitmap shareBitmap;
    /**
     * Caller-supplied image, set only by the bitmap constructor; the other constructors leave it
     * null, so their shares use the default share icon unless thumbType is car.
     */
    Bitmap thumbBitmap;
    private PopupType type;
    /**
     * For DYNAMIC, QUESTION and RICH_TEXT it shows the delete row; DYNAMIC and QUESTION hide
     * report only when it is true, while RICH_TEXT always hides report.
     */
    private boolean showDeleteOption;
    /**
     * Read only for ACTIVITY: true shows the sign row, false shows the copy-link row.
     */
    private boolean isSignable;
    /**
     * For ACTIVITY, true replaces the action icon and label in bindEvent.
     */
    private boolean isSignedUp;
    /**
     * When false, DYNAMIC and RICH_TEXT sheets hide both WeChat rows and show the copy-link and
     * share-activity rows instead.
     */
    private boolean isPrivate;
    private String url;
    private String title;
    private String description;
    /**
     * Selects the thumbnail in shareToWechat ("default" or "car", any case) and is also sent as
     * the request's transaction value; it stays null in the bitmap constructor.
     */
    String thumbType;
    /**
     * Field initializers run right after super(context), so handler and loadBitmapTask exist
     * before any constructor body starts the loader thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new ShareHandler(this);
    Runnable loadBitmapTask = new ShareImageLoader(this);
    /**
     * Assigned in every constructor; shareToWechat and packageReq call it without a null check.
     */
    private IWXAPI wxApi;
    private ActionClickListener actionListener;
    /**
     * Optional; set through setWXShareListener after construction and checked for null on each
     * share click.
     */
    private WXShareListener wxShareListener;

    /**
     * Type-driven constructor: isSignable, isSignedUp and isPrivate stay false, so a DYNAMIC or
     * RICH_TEXT sheet built here hides both WeChat rows.
     */
    public SharePopup(Context context, PopupType type, boolean showDeleteOption, @Nullable String url, @Nullable String title, @Nullable String description, String thumbType, @Nullable ActionClickListener actionListener) {
        super(context);
        // The content view must be set before bindEvent, whose findViewById calls look up rows in
        // this layout.
        setContentView(onCreateContentView());
        this.type = type;
        this.showDeleteOption = showDeleteOption;
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumbType = thumbType;

        wxApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        this.actionListener = actionListener;

        // Starts loadBitmapTask on a new thread each time a popup is built; the constructor does
        // not wait for it.
        new Thread(loadBitmapTask).start();

        // Half-transparent black backdrop aligned to the bottom; outside taps dismiss the sheet
        // and the back key is enabled.
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        // Must stay last: bindEvent reads type and the flags assigned above.
        bindEvent();
    }

    /**
     * Bitmap constructor: showDeleteOption also sets isSignable, isSignedUp also sets isPrivate,
     * and thumbType stays null, so shares use thumbBitmap cropped to 120 px, or the default icon
     * when the bitmap is null.
     */
    public SharePopup(Context context, PopupType type, boolean showDeleteOption, boolean isSignedUp, @Nullable String url, @Nullable String title, @Nullable String description, Bitmap bitmap, @Nullable ActionClickListener actionListener) {
        super(context);
        setContentView(onCreateContentView());
        this.type = type;
        this.showDeleteOption = showDeleteOption;
        this.isSignable = showDeleteOption;
        this.isSignedUp = isSignedUp;
        this.isPrivate = isSignedUp;
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumbBitmap = bitmap;

        wxApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        this.actionListener = actionListener;

        new Thread(loadBitmapTask).start();

        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        bindEvent();
    }

    /**
     * Sets the flags the same way as the bitmap constructor but takes a thumbType name, so
     * thumbBitmap stays null.
     */
    public SharePopup(Context context, PopupType type, boolean showDeleteOption, boolean isSignedUp, @Nullable String url, @Nullable String title, @Nullable String description, String thumbType, @Nullable ActionClickListener actionListener) {
        super(context);
        setContentView(onCreateContentView());
        this.type = type;
        this.showDeleteOption = showDeleteOption;
        this.isSignable = showDeleteOption;
        this.isSignedUp = isSignedUp;
        this.isPrivate = isSignedUp;
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumbType = thumbType;

        wxApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        this.actionListener = actionListener;

        new Thread(loadBitmapTask).start();

        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        bindEvent();
    }

    /**
     * Wires clicks on the two WeChat rows, report, delete, sign and cancel, then changes row
     * visibility by type; rows it does not touch keep the visibility the layout gives them.
     */
    private void bindEvent() {
        LinearLayout friendWechatLayout = findViewById(R.id.share_layout_friend_wechat);
        LinearLayout groupWechatLayout = findViewById(R.id.share_layout_group_wechat);
        LinearLayout reportLayout = findViewById(R.id.share_layout_report);
        LinearLayout deleteLayout = findViewById(R.id.share_layout_delete);
        LinearLayout signLayout = findViewById(R.id.share_layout_sign);
        LinearLayout copyLinkLayout = findViewById(R.id.share_layout_copy_link);
        LinearLayout shareActivityLayout = findViewById(R.id.share_layout_share_activity);
        ImageView cancelBtn = findViewById(R.id.iv_cancel);
        TextView actionText = findViewById(R.id.tv_action);
        ImageView actionIcon = findViewById(R.id.iv_action);

        friendWechatLayout.setOnClickListener(this);
        groupWechatLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        if (type == PopupType.DYNAMIC) {
            if (showDeleteOption) {
                reportLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.VISIBLE);
            }

            if (!isPrivate) {
                friendWechatLayout.setVisibility(View.GONE);
                groupWechatLayout.setVisibility(View.GONE);
                copyLinkLayout.setVisibility(View.VISIBLE);
                shareActivityLayout.setVisibility(View.VISIBLE);
            }
        } else if (type == PopupType.QUESTION) {
            if (showDeleteOption) {
                reportLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.VISIBLE);
            }
        } else if (type == PopupType.ACTIVITY) {
            reportLayout.setVisibility(View.GONE);
            if (isSignable) {
                signLayout.setVisibility(View.VISIBLE);
            }
            if (isSignedUp) {
                actionIcon.setImageResource(R.mipmap.ic_publish_success);
                actionText.setText("取消报名");
            }
            if (!isSignable) {
                copyLinkLayout.setVisibility(View.VISIBLE);
            }
        } else if (type == PopupType.TOPIC) {
            reportLayout.setVisibility(View.GONE);
            copyLinkLayout.setVisibility(View.VISIBLE);
        } else if (type == PopupType.RICH_TEXT) {
            reportLayout.setVisibility(View.GONE);
            // 根据 showDeleteOption 判断是否显示删除布局
            if (showDeleteOption) {
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                copyLinkLayout.setVisibility(View.VISIBLE);
            }
            // Runs after the branch above, so a non-private rich text shows copy link even when
            // the delete row was chosen.
            if (!isPrivate) {
                friendWechatLayout.setVisibility(View.GONE);
                groupWechatLayout.setVisibility(View.GONE);
                copyLinkLayout.setVisibility(View.VISIBLE);
                shareActivityLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share);
    }

    /**
     * Slides up from the bottom over 300 ms; the dismiss animation reverses the same path.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE).duration(300))
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM).duration(300))
                .toDismiss();
    }

    /**
     * Encodes the bitmap as PNG, where the quality argument has no effect, and returns the bytes;
     * with needRecycle the bitmap is recycled after encoding, so it must not be drawn again.
     */
    private byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        byte[] result;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        if (needRecycle)
            bmp.recycle();
        result = bos.toByteArray();

        try {
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Scales the shorter side to edgeLength, keeping the aspect ratio, then crops the centre
     * square. Example: 400x300 at 120 gives longerEdge 120*400/300 = 160, a 160x120 scale,
     * xTopLeft (160-120)/2 = 20 and yTopLeft 0, so a 120x120 crop starting at x 20.
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        // Null input or a non-positive edge yields null, which callers must handle.
        if (null == bitmap || edgeLength <= 0) {
            return null;
        }

        Bitmap result = bitmap;
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();

        // Only when both sides exceed edgeLength; otherwise the input object itself is returned,
        // unscaled and possibly not square, so packageReq sees it equal to thumbBitmap and does
        // not recycle it.
        if (widthOrg > edgeLength && heightOrg > edgeLength) {
            try {
                // Integer division truncates: 400x301 at 120 gives 48000/301 = 159.
                int longerEdge = edgeLength * Math.max(widthOrg, heightOrg) / Math.min(widthOrg, heightOrg);
                int scaledWidth = widthOrg > heightOrg ? longerEdge : edgeLength;
                int scaledHeight = widthOrg > heightOrg ? edgeLength : longerEdge;
                Bitmap scaledBitmap;

                // Any failure in scaling or cropping returns null instead of throwing.
                try {
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                } catch (Exception e) {
                    return null;
                }

                int xTopLeft = (scaledWidth - edgeLength) / 2;
                int yTopLeft = (scaledHeight - edgeLength) / 2;

                try {
                    result = Bitmap.createBitmap(scaledBitmap, xTopLeft, yTopLeft, edgeLength, edgeLength);
                    scaledBitmap.recycle();
                } catch (Exception e) {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        }

        return result;
    }

    /**
     * Builds a web-page message from url, title and description, attaches the thumbnail bytes and
     * sends it; true targets the timeline scene, false a chat session.
     */
    private void packageReq(boolean isTimeline) throws IOException {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // shareBitmap is recycled here unless it is the caller's thumbBitmap, so every share must
        // assign it again first, as shareToWechat does.
        msg.thumbData = bmpToByteArray(shareBitmap, shareBitmap != thumbBitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // thumbType doubles as the transaction value, so it is null for shares from the bitmap
        // constructor.
        req.transaction = thumbType;
        req.message = msg;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * Without WeChat installed only a warning toast is shown and no request is sent.
     */
    private void shareToWechat(boolean isTimeline) throws IOException {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showWarningShort(getContext().getString(R.string.hit_no_installed_wechat));
            return;
        }

        // A null or unrecognised thumbType uses thumbBitmap cropped to 120 px, or the default icon
        // when there is no bitmap. Example: "Car" sends the car icon, while "photo" with no bitmap
        // sends the default icon.
        if (null == thumbType) {
            if (null == thumbBitmap)
                shareBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_share_icon);
            else
                shareBitmap = centerSquareScaleBitmap(thumbBitmap, 120);
        } else if (thumbType.equalsIgnoreCase("default")) {
            shareBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_share_icon);
        } else if (thumbType.equalsIgnoreCase("car")) {
            shareBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_concept_car);
        } else {
            if (null == thumbBitmap)
                shareBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_share_icon);
            else
                shareBitmap = centerSquareScaleBitmap(thumbBitmap, 120);
        }
        packageReq(isTimeline);
    }

    /**
     * Both WeChat rows dismiss the sheet even when the share was skipped or threw; report, sign
     * and delete leave it open for the listener to handle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_layout_friend_wechat:
                try {
                    // The friend row passes false, so it targets a chat session. The listener
                    // is told after the request, even when WeChat was not installed.
                    shareToWechat(false);
                    if (wxShareListener != null) wxShareListener.onWXShareClick(true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
            // The group row shares to the timeline yet passes false to the listener, the reverse
            // of the friend row's true.
            case R.id.share_layout_group_wechat:
                try {
                    shareToWechat(true);
                    if (wxShareListener != null) wxShareListener.onWXShareClick(false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
            case R.id.share_layout_report:
                if (actionListener != null) {
                    actionListener.onReportClick();
                }
                break;
            case R.id.share_layout_sign:
                if (actionListener != null) {
                    actionListener.onSignClick();
                }
                break;
            case R.id.share_layout_delete:
                if (actionListener != null) {
                    actionListener.onDeleteClick();
                }
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Chooses which branch of bindEvent sets row visibility.
     */
    public enum PopupType {
        DYNAMIC, QUESTION, ACTIVITY, TOPIC, RICH_TEXT
    }

    /**
     * Can be called after construction, since onClick reads the field on each click.
     */
    public void setWXShareListener(WXShareListener l) {
        this.wxShareListener = l;
    }

    /**
     * Optional; with a null listener the report, sign and delete rows do nothing.
     */
    public interface ActionClickListener {
        void onDeleteClick();

        void onReportClick();

        void onSignClick();
    }

    public interface WXShareListener {
        void onWXShareClick(boolean isTimeline);
    }
}

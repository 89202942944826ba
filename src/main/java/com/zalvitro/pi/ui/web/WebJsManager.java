/*
 * Bridge object exposed to page JavaScript. Its @JavascriptInterface methods return user data as
 * JSON strings, show toasts and forward page requests to an optional WebActionCallback (back,
 * close, order) or NavigationCallback (navigation, opening URLs), each ignored when that callback
 * is absent. It also drives a photo flow: takePhotoByApp asks for camera permission, doCamera
 * starts a capture into a temp file kept in imageFile, and doPicture encodes that file on a worker
 * thread through ImageEncodeRunnable. Phone calls go through a CALL_PHONE permission request
 * answered by CallPermissionListener. Each constructor stores itself in the static instance, so
 * the latest manager is the one held there.
 */
package com.zalvitro.pi.ui.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.alipay.PayInfo;
import com.zalvitro.pi.model.request.PublicUserInformation;
import com.zalvitro.pi.model.shopping.order.GoodsOrder;
import com.zalvitro.pi.ui.my.PermissionCallback;
import com.zalvitro.pi.ui.my.about.HttpManager;
import com.zalvitro.pi.utils.ImageFileUtils;
import com.zalvitro.pi.utils.PhotoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebJsManager implements PermissionCallback {

    //用户信息
    private String vinCode = "";
    /**
     * Cached user fields, filled by getLocalUserInfo and overwritten from SPUtils each time
     * getUserInfo runs.
     */
    private String nickName = "";
    private String phoneNum = "";
    /**
     * Must be an Activity for the camera flow, which casts it for the permission request and
     * startActivityForResult.
     */
    Context context;
    /**
     * Temp file the camera writes to. It is set by doCamera on the calling thread and read by
     * ImageEncodeRunnable on a worker thread.
     */
    File imageFile = null;
    //webView回调
    private WebActionCallback webCallback;
    private NavigationCallback navigationCallback;
    /**
     * Holds the most recently constructed manager; each constructor overwrites it.
     */
    public static WebJsManager instance;

    public WebJsManager(Context context) {
        this.context = context;
        instance = this;

    }

    public WebJsManager(Context context, WebActionCallback webCallback) {
        this.context = context;
        this.webCallback = webCallback;
        instance = this;
    }

    public WebJsManager(Context context, NavigationCallback navigationCallback) {
        this.context = context;
        this.navigationCallback = navigationCallback;
        instance = this;
    }

    public WebJsManager(Context context, WebActionCallback webCallback, NavigationCallback navigationCallback) {
        this.context = context;
        this.webCallback = webCallback;
        this.navigationCallback = navigationCallback;
        instance = this;
    }

    /**
     * Stores the given values. getUserInfo replaces all three from SPUtils before building its
     * reply.
     */
    public void getLocalUserInfo(String vinCode, String nickName, String phoneNum) {
        this.nickName = nickName;
        this.vinCode = vinCode;
        this.phoneNum = phoneNum;
    }


    @JavascriptInterface
    public String getUserInfo() {
        // All three values are reread from SPUtils on each call, each defaulting to an empty
        // string.
        vinCode = SPUtils.getInstance().getString("mVincode", "");
        nickName = SPUtils.getInstance().getString("mNickName", "");
        phoneNum = SPUtils.getInstance().getString("mPhoneNum", "");
        PublicUserInformation publicUserInformation = new PublicUserInformation();
        // UserInformation is a non-static inner class, so it is created through a fresh outer
        // instance.
        PublicUserInformation.UserInformation userInformation = new PublicUserInformation().new UserInformation();
        // Errorcode 1, with an empty UserInformation, is returned only when all three values are
        // empty. One non-empty value, for example just the phone number, is enough for errorcode 0
        // with all three fields set.
        if (TextUtils.isEmpty(nickName) && TextUtils.isEmpty(phoneNum) && TextUtils.isEmpty(vinCode)) {
            publicUserInformation.setErrorcode(1);
            publicUserInformation.setErrormsg("用户信息不能为空");
            publicUserInformation.setData(userInformation);
            Gson gson = new Gson();
            return gson.toJson(publicUserInformation);
        } else {
            publicUserInformation.setErrorcode(0);
            publicUserInformation.setErrormsg("");
            userInformation.setPhoneNum(phoneNum);
            userInformation.setNickName(nickName);
            userInformation.setVinCode(vinCode);
            publicUserInformation.setData(userInformation);
            Gson gson = new Gson();
            return gson.toJson(publicUserInformation);
        }

    }

    @JavascriptInterface
    public String getUserInfoBBS() {
        String loginName = HttpManager.get().getLoginName();
        String smartDeviceId = HttpManager.get().getSmartDeviceId();
        // Fails only when both login name and device id are empty: a toast is shown and an empty
        // string returned. Otherwise the result is a one-element array such as
        // [{"loginName":...,"smartDeviceId":...}].
        if (TextUtils.isEmpty(loginName) && TextUtils.isEmpty(smartDeviceId)) {
            ToastUtils.showWarningShort("用户信息不能为空");
            return "";
        } else {
            JSONArray userInformation = new JSONArray();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("loginName", loginName);
                jsonObject.put("smartDeviceId", smartDeviceId);
                userInformation.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return userInformation.toString();
        }

    }

    @JavascriptInterface
    public String getUserIdWeb() {
        // Returns an empty string when no userId is stored.
        return SPUtils.getInstance().getString("userId", "");
    }

    @JavascriptInterface
    public void showTitle(String msg) {
    }

    /**
     * Also used by CallPermissionListener to prompt for the call permission.
     */
    @JavascriptInterface
    public void showToast(String msg) {
        ToastUtils.showWarningShort(msg);
    }

    @JavascriptInterface
    public void sendInfoToJs(WebView webView) {
        // Calls the page function showInfoFromJava with a fixed string. loadUrl has to be called
        // on the WebView's UI thread.
        String output = "ffff";
        String url = "javascript:showInfoFromJava('" + output + "')";
        webView.loadUrl(url);
    }

    @JavascriptInterface
    public String sendInfoToJs1() {

        // Returns a fixed string to the page.
        return "fff";
    }

    @JavascriptInterface
    public void navigation(String addr, String lng, String lat, String name) {
        // Ignored when no NavigationCallback was supplied.
        if (navigationCallback != null) {
            navigationCallback.openNavigation(addr, lng, lat, name);
        }

    }

    @JavascriptInterface
    public void payPakeageWeb(String id, String fee, String specification, String name) {
        // Builds a single-item flow order from the page's string arguments. Long.parseLong and new
        // BigDecimal throw NumberFormatException on a malformed id or fee; for example, fee "9.90"
        // parses, but "" does not.
        if (this.webCallback != null) {
            GoodsOrder order = new GoodsOrder();
            order.id = Long.parseLong(id);
            order.name = name;
            order.fee = new BigDecimal(fee);
            order.specification = specification;
            // The count is fixed at 1. isFlowOrder marks the order before ActivityWebCallback
            // sends it to the flow order confirmation screen.
            order.count = 1L;
            order.isFlowOrder = true;
            this.webCallback.webOrder(order);
        }

    }

    @JavascriptInterface
    public void backWeb() {
        // No-op when no WebActionCallback was given.
        if (this.webCallback != null) {
            this.webCallback.webBack();
        }
    }

    @JavascriptInterface
    public void closeWindow() {
        // No-op when no WebActionCallback was given.
        if (this.webCallback != null) {
            this.webCallback.closeWindow();
        }
    }

    @JavascriptInterface
    public void callPhone(final String phone) {
        // Delegates to dialPhoneTel, which requests CALL_PHONE first on API 23 and up.
        dialPhoneTel(phone);

    }

    /**
     * Decodes the bytes with default options. BitmapFactory returns null for bytes that are not a
     * decodable image, and that null is passed back to the caller.
     */
    public static Bitmap byteToBitmap(byte[] imgByte) {
        InputStream input = null;
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        input = new ByteArrayInputStream(imgByte);
        SoftReference softRef = new SoftReference(BitmapFactory.decodeStream(
                input, null, options));
        bitmap = (Bitmap) softRef.get();
        try {
            // Closing a ByteArrayInputStream has no effect; the catch only satisfies the checked
            // IOException.
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void doPicture(WebView webView) {
        // Each call starts a new plain thread. The encoded result reaches the page through the
        // main looper, not through this method.
        Thread myThread = new Thread(new ImageEncodeRunnable(this, webView));
        myThread.start();
    }

    public byte[] getImage(Bitmap mSourceBitmap) {
        // Scales to 600x600 regardless of aspect ratio, so non-square photos are stretched before
        // compression.
        Bitmap bitmap = Bitmap.createScaledBitmap(mSourceBitmap, 600, 600, true);
        return compressImage(bitmap);
    }

    private byte[] compressImage(Bitmap image) {


        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument to compress has no effect; only the shrinking
        // pixel size reduces the output.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 100;
        int size = 600;
        // While the output exceeds 50 KB (51200 bytes) and size is above 10, the image is shrunk
        // by 10 px and re-encoded from the 600x600 input, e.g. 600, 590, 580. After at most 59
        // rounds, at size 10, the last attempt is returned, whether or not it fits.
        while (baos.toByteArray().length > 50 * 1024 && size > 10) {
            size = size - 10;
            Bitmap bitmap = Bitmap.createScaledBitmap(image, size, size, true);
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.PNG, options, baos);
            // createScaledBitmap may return the input itself, which must stay alive because every
            // round scales from it.
            if (bitmap != image) {
                bitmap.recycle();
            }
            // Quality drops by 10 per round and is clamped at 0.
            options = Math.max(options - 10, 0);
        }

        return baos.toByteArray();
    }

    private void makeInfo( ){
        nickName="myNick";
        phoneNum="12300000001";
    }

    /**
     * Returns a fixed three-element JSON array of name, age and address records; the last record
     * has an extra phone field.
     */
    @JavascriptInterface
    public String jsontohtml( ){
        JSONArray people = new JSONArray();
        try {
            JSONObject aaron = new JSONObject();
            aaron.put("name", "aaron");
            aaron.put("age", 25);
            aaron.put("address", "中国上海");
            people.put(aaron);

            JSONObject jacky = new JSONObject();
            jacky.put("name", "jacky");
            jacky.put("age", 22);
            jacky.put("address", "中国北京");
            people.put(jacky);

            JSONObject vans = new JSONObject();
            vans.put("name", "vans");
            vans.put("age", 26);
            vans.put("address", "中国深圳");
            vans.put("phone", "12300000002");
            people.put(vans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return people.toString();

    }

    @JavascriptInterface
    public void takePhotoByApp() {
        showCameraAction();
    }

    private void showCameraAction() {
        // Runtime permission requests exist from API 23. Below that the camera starts directly.
        // This manager is the PermissionCallback, so a grant continues in onGranted.
        if (Build.VERSION.SDK_INT >= 23) {
            YunduApplication.requestRuntimePermission((Activity) context, new String[]{Manifest.permission.CAMERA}, this);
        } else {
            doCamera();
        }

    }

    private void doCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can handle image capture.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            imageFile = ImageFileUtils.createTmpFile(context);
            // The temp file is created before launch and passed as EXTRA_OUTPUT through
            // PhotoUtils.toUri, so the photo is written into imageFile. The result arrives with
            // request code 15.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoUtils.toUri(context, imageFile));
            ((Activity) context).startActivityForResult(intent, 15);
        }

    }

    @Override
    public void onGranted() {
        doCamera();
    }

    @Override
    public void onDenied(List<String> deniedPermission) {
        // A denied camera permission ends the photo request with no feedback.
        for (String permission : deniedPermission) {
        }
    }

    public void dialPhoneTel(String phoneNumber) {
        if (Build.VERSION.SDK_INT >= 23) {
            // A null Activity is passed to the permission helper, and the result goes to
            // CallPermissionListener, which dials on grant. Below API 23 ACTION_CALL starts at
            // once.
            YunduApplication.requestRuntimePermission(null, new String[]{Manifest.permission.CALL_PHONE}, new CallPermissionListener(this, phoneNumber));
        } else {
            this.context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
        }
    }

    @JavascriptInterface
    public void turnByUrl(String url) {
        // Empty or null URLs and a missing NavigationCallback are ignored; this behaves the same
        // as openWebWindow.
        if (!TextUtils.isEmpty(url)) {
            if (navigationCallback != null) {
                navigationCallback.openWebWindow(url);
            }
        }
    }

    @JavascriptInterface
    public void openWebWindow(String url) {
        // Same checks as turnByUrl before delegating to the NavigationCallback.
        if (!TextUtils.isEmpty(url)) {
            if (navigationCallback != null) {
                navigationCallback.openWebWindow(url);
            }
        }
    }

    //回调
    public interface WebActionCallback {

        /**
         * Page-triggered actions that the host carries out; ActivityWebCallback implements them
         * against the hosting activity.
         */
        void webBack();

        void closeWindow();

        void webOrder(GoodsOrder goodsOrder);

        void webPay(PayInfo payInfo);
    }

    /**
     * Navigation requests from the page; SecondWebNavigator implements them for WebSecondActivity.
     */
    public interface NavigationCallback {
        void openNavigation(String arr, String lng, String lat, String name);
        void openWebWindow(String url);
    }


}

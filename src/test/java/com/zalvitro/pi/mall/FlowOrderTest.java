/*
 * Drives the traffic-package shop page in WebSecondActivity through its JavaScript bridge object,
 * in place of the page's own script, and follows each order through confirm, payment, the order
 * list and the order detail. Every test starts with no activities left over. The page activity
 * stays alive while later screens run, so one bridge reference can place several orders.
 * StubServer calls change server records between screens. Whether the app did its part is read
 * from bindings, popup views found by id, and the WebView's last loaded URL.
 */
package com.zalvitro.pi.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.alipay.PayInfo;
import com.zalvitro.pi.model.alipay.PayResultEntity;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.order.center.UserGoodsOrderActivity;
import com.zalvitro.pi.ui.order.center.UserGoodsOrderFragment;
import com.zalvitro.pi.ui.order.confirm.FlowOrderConfirmActivity;
import com.zalvitro.pi.ui.order.confirm.OrderPayResultActivity;
import com.zalvitro.pi.ui.order.detail.FlowOrderDetailActivity;
import com.zalvitro.pi.ui.web.ResultCallback;
import com.zalvitro.pi.ui.web.WebJsManager;
import com.zalvitro.pi.ui.web.WebSecondActivity;

import java.io.IOException;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;
import unnamed.UserSession;

/** A data-traffic package bought on the shop's web page through the app's JS bridge, then found and cancelled; a paid one shows its pay method. */
@RunWith(RobolectricTestRunner.class)
public class FlowOrderTest {

    /** A user pauses before leaving: the app's tap debouncing opens again while its screens still run. */
    @After
    public void tearDown() {
        App.settle(1000);
    }

    /**
     * Finishing every activity an earlier test left running keeps App.next and Windows.find from
     * returning screens or popups that this test did not open.
     */
    @Before
    public void setUp() {
        ActivityUtils.finishAllActivities();
        App.server();
    }

    /** Android 14 refuses a receiver registered without saying whether other apps may send to it. */
    @Test
    public void theShopPageOpensWhereTheSystemChecksReceivers() {
        // The property has to be set before App.start, because the activity registers its
        // receivers while it starts. The finally block clears it even when an assertion fails, so
        // later tests register receivers without this check.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            WebSecondActivity shop = App.start(WebSecondActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    WebSecondActivity.class).putExtra("webUrl", System.getProperty("api.url") + "res/tariffCenter/index.html"));
            // A non-null URL shows the activity finished creating itself and loaded its page, so
            // no receiver registration threw during the start.
            assertNotNull(Shadows.shadowOf((WebView) shop.findViewById(R.id.wv)).getLastLoadedUrl());
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    /** The page's photo button with the camera allowed: the camera app opens, writing into a file the app shares with it. */
    @Test
    public void thePagesPhotoButtonOpensTheCamera() {
        WebSecondActivity shop = App.start(WebSecondActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebSecondActivity.class).putExtra("webUrl", System.getProperty("api.url") + "res/tariffCenter/index.html"));
        // The permission is granted before the bridge call, so the test follows the path where the
        // camera is already allowed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric's package manager resolves no activities unless told to. Registering this
        // ResolveInfo for ACTION_IMAGE_CAPTURE lets the app find a camera app for the capture
        // intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        Shadows.shadowOf(shop.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        // This is the same object the page's script sees under the name "JavaScriptInterface".
        // Calling its methods directly does what a tap on the page would do.
        WebJsManager bridge = (WebJsManager) Shadows.shadowOf((WebView) shop.findViewById(R.id.wv)).getJavascriptInterface("JavaScriptInterface");
        bridge.takePhotoByApp();
        // This returns null when nothing was started for a result, so the assertion on the next
        // line reports a camera that never opened.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(shop).getNextStartedActivityForResult();
        assertNotNull("the camera opens", started);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri photo = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A content URI, not a file path, is what the camera app is given to write the photo into.
        assertEquals("content", photo.getScheme());
        // the camera writes its photo and comes back: the page is handed the picture
        try (OutputStream out = shop.getContentResolver().openOutputStream(photo)) {
            // Writing a small PNG through the content resolver does the camera app's part, so the
            // app finds a real image behind the URI when the result comes back.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The IOException is wrapped so the test method needs no throws clause and still fails
            // with the cause.
            throw new AssertionError(e);
        }
        // The result is delivered against the intent the app started, so it reaches the app's
        // handler with that request's code. The data is null because the photo already sits at
        // EXTRA_OUTPUT.
        Shadows.shadowOf(shop).receiveResult(started.intent, Activity.RESULT_OK, null);
        WebView page = shop.findViewById(R.id.wv);
        // String.valueOf turns a URL that has not loaded yet into "null" instead of throwing, so
        // the wait keeps checking until the page is called with the image.
        App.until("the photo on the page", () -> String.valueOf(Shadows.shadowOf(page).getLastLoadedUrl()).startsWith("javascript:getBase64FromApp("));
    }

    /** WeChat's answer to a payment reaches the page as its code, then its text. */
    @Test
    public void aWeChatAnswerReachesThePageCodeFirst() {
        WebSecondActivity shop = App.start(WebSecondActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebSecondActivity.class).putExtra("webUrl", System.getProperty("api.url") + "res/tariffCenter/index.html"));
        // setPackage keeps the broadcast inside the app's own package. The expected URL shows the
        // status -2 passed to the page as its first argument, ahead of the text.
        shop.sendBroadcast(new Intent("wxpay").setPackage(shop.getPackageName()).putExtra("status", -2));
        // Idling lets the queued broadcast reach the activity's receiver before the last loaded
        // URL is read.
        App.idle();
        assertEquals("javascript:getPayResultForAndroid('-2','支付失败')",
                Shadows.shadowOf((WebView) shop.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    /**
     * One signed-in user places a package order on the page and leaves it unpaid. The test cancels
     * it from its detail screen, checks that the server refuses payment for the cancelled order,
     * then places a second order, marks it paid and reads its pay method.
     */
    @Test
    public void buyAPackageOnThePageThenCancelTheUnpaidOrder() {
        Account.login("13800000001");
        // the shop page as the My tab opens it: its address with the user and the car
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebSecondActivity.class)
                .putExtra("webUrl", System.getProperty("api.url") + "res/tariffCenter/index.html?userId="
                        + UserSession.getUserId() + "&vin=" + UserSession.getVinCode());
        WebSecondActivity shop = App.start(WebSecondActivity.class, intent);
        WebView page = shop.findViewById(R.id.wv);
        assertNotNull(Shadows.shadowOf(page).getLastLoadedUrl());

        // the page's buy button calls the bridge
        WebJsManager bridge = (WebJsManager) Shadows.shadowOf(page).getJavascriptInterface("JavaScriptInterface");
        // The fourth argument should appear as labelOne. labelTwo first holds the third argument,
        // and the wait below treats a change of that text as the car's data having arrived.
        bridge.payPakeageWeb("2", "150.00", "60GB/180天", "半年流量包");
        FlowOrderConfirmActivity confirm = App.next(FlowOrderConfirmActivity.class);
        assertEquals("半年流量包", confirm.binding.goodsLayout.labelOne.getText().toString());
        App.until("the car the package is for", () -> !"60GB/180天".contentEquals(confirm.binding.goodsLayout.labelTwo.getText()));

        // The popup opens only after the commit, so the wait for the pay button has to come before
        // either popup click. Alipay is chosen before paying.
        App.click(confirm.binding.confirmCommitView);
        App.until("the payment popup", () -> Windows.find(R.id.tv_do_pay) != null);
        App.click(Windows.find(R.id.alipay_option));
        App.click(Windows.find(R.id.tv_do_pay));
        OrderPayResultActivity result = App.next(OrderPayResultActivity.class);
        OrderPayResultActivity.PayResult payResult =
                (OrderPayResultActivity.PayResult) result.getIntent().getSerializableExtra("pay_result");
        assertFalse("the payment stand-in answers unpaid", payResult.isPaySuccess);
        // The pay result page's order id is the only link from this purchase to its row in the
        // list and to its detail screen.
        String orderId = payResult.orderId;

        // the order is listed with all orders, unpaid; its detail cancels it
        UserGoodsOrderActivity orders = App.start(UserGoodsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserGoodsOrderActivity.class));
        // The list belongs to the order fragment, which is found by its type among the activity's
        // fragments.
        RecyclerView list = Screens.fragment(orders, UserGoodsOrderFragment.class).binding.recyclerView;
        App.until("the order in the list", () -> Screens.row(list, "订单编号：" + orderId) != null);
        // The row is looked up again because the wait's lambda keeps no result. Each lookup lays
        // the list out anew.
        View row = Screens.row(list, "订单编号：" + orderId);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        App.click(row);
        FlowOrderDetailActivity detail = App.next(FlowOrderDetailActivity.class);
        // The detail is known to be loaded only once its order number shows this order's id.
        App.until("the order's detail", () -> orderId.contentEquals(detail.binding.orderDetail.orderNumView.getText()));
        // the package's period and size, as the app names them
        assertEquals("半年套餐 60GB 闽B·D10001", detail.binding.orderGoods.specText.getText().toString());
        assertEquals("取消订单", detail.binding.orderController.firstText.getText().toString());
        App.click(detail.binding.orderController.firstText);
        App.until("the confirmation", () -> Windows.find(R.id.views_tv_do_cancel) != null);
        App.click(Windows.find(R.id.views_tv_do_cancel));
        App.until("the cancelled order", () -> "已取消".contentEquals(detail.binding.orderLogistics.itemIsSelected.getText()));
        // paying the cancelled order from the page: the server refuses it, and the page's request reports a failure
        String[] told = new String[1];
        // The callback is attached first and addOrder is chained on the returned object, so the
        // answer to this request lands in told[0].
        shop.addReqCallback(new ResultCallback<PayResultEntity>() {
            @Override
            public void onSuccessCallback(String payType, PayResultEntity result) {
                told[0] = "success";
            }

            @Override
            public void onFailureCallback(String payType, PayResultEntity result) {
                told[0] = "failure";
            }
        }).addOrder(new PayInfo("2", UserSession.getVinCode(), UserSession.getUserId(), "1", orderId));
        App.until("the server's answer", () -> told[0] != null);
        // A refusal must arrive at onFailureCallback. A success would show the cancelled order had
        // been accepted for payment.
        assertEquals("failure", told[0]);

        // a package bought with Alipay and paid: its detail shows the method chosen
        bridge.payPakeageWeb("1", "30.00", "10GB/30天", "月度流量包");
        FlowOrderConfirmActivity again = App.next(FlowOrderConfirmActivity.class);
        App.until("the car", () -> !"10GB/30天".contentEquals(again.binding.goodsLayout.labelTwo.getText()));
        App.click(again.binding.confirmCommitView);
        App.until("the payment popup", () -> Windows.find(R.id.tv_do_pay) != null);
        App.click(Windows.find(R.id.alipay_option));
        App.click(Windows.find(R.id.tv_do_pay));
        String paidId = ((OrderPayResultActivity.PayResult) App.next(OrderPayResultActivity.class).getIntent()
                .getSerializableExtra("pay_result")).orderId;
        // markPaid returns false when it cannot mark the order, and the assertion then stops the
        // test before the detail is opened.
        assertTrue(StubServer.markPaid(paidId));
        // The detail screen is started directly with the order id, without going back through the
        // list.
        FlowOrderDetailActivity paid = App.start(FlowOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FlowOrderDetailActivity.class).putExtra("order_id", paidId));
        // The wait treats the pay section becoming visible as the paid order having loaded, before
        // the pay method text is read.
        App.until("the paid order", () -> paid.binding.orderDetail.orderPayLayout.getVisibility() == View.VISIBLE);
        assertEquals("支付宝支付", paid.binding.orderDetail.payTypeView.getText().toString());
    }
}

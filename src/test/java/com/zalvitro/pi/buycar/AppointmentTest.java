/*
 * Exercises the appointment detail reached from the loan-purchase orders of the demo user. open
 * walks from MainActivity through My orders and the loan order list to the row showing the
 * appointment label, then waits until the store label has text; four of the five tests start
 * there. The tests check the shown fields, pick a receipt image through Picker, send it, and
 * reopen the detail to see it loaded as a bitmap. They also drop a picked image, call the store
 * and choose a map app. The retry test points RetrofitClient.baseUrl elsewhere only while the
 * detail opens and restores it in a finally block.
 */
package com.zalvitro.pi.buycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Picker;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.order.center.UserLoanBuyCarOrderActivity;
import com.zalvitro.pi.ui.order.center.UserOrderActivity;
import com.zalvitro.pi.ui.order.detail.AppointmentOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RetrofitClient;

/** The demo user's appointment (498 event): its detail from the loan orders, the payment receipt uploaded, the way to the store. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    static AppointmentOrderDetailActivity open(MainActivity main) {
        Picker.allow();
        App.click(Start.myOrders(main));
        UserOrderActivity orders = App.next(UserOrderActivity.class);
        App.click(orders.binding.loanBuyCarOrderLayout);
        View list = App.next(UserLoanBuyCarOrderActivity.class).getWindow().getDecorView();
        // Loan orders load asynchronously, so the row is searched for by its text until it
        // appears.
        App.until("the appointment", () -> Shown.withText(list, "预约看车") != null);
        // The tap goes to the row holding the label, found through Shown.row, not to the text view
        // itself.
        App.click(Shown.row(Shown.withText(list, "预约看车")));
        AppointmentOrderDetailActivity detail = App.next(AppointmentOrderDetailActivity.class);
        // fifthLabel holds the store name, so text there means the detail request has been
        // answered and bound.
        App.until("the appointment detail", () -> Shown.text(detail.binding.fifthLabel).length() > 0);
        return detail;
    }

    @Test
    public void theAppointmentShowsItsStoreAndAPickedReceiptCanBeSent() throws Exception {
        MainActivity main = Start.app("13800000001");
        AppointmentOrderDetailActivity detail = open(main);
        assertEquals("待上传付款凭证", Shown.text(detail.binding.sixthLabel));
        assertEquals("π3 Pro远行版", Shown.text(detail.binding.fourthLabel));
        assertEquals("莆田城厢体验中心", Shown.text(detail.binding.fifthLabel));
        assertEquals("0594-5550101", Shown.text(detail.binding.tenthLabel));
        // Sending stays disabled until a receipt image is picked.
        assertFalse("no receipt yet", detail.binding.uploadButton.isEnabled());

        App.click(detail.binding.firstLayout);
        // Picker.pick delivers a PNG picture to the detail as the result of the picker that
        // firstLayout opened.
        Picker.pick(detail, "image/png", Picker.picture());
        assertEquals(View.VISIBLE, detail.binding.fifthImage.getVisibility());
        assertTrue(detail.binding.uploadButton.isEnabled());

        // sent: the photo goes to the storage, the order takes its key and turns to review
        App.click(detail.binding.uploadButton);
        // The status label changing to the review text confirms the server accepted the upload and
        // the order was updated.
        App.until("the receipt under review", () -> "凭证审核中".equals(Shown.text(detail.binding.sixthLabel)));
        assertEquals(View.GONE, detail.binding.uploadButton.getVisibility());

        // reopened, the appointment shows the receipt it keeps (loaded from its address, not the placeholder)
        AppointmentOrderDetailActivity again = open(main);
        // The placeholder is not a BitmapDrawable, so this waits until the kept receipt has
        // actually been loaded.
        App.until("the kept receipt", () -> again.binding.fifthImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aDetailThatFailsToLoadOffersARetry() {
        MainActivity main = Start.app("13800000001");
        App.click(Start.myOrders(main));
        App.click(App.next(UserOrderActivity.class).binding.loanBuyCarOrderLayout);
        View list = App.next(UserLoanBuyCarOrderActivity.class).getWindow().getDecorView();
        App.until("the appointment", () -> Shown.withText(list, "预约看车") != null);
        // the network drops as the detail opens: the page offers a retry, which loads it once it is back
        RetrofitClient.baseUrl = "http://127.0.0.1:9/api/";
        AppointmentOrderDetailActivity detail;
        try {
            App.click(Shown.row(Shown.withText(list, "预约看车")));
            detail = App.next(AppointmentOrderDetailActivity.class);
            App.until("the retry", () -> Shown.withText(detail.getWindow().getDecorView(), "网络异常，点击重试") != null);
        } finally {
            // Restored in finally, so a failed wait does not leave later requests and tests
            // pointed at the failing address.
            RetrofitClient.baseUrl = RetrofitClient.BASE_URL;
        }
        // The parent of the retry text is tapped, as the view holding the retry message.
        App.click((View) Shown.withText(detail.getWindow().getDecorView(), "网络异常，点击重试").getParent());
        // With the base URL restored, the retry loads the same appointment and the store name
        // appears.
        App.until("the appointment detail", () -> "莆田城厢体验中心".equals(Shown.text(detail.binding.fifthLabel)));
    }

    @Test
    public void aPickedReceiptCanBeDroppedBeforeItIsSent() throws Exception {
        AppointmentOrderDetailActivity detail = open(Start.app("13800000001"));
        App.click(detail.binding.firstLayout);
        Picker.pick(detail, "image/png", Picker.picture());

        // removing the picked photo takes the button back
        App.click(detail.binding.secondImage);
        // Removing the only picked image disables sending again and shows the empty picker tile,
        // firstImage.
        assertFalse(detail.binding.uploadButton.isEnabled());
        assertEquals(View.VISIBLE, detail.binding.firstImage.getVisibility());
    }

    @Test
    public void theStoreIsCalledFromTheAppointment() {
        // The CALL_PHONE grant lets confirming the prompt start ACTION_CALL instead of stopping at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppointmentOrderDetailActivity detail = open(Start.app("13800000001"));
        App.click(detail.binding.fourthImage);
        // The prompt is found by its confirm button's id; it may appear a frame after the tap,
        // hence the wait.
        App.until("the call prompt", () -> App.find(R.id.views_tv_do_withdraw) != null);
        App.click(App.find(R.id.views_tv_do_withdraw));
        Intent call = App.nextIntent();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0594-5550101", call.getDataString());
    }

    @Test
    public void theStoreIsReachedThroughAMapAppOrItsPage() {
        AppointmentOrderDetailActivity detail = open(Start.app("13800000001"));
        App.click(detail.binding.thirdImage);
        // The map choices are listed in a sheet; the row holding the named map app is tapped.
        App.until("the map choices", () -> Shown.withText("高德地图") != null);
        App.click(Shown.row(Shown.withText("高德地图")));
        Intent map = App.nextIntent();
        assertNotNull(map);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The failure message is the URI itself, so a wrong target shows what was opened.
        assertTrue(map.getDataString(), map.getDataString().contains("amap"));
    }
}

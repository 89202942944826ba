/*
 * Exercises after-sale on goods orders that shippedOrder prepares: it logs in, adds a first
 * address, buys one item, pays, and then changes the order on the stub server. Each test opens the
 * order detail, applies with a reason taken from a popup, and follows the after-sale detail. One
 * test enters a carrier and tracking number until the refund, and the other revokes the
 * after-sale. The carrier picker's result is handed back by hand from one activity's result intent
 * to the shipment screen. Each test uses its own phone number, because the first-address step
 * needs an account with no address.
 */
package com.zalvitro.pi.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleApplyActivity;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleChooseShipmentActivity;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleInputShipmentActivity;
import com.zalvitro.pi.ui.order.aftersale.GoodsAfterSaleDetailActivity;
import com.zalvitro.pi.ui.order.confirm.GoodsOrderConfirmActivity;
import com.zalvitro.pi.ui.order.detail.GoodsOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** After-sale on a shipped goods order: apply, then send the goods back with a carrier and a tracking number. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /** A user pauses before leaving: the app's tap debouncing opens again while its screens still run. */
    @After
    public void tearDown() {
        App.settle(1000);
    }

    @Before
    public void setUp() {
        ActivityUtils.finishAllActivities();
        App.server();
    }

    /** A goods order placed through the app, which the back office marks paid and ships. */
    static String shippedOrder(String phone, String name) {
        Account.login(phone);
        // This makes the name the default address that the confirm screen is awaited on; the
        // returned list is closed so it does not stay open under the order screens.
        AddressTest.addFirstAddress(name).finish();
        GoodsOrderConfirmActivity confirm = GoodsOrderTest.buy(1, "米色");
        App.until("the default address", () -> name.contentEquals(confirm.binding.addressLayout.addressName.getText()));
        // The pay button places the order; payUnpaid then gives its id.
        App.click(confirm.binding.payButton);
        String orderId = GoodsOrderTest.payUnpaid();
        // Both stub-server changes must report success, or the detail would not reach the state
        // the tests wait for.
        assertTrue(StubServer.markPaid(orderId));
        assertTrue(StubServer.updateRecord("goodsOrders", orderId, "{\"_paidAt\": 0}"));
        return orderId;
    }

    @Test
    public void applyThenSendTheGoodsBack() {
        String orderId = shippedOrder("13900000105", "周八");
        GoodsOrderDetailActivity detail = GoodsOrderTest.openDetail(orderId);
        // The first button reads 申请售后 only once the order's updated state has loaded.
        App.until("the shipped order", () -> "申请售后".contentEquals(detail.binding.orderController.firstText.getText()));
        App.click(detail.binding.orderController.firstText);

        AfterSaleApplyActivity apply = App.next(AfterSaleApplyActivity.class);
        // A submit with no reason chosen is rejected with a toast, before any other field is
        // looked at.
        App.click(apply.binding.submitButton);
        assertEquals("the reason is asked for first", apply.getString(R.string.choose_after_sale_reason),
                ShadowToast.getTextOfLatestToast());
        App.click(apply.binding.reasonLayout);
        // The reason is picked from a row of the popup's list, and the apply screen shows it.
        App.click(GoodsOrderTest.popupRow(R.id.recyclerView, "收到商品破损"));
        assertEquals("收到商品破损", apply.binding.reasonView.getText().toString());
        apply.binding.descriptionEdit.setText("外包装压坏");
        App.click(apply.binding.submitButton);

        GoodsAfterSaleDetailActivity progress = App.next(GoodsAfterSaleDetailActivity.class);
        // The second button reads 填写物流单号 only after the stub server's answer to the application.
        App.until("the merchant's answer", () -> "填写物流单号".contentEquals(progress.binding.progressLayout.secondText.getText()));
        App.click(progress.binding.progressLayout.secondText);

        AfterSaleInputShipmentActivity shipment = App.next(AfterSaleInputShipmentActivity.class);
        App.click(shipment.binding.companyText);
        // Tapping the carrier field starts the chooser for a result; the test takes that intent
        // and starts the chooser itself.
        Intent pick = App.nextIntent();
        assertEquals(AfterSaleChooseShipmentActivity.class.getName(), pick.getComponent().getClassName());
        AfterSaleChooseShipmentActivity carriers = App.start(AfterSaleChooseShipmentActivity.class, pick);
        App.click(Screens.row(carriers.binding.recyclerView, "顺丰速运").findViewById(R.id.checkLayout));
        // The chooser's result intent is delivered to the shipment screen as the answer to that
        // same request, which sets the carrier text.
        Shadows.shadowOf(shipment).receiveResult(pick, Activity.RESULT_OK,
                Shadows.shadowOf(carriers).getResultIntent());
        assertEquals("顺丰速运", shipment.binding.companyText.getText().toString());

        shipment.binding.trackingNumberEdit.setText("SF123");
        App.click(shipment.binding.submitButton);
        // SF123 is rejected with the tracking-number tip, while SF1234567890 is sent and closes
        // the screen.
        assertEquals(shipment.getString(R.string.tracking_num_error_tip), ShadowToast.getTextOfLatestToast());
        shipment.binding.trackingNumberEdit.setText("SF1234567890");
        App.click(shipment.binding.submitButton);
        App.until("the shipment sent", shipment::isFinishing);

        // The detail is reopened with the original intent so it loads the after-sale's state after
        // the shipment.
        GoodsAfterSaleDetailActivity refunded = App.start(GoodsAfterSaleDetailActivity.class, progress.getIntent());
        // The refund is seen as the reason listed with the goods and the progress buttons hidden.
        App.until("the refund", () -> Screens.row(refunded.binding.goodsList, "收到商品破损") != null
                && refunded.binding.progressLayout.rootLayout.getVisibility() == android.view.View.GONE);

        // the refunded order's after-sale button opens the after-sale's detail
        GoodsOrderDetailActivity after = GoodsOrderTest.openDetail(orderId);
        App.until("the refunded order", () -> "申请售后".contentEquals(after.binding.orderController.firstText.getText()));
        // After the refund the same button no longer opens an application; it opens the
        // after-sale's detail.
        App.click(after.binding.orderController.firstText);
        App.next(GoodsAfterSaleDetailActivity.class);
    }

    /** An after-sale the merchant agreed to is revoked from its detail: the order is back to awaiting receipt. */
    @Test
    public void revokeAnAfterSale() {
        String orderId = shippedOrder("13900000107", "钱十一");
        GoodsOrderDetailActivity detail = GoodsOrderTest.openDetail(orderId);
        App.until("the shipped order", () -> "申请售后".contentEquals(detail.binding.orderController.firstText.getText()));
        App.click(detail.binding.orderController.firstText);
        AfterSaleApplyActivity apply = App.next(AfterSaleApplyActivity.class);
        App.click(apply.binding.reasonLayout);
        App.click(GoodsOrderTest.popupRow(R.id.recyclerView, "不想要了"));
        App.click(apply.binding.submitButton);

        GoodsAfterSaleDetailActivity progress = App.next(GoodsAfterSaleDetailActivity.class);
        // The stub server's agreement shows as 撤销售后 on the first progress button.
        App.until("the merchant's answer", () -> "撤销售后".contentEquals(progress.binding.progressLayout.firstText.getText()));
        App.click(progress.binding.progressLayout.firstText);
        // The revoke request is given time to finish before the order is reopened.
        App.settle(500);

        GoodsOrderDetailActivity again = GoodsOrderTest.openDetail(orderId);
        // 确认收货 on the second button means the order is awaiting receipt again.
        App.until("the order awaiting receipt again", () -> "确认收货".contentEquals(again.binding.orderController.secondText.getText()));
        // and may apply again
        App.click(again.binding.orderController.firstText);
        App.next(AfterSaleApplyActivity.class);
    }
}

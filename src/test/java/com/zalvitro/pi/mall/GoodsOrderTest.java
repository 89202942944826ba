/*
 * Places goods orders from the goods detail screen and checks them on the confirm, payment result,
 * order list and order detail screens. The static helpers buy, payUnpaid, popupRow and openDetail
 * hold the steps several tests share: buy leaves the test on the confirm screen, and payUnpaid
 * must follow a tap that opens the payment popup. Each test logs in its own phone number.
 * StubServer updates set a user's points or move an order to paid between screens.
 */
package com.zalvitro.pi.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.order.center.UserGoodsOrderActivity;
import com.zalvitro.pi.ui.order.center.UserGoodsOrderFragment;
import com.zalvitro.pi.ui.order.center.UserOrderActivity;
import com.zalvitro.pi.ui.order.confirm.GoodsOrderConfirmActivity;
import com.zalvitro.pi.ui.order.confirm.OrderPayResultActivity;
import com.zalvitro.pi.ui.order.detail.GoodsOrderDetailActivity;
import com.zalvitro.pi.ui.shopping.goods.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.UserSession;

/** A goods order placed from the goods detail with points deducted, paid with the payment stand-in, and found in the order list. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderTest {

    /** A user pauses before leaving: the app's tap debouncing opens again while its screens still run. */
    @After
    public void tearDown() {
        App.settle(1000);
    }

    /**
     * Every activity from an earlier test is finished first, so App.next and Windows.find see only
     * this test's screens and popups.
     */
    @Before
    public void setUp() {
        ActivityUtils.finishAllActivities();
        App.server();
    }

    /** The item of a list shown in a popup window, holding this text. */
    static View popupRow(int listId, String text) {
        // The list is looked up by id in the open popup windows, not in an activity. A missing
        // list fails with a message instead of a NullPointerException.
        RecyclerView list = (RecyclerView) Windows.find(listId);
        assertNotNull("the popup's list", list);
        View row = Screens.row(list, text);
        assertNotNull("a row showing " + text, row);
        return row;
    }

    /** From the goods detail: buy, choose the spec in the popup, confirm: the order confirm screen. */
    static GoodsOrderConfirmActivity buy(long goodsId, String spec) {
        // The parameter is a long, so buy(1, ...) still puts a long extra under goods_id, the same
        // type the test below passes with 1L.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", goodsId);
        GoodsDetailActivity detail = App.start(GoodsDetailActivity.class, intent);
        // A non-empty goods name is taken as the sign that the detail has loaded, before the buy
        // button is tapped.
        App.until("the goods detail", () -> detail.binding.goodsName.getText().length() > 0);
        App.click(detail.binding.tvOrderOk);
        App.until("the spec popup", () -> Windows.find(R.id.add_to_cart) != null);
        // The spec is chosen before add_to_cart is tapped. Its row is found by its visible text,
        // so spec must match the text shown in the popup exactly.
        App.click(popupRow(R.id.specification1_recycler, spec));
        App.click(Windows.find(R.id.add_to_cart));
        return App.next(GoodsOrderConfirmActivity.class);
    }

    /** Pays with Alipay in the payment popup; the stand-in answers unpaid. Returns the order id the result page shows. */
    static String payUnpaid() {
        // The caller must already have tapped a button that opens the payment popup. The helper
        // waits for it and then chooses Alipay.
        App.until("the payment popup", () -> Windows.find(R.id.tv_do_pay) != null);
        App.click(Windows.find(R.id.alipay_option));
        App.click(Windows.find(R.id.tv_do_pay));
        OrderPayResultActivity result = App.next(OrderPayResultActivity.class);
        OrderPayResultActivity.PayResult payResult =
                (OrderPayResultActivity.PayResult) result.getIntent().getSerializableExtra("pay_result");
        assertFalse("the payment stand-in answers unpaid", payResult.isPaySuccess);
        // Callers use the returned id to find the order, so a null id fails here.
        assertNotNull(payResult.orderId);
        return payResult.orderId;
    }

    @Test
    public void placeAGoodsOrderAndPay() {
        Account.login("13900000103");
        // the back office gives the user points, some of which the order uses
        assertTrue(StubServer.updateRecord("users", UserSession.getUserId(), "{\"pointBalance\": 300}"));
        // The helper's returned screen is finished right away. Its address must be the one the
        // confirm screen picks, as the wait on the name checks.
        AddressTest.addFirstAddress("赵六").finish();

        GoodsOrderConfirmActivity confirm = buy(1, "黑色");
        App.until("the default address", () -> "赵六".contentEquals(confirm.binding.addressLayout.addressName.getText()));
        assertEquals("π3 定制脚垫", confirm.binding.goodsLayout.labelOne.getText().toString());
        App.click(confirm.binding.pointsLayout.container);
        App.until("the points popup", () -> Windows.find(R.id.views_et_points_deduction) != null);
        ((EditText) Windows.find(R.id.views_et_points_deduction)).setText("250");
        App.click(Windows.find(R.id.tv_do_confirm));
        // The tag has to be a Long to equal Long.valueOf(250). An Integer 250 would never match,
        // and the wait would run out.
        App.until("the points used", () -> Long.valueOf(250).equals(confirm.binding.pointsLayout.label.getTag()));
        String total = confirm.binding.totalView.getText().toString();
        // The total text has to start with the item count, 共1件, for the single item bought.
        assertTrue("the order's item count before its total: " + total, total.startsWith("共1件"));
        App.click(confirm.binding.payButton);
        String orderId = payUnpaid();

        // The order is in the order list, unpaid
        UserOrderActivity center = App.start(UserOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserOrderActivity.class));
        App.click(center.binding.goodsOrderLayout);
        UserGoodsOrderActivity orders = App.next(UserGoodsOrderActivity.class);
        UserGoodsOrderFragment all = Screens.fragment(orders, UserGoodsOrderFragment.class);
        RecyclerView list = all.binding.recyclerView;
        // The row text joins the label 订单编号： with the id, so the id must match the one the result
        // page returned.
        App.until("the order in the list", () -> Screens.row(list, "订单编号：" + orderId) != null);
        View row = Screens.row(list, "订单编号：" + orderId);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());

        App.click(row);
        GoodsOrderDetailActivity detail = App.next(GoodsOrderDetailActivity.class);
        App.until("the order's detail", () -> orderId.contentEquals(detail.binding.orderDetail.orderNumView.getText()));
        assertEquals("赵六", detail.binding.orderAddress.tvTitle.getText().toString());
        assertEquals("福建省莆田市秀屿区湄洲镇宫下村8号", detail.binding.orderAddress.tvRefresh.getText().toString());
        // stored at the fee the confirm screen showed: ¥299 less 250 points at 10 points a yuan
        String fee = detail.binding.orderPrice.firstLabel.getText().toString();
        // Both checks are needed. The detail's fee must contain 274, and the confirm total must
        // contain the same fee text, so the two screens agree on the amount.
        assertTrue(total + " / " + fee, fee.contains("274") && total.contains(fee));
        assertEquals("取消订单", detail.binding.orderController.firstText.getText().toString());
        assertEquals("去支付", detail.binding.orderController.secondText.getText().toString());

        // pay the unpaid order again: it stays unpaid
        App.click(detail.binding.orderController.secondText);
        // Paying again from the detail goes through the same popup and must return the same order
        // id, so no second order is made.
        assertEquals(orderId, payUnpaid());

        // the back office sees the payment and ships: the detail offers confirming the receipt, with logistics
        assertTrue(StubServer.markPaid(orderId));
        // The assertion fails if the order record could not be updated.
        assertTrue(StubServer.updateRecord("goodsOrders", orderId, "{\"_paidAt\": 0}"));
        GoodsOrderDetailActivity shipped = openDetail(orderId);
        App.until("the shipped order", () -> "确认收货".contentEquals(shipped.binding.orderController.secondText.getText()));
        App.until("the logistics", () -> shipped.binding.orderLogistics.itemSelectName.getVisibility() == View.VISIBLE);
        assertEquals("the method chosen", "支付宝支付", shipped.binding.orderDetail.payTypeView.getText().toString());
        // The second button is now the receipt confirmation, so the same view that paid the order
        // before confirms its receipt here.
        App.click(shipped.binding.orderController.secondText);
        App.until("the receipt confirmed", () -> "已完成".contentEquals(shipped.binding.orderLogistics.itemIsSelected.getText()));
    }

    @Test
    public void aSpecWithoutAPurchaseLimitTakesMoreThanOne() {
        Account.login("13900000181");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", 1L);
        GoodsDetailActivity detail = App.start(GoodsDetailActivity.class, intent);
        App.until("the goods detail", () -> detail.binding.goodsName.getText().length() > 0);
        App.click(detail.binding.tvOrderOk);
        App.until("the spec popup", () -> Windows.find(R.id.add_to_cart) != null);
        App.click(popupRow(R.id.specification1_recycler, "黑色"));
        App.click(Windows.find(R.id.plus_button));
        // One tap on plus from the starting quantity must give 2. A spec with a purchase limit of
        // one would not allow the count to go above 1.
        assertEquals("2", ((TextView) Windows.find(R.id.quantity_text)).getText().toString());
    }

    @Test
    public void leadingZerosLeftByADeletionAreDropped() {
        Account.login("13900000182");
        GoodsOrderConfirmActivity confirm = buy(1, "黑色");
        App.click(confirm.binding.pointsLayout.container);
        App.until("the points popup", () -> Windows.find(R.id.views_et_points_deduction) != null);
        EditText points = (EditText) Windows.find(R.id.views_et_points_deduction);
        points.setText("1005");
        // Deleting the first character of 1005 leaves 005. The test expects the field to drop
        // those leading zeros and show 5.
        points.getText().delete(0, 1); // the user deletes the leading 1
        assertEquals("5", points.getText().toString());
    }

    static GoodsOrderDetailActivity openDetail(String orderId) {
        // The detail is started directly from an order id, without going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailActivity.class)
                .putExtra("data_position", -1).putExtra("order_id", orderId);
        return App.start(GoodsOrderDetailActivity.class, intent);
    }

    @Test
    public void cancelAnUnpaidOrder() {
        Account.login("13900000104");
        AddressTest.addFirstAddress("孙七").finish();
        GoodsOrderConfirmActivity confirm = buy(2, "星河蓝");
        App.until("the default address", () -> "孙七".contentEquals(confirm.binding.addressLayout.addressName.getText()));
        App.click(confirm.binding.payButton);
        String orderId = payUnpaid();

        GoodsOrderDetailActivity detail = openDetail(orderId);
        App.until("the unpaid order", () -> "取消订单".contentEquals(detail.binding.orderController.firstText.getText()));
        App.click(detail.binding.orderController.firstText);
        App.until("the confirmation", () -> Windows.find(R.id.views_tv_do_cancel) != null);
        App.click(Windows.find(R.id.views_tv_do_cancel));
        App.until("the cancelled order", () -> "已取消".contentEquals(detail.binding.orderLogistics.itemIsSelected.getText()));
        // After the cancel, the whole controller bar is hidden, so a cancelled order offers no
        // actions.
        assertEquals(View.GONE, detail.binding.orderController.rootLayout.getVisibility());
    }
}

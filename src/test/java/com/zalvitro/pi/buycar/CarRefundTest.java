/*
 * Drives the car-order refund flows against the stub server. paidOrder places an order through
 * CarOrderTest, marks it paid on the server and reopens it from My → orders → car orders. bankForm
 * follows the order's stop to the bank form. The first two tests take the past-window path, one
 * with an accepted card and one with a refused card; the third stops an order that is still within
 * its window. Each test logs in with its own phone, and paidOrder takes the first row of that
 * user's list as the order.
 */
package com.zalvitro.pi.buycar;

import static org.junit.Assert.assertEquals;
import com.zalvitro.pi.support.Views;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Results;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderDetailActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleInputBankActivity;
import com.zalvitro.pi.ui.order.aftersale.CarAfterSaleDetailActivity;
import com.zalvitro.pi.ui.order.center.UserCarOrderActivity;
import com.zalvitro.pi.ui.order.center.UserOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * A paid deposit whose refund window has passed is refunded to a bank card: the order's stop asks for the card,
 * the refund is followed in its after-sale detail. Within the window the stop refunds it the way it was paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CarRefundTest {

    /** Places an order, has it paid (the payment service's notice), and opens it again from My → orders → car orders. */
    static BuyCarOrderDetailActivity paidOrder(MainActivity main, boolean refundWindowPassed) {
        BuyCarOrderDetailActivity unpaid = CarOrderTest.detail(CarOrderTest.placeOrder(main));
        String orderId = Shown.text(unpaid.binding.detail.orderNumView);
        // Asserting each server call's result makes a failed update stop the test here, not at a
        // later screen.
        assertTrue(StubServer.markPaid(orderId));
        if (refundWindowPassed) {
            // Setting _paidAt to 0 is how refundWindowPassed puts the order past its refund
            // window; without it the order stays within the window.
            assertTrue(StubServer.updateRecord("carOrders", orderId, "{\"_paidAt\": 0}"));
        }
        App.click(Start.myOrders(main));
        UserOrderActivity orders = App.next(UserOrderActivity.class);
        App.click(orders.binding.carOrderLayout);
        UserCarOrderActivity carOrders = App.next(UserCarOrderActivity.class);
        RecyclerView list = carOrders.binding.recyclerView;
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the holder
        // is checked before its status is read. The wait holds until that status reads 已完成.
        App.until("the paid order", () -> list.findViewHolderForAdapterPosition(0) != null
                && "已完成".equals(Shown.text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_status))));
        App.click(list.findViewHolderForAdapterPosition(0).itemView);
        BuyCarOrderDetailActivity detail = App.next(BuyCarOrderDetailActivity.class);
        // An empty creation time means the detail has not loaded yet, so every check below would
        // read blank fields.
        App.until("the order", () -> Shown.text(detail.binding.detail.createTimeView).length() > 0);
        assertEquals("已支付", Shown.text(detail.binding.status.tvStatusStep1Title1));
        // the payment block: when and how it was paid (Alipay, the form's default)
        assertEquals(orderId, Shown.text(detail.binding.detail.orderNumView));
        assertEquals(View.VISIBLE, detail.binding.detail.orderPayLayout.getVisibility());
        assertTrue(Shown.text(detail.binding.detail.payTimeView).matches("\\d{4}-\\d{2}-\\d{2} .+"));
        assertEquals("支付宝支付", Shown.text(detail.binding.detail.payTypeView));
        assertEquals(View.GONE, detail.binding.detail.orderLogisticsLayout.getVisibility());
        assertEquals("终止订单", Shown.text(detail.binding.confirm.firstText));
        return detail;
    }

    /** The order's stop, past the refund window: the after-sale prompt leads to the bank card form. */
    static AfterSaleInputBankActivity bankForm(BuyCarOrderDetailActivity detail) {
        App.click(detail.binding.confirm.firstText);
        // The prompt is a popup, not an activity, so it is found by its text across the shown
        // windows.
        App.until("the after-sale prompt", () -> Shown.withText("申请售后") != null);
        App.click(Shown.withText("申请售后"));
        return App.next(AfterSaleInputBankActivity.class);
    }

    @Test
    public void aDepositPastItsRefundWindowIsRefundedToABankCard() {
        MainActivity main = Start.app("13800000231");
        BuyCarOrderDetailActivity detail = paidOrder(main, true);
        AfterSaleInputBankActivity bank = bankForm(detail);
        assertEquals("the login phone", "13800000231", bank.binding.payeePhoneEdit.getText().toString());
        Views.type(bank.binding.payeeNameEdit, "林一");
        Views.type(bank.binding.bankCardEdit, "6222021234567890128");
        Views.type(bank.binding.bankAccountEdit, "中国工商银行");
        App.click(bank.binding.submitButton);

        // Dismissing the submitted notice through views_tv_known opens the refund's after-sale
        // detail.
        App.until("the submitted notice", () -> App.find(R.id.views_tv_known) != null);
        App.click(App.find(R.id.views_tv_known));
        CarAfterSaleDetailActivity refund = App.next(CarAfterSaleDetailActivity.class);
        // After the bank form's result is delivered to the order detail, the detail's text1 must
        // read 售后中.
        Results.deliver(detail, bank);
        assertEquals("售后中", Shown.text(detail.binding.text1));

        App.until("the refund", () -> Shown.text(refund.binding.headerBinding.textView8).length() > 0);
        assertEquals("¥5,000", Shown.text(refund.binding.headerBinding.textView8));
        assertEquals("林一", Shown.text(refund.binding.headerBinding.textView6));
        assertEquals("中国工商银行", Shown.text(refund.binding.headerBinding.textView3));
        // Only the last four digits, 0128, are checked, so the assertion holds whether the view
        // shows the whole number or a masked one.
        assertTrue(Shown.text(refund.binding.headerBinding.textView4).endsWith("0128"));
        assertTrue("when it was asked for", Shown.text(refund.binding.headerBinding.textView2).matches("\\d{4}-\\d{2}-\\d{2} .+"));
        assertEquals(View.VISIBLE, refund.binding.footerBinding.refundProgressLayout.getVisibility());
        assertTrue(Shown.text(refund.binding.contentBinding.titleText).startsWith("π3 Pro远行版"));
    }

    @Test
    public void aCardNumberThatFailsItsCheckDigitIsRefused() {
        AfterSaleInputBankActivity bank = bankForm(paidOrder(Start.app("13800000232"), true));
        Views.type(bank.binding.payeeNameEdit, "林一");
        // This number differs from the accepted 6222021234567890128 only in its last digit, so the
        // check digit is all that sets it apart.
        Views.type(bank.binding.bankCardEdit, "6222021234567890123");
        Views.type(bank.binding.bankAccountEdit, "中国工商银行");
        App.click(bank.binding.submitButton);
        assertEquals("银行卡号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(bank.isFinishing());
    }

    @Test
    public void withinTheRefundWindowTheStopRefundsTheDepositTheWayItWasPaid() {
        // false leaves the paid time as the payment set it, so the order is still within its
        // refund window.
        BuyCarOrderDetailActivity detail = paidOrder(Start.app("13800000233"), false);
        App.click(detail.binding.confirm.firstText);
        App.until("the stop prompt", () -> Shown.withText("确定要终止该订单吗？") != null);
        // The stop prompt's views_tv_do_cancel button carries out the stop. The wait above makes
        // sure the prompt is shown before the button is looked up.
        App.click(App.find(R.id.views_tv_do_cancel));
        App.until("the refund under way", () -> "售后中".equals(Shown.text(detail.binding.text1)));

        App.click(detail.binding.confirm.firstText);
        CarAfterSaleDetailActivity refund = App.next(CarAfterSaleDetailActivity.class);
        App.until("the refund", () -> Shown.text(refund.binding.headerBinding.textView8).length() > 0);
        assertEquals("¥5,000", Shown.text(refund.binding.headerBinding.textView8));
        // With no bank card the header's layoutFifth stays hidden, and the refund goes back the
        // way the deposit was paid.
        assertEquals("no bank card: the way it was paid", View.GONE, refund.binding.headerBinding.layoutFifth.getVisibility());
    }
}

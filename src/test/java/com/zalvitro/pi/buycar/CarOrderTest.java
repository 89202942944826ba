/*
 * Drives the new-car purchase flow for users without a car. toOrderForm goes through
 * ConfiguratorTest's open and configure, the checkout button on the interior page and the
 * full-payment choice on BuyCarWayActivity to BuyCarOrderActivity. fillPersonal and
 * cityStoreAndAgreement complete the form, and placeOrder pays the deposit with the payment
 * sheet's default option, which ends unpaid on OrderPayResultActivity. detail opens the order from
 * that result page, where tests cancel it, pay again, or feed a WeChat PayResp to
 * WXPayEntryActivity through weChatAnswers. Each test logs in its own phone number through
 * Start.app, and pick waits for a row of a popup list before tapping it.
 */
package com.zalvitro.pi.buycar;

import static org.junit.Assert.assertEquals;
import com.zalvitro.pi.support.Views;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Results;
import com.zalvitro.pi.ui.buycar.BuyCarActivity;
import com.zalvitro.pi.ui.buycar.BuyCarInsideLookFragment;
import com.zalvitro.pi.ui.buycar.BuyCarWayActivity;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderActivity;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderDetailActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.maintenance.maintenanceshop.ReserveShopActivity;
import com.zalvitro.pi.ui.order.center.UserCarOrderActivity;
import com.zalvitro.pi.ui.order.center.UserOrderActivity;
import com.zalvitro.pi.ui.order.confirm.OrderPayResultActivity;
import com.zalvitro.pi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

/**
 * A user without a car configures one from the Car tab, places the order and pays the deposit (no payment service
 * here: it stays unpaid), finds it in the car orders, and pays again or cancels it from its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CarOrderTest {

    /** From the Car tab's configuration entry through the configurator (this series) to the order form (full payment). */
    static BuyCarOrderActivity toOrderForm(MainActivity main, int car) {
        // The car index chooses the configuration: 0 gives π3 Pro远行版 and 1 gives π1 Pro远行版, as the
        // order forms assert.
        BuyCarActivity buy = ConfiguratorTest.configure(ConfiguratorTest.open(main), car);
        // Checkout is on the BuyCarInsideLookFragment page of the configurator, found through
        // ConfiguratorTest.page.
        App.click(ConfiguratorTest.page(buy, BuyCarInsideLookFragment.class).binding.checkoutButton);

        BuyCarWayActivity way = App.next(BuyCarWayActivity.class);
        // Waiting until the loan terms are filled in shows that the plans response has arrived
        // before full payment is chosen.
        App.until("the plans", () -> way.binding.loanTermFlowLayout.getChildCount() > 0);
        App.click(way.binding.fullPayLayout);
        // With full payment chosen, the next button reads as ordering the car, not as a loan step.
        assertEquals("去订车", Shown.text(way.binding.nextButton));
        App.click(way.binding.nextButton);
        return App.next(BuyCarOrderActivity.class);
    }

    /** Configures a car from the Car tab, fills the personal form and pays the deposit with the default choice (Alipay). */
    static OrderPayResultActivity placeOrder(MainActivity main) {
        BuyCarOrderActivity order = toOrderForm(main, 0);
        assertEquals("π3 Pro远行版", Shown.text(order.binding.textView3));
        // The deposit comes from the server, so its label is empty until it arrives; 5,000 is
        // shown with a thousands separator.
        App.until("the deposit", () -> Shown.text(order.binding.textView7).startsWith("支付订金¥"));
        assertEquals("支付订金¥5,000", Shown.text(order.binding.textView7));

        fillPersonal(order);
        // textView7 is the pay button, labelled with the deposit; it opens the payment choice.
        App.click(order.binding.textView7);
        App.until("the payment choice", () -> App.find(R.id.tv_do_pay) != null);
        // No option is tapped, so the sheet's default (Alipay) is used; with no payment service
        // here the payment fails.
        App.click(App.find(R.id.tv_do_pay));
        return App.next(OrderPayResultActivity.class);
    }

    @Test
    public void aUserPlacesACarOrderTheDepositStaysUnpaidAndTheOrderWaitsInTheCarOrders() {
        MainActivity main = Start.app("13800000211");
        OrderPayResultActivity result = placeOrder(main);
        // The failed payment keeps the order and offers to view it through labelTwo.
        assertEquals("支付失败", Shown.text(result.binding.labelThree));
        assertEquals("订单已保留，请尽快完成支付", Shown.text(result.binding.labelFour));
        assertEquals("查看订单", Shown.text(result.binding.labelTwo));

        App.click(Start.myOrders(main));
        UserOrderActivity orders = App.next(UserOrderActivity.class);
        App.click(orders.binding.carOrderLayout);
        UserCarOrderActivity carOrders = App.next(UserCarOrderActivity.class);
        RecyclerView list = carOrders.binding.recyclerView;
        // The row exists only once the list has loaded and bound position 0.
        App.until("the car order", () -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // A fresh user has exactly the one order just placed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("待付款", Shown.text(row.findViewById(R.id.tv_order_status)));
        assertEquals("π3 Pro远行版 501km", Shown.text(row.findViewById(R.id.tv_car_name)));
        assertTrue(Shown.text(row.findViewById(R.id.tv_car_describe)).contains("珍珠白"));
    }

    @Test
    public void aKeptChoiceNoLongerSoldShowsNoPlansAndFullPaymentStillGoesOn() {
        Start.app("13800000217");
        // the series and version this user chose earlier; that version is no longer sold
        SPUtils.getInstance().put("buy_car_seriesid" + UserSession.getUserId(), 1L);
        SPUtils.getInstance().put("buy_car_id" + UserSession.getUserId(), 99L);
        // Drains the intents started so far, so the null check below sees only what opening the
        // plan screen starts.
        while (App.nextIntent() != null) {
            // what came before
        }
        BuyCarWayActivity way = App.start(BuyCarWayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyCarWayActivity.class));
        App.settle(1000);
        // Any intent started while the screen opens would be the crash screen, so the queue must
        // be empty.
        assertNull("no crash screen", App.nextIntent());
        assertEquals("no plan", 0, way.binding.loanTermFlowLayout.getChildCount());
        // With no loan plans, full payment is still offered and still reaches the order form.
        App.click(way.binding.fullPayLayout);
        App.click(way.binding.nextButton);
        App.next(BuyCarOrderActivity.class);
    }

    /** The order detail the pay result page opens ("view order"). */
    static BuyCarOrderDetailActivity detail(OrderPayResultActivity result) {
        // labelTwo is the view-order link on the result page.
        App.click(result.binding.labelTwo);
        BuyCarOrderDetailActivity detail = App.next(BuyCarOrderDetailActivity.class);
        // The creation time is bound once the order arrives, so text there means the detail has
        // loaded.
        App.until("the order", () -> Shown.text(detail.binding.detail.createTimeView).length() > 0);
        return detail;
    }

    @Test
    public void anUnpaidOrderShowsItsPayTimeAndIsCancelledFromItsDetail() {
        BuyCarOrderDetailActivity detail = detail(placeOrder(Start.app("13800000212")));
        // Car order numbers begin with C.
        assertTrue("the order number", Shown.text(detail.binding.detail.orderNumView).startsWith("C"));
        assertEquals("π3 Pro远行版 501km", Shown.text(detail.binding.car.tvCarName));
        assertEquals("the deposit the form showed", "¥5,000", Shown.text(detail.binding.status.tvBuyCarPrice));
        assertEquals("身份证", Shown.text(detail.binding.buyer.cardTypeText));
        assertEquals("待支付", Shown.text(detail.binding.status.tvStatusStep1Title1));
        // After 1.5 s the countdown has ticked at least once. An order just placed shows about
        // thirty minutes left: 30:00 at first, then 29:59 and so on, which is why both 29 and 30
        // are accepted.
        App.settle(1500);
        assertTrue("the pay countdown", Shown.text(detail.binding.status.tvStatusStep1Countdown).matches("(29|30):\\d\\d"));
        assertEquals("取消订单", Shown.text(detail.binding.confirm.firstText));

        App.click(detail.binding.confirm.firstText);
        // Cancelling asks for confirmation; views_tv_do_cancel is the prompt's confirm button.
        App.until("the cancel prompt", () -> App.find(R.id.views_tv_do_cancel) != null);
        App.click(App.find(R.id.views_tv_do_cancel));
        App.until("the order closed", () -> "订单已关闭".equals(Shown.text(detail.binding.text1)));
        // A closed order has nothing to act on, so the bottom bar with cancel and pay is hidden.
        assertEquals(View.GONE, detail.binding.confirm.rootLayout.getVisibility());
    }

    @Test
    public void aCompanyOrdersAnotherCarAtTheDepositItsFormShowed() {
        BuyCarOrderActivity order = toOrderForm(Start.app("13800000216"), 1);
        assertEquals("π1 Pro远行版", Shown.text(order.binding.textView3));
        App.until("the deposit", () -> Shown.text(order.binding.textView7).startsWith("支付订金¥"));
        assertEquals("支付订金¥5,000", Shown.text(order.binding.textView7));
        App.click(order.binding.relativeLayout1); // 企业购车
        Views.type(order.binding.editText2, "林一");
        App.click(order.binding.linearLayout2);
        Views.type(order.binding.editText4, "南京一心科技有限公司");
        Views.type(order.binding.editText3, "91320100MA1M8XKQ3D");
        // relativeLayout5 is the store row of the company form; the personal form uses
        // relativeLayout7.
        cityStoreAndAgreement(order, order.binding.relativeLayout5);
        // The company form keeps its store in groupDeliveryStore, apart from the personal
        // personDeliveryStore.
        assertTrue(order.viewModel.groupDeliveryStore.get().length() > 0);
        App.click(order.binding.textView7);
        App.until("the payment choice", () -> App.find(R.id.tv_do_pay) != null);
        App.click(App.find(R.id.tv_do_pay));

        BuyCarOrderDetailActivity detail = detail(App.next(OrderPayResultActivity.class));
        assertTrue("the order number", Shown.text(detail.binding.detail.orderNumView).startsWith("C"));
        assertEquals("π1 Pro远行版 401km", Shown.text(detail.binding.car.tvCarName));
        assertEquals("the deposit the form showed", "¥5,000", Shown.text(detail.binding.status.tvBuyCarPrice));
        assertEquals("公司", Shown.text(detail.binding.buyer.buyerTypeText));
        assertEquals("南京一心科技有限公司", Shown.text(detail.binding.buyer.companyNameText));
    }

    @Test
    public void payingAgainWithWeChatNeedsTheWeChatApp() {
        BuyCarOrderDetailActivity detail = detail(placeOrder(Start.app("13800000213")));
        // secondText on the bottom bar pays again, opening the same payment choice.
        App.click(detail.binding.confirm.secondText);
        App.until("the payment choice", () -> App.find(R.id.wechat_option) != null);
        App.click(App.find(R.id.wechat_option));
        App.click(App.find(R.id.tv_do_pay));
        // Choosing WeChat without the client shows this toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // After a delay the app opens WeChat's download page as a VIEW intent, checked below.
        App.settle(1500);
        Intent download = App.nextIntent();
        assertNotNull("the WeChat download page", download);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().contains("weixin.qq.com"));
    }

    @Test
    public void payingAgainWithAlipayEndsUnpaid() {
        BuyCarOrderDetailActivity detail = detail(placeOrder(Start.app("13800000214")));
        App.click(detail.binding.confirm.secondText);
        App.until("the payment choice", () -> App.find(R.id.tv_do_pay) != null);
        App.click(App.find(R.id.tv_do_pay));
        // Paying again opens a new result page and closes the detail that started it.
        OrderPayResultActivity again = App.next(OrderPayResultActivity.class);
        assertEquals("支付失败", Shown.text(again.binding.labelThree));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void weChatsAnswerToAPaymentReachesTheOrder() {
        BuyCarOrderDetailActivity detail = detail(placeOrder(Start.app("13800000215")));
        PayResp resp = new PayResp();
        // A user-cancelled answer with a prepay id, as WeChat would return for an abandoned
        // payment.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay";
        weChatAnswers(resp);
        OrderPayResultActivity result = App.next(OrderPayResultActivity.class);
        assertEquals("支付失败", Shown.text(result.binding.labelThree));
        // The pay entry opens the failed result page, and the detail below it is closed.
        assertTrue(detail.isFinishing());
    }

    /** WeChat hands the answer to a PayReq to the app's WXPayEntryActivity, as the WeChat app does. */
    static void weChatAnswers(PayResp resp) {
        // Same sending context as WechatLoginTest.weChatGrants: only the package name reports
        // WeChat.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The payment answer is addressed to WXPayEntryActivity, not to the log-in entry.
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(weChat, args));
        WXPayEntryActivity entry = App.next(WXPayEntryActivity.class);
        assertTrue("WeChat's answer handled", entry.isFinishing());
    }

    /** Taps a row of the list of the popup on top. */
    static void pick(int listId, int position) {
        // Both the list and the holder at that position must exist, because the popup fills its
        // list after it opens; a holder that is not bound yet would be null.
        App.until("the list of the popup", () -> App.find(listId) != null
                && ((RecyclerView) App.find(listId)).findViewHolderForAdapterPosition(position) != null);
        // The row's itemView is tapped, the view that carries the row's click handling.
        App.click(((RecyclerView) App.find(listId)).findViewHolderForAdapterPosition(position).itemView);
    }

    /** Fills the personal buyer's form as a user does: name, sex, ID number, listed city, the store from the store list, the agreement. */
    static void fillPersonal(BuyCarOrderActivity order) {
        Views.type(order.binding.editText7, "林一");
        App.click(order.binding.linearLayout5);
        // The phone field is filled with the login phone; the test only checks it.
        assertEquals("the login phone", UserSession.getLoginPhone(), order.binding.editText6.getText().toString());
        // An ID number in the 18-character format, ending in X.
        Views.type(order.binding.editText1, "11010519491231002X");
        // relativeLayout7 is the personal form's store row.
        cityStoreAndAgreement(order, order.binding.relativeLayout7);
        // The city picks at positions 2 and then 0 give a listed city starting with 南京 in this
        // data.
        assertTrue(order.viewModel.personListedCity.get().startsWith("南京"));
        assertTrue(order.viewModel.personDeliveryStore.get().length() > 0);
    }

    /** The shown form's listed city, its store from the store list (through this row), and the agreement. */
    static void cityStoreAndAgreement(BuyCarOrderActivity order, View storeRow) {
        // the listed city: the row beside its label opens the city picker (province, then city)
        ViewGroup cityRow = (ViewGroup) Shown.withText("上牌城市").getParent();
        // Child 1 of the label's parent is the tappable value beside the label, which opens the
        // province list.
        App.click(cityRow.getChildAt(1));
        // The same popup list is used twice: first a province, then a city.
        pick(R.id.address_select_rv, 2);
        pick(R.id.address_select_rv, 0);
        App.click(storeRow);
        ReserveShopActivity shops = App.next(ReserveShopActivity.class);
        RecyclerView list = shops.binding.recyclerView;
        App.until("the stores", () -> list.findViewHolderForAdapterPosition(0) != null);
        App.click(list.findViewHolderForAdapterPosition(0).itemView);
        // Robolectric does not return the store screen's result by itself; Results.deliver hands
        // it to the order form.
        Results.deliver(order, shops);

        // Every field is filled by now, yet pay stays disabled until the agreement is accepted.
        assertTrue("pay waits for the agreement", !order.binding.textView7.isEnabled());
        // relativeLayout3 accepts the agreement, which enables the pay button.
        App.click(order.binding.relativeLayout3);
        assertTrue(order.binding.textView7.isEnabled());
    }
}

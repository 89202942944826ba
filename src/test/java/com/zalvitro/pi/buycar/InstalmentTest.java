/*
 * Follows the instalment purchase from the Car tab's loan entry to the loan order list, against
 * the stub server. toApplicantForm picks a plan and the colours and returns the applicant form,
 * and fillPlaces sets its store, city and delivery date. The tests then submit that form, or open
 * loan orders given straight to the server. Records added with StubServer.addRecord carry
 * UserSession.getUserId(), so the list of the user who just logged in shows them. One test points
 * the static RetrofitClient.baseUrl at a base URL that does not answer and restores it in a
 * finally block.
 */
package com.zalvitro.pi.buycar;

import static org.junit.Assert.assertEquals;
import com.zalvitro.pi.support.Views;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Results;
import com.zalvitro.pi.ui.buycar.BuyCarActivity;
import com.zalvitro.pi.ui.buycar.BuyCarInsideLookFragment;
import com.zalvitro.pi.ui.buycar.BuyCarOutLookFragment;
import com.zalvitro.pi.ui.buycar.FinanceBuyCarActivity;
import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.maintenance.maintenanceshop.ReserveShopActivity;
import com.zalvitro.pi.ui.order.center.UserLoanBuyCarOrderActivity;
import com.zalvitro.pi.ui.order.center.UserOrderActivity;
import com.zalvitro.pi.ui.order.confirm.FinanceOrderResultActivity;
import com.zalvitro.pi.ui.order.detail.FinanceOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.RetrofitClient;
import unnamed.UserSession;

/**
 * A user picks a loan plan from the Car tab, configures the colours, applies for the
 * instalment purchase and follows the application in its detail and in My → orders → loan orders.
 */
@RunWith(RobolectricTestRunner.class)
public class InstalmentTest {

    /** From the Car tab's loan entry: the plan (first car, first style, 30% down, 24 months), then the colours. */
    static BuyCarApplicantInfoActivity toApplicantForm(MainActivity main) {
        View loan = Start.carPanel(main).findViewById(R.id.layout_loan_buy);
        App.until("the loan entry", loan::isShown);
        App.click(loan);
        FinanceBuyCarActivity plans = App.next(FinanceBuyCarActivity.class);
        // The plans page is ready once its three term rows are drawn.
        App.until("the loan plans", () -> plans.binding.loanTermLayout.getChildCount() == 3);
        assertEquals("¥129,800", Shown.text(plans.binding.carPriceText));
        // The ratio rows start at 20%. The second row is the 30% plan that the application detail
        // shows later.
        assertEquals("20%", Shown.text(plans.binding.paymentRatioLayout.getChildAt(0).findViewById(R.id.item_text)));
        App.click(plans.binding.paymentRatioLayout.getChildAt(1).findViewById(R.id.item_text));
        App.click(plans.binding.loanTermLayout.getChildAt(1).findViewById(R.id.item_text));
        assertEquals("24期", Shown.text(plans.binding.loanTermLayout.getChildAt(1).findViewById(R.id.item_text)));
        // The down payment is 30% of the ¥129,800 price: 129,800 × 0.3 = 38,940.
        assertEquals("¥38,940", Shown.text(plans.binding.downPaymentText));
        App.click(plans.binding.confirmButton);

        BuyCarActivity buy = App.next(BuyCarActivity.class);
        // The plan already fixes the car and version, so the configurator opens on the exterior
        // page (2) instead of the series page.
        assertEquals("the plan's car and style skip to the exterior", 2, buy.binding.scrollPage.getCurrentItem());
        BuyCarOutLookFragment outside = ConfiguratorTest.page(buy, BuyCarOutLookFragment.class);
        App.until("the exterior colours", () -> outside.binding.cartLayout.getChildCount() == 1);
        // Checking out with the default colours is enough here, so no swatch is picked.
        App.click(outside.binding.checkoutButton);
        BuyCarInsideLookFragment inside = ConfiguratorTest.page(buy, BuyCarInsideLookFragment.class);
        App.until("the interior colours", () -> inside.binding.cartLayout.getChildCount() == 1);
        App.click(inside.binding.checkoutButton);
        return App.next(BuyCarApplicantInfoActivity.class);
    }

    /** The store from the store list, the city from the picker (province, then city), a delivery date. */
    static void fillPlaces(BuyCarApplicantInfoActivity form) {
        App.click(form.binding.section4);
        ReserveShopActivity shops = App.next(ReserveShopActivity.class);
        RecyclerView list = shops.binding.recyclerView;
        App.until("the stores", () -> list.findViewHolderForAdapterPosition(0) != null);
        App.click(list.findViewHolderForAdapterPosition(0).itemView);
        // Once the store list's result is delivered, the form's deliveryStore must hold the first
        // store's name.
        Results.deliver(form, shops);
        assertEquals("莆田城厢体验中心", form.viewModel.deliveryStore.get());

        App.click(form.binding.section1);
        // Row 2 of the first list picks the province and row 0 of the next picks its first city,
        // whose name starts with 南京.
        CarOrderTest.pick(R.id.address_select_rv, 2);
        CarOrderTest.pick(R.id.address_select_rv, 0);
        assertTrue(form.viewModel.city.get().startsWith("南京"));

        App.click(form.binding.label4);
        App.until("the date picker", () -> App.find(R.id.confirm) != null);
        // Confirming the date picker as it opens keeps its preset date, so any non-empty date
        // passes.
        App.click(App.find(R.id.confirm));
        assertTrue(form.viewModel.deliverDate.get().length() > 0);
    }

    @Test
    public void aLaterLoanTermShowsItsOwnDownPaymentAndTotal() {
        View loan = Start.carPanel(Start.app("13800000224")).findViewById(R.id.layout_loan_buy);
        App.until("the loan entry", loan::isShown);
        App.click(loan);
        FinanceBuyCarActivity plans = App.next(FinanceBuyCarActivity.class);
        App.until("the loan plans", () -> plans.binding.loanTermLayout.getChildCount() == 3);
        // The third term row is used, so the total is checked for a term other than the 24 months
        // the other tests take.
        TextView term = plans.binding.loanTermLayout.getChildAt(2).findViewById(R.id.item_text);
        App.click(term);
        // yuan keeps only the label's digits, so a label like 36期 gives 36 months.
        long months = yuan(term);
        assertEquals("the total is the down payment and the term's monthly payments",
                yuan(plans.binding.downPaymentText) + yuan(plans.binding.monthPaymentText) * months,
                yuan(plans.binding.totalPaymentText));
    }

    /** The number a label shows ("¥38,940", "36期"). */
    private static long yuan(View label) {
        // Every non-digit (the ¥ sign, commas, the 期 suffix) is removed before parsing, so ¥38,940
        // becomes 38940. A label with no digits makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(Shown.text(label).replaceAll("[^0-9]", ""));
    }

    @Test
    public void aUserAppliesForAnInstalmentPurchaseAndFollowsTheApplication() {
        MainActivity main = Start.app("13800000221");
        BuyCarApplicantInfoActivity form = toApplicantForm(main);
        // For the login phone the code section stays hidden. Typing any other phone shows it, as
        // anotherPhoneNeedsTheCodeSentToIt checks.
        assertEquals("the login phone needs no code", View.GONE, form.binding.section2.getVisibility());
        Views.type(form.binding.nameEdit, "林一");
        fillPlaces(form);
        App.click(form.binding.label8);

        FinanceOrderResultActivity done = App.next(FinanceOrderResultActivity.class);
        App.click(done.binding.tvViewOrder);
        FinanceOrderDetailActivity detail = App.next(FinanceOrderDetailActivity.class);
        App.until("the application", () -> Shown.text(detail.binding.buyerInfo.orderIdText).length() > 0);
        // A new application is still awaiting approval, so the final approval block stays hidden.
        assertEquals("待金融机构审批", Shown.text(detail.binding.buyerInfo.statusText));
        assertEquals("π3 Pro远行版 501km", Shown.text(detail.binding.car.thirdLabel));
        assertEquals("30%", Shown.text(detail.binding.buyCarWay.firstText));
        assertEquals("24期", Shown.text(detail.binding.buyCarWay.fifthText));
        assertEquals("林一", Shown.text(detail.binding.applicationFormDetail.firstText));
        assertEquals(View.GONE, detail.binding.finalApprovalInfo.auditLayout.getVisibility());

        App.click(Start.myOrders(main));
        UserOrderActivity orders = App.next(UserOrderActivity.class);
        App.click(orders.binding.loanBuyCarOrderLayout);
        UserLoanBuyCarOrderActivity loans = App.next(UserLoanBuyCarOrderActivity.class);
        // The whole window is searched, so the order is found by its status text whichever row it
        // lands in.
        View list = loans.getWindow().getDecorView();
        App.until("the loan order", () -> Shown.withText(list, "待金融机构审批") != null);
        TextView status = Shown.withText(list, "待金融机构审批");
        // The status text sits two levels below its row, so its grandparent is the row that holds
        // the order number and the price.
        ViewGroup row = (ViewGroup) status.getParent().getParent();
        assertEquals("编号：" + Shown.text(detail.binding.buyerInfo.orderIdText), Shown.text(row.findViewById(R.id.tv_order_no)));
        // The listed amount is the loan, which is the price less the down payment: 129,800 −
        // 38,940 = 90,860.
        assertEquals("¥90,860", Shown.text(row.findViewById(R.id.tv_price)));
    }

    @Test
    public void anEmptyOwnerNameShowsTheFormsMessage() {
        BuyCarApplicantInfoActivity form = toApplicantForm(Start.app("13800000222"));
        Views.type(form.binding.nameEdit, "");
        App.click(form.binding.label8);
        assertEquals("请完善车主姓名", ShadowToast.getTextOfLatestToast());
        // The missing name is reported in a toast, and the form stays open so it can be filled in.
        assertFalse(form.isFinishing());
    }

    @Test
    public void anotherPhoneNeedsTheCodeSentToIt() {
        BuyCarApplicantInfoActivity form = toApplicantForm(Start.app("13800000223"));
        Views.type(form.binding.nameEdit, "林一");
        Views.type(form.binding.phoneEdit, "13900000223");
        assertEquals(View.VISIBLE, form.binding.section2.getVisibility());
        fillPlaces(form);
        App.click(form.binding.label8);
        // Submitting without a code stops at this toast, before any result page.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        App.click(form.binding.label6);
        // label6 asks for a code. The stub server keeps the last code sent to each phone, so the
        // test waits for it and types it back.
        App.until("the code", () -> StubServer.lastSmsCode("13900000223") != null);
        Views.type(form.binding.codeEdit, StubServer.lastSmsCode("13900000223"));
        App.click(form.binding.label8);
        App.next(FinanceOrderResultActivity.class);
    }

    @Test
    public void aLoanOrderWithoutACarModelOpensItsDetail() {
        MainActivity main = Start.app("13800000224");
        // A loan record with no vehicle type, tied to the logged-in user. Its status 0 lists as
        // 待金融机构审批, which is the text used to find the row.
        StubServer.addRecord("loanOrders", "{\"orderId\":\"L20241005000224\",\"userId\":" + UserSession.getUserId()
                + ",\"ownerName\":\"林一\",\"vehicleType\":\"\",\"loanAmount\":90860,\"loanMonth\":24,\"status\":0}");
        App.click(Start.myOrders(main));
        App.click(App.next(UserOrderActivity.class).binding.loanBuyCarOrderLayout);
        View list = App.next(UserLoanBuyCarOrderActivity.class).getWindow().getDecorView();
        App.until("the loan order", () -> Shown.withText(list, "待金融机构审批") != null);
        // Shown.row climbs from the status text to the RecyclerView's direct child, so the tap
        // lands on the whole row.
        App.click(Shown.row(Shown.withText(list, "待金融机构审批")));
        App.next(FinanceOrderDetailActivity.class);
    }

    @Test
    public void aLoanOrderDetailThatFailsToLoadOffersARetry() {
        MainActivity main = Start.app("13800000226");
        StubServer.addRecord("loanOrders", "{\"orderId\":\"L20241005000226\",\"userId\":" + UserSession.getUserId()
                + ",\"ownerName\":\"林一\",\"vehicleType\":\"\",\"loanAmount\":90860,\"loanMonth\":24,\"status\":0}");
        App.click(Start.myOrders(main));
        App.click(App.next(UserOrderActivity.class).binding.loanBuyCarOrderLayout);
        View list = App.next(UserLoanBuyCarOrderActivity.class).getWindow().getDecorView();
        App.until("the loan order", () -> Shown.withText(list, "待金融机构审批") != null);
        // the network drops as the detail opens: the page offers a retry, which loads it once it is back
        RetrofitClient.baseUrl = "http://127.0.0.1:9/api/";
        FinanceOrderDetailActivity detail;
        try {
            App.click(Shown.row(Shown.withText(list, "待金融机构审批")));
            detail = App.next(FinanceOrderDetailActivity.class);
            App.until("the retry", () -> Shown.withText(detail.getWindow().getDecorView(), "网络异常，点击重试") != null);
        } finally {
            // Restoring the URL in finally means a failed wait cannot leave the static base URL
            // changed for the requests that follow.
            RetrofitClient.baseUrl = RetrofitClient.BASE_URL;
        }
        // The click goes to the retry text's parent. With the base URL restored, the reload must
        // fill in the order number.
        App.click((View) Shown.withText(detail.getWindow().getDecorView(), "网络异常，点击重试").getParent());
        App.until("the loan order's detail", () -> "L20241005000226".equals(Shown.text(detail.binding.buyerInfo.orderIdText)));
    }

    @Test
    public void aLoanRowDrawnWhereAnAppointmentWasShowsTheLoanLabels() {
        MainActivity main = Start.app("13800000225");
        StubServer.addRecord("appointments", "{\"orderId\":\"E4980225\",\"userId\":" + UserSession.getUserId()
                + ",\"state\":0,\"vehicleType\":\"π3 Pro远行版\",\"userName\":\"林一\",\"storeName\":\"莆田城厢体验中心\"}");
        App.click(Start.myOrders(main));
        App.click(App.next(UserOrderActivity.class).binding.loanBuyCarOrderLayout);
        View list = App.next(UserLoanBuyCarOrderActivity.class).getWindow().getDecorView();
        App.until("the appointment", () -> Shown.withText(list, "预约看车") != null);
        // The row's parent is the list, and the list's parent is the RefreshLayout that
        // autoRefresh is called on below.
        RecyclerView rows = (RecyclerView) Shown.row(Shown.withText(list, "预约看车")).getParent();

        // an application sent since then comes first when the list is pulled again, in the appointment's row view
        StubServer.addRecord("loanOrders", "{\"orderId\":\"L20241005000225\",\"userId\":" + UserSession.getUserId()
                + ",\"ownerName\":\"林一\",\"vehicleType\":\"π3 Pro远行版\",\"loanAmount\":90860,\"loanMonth\":24,\"status\":0}");
        ((RefreshLayout) rows.getParent()).autoRefresh();
        App.until("the loan order", () -> Shown.withText(list, "待金融机构审批") != null);
        View row = Shown.row(Shown.withText(list, "待金融机构审批"));
        // The reused row must show the loan's labels, not the appointment's.
        assertEquals("申请人", Shown.text(row.findViewById(R.id.tv_name_label)));
        assertEquals("贷款金额", Shown.text(row.findViewById(R.id.tv_price_label)));
    }
}

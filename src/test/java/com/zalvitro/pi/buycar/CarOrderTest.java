package com.zalvitro.pi.buycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Host;
import com.zalvitro.pi.support.Results;
import com.zalvitro.pi.ui.buycar.BuyCarActivity;
import com.zalvitro.pi.ui.buycar.BuyCarInsideLookFragment;
import com.zalvitro.pi.ui.buycar.BuyCarWayActivity;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.maintenance.maintenanceshop.ReserveShopActivity;
import com.zalvitro.pi.ui.order.confirm.OrderPayResultActivity;
import com.zalvitro.pi.ui.pi.CarFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

/** J29: a user without a car configures one from the Car tab, places the order and pays the deposit, which fails here. */
@RunWith(RobolectricTestRunner.class)
public class CarOrderTest {

    @Before
    public void setUp() {
        App.server();
        Host.fresh();
        UserSession.saveUserAgree();
    }

    static View carPanel(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarFragment) {
                ViewGroup content = f.getView().findViewById(R.id.no_login_layout_view);
                App.until("the Car tab's service panel", () -> content.getChildCount() == 2);
                return content.getChildAt(1);
            }
        }
        throw new AssertionError("MainActivity has no Car tab");
    }

    /** From the Car tab's configuration entry through the configurator to the order form (full payment). */
    static BuyCarOrderActivity toOrderForm(MainActivity main) {
        Shown.tap(carPanel(main).findViewById(R.id.image_config));
        App.until("the configuration popup", () -> Shown.find(R.id.releaseFrame) != null);
        Shown.tap(Shown.find(R.id.releaseFrame));
        BuyCarActivity buy = ConfiguratorTest.configure(App.next(BuyCarActivity.class));
        Shown.tap(ConfiguratorTest.page(buy, BuyCarInsideLookFragment.class).binding.checkoutButton);

        BuyCarWayActivity way = App.next(BuyCarWayActivity.class);
        App.until("the plans", () -> way.binding.hotFlowLayout.getChildCount() > 0);
        Shown.tap(way.binding.listLayout);
        assertEquals("去订车", Shown.text(way.binding.nameText));
        Shown.tap(way.binding.nameText);
        return App.next(BuyCarOrderActivity.class);
    }

    @Test
    public void aUserPlacesACarOrderAndTheDepositStaysUnpaid() {
        Account.login("13800000211");
        MainActivity main = App.start(MainActivity.class, new Intent().putExtra("p", 2));
        BuyCarOrderActivity order = toOrderForm(main);
        assertEquals("π3 Pro远行版", Shown.text(order.binding.textView3));
        App.until("the deposit", () -> Shown.text(order.binding.textView7).startsWith("支付订金¥"));
        assertEquals("支付订金¥5,000", Shown.text(order.binding.textView7));

        fillPersonal(order);
        Shown.tap(order.binding.textView7);
        App.until("the payment choice", () -> Shown.find(R.id.tv_do_pay) != null);
        Shown.tap(Shown.find(R.id.tv_do_pay));

        OrderPayResultActivity result = App.next(OrderPayResultActivity.class);
        assertEquals("支付失败", Shown.text(result.binding.labelThree));
        assertEquals("查看订单", Shown.text(result.binding.labelTwo));
    }

    /** Taps a row of the list of the popup on top. */
    static void pick(int listId, int position) {
        App.until("the list of the popup", () -> Shown.find(listId) != null
                && ((RecyclerView) Shown.find(listId)).findViewHolderForAdapterPosition(position) != null);
        Shown.tap(((RecyclerView) Shown.find(listId)).findViewHolderForAdapterPosition(position).itemView);
    }

    /** Fills the personal buyer's form as a user does: name, sex, ID number, listed city, the store from the store list, the agreement. */
    static void fillPersonal(BuyCarOrderActivity order) {
        Shown.type(order.binding.editText7, "林一");
        Shown.tap(order.binding.linearLayout5);
        assertEquals("the login phone", UserSession.getLoginPhone(), order.binding.editText6.getText().toString());
        Shown.type(order.binding.editText1, "11010519491231002X");
        // the listed city: the row beside its label opens the city picker (province, then city)
        ViewGroup cityRow = (ViewGroup) Shown.withText("上牌城市").getParent();
        Shown.tap(cityRow.getChildAt(1));
        pick(R.id.address_select_rv, 2);
        pick(R.id.address_select_rv, 0);
        assertTrue(order.viewModel.personListedCity.get().startsWith("南京"));
        Shown.tap(order.binding.relativeLayout7);
        ReserveShopActivity shops = App.next(ReserveShopActivity.class);
        RecyclerView list = shops.binding.recyclerView;
        App.until("the stores", () -> list.findViewHolderForAdapterPosition(0) != null);
        Shown.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Results.deliver(order, shops);
        assertTrue(order.viewModel.personDeliveryStore.get().length() > 0);

        assertTrue("pay waits for the agreement", !order.binding.textView7.isEnabled());
        Shown.tap(order.binding.relativeLayout3);
        assertTrue(order.binding.textView7.isEnabled());
    }
}

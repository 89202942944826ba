package com.zalvitro.pi.buycar;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.my.MyFragment;
import com.zalvitro.pi.ui.pi.CarFragment;

import unnamed.UserSession;

/** The app from its launcher to the Car tab (a visitor, or a user who logged in first), and the tabs' entries to this part. */
final class Start {
    private Start() {
    }

    /** Launches the app (after logging in with this phone, when given) and accepts the privacy agreement if it asks. */
    static MainActivity app(String phone) {
        App.server();
        if (phone != null) {
            Account.login(phone);
        }
        MainActivity main = App.launch();
        if (!UserSession.getUserAgree()) {
            App.until("the agreement popup", () -> App.find(R.id.btn_agree) != null);
            App.click(App.find(R.id.btn_agree));
            App.settle(500);
        }
        return main;
    }

    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("MainActivity has no " + type.getSimpleName());
    }

    /** The Car tab's service panel, shown when no car is bound (the buy, test-drive, rights and loan entries). */
    static View carPanel(MainActivity main) {
        ViewGroup content = tab(main, CarFragment.class).getView().findViewById(R.id.no_login_layout_view);
        App.until("the Car tab's service panel", () -> content.getChildCount() == 2);
        return content.getChildAt(1);
    }

    /** The My tab's orders entry. */
    static View myOrders(MainActivity main) {
        main.binding.scrollPage.setCurrentItem(4, false);
        App.idle();
        return tab(main, MyFragment.class).getView().findViewById(R.id.my_orders);
    }
}

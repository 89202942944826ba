/*
 * Runs the last step. It shows the interior colour choices and, on checkout, saves the whole
 * selection in SPUtils under keys tied to the user before calling the activity's step callback.
 * Colours come from viewModel.getCarLook with second argument 1, fetched at start for instalment
 * entries or whenever a GetBuyCarColorEvent arrives. Each reply reaches onResponseSuccess, which
 * rebuilds the colour picker and rebinds the checkout button. Saving needs a logged-in user whose
 * id is already known.
 */
package com.zalvitro.pi.ui.buycar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarLook;
import com.zalvitro.pi.model.event.GetBuyCarColorEvent;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.views.BuyCarColorChoose;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseNetFragment;
import me.goldze.mvvmhabit.http.PageData;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FragmentBuyCarInsideLookBinding;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class BuyCarInsideLookFragment extends BaseNetFragment<FragmentBuyCarInsideLookBinding, BuyCarViewModel> implements ResponseCallback {

    private final ItemClickListener click;
    private BuyCarColorChoose buyCarColorChoose;
    private final BuyCarActivity activity;

    public BuyCarInsideLookFragment(BuyCarActivity activity, ItemClickListener click) {
        this.activity = activity;
        this.click = click;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_buy_car_inside_look;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Instalment entries already know the type, so colours load at once with activity.typeId;
        // otherwise this step waits for a GetBuyCarColorEvent.
        viewModel.bindListener(this);
        // 如果是已经有车型和车款过来的直接通过车型获取内饰颜色信息
        if (viewModel != null && activity.instalmentBuyCar) viewModel.getCarLook(activity.typeId, 1);
    }

    /**
     * Delivered on the main thread; event.id is used as the lookup id with second argument 1, the
     * same value initData uses for interior colours.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBuyCarColorEvent(GetBuyCarColorEvent event) {
        if (viewModel != null)
            viewModel.getCarLook(event.id, 1);
    }

    @Override
    public void onResponseSuccess(int requestType, @androidx.annotation.Nullable Object data) {
        if (data == null) return;
        PageData<CarLook> response = (PageData<CarLook>) data;
        if (response.getList() == null) return;

        // Shows the activity's formatted price string with a yuan sign in front.
        binding.tipText.setText("¥" + activity.car_price);

        // Removes the earlier picker so that repeated replies, e.g. after a new colour event, do
        // not stack pickers.
        binding.cartLayout.removeAllViews();
        buyCarColorChoose = new BuyCarColorChoose((ArrayList<CarLook>) response.getList(), activity, false);
        binding.cartLayout.addView(buyCarColorChoose.getContentView());
        // The listener is replaced on every reply, so a click always reads the newest picker.
        binding.checkoutButton.setOnClickListener(v -> {
            // A logged-out user is sent through LoginUtils and nothing is saved. A logged-in user
            // with an empty id gets a warning, and the flow stays on this step.
            if (!UserSession.iamLoggedIn()) {
                LoginUtils.loginWithFinishToCurrent();
            } else {
                if (TextUtils.isEmpty(UserSession.getUserId())) {
                    ToastUtils.showWarningShort("请稍后,正在获取账号信息");
                    return;
                }
                activity.carInsideColor = buyCarColorChoose.getChooseColor();
                // Each key ends with the user id, e.g. "buy_car_seriesid" + "42" becomes
                // "buy_car_seriesid42", so the selections of different accounts on one device do
                // not overwrite each other.
                SPUtils.getInstance().put("buy_car_seriesid" + UserSession.getUserId(), activity.seriesId);
                SPUtils.getInstance().put("buy_car_price" + UserSession.getUserId(), activity.car_price);
                SPUtils.getInstance().put("buy_car_id" + UserSession.getUserId(), activity.car_id);
                SPUtils.getInstance().put("buy_car_choose_type" + UserSession.getUserId(), activity.carType);
                SPUtils.getInstance().put("buy_car_choose_version" + UserSession.getUserId(), activity.carVersion);
                SPUtils.getInstance().put("buy_car_choose_outlook_color" + UserSession.getUserId(), activity.carOutlookColor);
                SPUtils.getInstance().put("buy_car_choose_outlook_color_id" + UserSession.getUserId(), activity.carOutlookColorId);
                SPUtils.getInstance().put("buy_car_choose_inside_color" + UserSession.getUserId(), activity.carInsideColor);
                SPUtils.getInstance().put("buy_car_choose_img" + UserSession.getUserId(), activity.car_choose_img);

                // Runs only after every value is saved; the callback in BuyCarActivity then goes
                // to the applicant screen or requests the loan plan.
                click.onItemClick();
            }
        });
    }

    @Override
    public void onResponseFailure(int requestType, @androidx.annotation.Nullable Object data) {

    }

}

/*
 * Runs the exterior colour step. It loads colour options through viewModel.getCarLook with second
 * argument 0 and shows them in a BuyCarColorChoose picker. On checkout it writes the chosen colour
 * name and id into the activity, then advances. Loading starts in initData for instalment entries,
 * using the style id, or on each GetBuyCarColorEvent.
 */
package com.zalvitro.pi.ui.buycar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarLook;
import com.zalvitro.pi.model.event.GetBuyCarColorEvent;
import com.zalvitro.pi.views.BuyCarColorChoose;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseNetFragment;
import me.goldze.mvvmhabit.http.PageData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.FragmentBuyCarOutLookBinding;

public class BuyCarOutLookFragment extends BaseNetFragment<FragmentBuyCarOutLookBinding, BuyCarViewModel> implements ResponseCallback {

    private BuyCarColorChoose buyCarColorChoose;
    private final BuyCarActivity activity;
    private final ItemClickListener click;

    public BuyCarOutLookFragment(BuyCarActivity activity, ItemClickListener click) {
        this.activity = activity;
        this.click = click;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_buy_car_out_look;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.bindListener(this);
        // 如果是已经有车型和车款过来的直接通过车款获取外观颜色信息
        if (viewModel != null && activity.instalmentBuyCar) viewModel.getCarLook(activity.styleId, 0);

    }

    /**
     * Each event reloads the options with second argument 0, and the reply rebuilds the picker in
     * onResponseSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBuyCarColorEvent(GetBuyCarColorEvent event) {
        if (viewModel != null)
            viewModel.getCarLook(event.id, 0);
    }

    @Override
    public void onResponseSuccess(int requestType, @androidx.annotation.Nullable Object data) {
        if (data == null) return;
        PageData<CarLook> response = (PageData<CarLook>) data;
        if (response.getList() == null) return;
        binding.tipText.setText("¥" + activity.car_price);

        binding.cartLayout.removeAllViews();
        // The third argument is true here and false in the interior step; the old picker is
        // removed first, so only one is ever shown.
        buyCarColorChoose = new BuyCarColorChoose((ArrayList<CarLook>) response.getList(), activity, true);
        binding.cartLayout.addView(buyCarColorChoose.getContentView());
        binding.checkoutButton.setOnClickListener(v -> {
            activity.carOutlookColor = buyCarColorChoose.getChooseColor();
            activity.carOutlookColorId = buyCarColorChoose.getChooseColorId();
            // Clears the interior colour so that a changed exterior choice never carries over an
            // earlier interior pick; the next step must set it again.
            activity.carInsideColor = "";
            click.onItemClick();
        });
    }

    @Override
    public void onResponseFailure(int requestType, @androidx.annotation.Nullable Object data) {

    }
}

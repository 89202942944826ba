/*
 * Shows the versions of one car series and records the one the user taps. initData binds this
 * fragment as the view model's callback and requests the list when seriesId is non-zero.
 * onResponseSuccess refills mData and attaches the adapter. A tap writes the version's price, name
 * and id into fields of the owning BuyCarActivity, clears its colour and image fields, and posts a
 * GetBuyCarColorEvent with the version id. A GetBuyCarVersionEvent clears the choice and reloads
 * the list for another id, and the confirm button calls the click listener only after a version
 * has been chosen.
 */
package com.zalvitro.pi.ui.buycar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarVersion;
import com.zalvitro.pi.model.event.GetBuyCarColorEvent;
import com.zalvitro.pi.model.event.GetBuyCarVersionEvent;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseNetFragment;
import me.goldze.mvvmhabit.http.PageData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FragmentBuyCarVersionBinding;
import unnamed.ResponseCallback;

public class BuyCarVersionFragment extends BaseNetFragment<FragmentBuyCarVersionBinding, BuyCarViewModel> implements ResponseCallback {

    private final long seriesId;
    private final ItemClickListener click;
    private BuyCarVersionAdapter mAdapter;
    private List<CarVersion> mData = new ArrayList<>();
    private final BuyCarActivity activity;
    /**
     * Id of the tapped version. 0 means none is chosen, which makes the confirm button do nothing;
     * it is reset to 0 whenever a new list is requested through the event.
     */
    private long chooseId;

    public BuyCarVersionFragment(BuyCarActivity activity, long seriesId, ItemClickListener click) {
        this.activity = activity;
        this.seriesId = seriesId;
        this.click = click;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_buy_car_version;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.bindListener(this);
        // A seriesId of 0 skips the first request, so the list then only arrives through a
        // GetBuyCarVersionEvent.
        if (seriesId != 0) {
            viewModel.getCarVersionList(seriesId);
        }
        binding.confirmButton.setOnClickListener(view -> {
            if (chooseId != 0) {
                click.onItemClick();
            }
        });
    }

    private void initAdapter() {
        // The adapter is created once and reused, so later responses reattach the same adapter;
        // the layout manager is still replaced on each call.
        if (mAdapter == null) {
            mAdapter = new BuyCarVersionAdapter(mData);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.priceText.setText("¥" + PriceSpanUtils.formatPrice(mData.get(position).getRealPrice()));
            activity.car_price = PriceSpanUtils.formatPrice(mData.get(position).getRealPrice());
            activity.carVersion = mData.get(position).getName();
            // A new version invalidates any colour picked before
            activity.carOutlookColor = "";
            activity.carOutlookColorId = "";
            activity.carInsideColor = "";
            activity.car_id = mData.get(position).getId();
            activity.car_choose_img = "";
            // Only one version is marked chosen. All flags are cleared before the tapped one is
            // set, and then the whole list is redrawn.
            for (CarVersion carVersion : mData) {
                carVersion.setChoose(false);
            }
            mData.get(position).setChoose(true);
            mAdapter.notifyDataSetChanged();
            // Hands the chosen version id to any subscriber of GetBuyCarColorEvent.
            EventBus.getDefault().post(new GetBuyCarColorEvent(mData.get(position).getId()));
            chooseId = mData.get(position).getId();
            binding.chooseLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mData != null) {
            mData.clear();
            mData = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBuyCarVersionEvent(GetBuyCarVersionEvent event) {
        showPageLoading();
        if (viewModel != null) {
            // Clearing chooseId and hiding chooseLayout before the reload keeps confirm inert
            // until a version from the new list is tapped.
            chooseId = 0;
            binding.chooseLayout.setVisibility(View.GONE);
            viewModel.getCarVersionList(event.id);
        }
    }


    @Override
    public void onResponseSuccess(int requestType, Object data) {
        showPageContent();
        // A null body or a null list leaves the current rows in place; only the loading view has
        // already been swapped back for content.
        if (data==null){ return; }
        PageData response = (PageData) data;
        if (response.getList()==null){ return; }
        mData.clear();
        mData.addAll(response.getList());
        initAdapter();
    }

    @Override
    public void onResponseFailure(int requestType, Object data) {

    }
}

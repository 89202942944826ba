/*
 * Runs the first step. It lists car types from viewModel.getCarTypeList(1) and highlights the one
 * whose id matches the seriesId given at construction. A tap records the choice in the activity,
 * resets every later choice, posts a GetBuyCarVersionEvent with the type id and advances. The list
 * and adapter are built only when a successful reply arrives.
 */
package com.zalvitro.pi.ui.buycar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.buycar.CarType;
import com.zalvitro.pi.model.event.GetBuyCarVersionEvent;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseNetFragment;
import me.goldze.mvvmhabit.http.PageData;

import org.greenrobot.eventbus.EventBus;

import unnamed.FragmentBuyCarTypeBinding;
import unnamed.ResponseCallback;

public class BuyCarTypeFragment extends BaseNetFragment<FragmentBuyCarTypeBinding, BuyCarViewModel> implements ResponseCallback {

    private final BuyCarActivity activity;
    private final long seriesId;
    private final ItemClickListener click;
    private BuyCarTypeAdapter mAdapter;
    /**
     * Backing list shown by the adapter; it is cleared and refilled on each reply and set to null
     * in onDestroy.
     */
    private List<CarType> mData = new ArrayList<>();

    public BuyCarTypeFragment(BuyCarActivity activity, long seriesId, ItemClickListener click) {
        this.activity = activity;
        this.seriesId = seriesId;
        this.click = click;
    }

    private void initAdapter() {
        mAdapter = new BuyCarTypeAdapter(mData);
        binding.cartLayout.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        binding.cartLayout.setAdapter(mAdapter);
        // A tapped type clears version and both colours in the activity, and seriesId takes the
        // tapped type's id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            activity.carType = mData.get(position).getName();
            activity.carVersion = "";
            activity.carOutlookColor = "";
            activity.carOutlookColorId = "";
            activity.carInsideColor = "";
            activity.seriesId = mData.get(position).getId();
            // Clears every flag and then sets the tapped one, so exactly one row is highlighted
            // after the refresh.
            for (CarType carType : mData) {
                carType.setChoose(false);
            }
            mData.get(position).setChoose(true);
            mAdapter.notifyDataSetChanged();
            // Posted before the callback advances the pager, so the version step can start loading
            // for this type id.
            EventBus.getDefault().post(new GetBuyCarVersionEvent(mData.get(position).getId()));
            click.onItemClick();
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_buy_car_type;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.bindListener(this);
        viewModel.getCarTypeList(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mData != null) {
            mData.clear();
            mData = null;
        }
    }

    @Override
    public void onResponseSuccess(int requestType, @androidx.annotation.Nullable Object data) {
        if (data == null) return;
        PageData<CarType> response = (PageData<CarType>) data;
        if (response.getList() == null) return;
        mData.clear();
        for (CarType item : response.getList()) {
            // Preselects the type whose id equals the constructor's seriesId; with seriesId 0, no
            // row is highlighted unless some type has id 0.
            item.setChoose(item.getId() == seriesId);
        }
        mData.addAll(response.getList());
        // A new adapter and click listener are created on every successful reply.
        initAdapter();
    }

    @Override
    public void onResponseFailure(int requestType, @androidx.annotation.Nullable Object data) {

    }
}

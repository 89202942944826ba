/*
 * Lists the user's vehicles, showing the default one in a header card and the rest in a
 * RecyclerView, or an empty state when the server returns none. Tapping a bound vehicle makes it
 * the default. Tapping an unbound one opens BindCarActivity under request 8 with its VIN, and a
 * successful return then sets that VIN as the default. Every change reloads the list through
 * requestVehicleList, and each displayed default is saved to UserSession and posted as an
 * UpdateVehicleInfoEvent.
 */
package com.zalvitro.pi.ui.account.bindcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.UpdateVehicleInfoEvent;
import com.zalvitro.pi.model.personalcenter.VehicleListEntity;
import com.zalvitro.pi.ui.account.bindcar.adapter.VehicleAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityCarListBinding;
import unnamed.UserSession;

public class CarListActivity extends BaseActivity<ActivityCarListBinding, CarListViewModel> {
    private VehicleAdapter mAdapter;
    /**
     * Shared with the adapter, so it holds exactly the rows on screen, the non-default vehicles,
     * and click positions index straight into it.
     */
    private List<VehicleListEntity.VehicleInfo> mVehicleInfoList;
    /**
     * VIN of the unbound vehicle sent to BindCarActivity; it is kept until the result arrives and
     * then cleared.
     */
    private String mDefaultVin;
    /**
     * Set when a default change succeeds and consumed by the next setBandCar call, so the
     * confirmation toast shows only once.
     */
    private boolean isSetDefault;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_car_list;
    }

    private void initAdapter() {
        mAdapter = new VehicleAdapter(mVehicleInfoList);
        binding.rvVehicle.setLayoutManager(new LinearLayoutManager(this));
        binding.rvVehicle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            VehicleListEntity.VehicleInfo vehicleInfo = mVehicleInfoList.get(position);
            // Only isBind values 1 and 0 are handled; any other value ignores the tap.
            if (vehicleInfo.getIsBind() == 1) {
                viewModel.setDefaultVin(vehicleInfo.getVin(), success -> {
                    // Set before the reload so setBandCar shows the default-chosen toast once, and
                    // only on success. The list is reloaded whatever the result.
                    isSetDefault = Boolean.TRUE.equals(success);
                    requestVehicleList();
                });
            } else if (vehicleInfo.getIsBind() == 0){
                mDefaultVin = vehicleInfo.getVin();
                Bundle bundle = new Bundle();
                bundle.putString("r", mDefaultVin);
                startActivityForResult(BindCarActivity.class, bundle, 8);
            }
        });
    }

    private void requestVehicleList() {
        // Each call observes a fresh LiveData. An error delivers null, which shows the empty state
        // just as an empty list does.
        viewModel.getVehicleList().observe(this, entity -> {
            if (entity != null && entity.getVehicleInfoList() != null && entity.getVehicleInfoList().size() > 0) {
                binding.emptyView.setVisibility(View.GONE);
                binding.emptyHint.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                updateData(entity.getVehicleInfoList());
            } else {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.emptyHint.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
            }
        });
    }

    private void setBandCar(VehicleListEntity.VehicleInfo vehicleInfo) {
        if (isSetDefault) {
            isSetDefault = false;
            ToastUtils.showWarningShort(R.string.activity_car_choose_default_tips);
        }
        // Masks every character that has at least five characters before it and four after it. A
        // 17-character VIN such as ABCDE12345678WXYZ becomes ABCDE********WXYZ, and a VIN shorter
        // than ten characters is left unmasked.
        String vin = vehicleInfo.getVin().replaceAll("(?<=.{5}).(?=.{4})", "*");
        binding.defaultCarLayout.setVisibility(View.VISIBLE);
        binding.tvCarTypeName.setText(vehicleInfo.getCarTypeName());
        binding.tvVin.setText("VIN:" + vin);
        binding.tvPlateNum.setText(vehicleInfo.getPlateNum());
        binding.ivCarType.setImageResource(getCarTypeRes());//默认车图
        // The unmasked VIN is saved, and other listeners receive the vehicle through the posted
        // event.
        UserSession.saveVinCode(vehicleInfo.getVin());
        EventBus.getDefault().post(new UpdateVehicleInfoEvent(vehicleInfo));
    }

    private void updateData(List<VehicleListEntity.VehicleInfo> vehicleList) {
        if (mVehicleInfoList == null) {
            mVehicleInfoList = new ArrayList<>();
        } else {
            mVehicleInfoList.clear();
        }
        boolean hasBandCar = false;

        List<VehicleListEntity.VehicleInfo> invalidVehicleList = new ArrayList<>();

        // Each vehicle marked default fills the header card. With several, the last one processed
        // stays shown, though each one is saved and posted.
        for (VehicleListEntity.VehicleInfo vehicleInfo : vehicleList) {
            if (vehicleInfo.getIsDefault() == 1) {
                setBandCar(vehicleInfo);
                hasBandCar = true;
            } else {
                invalidVehicleList.add(vehicleInfo);
            }
        }

        // With a default, the title appears only when other vehicles remain to choose from. With
        // no default, the header card hides and the title names the whole list.
        if (hasBandCar) {
            if (invalidVehicleList.size() > 0) {
                binding.tvListTitle.setVisibility(View.VISIBLE);
                binding.tvListTitle.setText(R.string.activity_car_to_choose);
            } else {
                binding.tvListTitle.setVisibility(View.GONE);
            }
        } else {
            binding.defaultCarLayout.setVisibility(View.GONE);
            binding.tvListTitle.setVisibility(View.VISIBLE);
            binding.tvListTitle.setText(R.string.activity_car_car_list);
        }
        mVehicleInfoList.addAll(invalidVehicleList);
        mAdapter.replaceData(mVehicleInfoList);
    }

    public int getCarTypeRes() {
        // Picks the picture from the session's car model; A302 and any unmatched model get the
        // default image.
        if (UserSession.isA101()) {
            return R.mipmap.ic_car_101;
        } else if (UserSession.isA102()) {
            return R.mipmap.ic_car_102;
        } else if (UserSession.isA301()) {
            return R.mipmap.ic_car_301;
        } else if (UserSession.isA302()) {
        }
        return R.mipmap.ic_car_default;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The list must exist before initAdapter, because the adapter is built around this same
        // list. The empty state shows until the first response arrives.
        if (mVehicleInfoList == null) {
            mVehicleInfoList = new ArrayList<>();
        } else {
            mVehicleInfoList.clear();
        }
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyHint.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);

        //初始化车型列表
        initAdapter();
        //请求车型列表
        requestVehicleList();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((v, leftIcon, title) -> {
            if (leftIcon == 1 || leftIcon == 2) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind reloads. With a pending VIN, that VIN first becomes the default,
        // and the list reloads whatever setDefaultVin reports.
        if (resultCode == RESULT_OK) {
            if (requestCode == 8) {
                if (!TextUtils.isEmpty(mDefaultVin)) {
                    viewModel.setDefaultVin(mDefaultVin, success -> {
                        requestVehicleList();
                        mDefaultVin = "";
                    });
                } else {
                    requestVehicleList();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVehicleInfoList != null) {
            mVehicleInfoList.clear();
            mVehicleInfoList = null;
        }
    }
}

/*
 * Car picker. initData clears any stored VIN, builds the adapter, binds this activity as the view
 * model's callback and requests the car list. A successful reply with cars fills the adapter. A
 * null body or an empty list shows the empty page for no bound car. Tapping a row stores the full
 * VIN in SPUtils, returns RESULT_OK with the car's id, plate, masked VIN, purchase time and
 * mileage as extras, and closes the screen. Failures are ignored, so the page stays as it was.
 */
package com.zalvitro.pi.ui.maintenance.carlist;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.maintenance.UserCarInfo;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.ActivityMaintenanceCarListBinding;
import unnamed.ResponseCallback;

public class MaintenanceCarListActivity extends BaseNetActivity<ActivityMaintenanceCarListBinding, MaintenanceViewModel> implements ResponseCallback {

    /**
     * Created in initAdapter, then used by both the row click handler and onResponseSuccess.
     */
    private MaintenanceCarAdapter mAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_maintenance_car_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void initAdapter() {
        mAdapter = new MaintenanceCarAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("extra_maintenance_car_id", mAdapter.getItem(position).getCarId());
            intent.putExtra("extra_maintenance_car_num", mAdapter.getItem(position).getPlateNo());
            // The full VIN is kept in preferences; the result carries the masked one
            SPUtils.getInstance().put("extra_maintenance_car_vin", mAdapter.getItem(position).getVin());
            intent.putExtra("extra_maintenance_car_vin", mAdapter.getItem(position).getVin()
                    .replaceAll("(?<=.{5}).(?=.{4})", "*"));
            intent.putExtra("extra_maintenance_car_buy_time", mAdapter.getItem(position).getPurchaseTime());
            intent.putExtra("extra_maintenance_car_km", mAdapter.getItem(position).getMileage());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Clearing first means that backing out without a pick leaves an empty VIN, not one from
        // an earlier pick.
        SPUtils.getInstance().put("extra_maintenance_car_vin", "");
        // The adapter must exist before getCarList runs, because onResponseSuccess writes into it.
        initAdapter();
        viewModel.bindListener(this);
        viewModel.getCarList();
        setCenterTextViewText(R.string.maintenance_choose_car);
    }

    @Override
    public void onResponseSuccess(int requestCode, Object objectResp) {
        if (objectResp != null) {
            // Content is shown before the list is checked, then replaced by the empty page when
            // there are no cars.
            showPageContent();
            UserCarInfo data = (UserCarInfo) objectResp;
            if (data.getList() != null && data.getList().size() > 0) {
                mAdapter.setNewData(data.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                showPageCustomEmpty(R.drawable.empty_car_list, R.string.no_bound_car);
            }
        } else {
            showPageCustomEmpty(R.drawable.empty_car_list, R.string.no_bound_car);
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object objectResp) {

    }
}

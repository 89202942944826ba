/*
 * Read-only screen that shows one maintenance booking. initData binds this activity as the view
 * model's response callback, then requests the detail for the id carried in the intent. The reply
 * arrives at onResponseSuccess, which copies the detail into the view model's observable fields
 * that the layout binds to. The name and phone fields are made unfocusable, so they can be seen
 * but not edited.
 */
package com.zalvitro.pi.ui.maintenance.addorlook;

import android.content.Intent;
import android.os.Bundle;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.maintenance.MaintenanceDetail;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityMaintenanceLookBinding;
import unnamed.ResponseCallback;

public class LookMaintenanceActivity extends BaseActivity<ActivityMaintenanceLookBinding, AddOrLookMaintenanceViewModel> implements ResponseCallback {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_maintenance_look;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Binding must happen before the request, because the observers check for a listener when
        // the reply arrives.
        viewModel.bindListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, the id defaults to 0, and that id is still requested.
            int id = intent.getIntExtra("extra_maintenance_id", 0);
            viewModel.getMaintenanceDetail(id);
            binding.userNameEdit.setFocusable(false);
            binding.phoneNumberEdit.setFocusable(false);
        }
    }

    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((view, type, status) -> {
            // Types 1 and 2 are the title bar's back actions
            if (type == 1 || type == 2) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResponseSuccess(int requestCode, Object objectResp) {
        if (objectResp != null && viewModel != null) {
            // The cast does not check requestCode, so it relies on the detail call being the only
            // request this screen makes.
            MaintenanceDetail data = (MaintenanceDetail) objectResp;
            viewModel.userName.set(data.getUserName());
            viewModel.phoneNumber.set(data.getPhoneNumber());
            viewModel.plateNo.set(data.getPlateNo());
            // Mask every VIN character except the first five and the last four
            viewModel.vin.set(data.getVin().replaceAll("(?<=.{5}).(?=.{4})", "*"));
            viewModel.purchaseTime.set(data.getPurchaseTime());
            // Mileage gets a kilometre unit appended, so 1200 is shown as 1200 followed by that
            // unit.
            viewModel.mileage.set(data.getMileage() + "公里");
            viewModel.storeName.set(data.getStoreName());
            // Period 1, 2 and 3 append a morning, afternoon or all-day label after two spaces. Any
            // other value leaves bookingDate untouched.
            String state = data.getBookingPeriod();
            if (state.equalsIgnoreCase("1")) {
                viewModel.bookingDate.set(data.getBookingDate() + "  上午");
            }
            if (state.equalsIgnoreCase("2")) {
                viewModel.bookingDate.set(data.getBookingDate() + "  下午");
            }
            if (state.equalsIgnoreCase("3")) {
                viewModel.bookingDate.set(data.getBookingDate() + "  全天");
            }
            // The raw period code is stored as well, separately from the labelled date.
            viewModel.bookingPeriod.set(data.getBookingPeriod());
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object objectResp) {

    }
}

/*
 * Screen that lists the user's trusted devices and lets rows after the first be deleted. initData
 * binds this activity as the view model's callback and requests the list. The list reply arrives
 * as request code 0 and builds a fresh adapter. A successful delete arrives as code 1 and triggers
 * a full reload. Failures reported through the callback are ignored here.
 */
package com.zalvitro.pi.ui.account.trust;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.device.TrustDeviceInfo;
import com.zalvitro.pi.model.device.TrustDeviceInfoListResponse;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityDeviceBinding;
import unnamed.ResponseCallback;

public class  ManagerTrustDeviceActivity extends BaseActivity<ActivityDeviceBinding, ManagerTrustDeviceViewModel> implements ResponseCallback {
    DeviceAdapter mAdapter;
    List<TrustDeviceInfo> mData;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id that the base activity uses to bind the view model into the
        // layout.
        return 2;
    }

    @Override
    public void initData() {
        super.initData();

        // The listener must be bound before the request, because the list observer calls it on
        // success without a null check.
        viewModel.bindListener(this);
        viewModel.requestTrustDeviceList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.titleBar.setListener((view, action, title) -> {
            // Title bar actions 1 and 2 both go back, and any other action is ignored.
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mData != null){
            mData.clear();
            mData = null;
        }
    }

    //0：设备列表返回，1：删除成功后重新查询列表
    @Override
    public void onResponseSuccess(int requestCode, Object obj) {
        if (requestCode == 0){
            // The cast is unchecked, so code 0 must carry a TrustDeviceInfoListResponse.
            TrustDeviceInfoListResponse response = (TrustDeviceInfoListResponse) obj;
            reqTrustDeviceCallBack(response);
        }else if (requestCode == 1){
            if (viewModel  != null){
                // The position sent with code 1 is not used here. The whole list is fetched again
                // and the adapter is rebuilt.
                viewModel.requestTrustDeviceList();
            }
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object obj) {

    }

    protected void reqTrustDeviceCallBack(TrustDeviceInfoListResponse response) {
       if (response == null){
           return;
       }
       // A new list is made on each reply, so a reload after a delete replaces the data rather
       // than appending to it.
       mData = new ArrayList<>();
       if (response.getTrustDeviceList() == null || response.getTrustDeviceList().size() == 0) {
          ToastUtils.showWarningShort(R.string.device_ver_err);
       }else {
           mData.addAll(response.getTrustDeviceList());

           // A new adapter and layout manager are installed on every non-empty reply, so listeners
           // on an earlier adapter go away with it.
           mAdapter = new DeviceAdapter(R.layout.item_trust_device, mData);
           binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
           binding.recyclerView.setAdapter(mAdapter);

           mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
               if (view.getId() == R.id.ads_tv_del_dev) {
                   // Row 0 cannot be deleted, and a warning shows instead. Positions index the
                   // adapter's own list, which an empty reply leaves shown while mData is replaced.
                   if (position == 0){
                      ToastUtils.showWarningShort(R.string.device_not_touch);
                   }else {
                       if (viewModel != null){
                           // The device id comes from the clicked row. The position travels to the
                           // delete observer and comes back in the success callback.
                           viewModel.reqDelTrustDevice(mAdapter.getItem(position).getDeviceId(),position);
                       }
                   }
               }
           });
       }
    }
}

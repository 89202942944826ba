/*
 * Runs the screen for booking a maintenance appointment on an AddOrLookMaintenanceViewModel whose
 * observable fields back the form. initData binds this activity as the response listener, requests
 * the city list and the user's cars, and prefills name and phone from the session and the store
 * from saved preferences. Car, store and time are chosen in other screens whose results arrive in
 * onActivityResult under their request codes, and the four click listeners are attached in
 * initViewObservable. onResponseSuccess then handles each reply according to its requestType.
 */
package com.zalvitro.pi.ui.maintenance.addorlook;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.UpdateMaintenanceEvent;
import com.zalvitro.pi.model.maintenance.MaintenanceInfo;
import com.zalvitro.pi.model.maintenance.UserCarInfo;
import com.zalvitro.pi.views.addressselector.AddressSelectorResponse;
import com.zalvitro.pi.views.addressselector.CityList;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.PageData;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityMaintenanceAddBinding;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class AddMaintenanceActivity extends BaseActivity<ActivityMaintenanceAddBinding, AddOrLookMaintenanceViewModel> implements ResponseCallback {

    /**
     * Request types matched in onResponseSuccess; GET_CITY_LIST and GET_CAR_LIST are passed to the
     * view model in initData.
     */
    private final int ADD_MAINTENANCE = 1;
    private final int GET_CITY_LIST = 2;
    private final int GET_CAR_LIST = 3;
    /**
     * Request codes that tell onActivityResult which picker screen has returned.
     */
    private final int MAINTENANCE_STORE = 10007;
    private final int MAINTENANCE_CAR = 10008;
    private final int MAINTENANCE_DATE = 10009;
    private MaintenanceInfo.ListBean data;
    /**
     * City tree built from the city-list response; it stays null until that response arrives.
     */
    AddressSelectorResponse addressData;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_maintenance_add;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        //清空上次缓存的车辆 VIN
        SPUtils.getInstance().put("extra_maintenance_car_vin", "");
        // Bound before the two requests below so that both replies reach this activity.
        viewModel.bindListener(this);
        viewModel.getCityList(GET_CITY_LIST);
        viewModel.getCarList(GET_CAR_LIST);

        // Session values are copied only when non-empty; otherwise the fields stay empty and
        // addMaintenance asks for them.
        if (!TextUtils.isEmpty(UserSession.getLoginPhone())){
            viewModel.phoneNumber.set(UserSession.getLoginPhone());
        }
        if (!TextUtils.isEmpty(UserSession.getUserRealName())){
            viewModel.userName.set(UserSession.getUserRealName());
        }

        viewModel.storeName.set(SPUtils.getInstance().getString("maintenance_store_default"));
        viewModel.storeCode.set(SPUtils.getInstance().getString("maintenance_store_code_default"));
        viewModel.storeId.set(SPUtils.getInstance().getString("maintenance_store_id_default"));
    }

    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((view, action, content) -> {
            // Either title-bar action 1 or 2 leaves the screen through onBackPressed.
            if (action == 1 ||
                    action == 2) {
                onBackPressed();
            }
        });
        if (data != null) {
            return;
        }
        binding.carLayout.setOnClickListener(new CarListClickListener(this, 500));
        binding.storeLayout.setOnClickListener(new ReserveShopClickListener(this, 500));
        binding.timeLayout.setOnClickListener(new TimeClickListener(this, 500));
        binding.submitButton.setOnClickListener(new AddMaintenanceClickListener(this, 500));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no Intent, changes nothing. Here data is the
        // Intent parameter, which hides the field of the same name.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == MAINTENANCE_STORE) {
                viewModel.storeName.set(data.getStringExtra("maintenance_store"));
                viewModel.storeCode.set(data.getStringExtra("maintenance_store_code"));
                // A missing store id extra defaults to 0 and is stored as the string "0".
                viewModel.storeId.set(data.getLongExtra("maintenance_store_id", 0) + "");
            }
            if (requestCode == MAINTENANCE_CAR) {//车辆选择界面返回
                viewModel.carId.set(data.getStringExtra("extra_maintenance_car_id"));
                viewModel.plateNo.set(data.getStringExtra("extra_maintenance_car_num"));
                // Only the on-screen VIN changes here; addMaintenance submits the VIN held in
                // preferences under extra_maintenance_car_vin.
                viewModel.vin.set(data.getStringExtra("extra_maintenance_car_vin"));
                viewModel.purchaseTime.set(data.getStringExtra("extra_maintenance_car_buy_time"));
                // The unit suffix is appended for display, and addMaintenance strips it again
                // before sending.
                viewModel.mileage.set(data.getStringExtra("extra_maintenance_car_km") + "公里");
            }
            if (requestCode == MAINTENANCE_DATE) {//保养时间选择返回
                String timeId = data.getStringExtra("extra_maintenance_car_time_id");
                // The time id must be present. Ids 1, 2 and 3 append the morning, afternoon and
                // whole-day labels; any other id leaves bookingDate unchanged, while bookingPeriod
                // still takes the id.
                if (timeId.equalsIgnoreCase("1")) {
                    viewModel.bookingDate.set(data.getStringExtra("extra_maintenance_car_time") + "  上午");
                }
                if (timeId.equalsIgnoreCase("2")) {
                    viewModel.bookingDate.set(data.getStringExtra("extra_maintenance_car_time") + "  下午");
                }
                if (timeId.equalsIgnoreCase("3")) {
                    viewModel.bookingDate.set(data.getStringExtra("extra_maintenance_car_time") + "  全天");
                }
                viewModel.bookingPeriod.set(data.getStringExtra("extra_maintenance_car_time_id"));
            }

        }
    }

    @Override
    public void onResponseSuccess(int requestType, Object data) {
        // Submission success is handled before the null check, so a reply with an empty body still
        // posts UpdateMaintenanceEvent and closes the screen.
        if (requestType == ADD_MAINTENANCE) {
            ToastUtils.showWarningShort("提交成功");
            EventBus.getDefault().post(new UpdateMaintenanceEvent());
            finish();
        }
        if (data == null || viewModel == null) {
            return;
        }
        if (requestType == GET_CITY_LIST) {
            try {
                addressData = new AddressSelectorResponse();
                List<AddressSelectorResponse.ProvinceBean> provinceBeanList = new ArrayList<>();
                // Each CityList becomes a province bean whose children are one city bean per name.
                // A response of another shape throws here, the error is printed, and addressData
                // is left without datas.
                for (CityList cityList : (List<CityList>) ((PageData) data).getList()) {
                    AddressSelectorResponse.ProvinceBean provinceBean = new AddressSelectorResponse.ProvinceBean();
                    List<AddressSelectorResponse.CityBean> cityBeanList = new ArrayList<>();
                    //设置市
                    for (String cityName : cityList.getCityList()) {
                        AddressSelectorResponse.CityBean cityBean = new AddressSelectorResponse.CityBean();
                        cityBean.setName(cityName);
                        cityBeanList.add(cityBean);
                    }
                    provinceBean.setChildren(cityBeanList);

                    //设置省
                    provinceBean.setName(cityList.getProvince());
                    provinceBeanList.add(provinceBean);
                }
                addressData.setDatas(provinceBeanList);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (requestType == GET_CAR_LIST) {
            UserCarInfo carInfo = (UserCarInfo) data;
            // With no cars, the car fields stay blank for the user to pick one.
            if (carInfo.getList() == null || carInfo.getList().size() <= 0) {
                return;
            }
            UserCarInfo.ListBean listBean = carInfo.getList().get(0);
            viewModel.carId.set(listBean.getCarId());
            viewModel.plateNo.set(listBean.getPlateNo());
            // Masks every character that has at least five characters before it and four after it;
            // a 17-character VIN keeps its first 5 and last 4 characters and shows 8 asterisks.
            viewModel.vin.set(listBean.getVin().replaceAll("(?<=.{5}).(?=.{4})", "*"));
            viewModel.purchaseTime.set(listBean.getPurchaseTime());
            viewModel.mileage.set(listBean.getMileage() + "公里");
            //缓存完整 VIN，提交预约时使用
            SPUtils.getInstance().put("extra_maintenance_car_vin", listBean.getVin());
        }


    }

    /**
     * Failures of any request are ignored, so a failed submit leaves the screen open with no
     * message.
     */
    @Override
    public void onResponseFailure(int requestType, Object data) {

    }


}

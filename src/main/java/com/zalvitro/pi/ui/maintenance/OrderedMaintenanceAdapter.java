/*
 * Renders active bookings with a status badge, plate number, time slot, store, contact and
 * address, plus a navigation button. Status 1 shows "处理中" (processing) in color_ff4400 with
 * iv_status_back visible. Status 2 shows "待进厂" (awaiting arrival at the workshop) in color_009988
 * with tv_leave_factory visible. The navigation button reads the user's stored position and offers
 * a popup of map apps. It then calls MapNavigator with that origin and the store as destination,
 * or with a link method when the chosen app is not installed.
 */
package com.zalvitro.pi.ui.maintenance;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.maintenance.MaintenanceInfo;
import com.zalvitro.pi.utils.MapNavigator;
import com.zalvitro.pi.views.popup.ItemPopup;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class OrderedMaintenanceAdapter extends BaseQuickAdapter<MaintenanceInfo.ListBean, BaseViewHolder> {


    public OrderedMaintenanceAdapter(List<MaintenanceInfo.ListBean> dataList) {
        super(R.layout.ordered_maintenance_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceInfo.ListBean item) {

        // Only statuses 1 and 2 change the badge text, its colour and these two views.
        if (item.getBookingStatus() == 1) {
            helper.getView(R.id.iv_status_back).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_leave_factory).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_order_status, BaseApplication.getInstance().getResources().getColor(R.color.color_ff4400));
            helper.setText(R.id.tv_order_status, "处理中");
        } else if (item.getBookingStatus() == 2) {
            helper.getView(R.id.iv_status_back).setVisibility(View.GONE);
            helper.getView(R.id.tv_leave_factory).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_order_status, BaseApplication.getInstance().getResources().getColor(R.color.color_009988));
            helper.setText(R.id.tv_order_status, "待进厂");
        }

        helper.setText(R.id.tv_name, item.getPlateNo());

        // Same period mapping as the other tabs: 1 morning, 2 afternoon, 3 all day.
        if (item.getBookingPeriod() == 1) {
            helper.setText(R.id.tv_time, item.getBookingDate() + "  上午");
        } else if (item.getBookingPeriod() == 2) {
            helper.setText(R.id.tv_time, item.getBookingDate() + "  下午");
        } else if (item.getBookingPeriod() == 3) {
            helper.setText(R.id.tv_time, item.getBookingDate() + "  全天");
        }
        helper.setText(R.id.tv_store, item.getStoreName());
        // Contact name and phone share one line, separated by two spaces.
        helper.setText(R.id.tv_tel, item.getContactPerson()+"  "+item.getContactTel());
        helper.setText(R.id.tv_store_name, item.getStoreName());
        helper.setText(R.id.tv_address, "门店地址:" + item.getAddress());

        helper.getView(R.id.btn_daohang).setOnClickListener(v -> {

            // Current coordinates are strings saved under currentLat and currentLnt; if either is
            // empty, the tap ends here with a "未获取定位信息" (location not available) toast.
            String currentLat = SPUtils.getInstance().getString("currentLat");
            String currentLnt = SPUtils.getInstance().getString("currentLnt");
            if (TextUtils.isEmpty(currentLat) || TextUtils.isEmpty(currentLnt)) {
                ToastUtils.showWarningShort("未获取定位信息");
                return;
            }
            new ItemPopup(BaseApplication.getInstance())
                    .setItemData(R.array.navigation)
                    .setCancelShow(true)
                    .setItemClick(position -> {
                        // Store coordinates are checked only after an entry is picked, so a store
                        // without coordinates shows the same toast at that point.
                        String storeLat = item.getStoreLat();
                        String storeLnt = item.getStoreLng();

                        if (TextUtils.isEmpty(storeLat) || TextUtils.isEmpty(storeLnt)) {
                            ToastUtils.showWarningShort("未获取定位信息");
                            return;
                        }
                        // Popup positions 1, 2 and 3 map to AMap (Gaode), Baidu Map and Tencent
                        // Map; any other position does nothing after the coordinate check. Each
                        // branch passes origin latitude and longitude, the saved currentAddress,
                        // then the store latitude, longitude and address.
                        if (position == 1) {
                            if (MapNavigator.isGdMapInstalled()) {
                                // Coordinates go through Double.parseDouble, so stored values must
                                // be decimal text such as "30.27", or a NumberFormatException is
                                // thrown inside the click.
                                MapNavigator.openGaoDeNavi(
                                        BaseApplication.getInstance(),
                                        Double.parseDouble(currentLat),
                                        Double.parseDouble(currentLnt),
                                        SPUtils.getInstance().getString("currentAddress"),
                                        Double.parseDouble(storeLat),
                                        Double.parseDouble(storeLnt),
                                        item.getAddress());
                            } else {
                                // When the app is not installed, MapNavigator's link method
                                // replaces navigation.
                                MapNavigator.openGaodeLink();
                            }

                        }
                        if (position == 2) {
                            if (MapNavigator.isBaiduMapInstalled()) {
                                MapNavigator.openBaiDuNavi(BaseApplication.getInstance(),
                                        Double.parseDouble(currentLat),
                                        Double.parseDouble(currentLnt),
                                        SPUtils.getInstance().getString("currentAddress"),
                                        Double.parseDouble(storeLat),
                                        Double.parseDouble(storeLnt),
                                        item.getAddress());
                            } else {
                                MapNavigator.openBaiduLink();
                            }
                        }
                        if (position == 3) {
                            if (MapNavigator.isTencentMapInstalled()) {
                                MapNavigator.openTencentMap(BaseApplication.getInstance(),
                                        Double.parseDouble(currentLat),
                                        Double.parseDouble(currentLnt),
                                        SPUtils.getInstance().getString("currentAddress"),
                                        Double.parseDouble(storeLat),
                                        Double.parseDouble(storeLnt),
                                        item.getAddress());
                            } else {
                                MapNavigator.openTengxunLink();
                            }
                        }
                    }).showPopupWindow();
        });
    }
}

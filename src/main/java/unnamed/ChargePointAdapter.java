/*
 * Fills one list row per charge point with its distance and name, a status marker, service hours,
 * direct and alternating counts and a price range, and hides the divider under the last row. Each
 * row's navigation button reads the saved current latitude and longitude from shared preferences.
 * Only when both are non-empty does it open a popup of map choices. The chosen option either
 * starts navigation from the saved position to the point in that map app or, when the app is not
 * installed, calls the matching link helper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvitro.pi.model.charge.ChargePoint;
import com.zalvitro.pi.utils.MapNavigator;
import com.zalvitro.pi.views.popup.ItemPopup;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ChargePointAdapter extends BaseAdapter {
    /**
     * Every adapter method reads this list directly, so it must not be null.
     */
    private List<ChargePoint> points;

    public ChargePointAdapter() {
        points = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list change what
     * the adapter reports.
     */
    public ChargePointAdapter(List<ChargePoint> points) {
        this.points = points;
    }

    @Override
    public int getCount() {
        return points.size();
    }

    @Override
    public Object getItem(int position) {
        return points.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same point only while the list order
        // stays unchanged.
        return position;
    }

    /**
     * 系统自动回调
     */
    @SuppressLint({ "ViewHolder", "SetTextI18n" })
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row from item_charging_station on every call, using the application
        // context and no parent.
        View view = View.inflate(BaseApplication.getInstance(), R.layout.item_charging_station, null);
        // position must lie between 0 and size - 1, or get throws IndexOutOfBoundsException.
        ChargePoint point = points.get(position);

        //id,名字,距离
        TextView tvItemName = view.findViewById(R.id.tv_item_name);
        //营业状态
        View imBusState = view.findViewById(R.id.im_bus_state);

        //营业时间_24小时
        TextView tvBusStartDay = view.findViewById(R.id.tv_bus_start_day);
        //直流
        TextView tvZhiLiuNum = view.findViewById(R.id.tv_zhiliu_num);
        //交流
        TextView tvJiaoLiuNum = view.findViewById(R.id.tv_jiaoliu_num);
        //价格范围
        TextView tvPriceTime = view.findViewById(R.id.tv_price_time);

        //id,名字赋值,距离
        tvItemName.setText(point.getDistance() + " | " + point.getName());
        //营业状态赋值
        imBusState.setVisibility(point.getStatus() == 1 ? View.VISIBLE : View.GONE);
        //营业时间赋值
        tvBusStartDay.setText(point.getStartServiceTime() + "-" + point.getEndServiceTime());
        //直流赋值
        tvZhiLiuNum.setText(String.valueOf(point.getDirect()));
        //交流赋值
        tvJiaoLiuNum.setText(String.valueOf(point.getAlternating()));
        //价格范围
        tvPriceTime.setText(point.getMinPrice() + "~" + point.getMaxPrice());
        //最后一个隐藏虚线
        view.findViewById(R.id.bottom_nav).setVisibility(position == points.size() - 1 ? View.GONE : View.VISIBLE);

        //导航
        view.findViewById(R.id.im_navigation).setOnClickListener(v -> {

            //读取已保存的当前位置
            String currentLat = me.goldze.mvvmhabit.utils.SPUtils.getInstance().getString("currentLat");
            // The current coordinates are read under currentLat and currentLnt. If either is
            // empty, the final else branch shows a warning and no popup appears.
            String currentLnt = me.goldze.mvvmhabit.utils.SPUtils.getInstance().getString("currentLnt");
            if (!TextUtils.isEmpty(currentLat) && !TextUtils.isEmpty(currentLnt)) {
                new ItemPopup(BaseApplication.getInstance())
                        .setItemData(R.array.map_selection)
                        .setCancelShow(true)
                        .setItemClick(value -> {
                            // Destination coordinates are turned into text and later parsed back
                            // with Double.parseDouble, together with the saved current
                            // coordinates. All of these strings must hold numeric text, or parsing
                            // throws NumberFormatException.
                            String destLat = String.valueOf(point.getLatitude());
                            String destLnt = String.valueOf(point.getLongitude());
                            if (!TextUtils.isEmpty(destLat) && !TextUtils.isEmpty(destLnt)) {
                                // value picks the option from the popup. 1, 2 and 3 each lead to
                                // one map app, and any other value does nothing.
                                if (value == 1) {
                                    // When the app is installed, navigation runs from the saved
                                    // position and currentAddress to this point's coordinates and
                                    // address. Otherwise only the link helper for that app is
                                    // called.
                                    if (MapNavigator.isGdMapInstalled()) {
                                        //高德地图
                                        MapNavigator.openGaoDeNavi(BaseApplication.getInstance(),
                                                Double.parseDouble(currentLat), Double.parseDouble(currentLnt),
                                                me.goldze.mvvmhabit.utils.SPUtils.getInstance().getString("currentAddress"),
                                                Double.parseDouble(destLat), Double.parseDouble(destLnt),
                                                point.getAddress());
                                    } else {
                                        MapNavigator.openGaodeLink();
                                    }
                                }
                                // Same installed-or-link choice as option 1, for the second map
                                // app.
                                if (value == 2) {
                                    //百度地图
                                    if (MapNavigator.isBaiduMapInstalled()) {
                                        //我的位置
                                        MapNavigator.openBaiDuNavi(BaseApplication.getInstance(),
                                                Double.parseDouble(currentLat), Double.parseDouble(currentLnt),
                                                me.goldze.mvvmhabit.utils.SPUtils.getInstance().getString("currentAddress"),
                                                Double.parseDouble(destLat), Double.parseDouble(destLnt),
                                                point.getAddress());
                                    } else {
                                        MapNavigator.openBaiduLink();
                                    }
                                }
                                // Same installed-or-link choice, for the third map app.
                                if (value == 3) {
                                    // 腾讯地图
                                    if (MapNavigator.isTencentMapInstalled()) {
                                        MapNavigator.openTencentMap(BaseApplication.getInstance(),
                                                Double.parseDouble(currentLat), Double.parseDouble(currentLnt),
                                                me.goldze.mvvmhabit.utils.SPUtils.getInstance().getString("currentAddress"),
                                                Double.parseDouble(destLat), Double.parseDouble(destLnt),
                                                point.getAddress());
                                    } else {
                                        MapNavigator.openTengxunLink();
                                    }
                                }
                            } else {
                                me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort("未获取定位信息");
                            }
                        })
                        .showPopupWindow();

            } else {
                // Reached when either saved coordinate is empty.
                me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort("未获取定位信息");
            }
        });
        // The listener captures this row's point, so each row's button navigates to its own point.
        // For example, with five points the row at position 4 also hides its divider.
        return view;
    }
}

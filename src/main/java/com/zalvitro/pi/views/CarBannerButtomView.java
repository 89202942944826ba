/*
 * Banner for the car-purchase screen: it inflates a service layout, fills it from the current
 * user's stored car choices (image, version, colors, price) and wires its buttons to open other
 * screens through the owning CarFragment. Public methods let the owner feed in a loan plan, an
 * order status and dealer store data, which decide what is shown and where the buy and loan taps
 * lead. Every call that reaches the fragment is guarded by a null check. Preference keys end with
 * UserSession.getUserId(), so each user's selection is stored separately.
 */
package com.zalvitro.pi.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.zalvitro.pi.R;
import com.zalvitro.pi.model.buycar.CarLoanPlan;
import com.zalvitro.pi.model.reservation.ReserveShops;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.buycar.BuyCarActivity;
import com.zalvitro.pi.ui.buycar.BuyCarWayActivity;
import com.zalvitro.pi.ui.buycar.FinanceBuyCarActivity;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderActivity;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderDetailActivity;
import com.zalvitro.pi.ui.buycar.right.RightActivity;
import com.zalvitro.pi.ui.dealeroutlets.DealerOutletsActivity;
import com.zalvitro.pi.ui.order.center.UserCarOrderActivity;
import com.zalvitro.pi.ui.pi.CarFragment;
import com.zalvitro.pi.ui.trydrive.TryDriveActivity;
import com.zalvitro.pi.utils.GeoUtils;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.NumberUtils;
import com.zalvitro.pi.utils.span.SpanUtil;
import com.zalvitro.pi.views.popup.ConfigPopup;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;

import unnamed.ChatConfig;
import unnamed.UserSession;

public class CarBannerButtomView extends LinearLayout {

    /**
     * Root of the inflated layout. It is inflated without a parent and this class never adds it to
     * itself, so it is handed out through getContentView() rather than shown as a child of this
     * LinearLayout.
     */
    private View contentView;
    private LinearLayout contentLayout;
    private ImageView carImage;
    private TextView carSpecText;
    private TextView priceText;
    /**
     * Set only by the CarFragment constructor. Instances built from the XML constructors still
     * show data but ignore every action.
     */
    private CarFragment fragment;
    private RelativeLayout loanLayout, buyCarLayout;
    private TextView firstPaymentLabel;
    private ImageView carCoverImage, bannerImage;
    private TextView downPaymentText, monthPaymentText;
    /**
     * Selected dealer store, filled by setStoreData. Until then these are null and storeId is 0,
     * and the test-drive and store buttons pass those values on as they are.
     */
    private String storeName, storeAddress, locationAddress, latitude, longitude;
    private long storeId;
    /**
     * Dealer list from setStoreList. Both store buttons do nothing while it is null or empty.
     */
    private List<ReserveShops.ReserveShop> storeList;


    /**
     * The application instance becomes the context. fragment is assigned only after this(...) has
     * run initView, so it is null during setup; the click lambdas read the field at click time and
     * therefore see it.
     */
    public CarBannerButtomView(CarFragment fragment) {
        this(BaseApplication.getInstance(), null);
        this.fragment = fragment;
    }

    private void initView() {
        contentView = View.inflate(BaseApplication.getInstance(), R.layout.view_banner_top_service, null);
        buyCarLayout = contentView.findViewById(R.id.layout);
        contentLayout = contentView.findViewById(R.id.content);
        //车
        carImage = contentView.findViewById(R.id.image_choose);
        carSpecText = contentView.findViewById(R.id.text_specification);
        priceText = contentView.findViewById(R.id.text_price);
        //贷款购车
        loanLayout = contentView.findViewById(R.id.layout_loan_buy);
        firstPaymentLabel = contentView.findViewById(R.id.text_first_payment_label);
        carCoverImage = contentView.findViewById(R.id.car_cover_image);
        bannerImage = contentView.findViewById(R.id.image_banner);
        downPaymentText = contentView.findViewById(R.id.text_first_payment);
        monthPaymentText = contentView.findViewById(R.id.text_month_payment);

        // Fills car image, specification and price from the stored choices; it must run after the
        // views above are looked up.
        setData();

        // 配置
        ClickUtils.applyGlobalDebouncing(contentView.findViewById(R.id.image_config), 500, v -> {
            ConfigPopup configPopup = new ConfigPopup(getContext());
            configPopup.setOnReleaseClickListener(type -> {
                if (type == 1) {
                    if (fragment != null) {
                        fragment.startActivity(BuyCarActivity.class);
                    }
                } else if (type == 2) {
                    SPUtils.getInstance().put("buy_car_seriesid" + UserSession.getUserId(), 0);
                    SPUtils.getInstance().put("buy_car_choose_type" + UserSession.getUserId(), "");
                    SPUtils.getInstance().put("buy_car_choose_version" + UserSession.getUserId(), "");
                    SPUtils.getInstance().put("buy_car_choose_outlook_color" + UserSession.getUserId(), "");
                    SPUtils.getInstance().put("buy_car_choose_outlook_color_id" + UserSession.getUserId(), "");
                    SPUtils.getInstance().put("buy_car_choose_inside_color" + UserSession.getUserId(), "");
                    SPUtils.getInstance().put("buy_car_price" + UserSession.getUserId(), "");
                    SPUtils.getInstance().put("buy_car_id" + UserSession.getUserId(), 0);
                    SPUtils.getInstance().put("buy_car_choose_img" + UserSession.getUserId(), "");
                    if (fragment != null) {
                        fragment.onResume();
                    }
                }
            }).showPopupWindow(v);
        });
        // 订单
        ClickUtils.applyGlobalDebouncing(contentView.findViewById(R.id.action_order), 500, v -> {
            if (fragment != null) {
                fragment.reqMyCarOrderList();
            }
        });
        // A logged-in user gets the chat page in WebActivity, with q = 7 passed alongside the URL;
        // anyone else is sent to the login flow.
        ClickUtils.applyGlobalDebouncing(contentView.findViewById(R.id.action_service), 500, v -> {
            if (fragment != null) {
                if (UserSession.iamLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", ChatConfig.getChatUrl());
                    bundle.putInt("q", 7);
                    fragment.startActivity(WebActivity.class, bundle);
                } else {
                    LoginUtils.loginWithFinishToCurrent();
                }
            }
        });
        // 试驾
        ClickUtils.applyGlobalDebouncing(contentView.findViewById(R.id.btn_test_drive), 500, v -> {
            // storeId is sent as text, so before setStoreData has run it arrives as "0", together
            // with a null store name and address.
            if (fragment != null) {
                Bundle bundle = new Bundle();
                bundle.putString("maintenance_store", storeName);
                bundle.putString("maintenance_store_id", String.valueOf(storeId));
                bundle.putString("maintenance_location_address", locationAddress);
                fragment.startActivity(TryDriveActivity.class, bundle);
            }
        });
        // 查看经销商门店
        contentView.findViewById(R.id.location_layout).setOnClickListener(v -> {
            if (fragment != null) {
                if (storeList != null && storeList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_maintenance_all_store", (Serializable) storeList);
                    bundle.putString("EXTRA_MAINTENANCE_latitude", latitude);
                    bundle.putString("EXTRA_MAINTENANCE_longitude", longitude);
                    bundle.putLong("extra_maintenance_id", storeId);
                    bundle.putString("maintenance_store", storeName);
                    bundle.putString("maintenance_address", storeAddress);
                    bundle.putString("maintenance_location_address", locationAddress);
                    fragment.startActivity(DealerOutletsActivity.class, bundle);
                }
            }
        });
        // 查看经销商门店
        contentView.findViewById(R.id.btn_store).setOnClickListener(v -> {
            if (fragment != null) {
                if (storeList != null && storeList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_maintenance_all_store", (Serializable) storeList);
                    fragment.startActivity(DealerOutletsActivity.class, bundle);
                }
            }
        });
        // 权益
        contentView.findViewById(R.id.btn_my_rights).setOnClickListener(v -> {
            if (fragment != null) {
                fragment.startActivity(RightActivity.class);
            }
        });
        // 贷款购车
        loanLayout.setOnClickListener(v -> {
            if (fragment != null) {
                fragment.startActivity(FinanceBuyCarActivity.class);
            }
        });
    }

    public View getBuyCarLayout() {
        return buyCarLayout;
    }

    public LinearLayout getContent() {
        return contentLayout;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Straight-line distance from the saved current position (keys currentLat and currentLnt) to
     * the selected store, or an empty string if any of the four coordinates is empty.
     * GeoUtils.getDistance takes longitude before latitude, and its result is treated as
     * kilometres: 2.36 becomes "2.4km", while 0.4567 is shown in metres as "456.7m".
     */
    public String getDistance() {
        String lat = SPUtils.getInstance().getString("currentLat");
        String lon = SPUtils.getInstance().getString("currentLnt");
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return "";
        }
        double slat = NumberUtils.parseDouble(lat);
        double slon = NumberUtils.parseDouble(lon);
        double elat = NumberUtils.parseDouble(latitude);
        double elon = NumberUtils.parseDouble(longitude);
        double distanceInKm = GeoUtils.getDistance(slon, slat, elon, elat);
        if (distanceInKm >= 1) {
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(distanceInKm) + "km";
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(distanceInKm * 1000) + "m";
        }
    }

    /**
     * Routes the buy button by order status. With 0 and hasOrderColor set but no stored interior
     * color, the user is sent to choose the car first; otherwise the fragment checks loan
     * eligibility. 1 opens the detail of orderId, 2 or more opens the order list, and negative
     * values do nothing.
     */
    public void setBuyClick(int status, String orderId, boolean hasOrderColor) {
        if (fragment != null) {
            if (status == 0) {
                if (hasOrderColor && TextUtils.isEmpty(SPUtils.getInstance().getString("buy_car_choose_inside_color" + UserSession.getUserId()))) {
                    fragment.startActivity(BuyCarActivity.class);
                } else {
                    // 是否能贷款
                    fragment.reqMyCarCanLoan();
                }
            } else if (status == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderId);
                fragment.startActivity(BuyCarOrderDetailActivity.class, bundle);
            } else if (status >= 2) {
                fragment.startActivity(UserCarOrderActivity.class);
            }
        }
    }

    /**
     * Shows the stored choices as "version | exterior | interior内饰" and "¥price". These keys are
     * the same ones cleared by the config popup's type 2.
     */
    @SuppressLint("SetTextI18n")
    public void setData() {
        Glide.with(BaseApplication.getInstance()).load(SPUtils.getInstance().getString("buy_car_choose_img" + UserSession.getUserId())).into(carImage);
        carSpecText.setText(SPUtils.getInstance().getString("buy_car_choose_version" + UserSession.getUserId() + "") + " | " + SPUtils.getInstance().getString("buy_car_choose_outlook_color" + UserSession.getUserId() + "") + " | " + SPUtils.getInstance().getString("buy_car_choose_inside_color" + UserSession.getUserId() + "") + "内饰");
        priceText.setText("¥" + SPUtils.getInstance().getString("buy_car_price" + UserSession.getUserId() + ""));
    }

    /**
     * isExist 1 opens the purchase-method screen with the plan's month text under "data"; any
     * other value opens the order screen directly.
     */
    public void setLoanBuyCarClick(CarLoanPlan plan) {
        if (fragment != null) {
            if (plan.getIsExist() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("data", plan.getMonthText());
                fragment.startActivity(BuyCarWayActivity.class, bundle);
            } else {
                fragment.startActivity(BuyCarOrderActivity.class);
            }
        }
    }

    /**
     * Shows the loan teaser only when isExist is not 0.
     */
    public void setLoanBuyCarData(CarLoanPlan plan) {
        if (plan.getIsExist() == 0) {
            loanLayout.setVisibility(GONE);
        } else {
            loanLayout.setVisibility(VISIBLE);
            //首付低至
            String precent = String.format("%.2f", Double.valueOf(plan.getPaymentPer()));
            precent += "%";
            ((SpanUtil.SpanBuilder) SpanUtil.create(new StringBuilder().append("首付低至").append(precent))
                    .append("首付低至").setTextColorRes(R.color.black).append(precent))
                    .setTextColorRes(R.color.app_color).into(firstPaymentLabel);
            ImageUtils.loadCarCover(BaseApplication.getInstance(), plan.getVehicleUrl(), carCoverImage);
            ImageUtils.loadCover2(BaseApplication.getInstance(), plan.getTextUrl(), bannerImage);
            // Amounts are truncated to whole numbers first, so 35800.9 gives "35800".
            String downPayment = "" + String.valueOf(Double.valueOf(plan.getDownPayment()).intValue());
            String monthPayment = "" + String.valueOf(Double.valueOf(plan.getMonthPayment()).intValue());
            // Keeps only the leading digit and zeroes the rest: 35800 shows as 30000 and 4567 as
            // 4000. Anything with fewer than three digits (below 100) shows as 0.
            if (downPayment.length() < 3) {
                downPayment = "0";
            } else {
                String h = "" + downPayment.charAt(0);
                for (int i = 0; i < downPayment.length() - 1; i++) {
                    h += "0";
                }
                downPayment = h;
            }
            if (monthPayment.length() < 3) {
                monthPayment = "0";
            } else {
                String h = "" + monthPayment.charAt(0);
                for (int i = 0; i < monthPayment.length() - 1; i++) {
                    h += "0";
                }
                monthPayment = h;
            }
            downPaymentText.setText(downPayment);
            monthPaymentText.setText(monthPayment);

        }
    }

    /**
     * Fields are assigned before getDistance runs, because it reads latitude and longitude. The
     * address line gets a distance prefix such as "2.4km | address" only when a distance could be
     * computed.
     */
    public void setStoreData(String storeName, String storeAddress, String locationAddress, long storeId, String latitude, String longitude) {
        this.storeName = storeName;
        this.storeAddress = storeAddress;
        this.locationAddress = locationAddress;
        this.storeId = storeId;
        this.latitude = latitude;
        this.longitude = longitude;
        TextView name = contentView.findViewById(R.id.name);
        name.setText(storeName);
        TextView address = contentView.findViewById(R.id.address);
        String distance = getDistance();
        address.setText(!TextUtils.isEmpty(distance) ? (distance + " | " + storeAddress) : storeAddress);
    }

    /**
     * Keeps the caller's list reference; both store buttons read it at click time.
     */
    public void setStoreList(List<ReserveShops.ReserveShop> storeList) {
        this.storeList = storeList;
    }


    public CarBannerButtomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarBannerButtomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}

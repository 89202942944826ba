/*
 * Holds the form state for placing a car order in two variants, individual and group purchase, and
 * issues the order-related network requests. Data-bound fields carry what the user types. Selector
 * commands open popups that write the chosen card type or plate city into a field and into SPUtils
 * under a key suffixed with the current user id. Each request method builds a Retrofit call
 * through RequestBuilder and ties it to the view model's lifecycle provider. It hands the result
 * to an observer together with a position naming the request scenario.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.databinding.ObservableField;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.popup.AddressSelectorPopup;
import com.zalvitro.pi.views.popup.ItemPopup;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.BuyCarApi;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;
import unnamed.UserSession;

/**
 * 购车下单
 */

public class BuyCarOrderViewModel extends BaseViewModel {
    ///////////////////////////////////////////////////////////////////////////
    // 回调
    ///////////////////////////////////////////////////////////////////////////
    ResponseCallback listener;
    /**
     * Stores the callback in the package-visible listener field; until this is called the field is
     * null, so it must be bound before any response is reported through it.
     */
    public void bindListener(ResponseCallback callback) {
        this.listener = callback;
    }

    ///////////////////////////////////////////////////////////////////////////
    // View --> ViewModel
    ///////////////////////////////////////////////////////////////////////////
    //// 个人购车
    /* 车主姓名 */
    public ObservableField<String> personOwnerName = new ObservableField<>();
    /* 联系电话 */
    public ObservableField<String> personPhone = new ObservableField<>();
    /* 证件类型 */
    public ObservableField<String> cardType = new ObservableField<>(BaseApplication.getInstance().getResources().getString(R.string.buy_car_get_car_card_choice_personal_id_card));
    /* 证件号码 */
    public ObservableField<String> certificateNo = new ObservableField<>();
    /* 上牌城市 */
    public ObservableField<String> personListedCity = new ObservableField<>(SPUtils.getInstance().getString("locationCity", ""));
    /* 交车门店 */
    public ObservableField<String> personDeliveryStore = new ObservableField<>();
    /* 门店编码 */
    public ObservableField<String> personStoreCode = new ObservableField<>("");
    /* 证件类型选择器 */
    public BindingCommand cardTypeSelector = new BindingCommand(() ->
            new ItemPopup(BaseApplication.getInstance())
                    .setItemData(R.array.buy_car_get_car_card)
                    .setCancelShow(false)
                    .setItemClick(pos -> {
                        // Positions 1 to 3 map to ID card, Hong Kong/Macau/Taiwan ID and passport.
                        // The text is saved per user and shown in cardType, and any other position
                        // leaves the current choice unchanged. These same literals are matched
                        // later to derive the numeric certificate type.
                        if(pos == 1){
                            SPUtils.getInstance().put("person_buy_card_type" + UserSession.getUserId(), "身份证");
                            cardType.set("身份证");
                        }
                        if(pos == 2){
                            SPUtils.getInstance().put("person_buy_card_type" + UserSession.getUserId(), "港澳台身份证");
                            cardType.set("港澳台身份证");
                        }
                        if(pos == 3){
                            SPUtils.getInstance().put("person_buy_card_type" + UserSession.getUserId(), "护照");
                            cardType.set("护照");
                        }
                    })
                    .showPopupWindow());
    /* 城市选择器 */
    public BindingCommand personCitySelector = new BindingCommand(() -> setAddressSelectorPopup(true));

    //// 集团购车
    /* 车主姓名 */
    public ObservableField<String> groupOwnerName = new ObservableField<>();
    /* 联系电话 */
    public ObservableField<String> groupPhone = new ObservableField<>();
    /* 公司名称 */
    public ObservableField<String> companyName = new ObservableField<>();
    /* 组织机构代码 */
    public ObservableField<String> companyCode = new ObservableField<>();
    /* 上牌城市 */
    public ObservableField<String> groupListedCity = new ObservableField<>(SPUtils.getInstance().getString("locationCity", ""));
    /* 交车门店 */
    public ObservableField<String> groupDeliveryStore = new ObservableField<>("");
    /* 门店编码 */
    public ObservableField<String> groupStoreCode = new ObservableField<>("");
    /* 城市选择器 */
    public BindingCommand groupCitySelector = new BindingCommand(() -> setAddressSelectorPopup(false));

    ///////////////////////////////////////////////////////////////////////////
    // 构造
    ///////////////////////////////////////////////////////////////////////////
    /* 上牌城市选择框 */
    private void setAddressSelectorPopup(boolean isPersonBuy) {
        AddressSelectorPopup addressSelectorPopup = new AddressSelectorPopup(BaseApplication.getInstance(), 2, null);
        // The selection callback turns the picked area list into a city name and stores it for the
        // purchase variant chosen by isPersonBuy.
        addressSelectorPopup.setSelect(list -> {
            StringBuilder builder = new StringBuilder();
            if (list != null && list.size() > 0) {
                // For Beijing, Shanghai, Tianjin and Chongqing the first level already names the
                // city, so it is used; otherwise the second entry is taken. Example: a province
                // plus a city yields the city's name, while a one-entry province list leaves the
                // builder empty.
                if (list.get(0).getAreaName().contains("北京") || list.get(0).getAreaName().contains("上海") || list.get(0).getAreaName().contains("天津") || list.get(0).getAreaName().contains("重庆")) {
                        builder.append(list.get(0).getAreaName());
                } else {
                    if (list.size() > 1) {
                            builder.append(list.get(1).getAreaName());
                    }
                }
            }
            // "市" is appended to whatever was built, so an empty or null selection stores and
            // shows just "市". The person and group variants use separate per-user keys and fields.
            if (isPersonBuy) {
                SPUtils.getInstance().put("person_buy_city" + UserSession.getUserId(), builder.toString() + "市");
                this.personListedCity.set(builder.toString() + "市");
            } else {
                SPUtils.getInstance().put("group_buy_city" + UserSession.getUserId(), builder.toString() + "市");
                this.groupListedCity.set(builder.toString() + "市");
            }
        });
        addressSelectorPopup.showPopupWindow();
    }

    public BuyCarOrderViewModel(Application application) {
        super(application);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Model --> ViewModel
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 查询城市列表
     * @param position 成功的请求场景
     */
    public void getCityList(int position){
        // The result goes to OrderCityListObserver with the given position. An exception thrown
        // while building the request is printed and swallowed, so the caller gets no callback for
        // it.
        try{
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).getCityList())
                    .setObserver(new OrderCityListObserver(this, position))
                    .build();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 查询价格及贷款
     * @param position 成功的请求场景
     * @param styleId 购车车系
     */
    public void getPriceAndDeal(int position, int styleId){
        // Same pattern as getCityList: styleId is the only request argument and PriceDealObserver
        // receives the result with the position.
        try{
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class)
                            .getPriceAndDeal(styleId))
                    .setObserver(new PriceDealObserver(this, position))
                    .build();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 确认下定
     * @param position 成功的请求场景
     * @param type 0:个人购车 1:集团购车
     * @param payType 1:支付宝支付 2:微信支付
     * @param vehicleConfiguration 车辆配置信息
     * @param ownerName 车主姓名
     * @param sex 性别
     * @param certificateType 证件类型(0:身份证 1:港澳台身份证 2:护照)
     * @param certificateNo 证件编号
     * @param companyName 公司名称
     * @param companyCode 组织机构代码
     * @param listedCity 上牌城市
     * @param deliveryStore 交车门店
     * @param styleId 车型ID
     * @param phone 联系电话
     * @param orderId 订单号
     * @param storeCode 经销商编码
     * @param colorId 颜色ID
     */
    @SuppressLint("CheckResult")
    public void placeOrder(int position, int type, int payType, String vehicleConfiguration,
                           String ownerName, int sex, int certificateType, String certificateNo, String companyName, String companyCode,
                           String listedCity, String deliveryStore, long styleId, String phone, String orderId, String storeCode, String colorId){
        try{
            // Every argument except position goes into the body under the key of its own parameter
            // name, so renaming a key changes the request sent. Position only travels to
            // BuyCarOrderObserver.
            ParamMap<String, Object> paramMap = new ParamMap<>();
            paramMap.put("type", type);
            paramMap.put("payType", payType);
            paramMap.put("vehicleConfiguration", vehicleConfiguration);
            paramMap.put("ownerName", ownerName);
            paramMap.put("sex", sex);
            paramMap.put("certificateType", certificateType);
            paramMap.put("certificateNo", certificateNo);
            paramMap.put("companyName", companyName);
            paramMap.put("companyCode", companyCode);
            paramMap.put("listedCity", listedCity);
            paramMap.put("deliveryStore", deliveryStore);
            paramMap.put("styleId", styleId);
            paramMap.put("phone", phone);
            paramMap.put("orderId", orderId);
            paramMap.put("storeCode", storeCode);
            paramMap.put("colorId", colorId);

            // The map is turned into a request body by RequestBodyUtils; as in the other requests,
            // a failure while building is only printed and no observer method runs.
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).placeOrder(RequestBodyUtils.getRequestBody(paramMap)))
                    .setObserver(new BuyCarOrderObserver(this, position))
                    .build();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

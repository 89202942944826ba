/*
 * Turns the payment method picked on the order form into a placeOrder call on
 * BuyCarOrderViewModel. Both handlers build the same arguments. The certificate type code comes
 * from the card type text. The vehicle configuration and style id are fixed for the lite flow or
 * read from per-user SPUtils entries. Person or group fields are chosen by isPersonBuy. The
 * handlers differ only in payType, 1 for Alipay and 2 for WeChat, and WeChat is first checked for
 * installation. Position 1 and a null order id are always passed.
 */
package com.zalvitro.pi.ui.buycar.order;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.views.popup.PaymentSelectionPopup;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.UserSession;

/**
 * 支付方式选择点击事件
 */
class OrderPaymentChooseListener implements PaymentSelectionPopup.PaymentChooseListener {
    final BuyCarOrderActivity activity;

    OrderPaymentChooseListener(BuyCarOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlipayChoose() {
        // 证件类型
        int cardDrawable = 0;
        // Matches the literals the card type selector writes: the Hong Kong/Macau/Taiwan ID text
        // gives 1, the passport text gives 2, and any other text gives 0.
        if("港澳台身份证".equalsIgnoreCase(activity.viewModel.cardType.get())){
            cardDrawable = 1;
        }else if("护照".equalsIgnoreCase(activity.viewModel.cardType.get())){
            cardDrawable = 2;
        }

        String info = "";
        long styleId = 0;
        // In the lite flow the configuration text is a fixed resource and the style id is 7.
        // Otherwise both come from values stored under the current user id.
        if(activity.isLite){
            info = BaseApplication.getInstance().getString(R.string.buy_car_get_car_info_none);
            styleId = 7;
        }else{
            // Joins version, exterior colour and interior colour with "|" and appends "内饰"
            // (interior) after the last one, giving for example "A|B|C内饰".
            info = SPUtils.getInstance().getString("buy_car_choose_version" + UserSession.getUserId())
                    + "|"+ SPUtils.getInstance().getString("buy_car_choose_outlook_color" + UserSession.getUserId())
                    + "|"+ SPUtils.getInstance().getString("buy_car_choose_inside_color" + UserSession.getUserId())
                    + "内饰"; // 车辆配置信息
            // Falls back to 0 when no style id is stored for this user.
            styleId = SPUtils.getInstance().getLong("buy_car_id" + UserSession.getUserId(), 0); // 车型ID
        }

        // Group purchase maps to type 1 and personal purchase to 0. Sex becomes 1 only when the
        // chosen sex field equals 1, and 0 otherwise. Certificate number and company fields are
        // sent whatever the purchase type. The colour id comes from another per-user entry.
        activity.viewModel.placeOrder(1, !activity.isPersonBuy ? 1 : 0, 1,
                info,
                (activity.isPersonBuy ? activity.viewModel.personOwnerName : activity.viewModel.groupOwnerName).get(),
                activity.isPersonBuy ? activity.personSex == 1 ? 1 : 0 : activity.groupSex == 1 ? 1 : 0, //性别
                cardDrawable, //证件类型
                activity.viewModel.certificateNo.get(),
                activity.viewModel.companyName.get() ,//集团名称
                activity.viewModel.companyCode.get(),
                (activity.isPersonBuy ? activity.viewModel.personListedCity : activity.viewModel.groupListedCity).get(),
                (activity.isPersonBuy ? activity.viewModel.personDeliveryStore : activity.viewModel.groupDeliveryStore).get(),
                styleId,
                (activity.isPersonBuy ? activity.viewModel.personPhone : activity.viewModel.groupPhone).get(),
                null,
                (activity.isPersonBuy ? activity.viewModel.personStoreCode : activity.viewModel.groupStoreCode).get(),
                SPUtils.getInstance().getString("buy_car_choose_outlook_color_id" + UserSession.getUserId()));
    }

    @Override
    public void onWechatPayChoose() {
        // The order is placed only when WeChat is installed; the arguments mirror onAlipayChoose
        // except that payType is 2.
        if (YunduApplication.getIWXAPI().isWXAppInstalled()) {
            // 证件类型
            int iCatdType = 0;
            if("港澳台身份证".equalsIgnoreCase(activity.viewModel.cardType.get())){
                iCatdType = 1;
            }else if("护照".equalsIgnoreCase(activity.viewModel.cardType.get())){
                iCatdType = 2;
            }

            String info = "";
            long styleId = 0;
            if(activity.isLite){
                info = BaseApplication.getInstance().getString(R.string.buy_car_get_car_info_none);
                styleId = 7;
            }else{
                info = SPUtils.getInstance().getString("buy_car_choose_version" + UserSession.getUserId())
                        + "|"+ SPUtils.getInstance().getString("buy_car_choose_outlook_color" + UserSession.getUserId())
                        + "|"+ SPUtils.getInstance().getString("buy_car_choose_inside_color" + UserSession.getUserId())
                        + "内饰"; // 车辆配置信息
                styleId = SPUtils.getInstance().getLong("buy_car_id" + UserSession.getUserId(), 0); // 车型ID
            }

            activity.viewModel.placeOrder(1, !activity.isPersonBuy ? 1 : 0, 2,
                    info,
                    (activity.isPersonBuy ? activity.viewModel.personOwnerName : activity.viewModel.groupOwnerName).get(),
                    activity.isPersonBuy ? activity.personSex == 1 ? 1 : 0 : activity.groupSex == 1 ? 1 : 0, //性别
                    iCatdType, //证件类型
                    activity.viewModel.certificateNo.get(),
                    activity.viewModel.companyName.get() ,//集团名称
                    activity.viewModel.companyCode.get(),
                    (activity.isPersonBuy ? activity.viewModel.personListedCity : activity.viewModel.groupListedCity).get(),
                    (activity.isPersonBuy ? activity.viewModel.personDeliveryStore : activity.viewModel.groupDeliveryStore).get(),
                    styleId,
                    (activity.isPersonBuy ? activity.viewModel.personPhone : activity.viewModel.groupPhone).get(),
                    null,
                    (activity.isPersonBuy ? activity.viewModel.personStoreCode : activity.viewModel.groupStoreCode).get(),
                    SPUtils.getInstance().getString("buy_car_choose_outlook_color_id" + UserSession.getUserId()));
        }else{
            // Otherwise a warning toast is shown, and message 3 is sent to the activity's
            // payHandler after 1.2 seconds.
            ToastUtils.showWarningLong(R.string.wx_app_not_installed_tips);
            activity.payHandler.sendEmptyMessageDelayed(3, 1200);
        }
    }
}

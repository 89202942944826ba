/*
 * Shows one car purchase order and drives its payment, cancel and after-sale actions. initData
 * reads the order id, list position and back-home flag from the intent, registers this screen as
 * the view model's ResponseCallback and requests the detail. Each response arrives in
 * onResponseSuccess or onResponseFailure, keyed by an int request code. Every detail response
 * replaces mOrder and redraws the whole screen through showOrderInfo, and when a list position was
 * given it posts an OrderEvent. Payment parameters start either an Alipay task, whose result goes
 * to payHandler, or a WeChat request, whose result comes back as a PayResultEvent.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ObjectUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.buycar.CarOrderDetail;
import com.zalvitro.pi.model.event.OrderEvent;
import com.zalvitro.pi.model.event.PayResultEvent;
import com.zalvitro.pi.model.shopping.order.OrderResponse;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleInputBankActivity;
import com.zalvitro.pi.ui.order.aftersale.CarAfterSaleDetailActivity;
import com.zalvitro.pi.ui.order.confirm.OrderPayResultActivity;
import com.zalvitro.pi.utils.PriceSpanUtils;
import com.zalvitro.pi.views.popup.NormalPopup;

import java.text.DecimalFormat;
import java.util.Map;

import androidx.core.content.ContextCompat;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityBuyCarOrderDetailBinding;
import unnamed.ResponseCallback;

public class BuyCarOrderDetailActivity extends BaseNetActivity<ActivityBuyCarOrderDetailBinding, BuyCarOrderDetailViewModel> implements ResponseCallback {
    /**
     * Copied from the payment-parameter response (code 3) and passed on unchanged to the pay
     * result page together with showPresentMsg.
     */
    private int showCouponStatus;
    /**
     * True when the loaded order has isActiveOrder == 1; it selects the blind-buy car layout in
     * showOrderCar and is forwarded to the pay result page.
     */
    private boolean isLite;
    private int showPresentMsg;
    /**
     * Request code of the payment-parameter response handled in onResponseSuccess.
     */
    private static final int WECHAT_DOWNLOAD = 3;// 获取微信支付参数


    /**
     * The what value of the message carrying the Alipay result map to payHandler.
     */
    private static final int ALIPAY = 0x31;// 支付宝支付结果

    /**
     * Message what values queued on mCountDownHandler; the clear methods remove pending messages
     * by these values.
     */
    private static final int PAY_TIME_COUNT_DOWN = 0x131;// 支付倒计时
    private static final int SIGN_TIME_COUNT_DOWN = 0x1103;// 签收倒计时

    /**
     * Null until the first successful detail response, so the after-sale, refund and status
     * handlers assume the detail has loaded.
     */
    CarOrderDetail mOrder;
    private String orderId = "";
    /**
     * Stays -1 when the intent has no list position, and then no OrderEvent is ever posted.
     */
    private int position = -1;
    /**
     * Set just before a WeChat request and consumed by onResume, which refetches the detail once
     * the user returns.
     */
    private boolean isWxPaying = false;
    /**
     * Used only as an activity request code; it shares its value with PAY_TIME_COUNT_DOWN, but the
     * two travel on separate channels.
     */
    private static final int REQ_AFTER_SALE_BANK_INPUT = 0x131;//售后

    private boolean backHome = false;//返回首页

    /**
     * Nulled in onDestroy, which is why both clear methods check for null first.
     */
    private Handler mCountDownHandler = new PayCountDownHandler(this);

    private void clearPayTimeCountDown() {
        if (mCountDownHandler != null) {
            mCountDownHandler.removeMessages(PAY_TIME_COUNT_DOWN);
        }
    }

    private void clearSignTimeCountDown() {
        if (mCountDownHandler != null) {
            mCountDownHandler.removeMessages(SIGN_TIME_COUNT_DOWN);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler payHandler = new OrderPayHandler(this);

    /**
     * payV2 blocks until the Alipay flow finishes, so it runs on a new thread, and the result map
     * is posted as an ALIPAY message so that it is handled on payHandler's thread instead.
     */
    private void executeAliPay(final String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(BuyCarOrderDetailActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = ALIPAY;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Updates the order locally and redraws it without a network call. Status 4 stops both
     * countdowns and status 5 stops only the sign countdown. For example, a code 7 success calls
     * this with 4.
     */
    final void executeChangeOrderStatus(int orderStatus) {
        if (orderStatus == 4) {
            clearPayTimeCountDown();
            clearSignTimeCountDown();
        }
        if (orderStatus == 5) {
            clearSignTimeCountDown();
        }
        mOrder.orderStatus = orderStatus;
        showOrderInfo();
    }

    final void executeOrderAfterSale() {
        // The after-sale detail page opens when the order is in status 6 or 7, has afterSaleFlag 1
        // or has refundStatus 2. Otherwise expireFlag chooses a popup: 0 offers to cancel and 1
        // offers bank card entry. Any other expireFlag value does nothing.
        if (mOrder.orderStatus == 6 || mOrder.orderStatus == 7 || mOrder.afterSaleFlag == 1 || mOrder.refundStatus == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", mOrder.orderId);
            // 售后详情

            startActivity(CarAfterSaleDetailActivity.class, bundle);
        } else {
            if (mOrder.expireFlag == 0) {
                NormalPopup popup = new NormalPopup(BuyCarOrderDetailActivity.this, BaseApplication.getInstance().getString(R.string.kind_tips), getString(R.string.popup_order_stop), false, R.string.cancel_stop, R.string.author_stop);
                popup.setClick(value -> {
                    if (value == 0) {
                        // 取消订单
                        viewModel.reqCancelOrder(mOrder.orderId, true);
                    }
                    popup.dismiss();
                });
                popup.showPopupWindow();
            } else if (mOrder.expireFlag == 1) {
                NormalPopup popup = new NormalPopup(BuyCarOrderDetailActivity.this, BaseApplication.getInstance().getString(R.string.kind_tips), getString(R.string.popup_order_after_sale), false, R.string.button_answer, R.string.apply_after_sale);
                popup.setClick(value -> {
                    if (value == 1) {
                        // 填写退款用的银行卡
                        popup.showPopupWindow();
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", mOrder.orderId);
                        // The result returns to onActivityResult under REQ_AFTER_SALE_BANK_INPUT.
                        startActivityForResult(AfterSaleInputBankActivity.class, bundle, REQ_AFTER_SALE_BANK_INPUT);
                    }
                    popup.dismiss();
                });
                popup.showPopupWindow();
            }
        }
    }

    /**
     * Copies the server-signed fields one for one into a PayReq and sends it through the
     * application's IWXAPI. The outcome arrives later as a PayResultEvent, and onResume refreshes
     * because isWxPaying was set.
     */
    private void executeWechatPay(OrderResponse.WechatPayInfo wechatPayInfo) {
        isWxPaying = true;
        PayReq req = new PayReq();
        req.appId = wechatPayInfo.appId;
        req.partnerId = wechatPayInfo.partnerId;
        req.packageValue = wechatPayInfo.packageValue;
        req.nonceStr = wechatPayInfo.nonceStr;
        req.timeStamp = wechatPayInfo.timestamp;
        req.prepayId = wechatPayInfo.prepayId;
        req.sign = wechatPayInfo.sign;
        YunduApplication.getIWXAPI().sendReq(req);
    }

    /**
     * Starts a detail refetch, then opens the result page with the coupon and present flags
     * captured from the code 3 response. It finishes this screen, so the user cannot go back to an
     * unpaid detail page.
     */
    final void goToPayResultPage(boolean payResult) {
        onRefresh();
        OrderPayResultActivity.PayResult result = new OrderPayResultActivity.PayResult();
        result.orderId = orderId;
        result.showPresentMsg = showPresentMsg;
        result.showCouponStatus = showCouponStatus;
        result.isLite = isLite;
        result.isFromDetail = false;
        result.isPaySuccess = payResult;
        result.orderType = OrderPayResultActivity.OrderType.CAR_ORDER;

        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_result", result);

        startActivity(OrderPayResultActivity.class, bundle);
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        // The loading state lasts until a code 4 response shows the content, or a code 4 failure
        // shows the error page.
        showPageLoading();
        position = getIntent().getIntExtra("data_position", -1);
        // getStringExtra returns null when the extra is missing, and that null is passed on to
        // every detail request.
        orderId = getIntent().getStringExtra("order_id");
        backHome = getIntent().getBooleanExtra("buy_car_back_home", false);
        // Must come before the first request so that its responses reach this screen's callbacks.
        viewModel.bindListener(this);
        // 请求订单详情
        viewModel.reqOrderDetail(orderId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        setCenterTextViewText(R.string.title_order_detail);
        binding.text2.setOnClickListener(new OrderWebLinkClickListener(this));
        binding.detail.orderNumCopyView.setOnClickListener(new CopyOrderIdClickListener(this));
        binding.confirm.firstText.setOnClickListener(new CancelOrderClickListener(this));
        binding.confirm.secondText.setOnClickListener(new DetailPaymentClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed bank card entry counts. It is treated as a local code 17 success, which
        // marks the order as in after-sale without a refetch.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_AFTER_SALE_BANK_INPUT) {
                // 完成售后银行卡的填写
                onResponseSuccess(17, null);
            }
        }
    }

    /**
     * 处理如果启动自首页则返回首页
     */
    @Override
    public void onBackPressed() {
        // When opened with buy_car_back_home, Back opens MainActivity with p = 2 and closes this
        // screen instead of returning to the previous one.
        if (!backHome) {
            super.onBackPressed();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("p", 2);
            startActivity(MainActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued countdown ticks so none is handled after the screen is gone.
        clearPayTimeCountDown();
        clearSignTimeCountDown();
        if (mCountDownHandler != null) {
            mCountDownHandler = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultReceive(PayResultEvent event) {
        if (event == null) return;
        // Only payType 2 events are handled. Error and cancel codes open a failed result page,
        // ERR_OK opens a success page, and any other status leaves the screen as it is.
        if (event.payType == 2) {
            switch (event.status) {
                // 支付出错或取消
                case BaseResp.ErrCode.ERR_COMM:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    goToPayResultPage(false);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    goToPayResultPage(true);
                    break;

            }
        }
    }

    @Override
    protected void onRefresh() {
        if (viewModel != null) {
            // 请求订单详情
            viewModel.reqOrderDetail(orderId);
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object o) {
        // A detail failure shows the error page. A code 6 failure marks the order as expired and
        // opens bank card entry directly; it is not started for a result, so onActivityResult is
        // not reached from this path.
        if (requestCode == 4) {
            this.showPageError();
        } else if (requestCode == 6) {
            mOrder.expireFlag = 1;
            Bundle bundle = new Bundle();
            bundle.putString("order_id", mOrder.orderId);
            // 售后填写银行卡
            startActivity(AfterSaleInputBankActivity.class, bundle);
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object o) {
        switch (requestCode) {
            case 4:
                if (o == null) return;
                // The code 4 payload is assumed to be a CarOrderDetail; a null payload leaves the
                // screen in its loading state.
                mOrder = (CarOrderDetail) o;
                if (mOrder.isActiveOrder == 1) {
                    isLite = true;
                    binding.coupon.container.setVisibility(View.VISIBLE);
                    // An empty coupon code shows a placeholder text instead of a blank field.
                    binding.coupon.tvCoupon.setText(TextUtils.isEmpty(mOrder.buyCarCouponCode) ? "无" : mOrder.buyCarCouponCode);
                    binding.coupon.tvEndurance.setText(TextUtils.isEmpty(mOrder.improveCouponCode) ? "无" : mOrder.improveCouponCode);
                } else {
                    isLite = false;
                }
                showOrderInfo();
                showPageContent();
                // Tells the order list which row to update, using the status just loaded.
                if (position > -1) {
                    // 通知订单列表中的对应订单进行状态刷新
                    EventBus.getDefault().post(new OrderEvent(position, orderId, mOrder.orderStatus));
                }
                break;
            // Code 7 marks the order as closed (status 4), both in the list and locally, without
            // refetching.
            case 7:
                if (position > -1) {
                    EventBus.getDefault().post(new OrderEvent(position, orderId, 4));
                }
                executeChangeOrderStatus(4);
                break;
            case 17:
                if (position > -1) {
                    EventBus.getDefault().post(new OrderEvent(position, orderId, 6));
                }
                // Setting afterSaleFlag to 1 makes the next tap on the after-sale action open the
                // detail page instead of a popup.
                mOrder.refundStatus = 0;
                mOrder.afterSaleFlag = 1;
                executeChangeOrderStatus(6);
                break;
            case 5:
                // Code 5 replaces the page with the empty-order placeholder.
                showPageCustomEmpty(R.drawable.general_pic_empty, R.string.car_order_empty);
                break;
            case WECHAT_DOWNLOAD:
                if (o == null) return;
                OrderResponse orderResponse = (OrderResponse) o;
                showPresentMsg = orderResponse.showPresentMsg;
                showCouponStatus = orderResponse.showCouponStatus;
                // Alipay is used whenever its info is present, even if WeChat info is also
                // present; when both are empty nothing starts.
                if (!TextUtils.isEmpty(orderResponse.alipayInfo)) {
                    executeAliPay(orderResponse.alipayInfo);
                } else if (!ObjectUtils.isEmpty(orderResponse.wechatPayInfo)) {
                    executeWechatPay(orderResponse.wechatPayInfo);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从微信支付完成后的回调
        if (isWxPaying) {
            isWxPaying = false;
            onRefresh();
        }
    }

    public void showOrderBuyer() {
        // 身份类型
        binding.buyer.buyerTypeText.setText(mOrder.getBuyerType());
        // 姓名
        binding.buyer.nameText.setText(mOrder.buyerName);
        // 联系手机
        binding.buyer.phoneText.setText(mOrder.buyerPhone);
        // 性别
        binding.buyer.genderText.setText(mOrder.getBuyerGender());
        // 上牌城市
        binding.buyer.listedCityText.setText(mOrder.buyerListedCity);
        // 交付门店
        binding.buyer.deliveryStoreText.setText(mOrder.buyerDeliveryStore);
        // 根据购买方类型显示不同的信息和隐藏不同的View
        if (mOrder.isCompanyBuyer()) {
            // A company buyer shows the company name and code and hides the personal ID block; any
            // other buyer shows the ID type and number instead.
            binding.buyer.infoTitleText.setText(R.string.company_info);
            binding.buyer.personLayout.setVisibility(View.GONE);
            binding.buyer.companyLayout.setVisibility(View.VISIBLE);
            binding.buyer.companyNameText.setText(mOrder.buyerCompanyName);
            binding.buyer.companyCodeText.setText(mOrder.buyerCompanyCode);
        } else {
            binding.buyer.infoTitleText.setText(R.string.buyer_info);
            binding.buyer.personLayout.setVisibility(View.VISIBLE);
            binding.buyer.companyLayout.setVisibility(View.GONE);
            // 证件类型
            binding.buyer.cardTypeText.setText(mOrder.getBuyerCardType());
            // 证件号
            binding.buyer.cardNoText.setText(mOrder.buyerCardNo);
        }
    }

    public void showOrderCar() {
        // intValue drops the fraction, so any price below 1 (for example 0.5) also shows the
        // placeholder text instead of a price.
        if (isLite) {
            binding.car.rlBlindBuyCar.setVisibility(View.VISIBLE);
            binding.car.rlBuyCar.setVisibility(View.GONE);
            // 车辆价格
            binding.car.tvBlindCarPriceNum.setText(mOrder.carPrice.intValue() == 0 ? "待定" : PriceSpanUtils.getBlackGoodsPPSpan18(this, mOrder.carPrice, 0L));
        } else {
            binding.car.rlBuyCar.setVisibility(View.VISIBLE);
            binding.car.rlBlindBuyCar.setVisibility(View.GONE);
            // 车系车型
            binding.car.tvCarName.setText(mOrder.carType);
            // 配置
            binding.car.tvCarDescribe.setText(mOrder.getCarConfiguration());
            // 车辆价格
            binding.car.tvCarPrice.setText(PriceSpanUtils.getBlackGoodsPPSpan18(this, mOrder.carPrice, 0L));
            ImageUtils.loadCarCover(this, mOrder.carImage, binding.car.ivCarImg);
        }
    }

    public void showOrderDetail() {
        // 订单号
        binding.detail.orderNumView.setText(orderId);
        // 创建时间
        binding.detail.createTimeView.setText(mOrder.orderTime);
        // 付款时间
        if (TextUtils.isEmpty(mOrder.payTime)) {
            // Payment time and method appear only once payTime is non-empty.
            binding.detail.orderPayLayout.setVisibility(View.GONE);
        } else {
            binding.detail.orderPayLayout.setVisibility(View.VISIBLE);
            binding.detail.payTimeView.setText(mOrder.payTime);
            binding.detail.payTypeView.setText(mOrder.getPaymentPerform());
        }
        // The logistics block is hidden for every car order.
        binding.detail.orderLogisticsLayout.setVisibility(View.GONE);
    }

    /**
     * The order of calls matters: the defaults reset views left over from an earlier status, and
     * the confirm bar is hidden before showOrderStatus shows it again for the statuses that have
     * buttons.
     */
    public void showOrderInfo() {
        showOrderRoleDefault();
        showOrderCar();
        showOrderStatusDefault();
        showOrderBuyer();
        showOrderDetail();
        binding.confirm.rootLayout.setVisibility(View.GONE);
        showOrderRole();
        showOrderStatus();
    }

    public void showOrderRole() {
        // Only statuses 4, 6 and 7 keep the label visible; showOrderRoleDefault makes it visible
        // again on each redraw.
        if (mOrder.orderStatus == 4) {
            binding.text1.setText(R.string.order_closed);
        } else if (mOrder.orderStatus == 6) {
            binding.text1.setText(R.string.order_after_sale);
        } else if (mOrder.orderStatus == 7) {
            binding.text1.setText(R.string.order_closing);
        } else {
            binding.text1.setVisibility(View.GONE);
        }
    }

    public void showOrderRoleDefault() {
        binding.text1.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        binding.text1.setVisibility(View.VISIBLE);
        binding.text1.requestFocus();
    }

    public void showOrderStatus() {
        switch (mOrder.orderStatus) {
            case 0:
                binding.status.tvStatusStep1Title1.setText(R.string.btn_order_unpaid);
                binding.status.ivStatusStep1.setVisibility(View.VISIBLE);
                binding.status.ivStatusStep1.setImageResource(R.drawable.order_ing);
                // 等待支付的时候显示倒计时
                binding.status.tvStatusStep1Countdown.setVisibility(View.VISIBLE);
                // Starts the payment countdown on mCountDownHandler; this relies on the handler
                // still existing, which holds until onDestroy.
                mCountDownHandler.sendEmptyMessage(PAY_TIME_COUNT_DOWN);
                // 显示支付和取消
                binding.confirm.rootLayout.setVisibility(View.VISIBLE);
                binding.confirm.secondText.setVisibility(View.VISIBLE);
                binding.confirm.firstText.setVisibility(View.VISIBLE);
                binding.confirm.firstText.setText(R.string.btn_cancel);
                break;
            case 1:
                binding.status.tvStatusStep1Title1.setText(R.string.btn_order_paid);
                binding.status.ivStatusStep1.setVisibility(View.VISIBLE);
                binding.confirm.rootLayout.setVisibility(View.VISIBLE);
                binding.confirm.secondText.setVisibility(View.GONE);
                binding.confirm.firstText.setVisibility(View.VISIBLE);
                binding.confirm.firstText.setText(R.string.cancel_stop);
                // 如果到了签收状态
                if (mOrder.signStatus == 2) {
                    binding.status.ivStatusStep2.setVisibility(View.VISIBLE);
                    binding.status.ivStatusStep2.setImageResource(R.drawable.order_ing_disable);
                    binding.status.tvSigningStatus.setText(R.string.order_confirm_receipt);
                } else {
                    binding.status.ivStatusStep2.setVisibility(View.GONE);
                }
                break;
            case 2:
                binding.status.tvStatusStep1Title1.setText(R.string.btn_order_paid);
                binding.status.ivStatusStep1.setVisibility(View.VISIBLE);
                binding.status.ivStatusStep2.setVisibility(View.VISIBLE);
                binding.status.ivStatusStep2.setImageResource(R.drawable.order_ing_disable);
                binding.status.tvSigningStatus.setText(R.string.order_confirm_receipt);
                break;
            // A closed order only recolours the step texts; it shows no buttons, because
            // showOrderInfo already hid the confirm bar.
            case 4:
                binding.status.tvStatusStep1Title1.setTextColor(ContextCompat.getColor(BuyCarOrderDetailActivity.this, R.color.iconColorSelected));
                binding.status.tvBuyCarPrice.setTextColor(ContextCompat.getColor(BuyCarOrderDetailActivity.this, R.color.iconColorSelected));
                binding.status.tvStatusStep1Title2.setTextColor(ContextCompat.getColor(BuyCarOrderDetailActivity.this, R.color.iconColorSelected));
                binding.status.tvSigningStatus.setTextColor(ContextCompat.getColor(BuyCarOrderDetailActivity.this, R.color.iconColorSelected));
                break;
            // Status 5 keeps the default step views with no buttons.
            case 5:
                break;
            case 3:
            // Statuses 3, 6 and 7 show the paid step and offer only the stop button, which leads
            // into executeOrderAfterSale.
            case 6:
            case 7:
                binding.status.ivStatusStep1.setVisibility(View.VISIBLE);
                binding.status.tvStatusStep1Title1.setText(R.string.btn_order_paid);
                binding.status.tvStatusStep1Title2.setTextColor(ContextCompat.getColor(this, R.color.iconColorSelected));
                binding.status.tvSigningStatus.setTextColor(ContextCompat.getColor(this, R.color.iconColorSelected));

                binding.confirm.rootLayout.setVisibility(View.VISIBLE);
                binding.confirm.secondText.setVisibility(View.GONE);
                binding.confirm.firstText.setVisibility(View.VISIBLE);
                binding.confirm.firstText.setText(R.string.cancel_stop);
                break;
        }
    }

    public void showOrderStatusDefault() {
        // A fee whose integer part is 0 uses its own toString after the yuan sign, so 0.5 shows as
        // ¥0.5. Any other fee is grouped with no decimals, so 12345.6 shows as ¥12,346.
        binding.status.tvBuyCarPrice.setText(mOrder.orderFee.intValue() == 0 ? "¥" + mOrder.orderFee.toString() : new DecimalFormat("¥#,###").format(mOrder.orderFee));
        binding.status.tvStatusStep1Title1.setText(R.string.btn_order_unpaid);
        binding.status.tvStatusStep1Title1.setTextColor(ContextCompat.getColor(this, R.color.titleColor));
        binding.status.ivStatusStep1.setVisibility(View.INVISIBLE);
        binding.status.ivStatusStep1.setImageResource(R.drawable.order_ing_disable);
        binding.status.tvStatusStep1Countdown.setVisibility(View.INVISIBLE);

        binding.status.tvStatusStep1Title2.setText(R.string.btn_order_ing);
        binding.status.tvStatusStep1Title2.setTextColor(ContextCompat.getColor(this, R.color.titleColor));
        binding.status.ivStatusStep2.setVisibility(View.INVISIBLE);
        binding.status.ivStatusStep2.setImageResource(R.drawable.order_ing_disable);
        binding.status.tvStatusStep2Countdown.setVisibility(View.INVISIBLE);
        binding.status.tvSigningStatus.setText(R.string.btn_order_completed);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buy_car_order_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}

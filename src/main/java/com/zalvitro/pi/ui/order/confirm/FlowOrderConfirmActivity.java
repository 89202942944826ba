/*
 * Shows the confirmation screen for a flow order, which has no shipping address, and pays for it
 * through the Alipay or WeChat Pay SDK. initData reads the GoodsOrder extra and fills the goods,
 * price and total views. It then binds this activity as the view model's ResponseCallback and
 * requests vehicle info. onResponseSuccess routes results by type code: 16 adds the vehicle's
 * plate to the specification, 3 starts a payment SDK and 4 checks the order status. Each payment
 * path ends on the pay result page or on the order detail screen.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ObjectUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.event.PayResultEvent;
import com.zalvitro.pi.model.personalcenter.VehicleListEntity;
import com.zalvitro.pi.model.shopping.order.FlowOrderDetail;
import com.zalvitro.pi.model.shopping.order.FlowOrderResponse;
import com.zalvitro.pi.model.shopping.order.GoodsOrder;
import com.zalvitro.pi.model.shopping.order.OrderResponse;
import com.zalvitro.pi.ui.order.detail.GoodsOrderDetailActivity;
import com.zalvitro.pi.utils.PriceSpanUtils;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ParamMap;
import unnamed.ActivityOrderConfirmFlowBinding;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class FlowOrderConfirmActivity extends BaseActivity<ActivityOrderConfirmFlowBinding, OrderConfirmViewModel> implements ResponseCallback {

    /**
     * Message codes queued on payHandler; onDestroy removes all three if they are still pending.
     */
    private static final int DETAIL_DELAYED = 17;
    private static final int WECHAT_DOWNLOAD = 3;
    private static final int ALIPAY = 49;

    /**
     * Comes from the "goods_info" extra; a type 16 result rewrites its specification in place.
     */
    private GoodsOrder goods;
    /**
     * onDestroy sets this to null, and the Alipay thread checks for null before sending, so a
     * result that arrives after destroy is dropped.
     */
    @SuppressLint("HandlerLeak")
    Handler payHandler = new FlowOrderHandler(this);
    private String orderId;
    /**
     * Set by a type 16 result; getOrderRequest prefers this VIN over the session's.
     */
    private VehicleListEntity.VehicleInfo vehicle;
    /**
     * Last placed-order response; onResume and the type 4 failure path read its orderId.
     */
    FlowOrderResponse response;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_confirm_flow;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        goods = (GoodsOrder) getIntent().getSerializableExtra("goods_info");
        showOrderGoods();
        showOrderPrice();
        showOrderConfirm();

        // Binding also posts 0 to usedPoints, and the listener must be set before the vehicle
        // request so the result has a receiver.
        viewModel.bindListener(this);
        viewModel.reqRechargeVehicleInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        showOrderShippingAddress();

        binding.titleBar.setListener((v, event, params) -> {
            // Title bar events 1 and 2 are both treated as back.
            if (event == 1 || event == 2) {
                onBackPressed();
            }
        });
        binding.confirmCommitView.setOnClickListener(new FlowPaymentClickListener(this));
    }

    /**
     * PayTask.payV2 is synchronous, so it runs on a new thread and its result map is handed back
     * as an ALIPAY message through payHandler.
     */
    private void executeAliPay(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = ALIPAY;
            msg.obj = result;
            // payHandler is read once into a local so the null check and the send use the same
            // reference even if onDestroy clears the field in between.
            Handler handler = payHandler;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Copies the server's prepay fields one for one into a PayReq and sends it through the
     * application's IWXAPI; sendReq only launches the request, and no result is read here.
     */
    private void executeWechatPay(OrderResponse.WechatPayInfo info) {
        PayReq request = new PayReq();//PayReq就是支付请求，传入相应数据即可发起支付
        request.appId = info.appId;
        request.partnerId = info.partnerId;
        request.packageValue = info.packageValue;
        request.nonceStr = info.nonceStr;
        request.timeStamp = info.timestamp;
        request.prepayId = info.prepayId;
        request.sign = info.sign;

        YunduApplication.getIWXAPI().sendReq(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed before the handler is dropped, so a queued DETAIL_DELAYED
        // cannot run after the activity is gone.
        if (payHandler != null) {
            payHandler.removeMessages(ALIPAY);
            payHandler.removeMessages(WECHAT_DOWNLOAD);
            payHandler.removeMessages(DETAIL_DELAYED);
            payHandler = null;
        }
    }

    /**
     * Example: when the loaded vehicle has VIN "V1", vinCode is "V1"; when vehicle or its VIN is
     * null, the session's VIN code is used instead. orderId is always sent as an empty string.
     */
    final ParamMap<String, Object> getOrderRequest(int payType) {
        ParamMap<String, Object> request = new ParamMap<>();
        request.put("pakeageId", goods.id);
        if (vehicle != null && vehicle.getVin() != null) {
            request.put("vinCode", vehicle.getVin());
        } else {
            request.put("vinCode", UserSession.getVinCode());
        }
        request.put("userId", UserSession.getUserId());
        request.put("payType", payType);
        request.put("orderId", "");
        return request;
    }

    /**
     * Handles only events with payType 2. Status 0 opens the success page, status -1 or -2 opens
     * the failure page, and any other status leaves the screen as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultReceive(PayResultEvent event) {
        if (event == null) {
            return;
        }
        if (event.payType == 2) {
            switch (event.status) {
                case 0:
                    goToPayResultPage(true);
                    break;
                case -1:
                case -2:
                    goToPayResultPage(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * orderId stays null unless a type 3 response has arrived. RESULT_OK is set before finish so
     * the calling screen receives it.
     */
    final void goToPayResultPage(boolean isPaySuccess) {
        OrderPayResultActivity.PayResult bundleData = new OrderPayResultActivity.PayResult();
        bundleData.orderId = orderId;
        bundleData.isFromDetail = false;
        bundleData.isPaySuccess = isPaySuccess;
        bundleData.orderType = OrderPayResultActivity.OrderType.FLOW_ORDER;
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_result", bundleData);
        startActivity(OrderPayResultActivity.class, bundle);
        setResult(RESULT_OK);
        finish();
    }

    private void showOrderGoods() {
        if (ObjectUtils.isEmpty(goods)) {
            binding.goodsLayout.headerLayout.setVisibility(View.GONE);
            return;
        }
        // Uses a fixed banner image, not an image taken from the order.
        binding.goodsLayout.iconView.setImageResource(R.mipmap.yd_yuliu_banner);
        binding.goodsLayout.labelOne.setText(goods.name);
        binding.goodsLayout.labelTwo.setText(goods.specification);
        binding.goodsLayout.labelThree.setText(PriceSpanUtils.getGoodsCountSpanMain(this, goods.count).create());
        // Fee is shown with 0 points.
        binding.goodsLayout.labelFour.setText(PriceSpanUtils.getBlackGoodsPPSpan16(this, goods.fee, 0));
    }

    private void showOrderPrice() {
        if (ObjectUtils.isEmpty(goods)) {
            binding.payLayout.topLayout.setVisibility(View.GONE);
            return;
        }
        // The points row is fixed at "0" and the bottom section is hidden, so only the fee rows
        // remain.
        binding.payLayout.thirdLabel.setText(PriceSpanUtils.getPointString(this, "0", R.dimen.yd_font_28px));
        binding.payLayout.firstLabel.setText(PriceSpanUtils.getPriceString(this, goods.fee));
        binding.payLayout.secondLabel.setText(PriceSpanUtils.getPriceString(this));
        binding.payLayout.bottomLayout.setVisibility(View.GONE);
    }

    private void showOrderConfirm() {
        // Total is built from count and fee with 0 points and highlighted in yellow.
        binding.orderTotalDescView.setText(PriceSpanUtils.getPPSpan16(this, goods.count, goods.fee, 0, R.color.yd_color_yellow).create());
    }

    private void showOrderShippingAddress() {
        // 流量订单无需收货地址
        binding.addressLayout.addressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onResponseSuccess(int type, Object response) {
        // Type 16 carries the vehicle info. Example: specification "10GB" with plate "P1" becomes
        // "10GB P1". Each further type 16 result appends the plate again.
        if (type == 16) {
            if (response == null) {
                return;
            }
            vehicle = (VehicleListEntity.VehicleInfo) response;
            if (vehicle != null && goods != null && goods.specification != null) {
                goods.specification = String.format("%s %s", goods.specification, vehicle.getFlowOrderPlate());
                binding.goodsLayout.labelTwo.setText(goods.specification);
            }
        } else if (type == 3) {
            if (response == null) {
                return;
            }
            this.response = (FlowOrderResponse) response;
            if (this.response == null) {
                return;
            }
            orderId = this.response.orderId;
            if (!TextUtils.isEmpty(this.response.alipayInfo)) {
                executeAliPay(this.response.alipayInfo);
            } else if (!ObjectUtils.isEmpty(this.response.wechatPayInfo)) {
                executeWechatPay(this.response.wechatPayInfo);
            }
        } else if (type == 4) {
            if (response != null) {
                FlowOrderDetail orderDetail = (FlowOrderDetail) response;
                if (orderDetail != null && orderDetail.orderStatus != 1) {
                    goToPayResultPage(true);
                    return;
                }
            }
            onResponseFailure(4, response);
        }
    }

    @Override
    public void onResponseFailure(int type, Object response) {
        // Only type 4 is handled: it opens the order detail screen with data_position -1 for the
        // last placed order and closes this one.
        if (type == 4) {
            Bundle bundle = new Bundle();
            bundle.putInt("data_position", -1);
            bundle.putString("order_id", this.response.orderId);
            startActivity(GoodsOrderDetailActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after a response with WeChat pay info has been stored, for example when
        // returning from the WeChat client. It shows a dialog and queues DETAIL_DELAYED one second
        // later.
        if (response != null && response.orderId != null && response.wechatPayInfo != null) {
            showDialog(false);
            payHandler.sendEmptyMessageDelayed(DETAIL_DELAYED, 1000);
        }
    }
}

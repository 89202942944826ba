/*
 * Shows the confirmation screen for a goods order with a shipping address and optional points
 * deduction, and pays for it through the Alipay or WeChat Pay SDK. initData seeds the view model's
 * point fields from the GoodsOrder extra, draws the goods and price views, binds this activity as
 * ResponseCallback and requests the default address. The usedPoints LiveData redraws the points
 * label and the total whenever it changes. onResponseSuccess routes by type: 1 sets the address, 2
 * goes straight to the success page, 3 starts a payment SDK and 4 checks the order status. A type
 * 18 failure marks the goods out of stock, which is reported on back.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.event.AddressEvent;
import com.zalvitro.pi.model.event.GoodsEvent;
import com.zalvitro.pi.model.event.OrderEvent;
import com.zalvitro.pi.model.event.PayResultEvent;
import com.zalvitro.pi.model.shopping.ShippingAddress;
import com.zalvitro.pi.model.shopping.order.GoodsOrder;
import com.zalvitro.pi.model.shopping.order.OrderDetail;
import com.zalvitro.pi.model.shopping.order.OrderRequest;
import com.zalvitro.pi.model.shopping.order.OrderResponse;
import com.zalvitro.pi.ui.order.detail.GoodsOrderDetailActivity;
import com.zalvitro.pi.utils.PriceSpanUtils;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.popup.PointsDeductionPopup;

import java.math.BigDecimal;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.ChatConfig;
import unnamed.ActivityOrderConfirmGoodsBinding;

public class GoodsOrderConfirmActivity extends BaseActivity<ActivityOrderConfirmGoodsBinding, OrderConfirmViewModel> implements ResponseCallback {

    private static final int DETAIL_DELAYED = 17;
    private static final int WECHAT_DOWNLOAD = 3;
    private static final int ALIPAY = 49;

    private GoodsOrder goods;
    /**
     * onDestroy sets this to null, and the Alipay thread checks for null before sending, so a late
     * result is dropped.
     */
    @SuppressLint("HandlerLeak")
    Handler payHandler = new GoodsOrderHandler(this);
    private String orderId;
    /**
     * Set by a type 18 failure and cleared by type 2 or 3 successes and by back; while true, back
     * posts a GoodsEvent for this goods id.
     */
    private boolean isGoodsOutOfStock = false;

    /**
     * Null until a default address loads or an AddressEvent supplies one; the address view shows
     * its empty state while this is null.
     */
    ShippingAddress address;
    /**
     * Last placed-order response; onResume and the type 4 failure path read its orderId.
     */
    OrderResponse response;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_confirm_goods;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        goods = (GoodsOrder) getIntent().getSerializableExtra("goods_info");
        // These must be set before showOrderPrice, which reads the needed points through
        // getOrderFee.
        viewModel.availablePoints.set(goods.availablePoints);
        viewModel.orderNeedPoints.set(goods.getOrderNeedPoints());

        showOrderGoods();
        showOrderPrice();

        viewModel.bindListener(this);
        viewModel.reqDefaultShippingAddress();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.titleBar.setListener((v, event, params) -> {
            if (event == 1 || event == 2) {
                onBackPressed();
            }
        });
        binding.payButton.setOnClickListener(new GoodsPaymentClickListener(this));
        binding.addressLayout.addressContainer.setOnClickListener(new GoodsAddressClickListener(this));
        binding.pointsLayout.container.setOnClickListener(new GoodsPointsClickListener(this));

        // A positive value is drawn as a yellow points span and kept as the label's tag; zero or
        // less clears both. The total is redrawn in either case, since the fee depends on the
        // points.
        viewModel.usedPoints.observe(this, points -> {
            if (points > 0) {
                SpanUtils spanUtils = new SpanUtils();
                TextView view = binding.pointsLayout.label;
                PriceSpanUtils.getPointsSpan(this, spanUtils, points, R.dimen.yd_font_32px, R.dimen.yd_font_24px, R.color.yd_color_yellow, R.color.yd_color_yellow, false, false);
                view.setText(spanUtils.create());
                binding.pointsLayout.label.setTag(points);
            } else {
                binding.pointsLayout.label.setText(null);
                binding.pointsLayout.label.setTag(null);
            }
            showOrderPrice();
        });
    }

    /**
     * PayTask.payV2 is synchronous, so it runs on a new thread and its result map is handed back
     * as an ALIPAY message.
     */
    private void executeAliPay(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = ALIPAY;
            msg.obj = result;
            // payHandler is read once into a local so the null check and the send use the same
            // reference.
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
     * application's IWXAPI; no result is read here.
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
    public void onBackPressed() {
        // An open points popup takes the first back press and is only dismissed; the screen closes
        // on the next press.
        if (pointsPopup != null && pointsPopup.isShowing()) {
            pointsPopup.dismiss();
        } else {
            if (isGoodsOutOfStock) {
                // Tells other screens that this goods id was found out of stock; the flag is
                // cleared afterwards so the event is posted once.
                EventBus.getDefault().post(new GoodsEvent(goods.id, true));
            }
            isGoodsOutOfStock = false;
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed before the handler is dropped, so a queued DETAIL_DELAYED
        // cannot run after destroy.
        if (payHandler != null) {
            payHandler.removeMessages(ALIPAY);
            payHandler.removeMessages(WECHAT_DOWNLOAD);
            payHandler.removeMessages(DETAIL_DELAYED);
            payHandler = null;
        }
    }

    /**
     * Cash part of the price: points still owed after deduction, divided by
     * ChatConfig.POINTS_RATE. Example: 1000 needed and 400 used leaves 600, which is then divided
     * by that rate.
     */
    private BigDecimal getOrderFee() {
        long points = getOrderPoints();
        return BigDecimal.valueOf(goods.getOrderNeedPoints()).subtract(BigDecimal.valueOf(points)).divide(ChatConfig.POINTS_RATE);
    }

    /**
     * When usedPoints holds no value yet, unboxing throws NullPointerException, which is caught
     * and read as 0 points.
     */
    private long getOrderPoints() {
        try {
            return viewModel.usedPoints.getValue();
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /**
     * Builds the order from the current address, goods and payment type.
     */
    final OrderRequest getOrderRequest(int payType) {
        OrderRequest request = new OrderRequest();
        request.addressId = address.id;
        request.goodsId = goods.id;
        request.goodsCount = goods.count;
        request.specificId = goods.specificId;
        request.payType = payType;
        long points = viewModel.usedPoints.getValue();
        // Points are attached only when at least 1 is used; otherwise pointsFlag and points keep
        // their OrderRequest defaults.
        if (points >= 1) {
            request.pointsFlag = 1;
            request.points = points;
        }
        return request;
    }

    /**
     * Type 3 clears the address only when the event's id matches the current address. Type 2
     * replaces it only when the ids match. Type 1 takes any non-null address, even if none was set
     * before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShippingAddressChange(AddressEvent event) {
        if (event.type == 3) {
            if (address != null && event.addressId == address.id) {
                address = null;
                showOrderShippingAddress();
            }
        } else if (event.type == 2) {
            if (address != null && event.address != null && event.address.id == address.id) {
                address = event.address;
                showOrderShippingAddress();
            }
        } else if (event.type == 1) {
            if (event.address != null) {
                address = event.address;
                showOrderShippingAddress();
            }
        }
    }

    /**
     * Handles only events with payType 2. Status 0 opens the success page, status -1 or -2 opens
     * the failure page, and any other status is ignored.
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

    final void goToPayResultPage(boolean isPaySuccess) {
        // Posts an OrderEvent first, with 3 for success and 2 for failure, then opens the result
        // page and finishes. Unlike the flow screen, this one sets no result code.
        EventBus.getDefault().post(new OrderEvent(orderId, isPaySuccess ? 3 : 2));
        OrderPayResultActivity.PayResult bundleData = new OrderPayResultActivity.PayResult();
        bundleData.orderId = orderId;
        bundleData.isFromDetail = false;
        bundleData.isPaySuccess = isPaySuccess;
        bundleData.orderType = OrderPayResultActivity.OrderType.GOODS_ORDER;
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_result", bundleData);
        startActivity(OrderPayResultActivity.class, bundle);
        finish();
    }

    private void showOrderGoods() {
        if (ObjectUtils.isEmpty(goods)) {
            binding.goodsLayout.headerLayout.setVisibility(View.GONE);
            return;
        }
        // Unlike the flow screen, this loads the goods' own cover image.
        ImageUtils.loadCover(this, goods.cover, binding.goodsLayout.iconView);
        binding.goodsLayout.labelOne.setText(goods.name);
        binding.goodsLayout.labelTwo.setText(goods.specification);
        binding.goodsLayout.labelThree.setText(PriceSpanUtils.getGoodsCountSpanMain(this, goods.count).create());
        binding.goodsLayout.labelFour.setText(PriceSpanUtils.getMainGoodsPPSpan16(this, goods.fee, 0));
    }

    private void showOrderPrice() {
        // Draws the total from the count, the cash fee and the points used, so it changes with
        // usedPoints.
        binding.totalView.setText(PriceSpanUtils.getPPSpan16(this, goods.count, getOrderFee(), getOrderPoints(), R.color.yd_color_yellow).create());
        // 一行放不下时改用另一种排版
        binding.totalView.post(() -> {
            // Runs after the view has laid out the new text, so getLineCount reflects it; the fee
            // and points are recomputed for the wider variant.
            if (binding.totalView.getLineCount() > 1) {
                binding.totalView.setText(PriceSpanUtils.getPPSpan16X(this, goods.count, getOrderFee(), getOrderPoints(), R.color.yd_color_yellow).create());
            }
        });
    }

    private void showOrderShippingAddress() {
        // The container is always visible on this screen; only its children switch between the
        // empty state and the filled address.
        binding.addressLayout.addressContainer.setVisibility(View.VISIBLE);
        if (address == null) {
            binding.addressLayout.addressEmpty.setVisibility(View.VISIBLE);
            binding.addressLayout.addressName.setVisibility(View.GONE);
            binding.addressLayout.addressPhone.setVisibility(View.GONE);
            binding.addressLayout.addressDetail.setVisibility(View.GONE);
        } else {
            binding.addressLayout.addressEmpty.setVisibility(View.GONE);
            binding.addressLayout.addressName.setVisibility(View.VISIBLE);
            // The name is shortened to at most 9 through ScreenUtils3.
            binding.addressLayout.addressName.setText(ScreenUtils3.getSuitableLengthText(address.username, 9));
            binding.addressLayout.addressPhone.setVisibility(View.VISIBLE);
            binding.addressLayout.addressPhone.setText(address.phone);
            binding.addressLayout.addressDetail.setVisibility(View.VISIBLE);
            binding.addressLayout.addressDetail.setText(address.getAddressDetail());
        }
    }

    @Override
    public void onResponseSuccess(int type, Object response) {
        // Type 1 carries the default address; a null result keeps the current address and view.
        if (type == 1) {
            if (response != null) {
                address = (ShippingAddress) response;
                showOrderShippingAddress();
            }
        } else if (type == 2) {
            isGoodsOutOfStock = false;
            if (response == null) {
                return;
            }
            this.response = (OrderResponse) response;
            if (this.response == null) {
                return;
            }
            orderId = this.response.orderId;

            goToPayResultPage(true);
        } else if (type == 3) {
            isGoodsOutOfStock = false;
            if (response == null) {
                return;
            }
            this.response = (OrderResponse) response;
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
                OrderDetail orderDetail = (OrderDetail) response;
                if (orderDetail != null && orderDetail.orderStatus != 2) {
                    goToPayResultPage(true);
                    return;
                }
            }
            onResponseFailure(4, response);
        }
    }

    @Override
    public void onResponseFailure(int type, Object response) {
        // Type 18 only sets the flag; the GoodsEvent is posted on the next back press.
        if (type == 18) {
            isGoodsOutOfStock = true;
        } else if (type == 4) {
            // Opens the order detail screen with data_position -1 for the last placed order and
            // closes this one.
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
        // Runs only after a response with WeChat pay info has been stored. It shows a dialog and
        // queues DETAIL_DELAYED one second later.
        if (response != null && response.orderId != null && response.wechatPayInfo != null) {
            showDialog(false);
            payHandler.sendEmptyMessageDelayed(DETAIL_DELAYED, 1000);
        }
    }

    /**
     * onBackPressed checks this first and dismisses it when it is showing.
     */
    PointsDeductionPopup pointsPopup;
}

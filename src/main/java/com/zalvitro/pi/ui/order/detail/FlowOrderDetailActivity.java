/*
 * Shows one flow-package order and drives its payment. initData reads the list position and order
 * id from the intent and asks the view model for the detail. Results come back through
 * onResponseSuccess and onResponseFailure, keyed by request code; code 4 stores mOrder and fills
 * the views through showOrderInfo. Choosing Alipay or WeChat in the payment popup places an order
 * with payType 1 or 2, and the code 3 response launches the matching SDK. Most show methods read
 * mOrder, so they can only run after a detail response has set it.
 */
package com.zalvitro.pi.ui.order.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.event.OrderEvent;
import com.zalvitro.pi.model.event.PayResultEvent;
import com.zalvitro.pi.model.shopping.order.FlowOrderDetail;
import com.zalvitro.pi.model.shopping.order.FlowOrderResponse;
import com.zalvitro.pi.model.shopping.order.OrderResponse;
import com.zalvitro.pi.ui.order.confirm.OrderPayResultActivity;
import com.zalvitro.pi.utils.PriceSpanUtils;
import com.zalvitro.pi.views.popup.PaymentSelectionPopup;

import java.math.BigDecimal;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityOrderDetailBinding;
import unnamed.ParamMap;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class FlowOrderDetailActivity
    extends BaseNetActivity<ActivityOrderDetailBinding, OrderDetailViewModel>
    implements ResponseCallback, PaymentSelectionPopup.PaymentChooseListener {

    /**
     * What-code of the countdown message sent to mPayTimeCountDown; pending copies are removed
     * before each send so that only one is queued.
     */
    private static final int COUNTDOWN = 0x31;
    /**
     * What-code that tags Alipay result maps posted to payHandler.
     */
    private static final int ALIPAY = 0x31;
    /**
     * What-code sent to payHandler 1200 ms after the warning that WeChat is not installed.
     */
    private static final int WECHAT_DOWNLOAD = 3;
    /**
     * Replaced on each non-null code 4 response; null until the first one arrives.
     */
    FlowOrderDetail mOrder;
    /**
     * Taken from the "order_id" extra and used for detail requests, list events and the pay result
     * page.
     */
    String orderId = "";
    /**
     * Index of this order in the list that opened the page; stays -1 when the extra is absent, and
     * then no OrderEvent is posted.
     */
    private int position = -1;
    /**
     * Set when a WeChat request is sent, so that the next onResume refreshes the order once.
     */
    private boolean isWxPaying = false;
    private Handler mPayTimeCountDown = new FlowOrderCountDownHandler(FlowOrderDetailActivity.this);

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new FlowOrderPayResultHandler(this);

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread; the result
     * map is handed to payHandler with what set to ALIPAY.
     */
    private void executeAliPay(String alipayInfo) {
        Thread thread = new Thread(() -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(alipayInfo, true);
            Message msg = new Message();
            msg.what = ALIPAY;
            msg.obj = result;
            payHandler.sendMessage(msg);
        });
        thread.start();
    }

    /**
     * Applies a status change locally and redraws the status text. Status 2 also stops the
     * countdown and hides the cancel and pay bar. The code 7 response calls it this way.
     */
    final void executeChangeOrderStatus(int orderStatus) {
        if (orderStatus == 2) {
            mPayTimeCountDown.removeMessages(COUNTDOWN);
            binding.orderController.rootLayout.setVisibility(View.GONE);
        }
        mOrder.orderStatus = orderStatus;
        showOrderStatus();
    }

    /**
     * Copies the server-provided signed fields into a PayReq and passes it to the WeChat app
     * through the application-wide IWXAPI. The flag is set first so that returning to this page
     * triggers a refresh.
     */
    private void executeWechatPay(OrderResponse.WechatPayInfo info) {
        isWxPaying = true;
        PayReq request = new PayReq();
        request.appId = info.appId;
        request.partnerId = info.partnerId;
        request.packageValue = info.packageValue;
        request.nonceStr = info.nonceStr;
        request.timeStamp = info.timestamp;
        request.prepayId = info.prepayId;
        request.sign = info.sign;
        IWXAPI wxApi = YunduApplication.getIWXAPI();
        wxApi.sendReq(request);
    }

    /**
     * payType is 1 for Alipay and 2 for WeChat, as passed by onAlipayChoose and onWechatPayChoose.
     */
    private ParamMap<String, Object> getOrderRequest(int payType) {
        ParamMap<String, Object> param = new ParamMap<>();
        param.put("pakeageId", mOrder.mealId);
        param.put("vinCode", UserSession.getVinCode());
        param.put("userId", UserSession.getUserId());
        param.put("payType", payType);
        param.put("orderId", mOrder.orderId);
        return param;
    }

    /**
     * Re-requests the detail first so this page shows the new status when the user comes back,
     * then opens the result page marked as a flow order opened from the detail page.
     */
    final void goToPayResultPage(boolean isPaySuccess) {
        onRefresh();
        OrderPayResultActivity.PayResult data = new OrderPayResultActivity.PayResult();
        data.orderId = orderId;
        data.isFromDetail = true;
        data.isPaySuccess = isPaySuccess;
        data.orderType = OrderPayResultActivity.OrderType.FLOW_ORDER;
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_result", data);
        startActivity(OrderPayResultActivity.class, bundle);
    }

    private void showOrderController() {
        // The action bar is shown only for status 1, which is also the only status that starts the
        // countdown.
        if (mOrder.orderStatus == 1) {
            binding.orderController.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.orderController.rootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // 初始加载
        showPageLoading();
        // -1 means the page was not opened from a list position.
        position = getIntent().getIntExtra("data_position", -1);
        orderId = getIntent().getStringExtra("order_id");
        // 请求网络
        viewModel.bindListener(this);
        viewModel.reqFlowOrderDetail(orderId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        setCenterTextViewText(R.string.flow_order_detail);
        binding.rulesButton.setOnClickListener(new FlowOrderRulesClickListener(this));
        binding.orderDetail.orderNumCopyView.setOnClickListener(new FlowOrderCopyIdClickListener(this));
        binding.orderController.firstText.setOnClickListener(new FlowOrderCancelClickListener(this));
        binding.orderController.secondText.setOnClickListener(new FlowOrderPaymentClickListener(this));
    }

    @Override
    public void onAlipayChoose() {
        if (viewModel != null) {
            viewModel.reqPlaceFlowOrder(getOrderRequest(1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultReceive(PayResultEvent event) {
        if (event == null) {
            return;
        }
        // Only WeChat results (payType 2) are handled here, because Alipay results go to
        // payHandler. ERR_OK opens a success page, user cancel and common errors open a failure
        // page, and any other code is ignored.
        if (event.payType == 2) {
            switch (event.status) {

                case BaseResp.ErrCode.ERR_OK:
                    goToPayResultPage(true);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    goToPayResultPage(false);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    goToPayResultPage(false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onRefresh() {
        if (viewModel != null) {
            viewModel.reqFlowOrderDetail(orderId);
        }
    }

    @Override
    public void onResponseFailure(int reqCode, Object object) {
        // Only a failed detail load (code 4) turns the page into its error state; failures of
        // other requests are ignored here.
        if (reqCode == 4) {
            showPageError();
        }
    }

    @Override
    public void onResponseSuccess(int reqCode, Object object) {
        if (reqCode == 4) {
            // A null body leaves the previous mOrder and page state unchanged.
            if (object == null) {
                return;
            }
            mOrder = (FlowOrderDetail) object;
            showOrderInfo();
            showPageContent();
            // 更新订单列表数据
            if (position > -1) {
                EventBus.getDefault().post(new OrderEvent(position, orderId, mOrder.orderStatus));
            }
        } else if (reqCode == 5) {
            showPageCustomEmpty(R.drawable.empty_order, R.string.order_not_exist);
        } else if (reqCode == 7) {
            if (position > -1) {
                EventBus.getDefault().post(new OrderEvent(position, orderId, 2));
            }
            executeChangeOrderStatus(2);
        } else if (reqCode == 3 && object != null) {
            FlowOrderResponse respond = (FlowOrderResponse) object;
            if (!TextUtils.isEmpty(respond.alipayInfo)) {
                executeAliPay(respond.alipayInfo);
            } else if (!ObjectUtils.isEmpty(respond.wechatPayInfo)) {
                executeWechatPay(respond.wechatPayInfo);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user pays in WeChat and returns. The flag is cleared, then one refresh runs, so
        // later resumes do not refresh again.
        if (isWxPaying) {
            isWxPaying = false;
            onRefresh();
        }
    }

    @Override
    public void onWechatPayChoose() {
        IWXAPI wxApi = YunduApplication.getIWXAPI();
        if (wxApi.isWXAppInstalled()) {
            if (viewModel != null) {
                viewModel.reqPlaceFlowOrder(getOrderRequest(2));
            }
        } else {
            // WeChat is missing, so no order is placed; a warning is shown and a follow-up message
            // is queued for payHandler.
            ToastUtils.showWarningLong(R.string.wechat_not_installed);
            payHandler.sendEmptyMessageDelayed(WECHAT_DOWNLOAD, 1200L);
        }
    }

    public void showOrderAddress() {
        // The address block is always hidden for flow orders.
        binding.orderAddress.layoutRoot.setVisibility(View.GONE);
    }

    public void showOrderDetail() {
        // 订单信息: 订单号
        binding.orderDetail.orderNumView.setText(orderId);
        // 订单信息: 下单时间
        binding.orderDetail.createTimeView.setText(mOrder.getOrderTime());
        // 支付时间, 支付方式
        if (TextUtils.isEmpty(mOrder.payTime)) {
            binding.orderDetail.orderPayLayout.setVisibility(View.GONE);
        } else {
            binding.orderDetail.orderPayLayout.setVisibility(View.VISIBLE);
            binding.orderDetail.payTimeView.setText(mOrder.payTime);
            binding.orderDetail.payTypeView.setText(mOrder.getPaymentPerform());
        }
        binding.orderDetail.orderLogisticsLayout.setVisibility(View.GONE);
    }

    public void showOrderGoods() {
        // The price comes from orderFee, and the item count is fixed at 1.
        binding.orderGoods.priceText.setText(PriceSpanUtils.getBlackGoodsPPSpan16(this, mOrder.orderFee, 0L));
        binding.orderGoods.coverImage.setImageResource(R.mipmap.ic_flow_goods);
        binding.orderGoods.nameText.setText(R.string.flow_goods_name);
        binding.orderGoods.countText.setText(PriceSpanUtils.getGoodsCountSpanMain(this, 1L).create());
        binding.orderGoods.specText.setText(mOrder.getGoodsSpecification());
    }

    public void showOrderInfo() {
        // showOrderLogistics ends with showOrderStatus, which may start the countdown.
        // showOrderController runs last and sets the action bar from the same status.
        showOrderRole();
        showOrderLogistics();
        showOrderAddress();
        showOrderGoods();
        showOrderPrice();
        showOrderDetail();
        showOrderController();
    }

    public void showOrderLogistics() {
        // The status text that showOrderStatus writes also goes into this layout.
        binding.orderLogistics.rootLayout.setVisibility(View.GONE);
        showOrderStatus();
    }

    public void showOrderPrice() {
        // The third label always shows "0" points.
        binding.orderPrice.thirdLabel.setText(PriceSpanUtils.getPointString(this, "0", R.dimen.yd_font_28px));
        binding.orderPrice.bottomLayout.setVisibility(View.GONE);
        // compareTo is used instead of equals because BigDecimal equals also compares scale. For
        // example, 0.00 is not equal to ZERO, but compareTo returns 0, so a 0.00 fee takes the
        // no-amount branch.
        if (mOrder.orderFee.compareTo(BigDecimal.ZERO) == 0) {
            binding.orderPrice.firstLabel.setText(PriceSpanUtils.getPriceString(this));
        } else {
            binding.orderPrice.firstLabel.setText(PriceSpanUtils.getPriceString(this, mOrder.orderFee));
        }
        binding.orderPrice.secondLabel.setText(PriceSpanUtils.getPriceString(this));
        SpanUtils span = new SpanUtils()
            .append(getString(R.string.actual_payment));
        // Appends orderFee to the "actual payment" span in the 3399ff color before the span is set
        // on the fourth label.
        PriceSpanUtils
            .getPriceSpan16(this, span, mOrder.orderFee, R.color.color_3399ff, true, false);
        binding.orderPrice.fourthLabel.setText(span.create());
    }

    public void showOrderRole() {
        binding.orderRole.setVisibility(View.VISIBLE);
        binding.orderRole.requestFocus();
    }

    public void showOrderStatus() {
        // Stays empty for unknown statuses and for status 1 with time left; in that case a
        // COUNTDOWN message is sent instead of text being appended.
        SpanUtils orderStats = new SpanUtils();
        switch (mOrder.orderStatus) {
            case 1:
                // Removing first keeps repeated refreshes from stacking messages: two refreshes in
                // a row still leave one pending COUNTDOWN.
                mPayTimeCountDown.removeMessages(COUNTDOWN);
                // A negative remaining pay time on an unpaid order is shown as canceled.
                if (mOrder.payTimeCountDown >= 0) {
                    mPayTimeCountDown.sendEmptyMessage(COUNTDOWN);
                } else {
                    orderStats.append(getString(R.string.order_status_canceled));
                }
                break;
            // Statuses 0 and 3 both read as completed, while 4 and 5 read as closed.
            case 0:
                orderStats.append(getString(R.string.order_status_completed));
                break;
            case 2:
                orderStats.append(getString(R.string.order_status_canceled));
                break;
            case 3:
                orderStats.append(getString(R.string.order_status_completed));
                break;
            case 4:
            case 5:
                orderStats.append(getString(R.string.order_status_closed));
                break;
            default:
                break;
        }
        binding.orderLogistics.itemIsSelected.setText(orderStats.create());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}

/*
 * Shows one goods order's detail screen and drives the actions on it: cancelling, paying by Alipay
 * or WeChat, applying for after-sale and viewing logistics. Every request goes through
 * OrderDetailViewModel, and results come back through onResponseSuccess and onResponseFailure
 * keyed by an integer request code, so the branches there form the screen's control flow. mOrder
 * is filled by the detail response (code 4) and must be set before any render or payment method
 * runs. Order changes are posted over EventBus so the list that opened the screen can update, and
 * after-sale and payment events arrive the same way.
 */
package com.zalvitro.pi.ui.order.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ObjectUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.event.AfterSaleEvent;
import com.zalvitro.pi.model.event.OrderEvent;
import com.zalvitro.pi.model.event.PayResultEvent;
import com.zalvitro.pi.model.shopping.order.LogisticsInfo;
import com.zalvitro.pi.model.shopping.order.OrderDetail;
import com.zalvitro.pi.model.shopping.order.OrderRequest;
import com.zalvitro.pi.model.shopping.order.OrderResponse;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleApplyActivity;
import com.zalvitro.pi.ui.order.aftersale.GoodsAfterSaleDetailActivity;
import com.zalvitro.pi.ui.order.confirm.OrderPayResultActivity;
import com.zalvitro.pi.utils.PriceSpanUtils;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.PaymentSelectionPopup;

import java.math.BigDecimal;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityOrderDetailBinding;
import unnamed.ResponseCallback;

public class GoodsOrderDetailActivity extends BaseNetActivity<ActivityOrderDetailBinding, OrderDetailViewModel>
        implements ResponseCallback, PaymentSelectionPopup.PaymentChooseListener {
    /**
     * COUNTDOWN and ALIPAY share the value 0x31 but go to different handlers, mPayTimeCountDown
     * and payHandler, so removing one never clears the other.
     */
    private static final int COUNTDOWN = 0x31; //订单支付倒计时
    private static final int REQ_PAY_RESULT = 0x131; //请求获取支付结果页面
    private static final int ALIPAY = 0x31;
    /**
     * Message code posted to payHandler 1200 ms after the WeChat-not-installed warning in
     * onWechatPayChoose.
     */
    private static final int WECHAT_DOWNLOAD = 3; //微信未安装

    /**
     * Stays -1 when the intent has no "data_position" extra; a value above -1 means the screen was
     * opened from a list, and only then are OrderEvent updates posted.
     */
    private int position = -1; //订单所在列表位置
    /**
     * Status passed in by the caller; it is never updated here, so every detail refresh compares
     * the server status against this first value.
     */
    private int orderStatus = -1; //订单原始状态，用于判断订单
    String orderId = ""; //订单编号
    LogisticsInfo mLogisticsInfo; //物流信息
    OrderDetail mOrder; //订单详情
    private LogisticsInfo.Trace mFirstTrace; //物流轨迹第一个元素，用于显示单行物流信息
    /**
     * Set when a WeChat request is sent and cleared in onResume, which then reloads the order
     * because the payment outcome is not known on return.
     */
    private boolean isWxPaying = false; //微信已提交支付数据，未知结果

    /**
     * Receives the COUNTDOWN ticks for an unpaid order; onDestroy nulls it after clearing them.
     */
    private Handler mPayTimeCountDown = new CountDownHandler(this);

    /**
     * 获取支付订单请求对象
     */
    private OrderRequest getOrderRequest(int payType) {
        // Copies the order's address, goods, count and spec so payment is placed for the same
        // purchase; mOrder must already be loaded.
        OrderRequest request = new OrderRequest();
        request.addressId = mOrder.shippingAddressId;
        request.goodsId = mOrder.goodsId;
        request.goodsCount = mOrder.goodsCount;
        request.specificId = mOrder.specificId;
        request.payType = payType;
        request.orderId = orderId;
        // Points are sent only when the order used them: orderPoints 200 gives pointsFlag 1 and
        // points 200, while 0 leaves both at their OrderRequest defaults.
        if (mOrder.orderPoints > 0) {
            request.pointsFlag = 1;
            request.points = mOrder.orderPoints;
        }
        return request;
    }

    /**
     * Receives the ALIPAY result map and the delayed WECHAT_DOWNLOAD message; onDestroy nulls it,
     * and the Alipay thread checks for that before posting.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new GoodsOrderPayResultHandler(this);

    /**
     * Applies a status change locally without a server round trip. Status 7 also stops the pay
     * countdown and hides the button bar; the new status is written to mOrder before
     * showOrderStatus reads it.
     */
    final void executeChangeOrderStatus(int orderStatus) {
        if (orderStatus == 7) {
            mPayTimeCountDown.removeMessages(COUNTDOWN);
            binding.orderController.rootLayout.setVisibility(View.GONE);
        }
        mOrder.orderStatus = orderStatus;
        showOrderStatus();
    }


    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map is
     * handed back to the main thread as an ALIPAY message.
     */
    private void executeAliPay(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(GoodsOrderDetailActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = ALIPAY;
            msg.obj = result;
            // Read once into a local because onDestroy may null payHandler meanwhile; if the
            // screen is gone, the result is dropped.
            Handler handler = payHandler;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        };

        new Thread(payRunnable).start();
    }

    /**
     * Copies the server's prepay fields one to one into the WeChat SDK request and hands it to the
     * app-wide IWXAPI; results that arrive as a PayResultEvent with payType 2 are handled in
     * onPayResultReceive.
     */
    private void executeWechatPay(OrderResponse.WechatPayInfo prepayResponse) {
        isWxPaying = true;
        PayReq req = new PayReq();
        req.appId = prepayResponse.appId;
        req.partnerId = prepayResponse.partnerId;
        req.packageValue = prepayResponse.packageValue;
        req.nonceStr = prepayResponse.nonceStr;
        req.timeStamp = prepayResponse.timestamp;
        req.prepayId = prepayResponse.prepayId;
        req.sign = prepayResponse.sign;
        YunduApplication.getIWXAPI().sendReq(req);
    }

    /**
     * Reloads the detail first so the screen is current behind the result page, then opens that
     * page for REQ_PAY_RESULT; a RESULT_OK return refreshes again in onActivityResult.
     */
    final void goToPayResultPage(boolean isSuccess) {
        onRefresh();
        OrderPayResultActivity.PayResult payResult = new OrderPayResultActivity.PayResult();
        payResult.orderId = orderId;
        payResult.isFromDetail = true;
        payResult.isPaySuccess = isSuccess;
        payResult.orderType = OrderPayResultActivity.OrderType.GOODS_ORDER;

        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_result", payResult);
        startActivityForResult(OrderPayResultActivity.class, bundle, REQ_PAY_RESULT);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * bindListener must run before onRefresh so the detail response reaches this activity; the
     * page stays in its loading state until that response arrives.
     */
    @Override
    public void initData() {
        super.initData();
        showPageLoading();
        position = getIntent().getIntExtra("data_position", -1);
        orderId = getIntent().getStringExtra("order_id");
        orderStatus = getIntent().getIntExtra("order_status", -1);
        viewModel.bindListener(this);
        onRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        setCenterTextViewText(R.string.order_detail);
        // firstText and secondText change meaning with the order status; showOrderController sets
        // their labels and visibility.
        binding.orderLogistics.itemSelectImage.setOnClickListener(new GoodsOrderLogisticsToggleListener(this));
        binding.orderGoods.infoLayout.setOnClickListener(new GoodsOrderGoodsDetailClickListener(this));
        binding.rulesButton.setOnClickListener(new GoodsOrderRulesClickListener(this));
        binding.orderDetail.orderNumCopyView.setOnClickListener(new GoodsOrderCopyIdClickListener(this));
        binding.orderDetail.logisticsInfoCopyView.setOnClickListener(new GoodsOrderShipmentCopyClickListener(this));
        binding.orderController.firstText.setOnClickListener(new ButtonClickListener(this));
        binding.orderController.secondText.setOnClickListener(new PaymentClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the pay result page reloads; other request codes and
        // results are ignored.
        if (requestCode == REQ_PAY_RESULT && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed and both handlers nulled so a late Alipay result or the
        // delayed WECHAT_DOWNLOAD message does not run after the screen is gone.
        super.onDestroy();
        if (payHandler != null) {
            payHandler.removeMessages(ALIPAY);
            payHandler.removeMessages(WECHAT_DOWNLOAD);
            payHandler = null;
        }
        if (mPayTimeCountDown != null) {
            mPayTimeCountDown.removeMessages(COUNTDOWN);
            mPayTimeCountDown = null;
        }
    }

    /**
     * Routes by afterSaleStatus: 1 opens the apply form, 2 and 3 open the after-sale detail, and 0
     * opens the detail only when an afterSaleId exists and warns otherwise; any other value does
     * nothing.
     */
    final void onApplyAfterSale() {
        if (mOrder == null) {
            return;
        }
        switch (mOrder.afterSaleStatus) {
            case 1:
                // bundle is declared in this case but reused by the later cases, because a switch
                // body is one scope.
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_info", mOrder);
                startActivity(AfterSaleApplyActivity.class, bundle);
                break;
            case 2:
            case 3:
                bundle = new Bundle();
                bundle.putSerializable("goods_info", mOrder);
                startActivity(GoodsAfterSaleDetailActivity.class, bundle);
                break;
            case 0:
                if (TextUtils.isEmpty(mOrder.afterSaleId)) {
                    ToastUtils.showWarningLong(R.string.error_view);
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("goods_info", mOrder);
                startActivity(GoodsAfterSaleDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * 取消订单
     */
    final void onCancelOrder() {
        NormalPopup popup = new NormalPopup(this, null,
                BaseApplication.getInstance().getString(R.string.confirm_cancel_order),
                false, R.string.button_cancel, R.string.confirm);
        // Only choice 0 sends the cancel request, while every choice closes the popup;
        // CancelOrderObserver reports success as code 9, which reloads the order.
        popup.setClick(choice -> {
            if (choice == 0) {
                viewModel.reqCancelOrder(orderId);
            }
            popup.dismiss();
        });
        popup.showPopupWindow();
    }

    /**
     * 查看售后记录
     */
    final void onShowAfterSaleDetail() {
        if (mOrder == null) return;

        // Passes only the order id, unlike onApplyAfterSale, which passes the whole order.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", mOrder.orderId);
        startActivity(GoodsAfterSaleDetailActivity.class, bundle);
    }

    @Override
    public void onResponseSuccess(int requestCode, Object obj) {
        // Code 4 is the order detail; a null body is ignored, leaving the previous mOrder and page
        // state.
        if (requestCode == 4) {
            if (obj == null) return;
            mOrder = (OrderDetail) obj;
            EventBus.getDefault().post(new AfterSaleEvent(orderId, mOrder));
            // Logistics are requested only when both the shipment and logistics numbers exist; the
            // code 6 branch below renders a LogisticsInfo result.
            if (!TextUtils.isEmpty(mOrder.shipmentNum)
                    && !TextUtils.isEmpty(mOrder.logisticsNum)) {
                viewModel.reqOrderLogisticsInfo(mOrder.orderId,
                        mOrder.shipmentNum, mOrder.logisticsNum, mOrder.shippingUser);
            }
            showOrderInfo(); //订单信息展示
            showPageContent();
            // Tells the list about a status change only when the screen was opened from it with a
            // known status: passed 2 and now 7 posts OrderEvent(orderId, 7), while passed -1 posts
            // nothing.
            if (position > -1 && orderStatus > -1 && orderStatus != mOrder.orderStatus) {
                EventBus.getDefault().post(new OrderEvent(orderId, mOrder.orderStatus));
            }
        } else if (requestCode == 5) {
            // Code 5 is the missing-order case (server code 344 in FlowOrderDetailObserver), so an
            // empty deleted-order page replaces the content.
            showPageCustomEmpty(R.drawable.img_2, R.string.empty_order_deleted);
        } else if (requestCode == 7) {
            // Code 7 updates the list, when the screen was opened from one, before applying status
            // 7 locally.
            if (position > -1) {
                EventBus.getDefault().post(new OrderEvent(orderId, 7));
            }
            executeChangeOrderStatus(7);
        } else if (requestCode == 8) {
            // Code 8 carries a bare pay type, an Alipay order string or parsed WeChat prepay info;
            // null and other object types are ignored.
            if (obj == null) {
                return;
            }
            if (obj instanceof Integer) {
                if (viewModel != null) {
                    // Places the order with that pay type; an OrderResponse result is handled
                    // under code 3.
                    viewModel.reqPlacePayOrder(getOrderRequest((Integer) obj));
                }
            } else if (obj instanceof String) {
                executeAliPay((String) obj);
            } else if (obj instanceof OrderResponse.WechatPayInfo) {
                executeWechatPay((OrderResponse.WechatPayInfo) obj);
            }
        } else if (requestCode == 3) {
            if (obj != null) {
                OrderResponse response = (OrderResponse) obj;
                // Alipay info wins, and the return keeps both payments from starting when both
                // fields are filled.
                if (!TextUtils.isEmpty(response.alipayInfo)) {
                    executeAliPay(response.alipayInfo);
                    return;
                }
                if (!ObjectUtils.isEmpty(response.wechatPayInfo)) {
                    executeWechatPay(response.wechatPayInfo);
                }
            }
        } else if (requestCode == 9) {
            // Code 9 follows a successful cancel and reloads the order.
            onRefresh();
        } else if (requestCode == 6 && obj != null &&
                obj instanceof LogisticsInfo) {
            mLogisticsInfo = (LogisticsInfo) obj;
            // An empty trace list leaves mFirstTrace and the logistics views unchanged.
            if (mLogisticsInfo.traces.size() == 0) return;
            mFirstTrace = mLogisticsInfo.traces.get(0);
            switchShowLogistics(true); //默认显示物流信息
            binding.orderLogistics.recyclerview.setLayoutManager(new LinearLayoutManager(this));
            // The first trace is shown in the header, so the list gets the rest: 4 traces give 3
            // rows, and 1 trace gives an empty list.
            binding.orderLogistics.recyclerview.setAdapter(new LogisticsTraceAdapter(this,
                    R.layout.item_logistics, mLogisticsInfo.traces.subList(1, mLogisticsInfo.traces.size())));
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object tag) {
        // Only the detail request shows the error page; failures under other codes leave the
        // screen as it is.
        if (requestCode == 4) {
            showPageError();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads once after the return from WeChat, since the payment outcome is not known here.
        if (isWxPaying) {
            isWxPaying = false;
            onRefresh();
        }
    }

    @Override
    public void onWechatPayChoose() {
        // WeChat payment first places the order with pay type 2; without the app installed, a
        // warning shows and WECHAT_DOWNLOAD is posted 1200 ms later.
        if (YunduApplication.getIWXAPI().isWXAppInstalled()) {
            if (viewModel != null) {
                viewModel.reqPlacePayOrder(getOrderRequest(2));
            }
        } else {
            ToastUtils.showWarningLong(R.string.dialog_edit_wechat_not_installed);
            payHandler.sendEmptyMessageDelayed(WECHAT_DOWNLOAD, 1200);
        }
    }

    @Override
    public void onAlipayChoose() {
        // Alipay takes a different request from WeChat, asking for pay info on the existing
        // orderId with pay type 1.
        if (viewModel != null) {
            viewModel.reqOrderPayInfo(orderId, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(AfterSaleEvent event) {
        if (event == null) return;
        // Ignores events for other orders and events that carry an orderDetail with a negative
        // status; mOrder must be loaded because its orderId is read.
        if (TextUtils.isEmpty(event.orderId) || !event.orderId.equals(mOrder.orderId)
                || (event.orderDetail != null && event.status < 0)) {
            return;
        }
        // Status 6 is applied at once so the status text changes before the reload returns.
        if (event.status == 6) {
            executeChangeOrderStatus(event.status);
        }
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultReceive(PayResultEvent event) {
        if (event == null) return;
        // Only WeChat results (payType 2) are handled: -2 and -1 open a failed result page, 0
        // opens a successful one, and any other status is ignored.
        if (event.payType != 2) {
            return;
        }

        switch (event.status) {
            case -2:
            case -1:
                goToPayResultPage(false);
                break;
            case 0:
                goToPayResultPage(true);
                break;
        }
    }

    @Override
    protected void onRefresh() {
        // Answered through success code 4 or 5, or failure code 4.
        if (viewModel != null) {
            viewModel.reqOrderDetail(orderId);
        }
    }

    public void showOrderAddress() {
        binding.orderAddress.ivCar.setVisibility(View.GONE);
        binding.orderAddress.tvTitle.setText(ScreenUtils3.getSuitableLengthText(mOrder.shippingUser, 9));
        binding.orderAddress.layoutRefresh.setText(mOrder.shippingPhone);
        // Commas are stripped from the area before the street is appended: "A,B,C" and "Road 1"
        // give "ABCRoad 1".
        binding.orderAddress.tvRefresh.setText(String.format("%s%s", mOrder.shippingArea.replaceAll(",", ""),
                mOrder.shippingAddress));
    }

    public void showOrderDetail() {
        binding.orderDetail.orderNumView.setText(orderId);
        binding.orderDetail.createTimeView.setText(mOrder.orderTime);
        // Pay time and pay method appear only once a payTime exists.
        if (TextUtils.isEmpty(mOrder.payTime)) {
            binding.orderDetail.orderPayLayout.setVisibility(View.GONE);
        } else {
            binding.orderDetail.orderPayLayout.setVisibility(View.VISIBLE);
            binding.orderDetail.payTimeView.setText(mOrder.payTime);
            binding.orderDetail.payTypeView.setText(mOrder.getPaymentPerform());
        }
        // The shipment row needs delivery time, carrier name and shipment number all present.
        if (TextUtils.isEmpty(mOrder.deliveryTime) || TextUtils.isEmpty(mOrder.logisticsName) ||
                TextUtils.isEmpty(mOrder.shipmentNum)) {
            binding.orderDetail.orderLogisticsLayout.setVisibility(View.GONE);
        } else {
            binding.orderDetail.orderLogisticsLayout.setVisibility(View.VISIBLE);
            binding.orderDetail.deliveryTimeView.setText(mOrder.deliveryTime);
            binding.orderDetail.logisticsInfoView.setText(String.format("%s %s", mOrder.logisticsName, mOrder.shipmentNum));
        }
    }

    /**
     * 订单的商品信息
     */
    public void showOrderGoods() {
        mOrder.loadGoodsCover(this, binding.orderGoods.coverImage);
        binding.orderGoods.nameText.setText(mOrder.goodsName);
        binding.orderGoods.priceText.setText(PriceSpanUtils.getMainGoodsPPSpan16(this, mOrder.goodsFee, 0L));
        binding.orderGoods.countText.setText(PriceSpanUtils.getGoodsCountSpanMain(this, mOrder.goodsCount).create());
        binding.orderGoods.specText.setText(mOrder.getSpecification());
    }

    /**
     * 订单的详细信息
     */
    public void showOrderInfo() {
        // showOrderLogistics hides the expand icon, and a later logistics result shows it again
        // through switchShowLogistics.
        showOrderRole();
        showOrderLogistics();
        showOrderAddress();
        showOrderGoods();
        showOrderPrice();
        showOrderDetail();
        showOrderController();
    }

    /**
     * 订单的物流信息
     */
    public void showOrderLogistics() {
        binding.orderLogistics.itemSelectImage.setVisibility(View.GONE);
        showOrderStatus();
    }

    /**
     * 订单的价格信息
     */
    public void showOrderPrice() {
        //显示积分支付信息
        binding.orderPrice.thirdLabel.setText(PriceSpanUtils.getPointString(this, mOrder.getOrderPointsString(), R.dimen.yd_font_28px));
        //设置商品实际支付
        if (mOrder.getOrderFee().compareTo(BigDecimal.ZERO) == 0) {
            // compareTo is used because BigDecimal.equals also compares scale, so 0.00 would not
            // equal ZERO; a zero fee uses the no-argument price text.
            binding.orderPrice.firstLabel.setText(PriceSpanUtils.getPriceString(this));
        } else {
            binding.orderPrice.firstLabel.setText(PriceSpanUtils.getPriceString(this, mOrder.getOrderFee()));
        }
        binding.orderPrice.secondLabel.setText(PriceSpanUtils.getPriceString(this));

        // Built from the order fee and orderPoints, in the smaller grey style.
        binding.orderPrice.fourthLabel.setText(PriceSpanUtils.getPPSpan(this, 0L,
                mOrder.getOrderFee(), mOrder.orderPoints,
                R.color.darkerGrey, R.dimen.yd_font_24px).create());
    }

    public void showOrderRole() {
        binding.orderRole.setVisibility(View.GONE);
    }

    /**
     * 订单的控制按钮信息
     */
    private void showOrderController() {
        // Button bar by status: 2 shows cancel and pay, 3 cancel only, 4 after-sale and confirm, 5
        // and 6 after-sale only, and any other status hides the bar.
        if (mOrder.orderStatus == 2) {
            binding.orderController.rootLayout.setVisibility(View.VISIBLE);
            binding.orderController.firstText.setVisibility(View.VISIBLE);
            binding.orderController.firstText.setText(R.string.button_cancel);
            binding.orderController.secondText.setVisibility(View.VISIBLE);
            binding.orderController.secondText.setText(R.string.payment_action);
        } else if (mOrder.orderStatus == 3) {
            binding.orderController.rootLayout.setVisibility(View.VISIBLE);
            binding.orderController.firstText.setVisibility(View.VISIBLE);
            binding.orderController.firstText.setText(R.string.button_cancel);
            binding.orderController.secondText.setVisibility(View.GONE);
        } else if (mOrder.orderStatus == 4) {
            binding.orderController.rootLayout.setVisibility(View.VISIBLE);
            binding.orderController.firstText.setVisibility(View.VISIBLE);
            binding.orderController.firstText.setText(R.string.button_apply_after_sale);
            binding.orderController.secondText.setVisibility(View.VISIBLE);
            binding.orderController.secondText.setText(R.string.button_confirm);
        } else if (mOrder.orderStatus == 5 ||
                mOrder.orderStatus == 6) {
            binding.orderController.rootLayout.setVisibility(View.VISIBLE);
            binding.orderController.firstText.setVisibility(View.VISIBLE);
            binding.orderController.firstText.setText(R.string.button_apply_after_sale);
            binding.orderController.secondText.setVisibility(View.GONE);
        } else {
            binding.orderController.rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 订单的状态信息
     */
    public void showOrderStatus() {
        if (mOrder.orderStatus == 2) {
            // Pending ticks are cleared before a new one is sent so a refresh does not queue a
            // second tick; a negative payTimeCountDown starts none.
            mPayTimeCountDown.removeMessages(COUNTDOWN);
            if (mOrder.payTimeCountDown >= 0) {
                mPayTimeCountDown.sendEmptyMessage(COUNTDOWN);
            }
        } else { //显示订单最新状态
            // Other statuses show their status text in the logistics header instead.
            binding.orderLogistics.itemIsSelected.setText(mOrder.getOrderStatusStrResId());
        }
    }

    /**
     * 显示物流信息
     */
    protected void switchShowLogistics(boolean showFirst) {
        // true shows the collapsed view with the expand icon and hides the list; false shows the
        // first trace's action in the header, the collapse icon, and the list when traces exist.
        // Both need mFirstTrace, which only the code 6 branch sets.
        if (showFirst) {
            binding.orderLogistics.itemIsSelected.setText(mOrder.getOrderStatusStrResId());
            binding.orderLogistics.itemSelectName.setText(mFirstTrace.acceptStation);
            binding.orderLogistics.itemSelectName.setVisibility(View.VISIBLE);
            binding.orderLogistics.itemSelectHint.setText(mFirstTrace.acceptTime);
            binding.orderLogistics.itemSelectHint.setVisibility(View.VISIBLE);
            binding.orderLogistics.itemSelectImage.setVisibility(View.VISIBLE);
            binding.orderLogistics.itemSelectImage.setImageResource(R.drawable.ic_logistics_expand);
            binding.orderLogistics.recyclerview.setVisibility(View.GONE);
        } else {
            binding.orderLogistics.itemIsSelected.setText(mFirstTrace.getAction());
            binding.orderLogistics.itemSelectName.setText(mFirstTrace.acceptStation);
            binding.orderLogistics.itemSelectName.setVisibility(View.VISIBLE);
            binding.orderLogistics.itemSelectHint.setText(mFirstTrace.acceptTime);
            binding.orderLogistics.itemSelectHint.setVisibility(View.VISIBLE);
            binding.orderLogistics.itemSelectImage.setVisibility(View.VISIBLE);
            binding.orderLogistics.itemSelectImage.setImageResource(R.drawable.ic_logistics_collapse);
            binding.orderLogistics.recyclerview.setVisibility(ObjectUtils.isEmpty(mLogisticsInfo.traces) ?
                    View.GONE : View.VISIBLE);
        }
    }

}

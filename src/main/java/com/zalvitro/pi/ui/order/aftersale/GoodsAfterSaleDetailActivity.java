/*
 * Shows the after-sale records of a goods order and the action buttons for its first record. The
 * order arrives in the intent as "goods_info". initData binds this activity to the view model and
 * calls onRefresh, whose detail response (id 2) fills the adapter and then the buttons, while id 3
 * or a null body shows a not-found page. The first record's status, together with
 * mOrder.afterSaleStatus, decides which bottom buttons show. The two click listeners read those
 * labels back to choose an action. AfterSaleEvent posts update the order or status and reload.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.AfterSaleEvent;
import com.zalvitro.pi.model.shopping.GoodsAfterSaleInfo;
import com.zalvitro.pi.model.shopping.order.OrderDetail;
import com.zalvitro.pi.utils.ClipboardHelper;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityAfterSaleDetailGoodsBinding;
import unnamed.ResponseCallback;

public class GoodsAfterSaleDetailActivity extends BaseNetActivity<ActivityAfterSaleDetailGoodsBinding, AfterSaleViewModel> implements ResponseCallback {
    // model data
    GoodsAfterSaleInfo afterSaleInfo;
    /**
     * Its orderId keys every detail request and event match. It is replaced when an event carries
     * a newer order detail.
     */
    OrderDetail mOrder;

    // view logic
    private GoodsAfterSaleDetailAdapter mAdapter;

    /**
     * Runs on the main thread. Events for other orders are ignored. An event with an order detail
     * only swaps mOrder and redraws the buttons. Otherwise status 6 resets the first record to 0,
     * status 3 sets it to 3, and the page reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(AfterSaleEvent event) {
        if (event == null)
            return;

        if (!TextUtils.isEmpty(event.orderId) && event.orderId.equals(mOrder.orderId)) {
            if (event.orderDetail != null) {
                this.mOrder = event.orderDetail;
                showBottomTabButton();
                return;
            }
            if (event.status == 6)
                executeChangeAfterSaleStatus(0);
            if (event.status == 3)
                executeChangeAfterSaleStatus(3);
            onRefresh();
        }
    }


    private void initRefreshLayout() {
        // mOrder is read when the pull fires, not when the listener is set, which happens before
        // mOrder is assigned in initData.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.reqGoodsAfterSaleDetail(mOrder.orderId));
    }

    private void initRecyclerView() {
        binding.goodsList.setBackgroundResource(R.color.main_background_color);
        binding.goodsList.setLayoutManager(new LinearLayoutManager(BitmapDescriptorFactory.getContext()));
        // Starts empty. setNewData fills it once the detail arrives.
        mAdapter = new GoodsAfterSaleDetailAdapter(null);
        binding.goodsList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsAfterSaleInfo.AfterSaleInfo afterSale = mAdapter.getItem(position);
            // The copy button is the only child view the adapter registers for clicks.
            if (view.getId() == R.id.copy_button) {
                ClipboardHelper.copyText(afterSale.id);
                ToastUtils.showWarningShort(R.string.tip_text_is_copied);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        initRefreshLayout();
        initRecyclerView();
        showPageLoading(); // .. show a loading page

        // Must be set before onRefresh, which reads its orderId.
        mOrder = (OrderDetail)getIntent().getSerializableExtra("goods_info");
        // Bound before the first request so its answer reaches onResponseSuccess.
        viewModel.bindListener(this);
        onRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        setCenterTextViewText(R.string.title_after_sale_detail);
        binding.progressLayout.firstText.setOnClickListener(new AfterSaleButtonClickListener(this));
        binding.progressLayout.secondText.setOnClickListener(new ShipmentButtonClickListener(this));
        // The bar stays hidden until showBottomTabButton has a record to judge.
        binding.progressLayout.rootLayout.setVisibility(View.GONE);
    }

    /**
     * True when a first after-sale record exists. Each get(0) on afterSales is guarded by this
     * check.
     */
    protected boolean isAfterSaleAvailable() {
        return afterSaleInfo != null && ObjectUtils.isNotEmpty(afterSaleInfo.afterSales) && afterSaleInfo.afterSales.get(0) != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the apply screen opened by AfterSaleButtonClickListener. A successful
        // apply closes this page.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Updates the first record's status locally and redraws the buttons before any reload. It does
     * nothing without a record.
     */
    protected void executeChangeAfterSaleStatus(int status) {
        if (!isAfterSaleAvailable())
            return;
        afterSaleInfo.afterSales.get(0).status = status;
        showBottomTabButton();
    }

    // display bottom button if conditions are met
    private void showBottomTabButton() {
        // Without a record, the whole button bar hides.
        if (!isAfterSaleAvailable()) {
            binding.progressLayout.rootLayout.setVisibility(View.GONE);
            return;
        }
        int status = afterSaleInfo.afterSales.get(0).status;
        // Statuses 1, 4, 5 or 6 on an order whose afterSaleStatus is 3 offer only the return-goods
        // button, e.g. status 5 right after a submit.
        if ((status == 6 ||
             status == 5 ||
             status == 4 ||
             status == 1
            ) &&
            mOrder.afterSaleStatus == 3) {
            binding.progressLayout.rootLayout.setVisibility(View.VISIBLE);
            binding.progressLayout.secondText.setVisibility(View.GONE);
            binding.progressLayout.firstText.setVisibility(View.VISIBLE);
            binding.progressLayout.firstText.setText(R.string.text_have_return_goods);
            return;
        }
        // Statuses 0 and 2 offer cancel, and status 2 adds the shipment button. Anything else
        // hides the bar, e.g. status 1 when the order's afterSaleStatus is not 3.
        if (status == 0 || status == 2) {
            binding.progressLayout.rootLayout.setVisibility(View.VISIBLE);
            binding.progressLayout.firstText.setVisibility(View.VISIBLE);
            binding.progressLayout.firstText.setText(R.string.text_cancel_return_goods);
            if (status == 2) {
                binding.progressLayout.secondText.setVisibility(View.VISIBLE);
                binding.progressLayout.secondText.setText(R.string.breadcrumb_shipment);
            }
            else {
                binding.progressLayout.secondText.setVisibility(View.GONE);
            }
        }
        else {
            binding.progressLayout.rootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRefresh() {
        // Used for the first load, after events, and after a submit.
        viewModel.reqGoodsAfterSaleDetail(mOrder.orderId);
    }

    @Override
    public void onResponseFailure(int responseId, Object data) {
        // Only a failed detail request shows the error page.
        if (responseId == 2) {
            showPageError();
        }
    }

    @Override
    public void onResponseSuccess(int responseId, Object data) {
        if (responseId == 2) {
            // A successful detail without a body is shown as not found.
            if (data == null) {
                showAfterSaleDetail404();
                return;
            }
            afterSaleInfo = (GoodsAfterSaleInfo)data;
            // The adapter stores the whole info before listing its records, since each row's
            // header reads it.
            mAdapter.setNewData(afterSaleInfo);

            showPageContent();
            showBottomTabButton(); // check order status and set bottom tabbar status
            return;
        }
        // Id 4 is a successful submit. Other screens are told through an AfterSaleEvent, the
        // status becomes 5 at once, and the detail reloads.
        if (responseId == 4) {
            EventBus.getDefault().post(new AfterSaleEvent(mOrder.orderId));
            executeChangeAfterSaleStatus(5);
            onRefresh();
            return;
        }
        if (responseId == 3) {
            showAfterSaleDetail404();
        }
    }

    protected void showAfterSaleDetail404() {
        showPageCustomEmpty(R.drawable.ic_404_image, R.string.text_after_sale_detail_not_found);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_after_sale_detail_goods;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

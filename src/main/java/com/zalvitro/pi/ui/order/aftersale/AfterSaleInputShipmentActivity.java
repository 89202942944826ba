/*
 * Screen for entering the return shipment of an after-sale request. initData reads the order id
 * and the serializable GoodsAfterSaleInfo from the intent. initViewObservable wires the company
 * picker and submit listeners and shows the goods card with required-field labels. Tapping the
 * company text opens AfterSaleChooseShipmentActivity with request code 305. onActivityResult puts
 * the returned name into companyText and shows the custom-company field only when that name equals
 * the "custom" string. SubmitShipmentClickListener reads these fields and asInfo, and on success
 * code 5 this screen posts an AfterSaleEvent for the order and closes.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.AfterSaleEvent;
import com.zalvitro.pi.model.shopping.GoodsAfterSaleInfo;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ResponseCallback;
import unnamed.ActivityAfterSaleInputShipmentBinding;

public class AfterSaleInputShipmentActivity extends BaseActivity<ActivityAfterSaleInputShipmentBinding, AfterSaleViewModel> implements ResponseCallback {
    private String orderId;
    /**
     * Package-visible because SubmitShipmentClickListener reads it. If the extra is absent it is
     * null, and submitting then does nothing.
     */
    GoodsAfterSaleInfo asInfo;

    @Override
    public void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("order_id");
        asInfo = (GoodsAfterSaleInfo) getIntent().getSerializableExtra("after_sale_info");
        viewModel.bindListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, action, extra) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });
        binding.companyText.setOnClickListener(new ShipmentCompanyClickListener(this));
        binding.submitButton.setOnClickListener(new SubmitShipmentClickListener(this));
        showShipmentInfo();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_after_sale_input_shipment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 305 matches the code ShipmentCompanyClickListener uses. The picker always attaches an
        // intent when it returns RESULT_OK, so data is present here.
        if(requestCode == 305 && resultCode == RESULT_OK){
            String result = data.getStringExtra("from");
            // Clears any earlier custom name, so a stale value cannot take precedence over a newly
            // picked company on submit.
            binding.customCompanyEdit.setText(null);
            if(result != null && result.equals(getString(R.string.custom))){
                binding.customCompanyLayout.setVisibility(View.VISIBLE);
            }else {
                binding.customCompanyLayout.setVisibility(View.GONE);
            }
            binding.companyText.setText(result);
        }
    }

    @Override
    public void onResponseSuccess(int code, Object data) {
        if(code == 5){
            // The event carries the order id and 3.
            EventBus.getDefault().post(new AfterSaleEvent(orderId, 3));
            finish();
        }
    }

    @Override
    public void onResponseFailure(int code, Object data) {

    }

    public void showGoodsInfo() {
        // Dereferences asInfo, so the "after_sale_info" extra is required.
        ImageUtils.loadCover(this, asInfo.getGoodsCover(), binding.goodsLayout.coverImage);
        binding.goodsLayout.nameText.setText(asInfo.goodsName);
        binding.goodsLayout.specText.setText(asInfo.getGoodsSpecification());
    }

    public void showShipmentInfo() {
        showGoodsInfo();
        // SpanUtils styles the span just appended, so only the trailing '*' on the tracking and
        // company labels is drawn in the error colour.
        binding.trackingLabel.setText(new SpanUtils().append(getString(R.string.tracking_number)).append("*").setForegroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_error)).create());
        binding.companyLabel.setText(new SpanUtils().append(getString(R.string.shipment_company)).append("*").setForegroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_error)).create());
        // The custom company field starts hidden until the picker returns the custom choice.
        binding.customCompanyLayout.setVisibility(View.GONE);
    }
}

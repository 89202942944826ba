/*
 * Screen where a user files an after-sale application for one order. The order arrives as the
 * serializable "goods_info" extra in initData, which also hands this activity to
 * AfterSaleViewModel and registers it as the response callback. initViewObservable then fills in
 * the fee and goods summary, wires the reason, description and submit controls, and builds the
 * image grid. Images picked through MediaPicker come back in onActivityResult and are added to the
 * grid's adapter. The view model reads them through getChooseImage when it submits. A success
 * callback with code 2 posts an AfterSaleEvent, opens the goods after-sale detail and closes this
 * screen with RESULT_OK.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.AfterSaleEvent;
import com.zalvitro.pi.model.shopping.order.OrderDetail;
import com.zalvitro.pi.ui.release.adapter.ImageChooseAdapter;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.MediaPicker;
import com.zalvitro.pi.utils.PriceSpanUtils;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zhihu.matisse.Matisse;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.ResponseCallback;
import unnamed.ActivityAfterSaleApplyBinding;

public class AfterSaleApplyActivity extends BaseActivity<ActivityAfterSaleApplyBinding, AfterSaleViewModel> implements ResponseCallback {
    private ImageChooseAdapter imageChooseAdapter;
    /**
     * The order being claimed against. It is read from the intent in initData, and every later
     * step that shows or reports on the order depends on it.
     */
    OrderDetail mOrder;

    /**
     * AfterSaleViewModel reads this while building the upload. It works only after
     * initRecyclerView has created the adapter.
     */
    public List<String> getChooseImage(){
        return imageChooseAdapter.getChooseImages();
    }

    @Override
    public void initData() {
        super.initData();
        mOrder = (OrderDetail) getIntent().getSerializableExtra("goods_info");
        // Sets the view model's activity field, which reqApplyAfterSale casts back to this class
        // so it can fetch the chosen images and scope image compression.
        viewModel.activity.set(this);
        viewModel.bindListener(this);
    }

 public void initRecyclerView(){
     GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
     binding.imageRecyclerView.setLayoutManager(layoutManager);
     imageChooseAdapter = new ImageChooseAdapter(null,4);
     // Seeds the grid with one empty item. The add-image child click checks for an empty entry
     // before it opens the picker.
     imageChooseAdapter.addData("");
     binding.imageRecyclerView.setAdapter(imageChooseAdapter);
     // Tapping an item previews the chosen photos, starting at that position.
     imageChooseAdapter.setOnItemClickListener((adapter, view, position) -> ImageUtils2.previewPhoto(AfterSaleApplyActivity.this,imageChooseAdapter,getChooseImage(), position));
     imageChooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
         String item = imageChooseAdapter.getItem(position);
         if(view.getId() == R.id.addImageView){
             if(TextUtils.isEmpty(item)){
                 // The picker limit is 5 minus the current item count. With only the empty
                 // placeholder the count is 1, so up to 4 images may be picked.
                 MediaPicker.executeChooseImage(com.zalvitro.pi.ui.order.aftersale.AfterSaleApplyActivity.this, 5 - imageChooseAdapter.getItemCount());
             }
         }else if(view.getId() == R.id.deleteImageView){
             imageChooseAdapter.deleteImage(position);
         }
     });
 }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, action, extra) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });
        binding.keyboardLayout.setAnchor(findViewById(R.id.submitButton));
        binding.keyboardLayout.setMarginKeyboard(ScreenUtils3.dp2px(5.0F));
        TextView orderFeeText = binding.orderFeeText;
        SpanUtils spanUtils = new SpanUtils();
        // Needs mOrder from initData. Without the "goods_info" extra, mOrder is null and this call
        // throws. The fee uses the main colour, while the goods card in showOrderGoods uses
        // sub_main.
        PriceSpanUtils.getPriceSpan16(this,spanUtils,mOrder.getOrderFee(), R.color.main,true,true);
        orderFeeText.setText(spanUtils.create());
        binding.reasonLayout.setOnClickListener(new AfterSaleReasonClickListener(this));
        binding.descriptionEdit.addTextChangedListener(new AfterSaleTextWatcher(this));
        binding.submitButton.setOnClickListener(new AfterSaleSubmitClickListener(this));
        showOrderGoods();
        // The image adapter is created only here, so getChooseImage and onActivityResult depend on
        // this having run.
        initRecyclerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 10098 is taken. Its data is read through
        // Matisse as a list of file paths and appended to the grid.
        if(requestCode == 10098 && resultCode == RESULT_OK){
            List<String> imagePaths = Matisse.obtainPathResult(data);
            imageChooseAdapter.addImages(imagePaths);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_after_sale_apply;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onResponseSuccess(int code, Object data) {
        // AfterSaleViewModel reports code 2 after a successful apply request. Other codes are
        // ignored.
        if(code == 2){
            // Posts an event with the order id and 6, then opens the detail screen with the same
            // order under "goods_info".
            EventBus.getDefault().post(new AfterSaleEvent(mOrder.orderId, 6));
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_info", mOrder);
            startActivity(GoodsAfterSaleDetailActivity.class, bundle);
            // RESULT_OK tells a caller that started this screen for a result that the application
            // went through.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onResponseFailure(int code, Object data) {

    }

    /**
     * Fills the goods card from mOrder: price, cover, name, count span and specification.
     */
    public void showOrderGoods() {
        TextView priceText = binding.goodsLayout.priceText;
        SpanUtils spanUtils = new SpanUtils();
        PriceSpanUtils.getPriceSpan16(this,spanUtils,mOrder.getOrderFee(), R.color.sub_main,true,true);
        priceText.setText(spanUtils.create());
        mOrder.loadGoodsCover(this, binding.goodsLayout.coverImage);
        binding.goodsLayout.nameText.setText(mOrder.goodsName);
        binding.goodsLayout.countText.setText(PriceSpanUtils.getGoodsCountSpanMain(this, mOrder.goodsCount).create());
        binding.goodsLayout.specText.setText(mOrder.getSpecification());
    }
}

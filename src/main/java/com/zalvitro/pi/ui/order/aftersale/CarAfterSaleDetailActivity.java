/*
 * Shows the after-sale detail of a car order, keyed by the order id from the launching intent.
 * initData shows a loading page, binds this activity as the view model's ResponseCallback and
 * requests the detail. The answer returns through onResponseSuccess or onResponseFailure: id 2
 * with data fills the page, id 2 with null or id 3 shows a not-found page, and failure id 2 shows
 * an error page. showAfterSaleInfo fills the header, goods, payee and refund-progress parts from
 * the stored asInfo, which CopyRefundIdClickListener also reads.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yudo.imagebroswer.ImageBrowser;
import com.yudo.imagebroswer.ImageViewerPopupView;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.CarAfterSaleInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.ImageUtils;

import unnamed.ActivityAfterSaleDetailCarBinding;
import unnamed.ResponseCallback;

public class CarAfterSaleDetailActivity extends BaseNetActivity<ActivityAfterSaleDetailCarBinding, AfterSaleViewModel>
        implements ResponseCallback {
    private String orderId;
    /**
     * Null until a detail arrives. The copy listener reads refundId from it, so a tap before then
     * finds no data.
     */
    CarAfterSaleInfo asInfo;

    @Override
    public void initData() {
        super.initData();
        // The loading page stays until a response switches the page state.
        showPageLoading();

        // Bound before the request so the answer has a callback to reach.
        viewModel.bindListener(this);
        orderId = getIntent().getStringExtra("order_id");
        viewModel.reqCarAfterSaleDetail(orderId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        setCenterTextViewText(R.string.title_after_sale_detail);
        // The first header text copies the refund id when tapped.
        binding.headerBinding.textView1.setOnClickListener(new CopyRefundIdClickListener(this));
    }

    @Override
    public void onResponseFailure(int responseId, Object data) {
        // Only the detail request (id 2) changes the page on failure. Other ids are ignored.
        if (responseId == 2) {
            showPageError();
        }
    }

    @Override
    public void onResponseSuccess(int responseId, Object data) {
        if (responseId == 2) {
            // A successful id 2 without a body is treated like a missing record.
            if (data == null) {
                showAfterSaleDetail404();
                return;
            }
            asInfo = (CarAfterSaleInfo) data;
            showAfterSaleInfo();
            // Views are filled before the page switches from loading to content.
            showPageContent();
            return;
        }
        // Id 3 means the server reported no after-sale record.
        if (responseId == 3) {
            showAfterSaleDetail404();
        }
    }

    protected void showAfterSaleDetail404() {
        showPageCustomEmpty(R.drawable.ic_404_image, R.string.text_after_sale_detail_not_found);
    }

    protected void showAfterSaleInfo() {
        showRefundProgress();
        showGoodsInfo();
        showPayeeInfo();
        // The second, third and fourth header sections and the twelfth text are never shown for a
        // car order.
        binding.headerBinding.layoutSecond.setVisibility(View.GONE);
        binding.headerBinding.layoutThird.setVisibility(View.GONE);
        // A fee whose intValue is 0 prints its raw value, e.g. 0.5 gives "¥0.5". Other fees are
        // grouped by thousands with no fraction, e.g. 12345.6 rounds to "¥12,346".
        binding.headerBinding.textView8.setText(asInfo.getRefundFee().intValue() == 0 ?
                "¥" + asInfo.getRefundFee().toString() :new DecimalFormat("¥#,###").format(asInfo.getRefundFee()));
        binding.headerBinding.textView7.setText(String.valueOf(asInfo.refundCount));
        binding.headerBinding.textView2.setText(asInfo.applyTime);
        // Without a refund id, views 9 and 10 are hidden. Otherwise only the id text is set.
        if (TextUtils.isEmpty(asInfo.refundId)) {
            binding.headerBinding.textView9.setVisibility(View.GONE);
            binding.headerBinding.textView10.setVisibility(View.GONE);
        }
        else {
            binding.headerBinding.textView11.setText(asInfo.refundId);
        }
        binding.headerBinding.layoutFourth.setVisibility(View.GONE);
        binding.headerBinding.textView12.setVisibility(View.GONE);
    }

    protected void showGoodsInfo() {
        ImageUtils.loadCarCover(this, asInfo.goodsCover, binding.contentBinding.imageView);

        binding.contentBinding.titleText.setText(asInfo.goodsName);
        binding.contentBinding.subtitleText.setText(asInfo.getCarSpecification());
    }

    protected void showPayeeInfo() {
        // Without a payee name, the whole payee block hides and the bank fields are not read.
        if (TextUtils.isEmpty(asInfo.payeeName)) {
            binding.headerBinding.textView5.setVisibility(View.GONE);
            binding.headerBinding.layoutFifth.setVisibility(View.GONE);
            return;
        }
        // Set visible explicitly so a later call restores views an empty name had hidden.
        binding.headerBinding.textView5.setVisibility(View.VISIBLE);
        binding.headerBinding.layoutFifth.setVisibility(View.VISIBLE);
        binding.headerBinding.textView6.setText(asInfo.payeeName);
        // Inserts a space after every four digits except a group that ends the string. For
        // example, "1234567812345678" becomes "1234 5678 1234 5678" and "123456" becomes "1234
        // 56".
        binding.headerBinding.textView4.setText(asInfo.bankCardNo.replaceAll("\\d{4}(?!$)", "$0 "));
        binding.headerBinding.textView3.setText(asInfo.bankAccount);
    }

    protected void showRefundProgress() {
        // Hidden first, so status 0 and any status other than 1 or 2 leave the progress block
        // hidden.
        binding.footerBinding.refundProgressLayout.setVisibility(View.GONE);
        int status = asInfo.refundStatus;
        if (status == 0) {
            return;
        }
        if (status == 1 || status == 2) {
            binding.footerBinding.refundProgressLayout.setVisibility(View.VISIBLE);
            binding.footerBinding.refundTimeText.setText(asInfo.refundTime);
            binding.footerBinding.refundDescribeText.setText(asInfo.refundDescribe);
            // Only the image grid hides here. The time and description stay visible.
            if (ObjectUtils.isEmpty(asInfo.refundImages)) {
                binding.footerBinding.refundImageList.setVisibility(View.GONE);
                return;
            }
            // Four per row, matching the quarter-width cells sized by RefundImageAdapter.
            GridLayoutManager manager = new GridLayoutManager(this, 4);
            binding.footerBinding.refundImageList.setLayoutManager(manager);
            BaseQuickAdapter adapter = new RefundImageAdapter(this, R.layout.after_sale_refund_image_item, asInfo.refundImages);

            adapter.setOnItemClickListener((adapter1, view, position) -> {
                List list = adapter.getData();
                // The adapter's data is copied into a fresh list for the image viewer.
                ArrayList depositFiles = new ArrayList();
                for(int i = 0, size = list.size(); i < size; i++) {
                    depositFiles.add(list.get(i));
                }
                // The tapped thumbnail is the view the viewer opens from.
                ImageView srcImageView = (ImageView)adapter.getViewByPosition(position, R.id.image_view);

                // On every page change the viewer is pointed at the thumbnail of the page now shown.
                ImageViewerPopupView popupView = ImageBrowser.asImageViewer(this, srcImageView, position, depositFiles, (srcView, position1) -> {
                    srcView.updateSrcView((ImageView)adapter.getViewByPosition(position1, R.id.image_view));
                });

                popupView.show();
            });

            binding.footerBinding.refundImageList.setAdapter(adapter);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_after_sale_detail_car;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

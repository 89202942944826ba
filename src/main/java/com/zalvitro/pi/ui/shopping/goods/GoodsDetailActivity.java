/*
 * Shows one product's detail page: it reads goods_id from the intent and asks GoodsDetailViewModel
 * for the detail. On each LiveData result it fills the square banner, name, prices, points,
 * description images and order button. A specification popup writes the chosen options, id, count
 * and price back into fields, and setOrderGoodsToJump later copies them into a GoodsOrder for
 * GoodsOrderConfirmActivity. The order button sets hasJump first, so when no specification is
 * chosen yet, the popup's callback carries on to the confirm page. Pull-to-refresh, the page retry
 * and a matching out-of-stock event each re-request the same goods id.
 */
package com.zalvitro.pi.ui.shopping.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.GoodsEvent;
import com.zalvitro.pi.model.shopping.GoodsDetail;
import com.zalvitro.pi.model.shopping.order.GoodsOrder;
import com.zalvitro.pi.ui.order.confirm.GoodsOrderConfirmActivity;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.PriceSpanUtils;
import com.zalvitro.pi.views.RefreshCarHeader;
import com.zalvitro.pi.views.popup.SpecificationPopup;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import me.goldze.mvvmhabit.base.BaseNetActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityGoodsDetailBinding;
import unnamed.ChatConfig;
import unnamed.ImageBannerAdapter;
import unnamed.UserSession;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseNetActivity<ActivityGoodsDetailBinding, GoodsDetailViewModel> implements AppBarLayout.OnOffsetChangedListener {
    private ImageBannerAdapter mBannerAdapter;
    private GoodsDetail mGoodsDetail;
    /**
     * Fraction of the app bar's scroll range at or beyond which the back icon switches and the
     * banner stops.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.6f;
    /**
     * Tracks which back icon is shown, so onOffsetChanged only swaps drawables and banner play
     * state when the threshold is crossed, not on every offset.
     */
    private boolean isTitleVisible = false;
    /**
     * Defaults to 0 when the intent carries no goods_id, and that 0 is still sent as the request
     * id.
     */
    private long mGoodsId;
    /**
     * Set by the order button and cleared once the confirm page opens. While it is true, a
     * specification picked in a popup opened by setOrderGoodsToJump continues straight into the
     * order flow.
     */
    boolean hasJump;

    /**
     * The last accepted popup selection. These fields change together in setDataIntoView only when
     * the formatted mSpecification is non-empty, and they are reused to preselect the popup and to
     * build the order.
     */
    boolean isHasSecondData;
    String mSpecification;
    String mSpecification1;
    String mSpecification2;
    long mSpecificId;
    long mGoodsCount;
    double mPrice;
    boolean isSetGrey;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_goods_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        mGoodsId = getIntent().getLongExtra("goods_id", 0L);
        showPageLoading();
        // The request is sent before the observer is attached, but LiveData hands its latest value
        // to a newly active observer, so an early result is still delivered.
        viewModel.reqGoodsDetail(mGoodsId);
        viewModel.getGoodsDetailResult().observe(this, response -> {
            // A null value means the request stream failed, because the view model posts null on
            // error, and it shows the error page. A non-success response shows the empty page
            // instead.
            if (response != null) {
                if (response.isSuccess()) {
                    showPageContent();
                    setDataIntoView(response.getBody());
                } else
                    showPageCustomEmpty(R.drawable.showpage_nodata_default, R.string.data_empty);
            } else {
                showPageError();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Hides the base title bar; the page uses its own back button over the collapsing app bar.
        mBaseBinding.titleBar.setVisibility(View.GONE);
        binding.imageButton.setOnClickListener(v -> {
            finish();
        });
        binding.appBar.addOnOffsetChangedListener(this);
        // Opens a fresh popup on each tap and preselects the stored choice when it is complete.
        // This popup's result only updates the view and fields; it never goes to the order page.
        binding.contentLayout.setOnClickListener(v -> {
            SpecificationPopup widget = new SpecificationPopup(this, mGoodsDetail, isSetGrey);
            if (!TextUtils.isEmpty(mSpecification) && mSpecificId > 0 && mGoodsCount > 0) {
                widget.setChooseDataIntoView(mSpecification, mSpecification1, mSpecification2, isHasSecondData, mSpecificId, mGoodsCount, mPrice);
            }
            widget.setClick((specification1, specification2, isHasSecondData, specificId, goodsCount, price)
                    -> setDataIntoView(specification1, specification2, isHasSecondData, specificId, goodsCount, price));
            widget.showPopupWindow();
        });
        // Debounced at 500 ms, so rapid repeated taps start the order flow once.
        binding.tvOrderOk.setOnClickListener(new GoodsOrderClickListener(this, 500));
        initRefreshLayout();
        initGoodsBanner();
    }

    private void initRefreshLayout() {
        // After an 800 ms delay the detail is requested again and the refresh header closes at
        // once, without waiting for the response. The response arrives through the same observer
        // as the first load.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> binding.refreshLayout.getLayout().postDelayed(() -> {
            if (null == viewModel) return;
            viewModel.reqGoodsDetail(mGoodsId);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.resetNoMoreData();
        }, 800));
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new RefreshCarHeader(this));
    }

    private void initGoodsBanner() {
        // The adapter starts with no data; setDataIntoView later fills the banner through
        // setDatas.
        mBannerAdapter = new ImageBannerAdapter(null);
        binding.banner.setAdapter(mBannerAdapter);
        binding.banner.setIndicator(new RectangleIndicator(this));
        binding.banner.setIndicatorWidth(BannerUtils.dp2px(4), BannerUtils.dp2px(18));
        binding.banner.setIndicatorHeight(BannerUtils.dp2px(4));
        binding.banner.setIndicatorSpace(BannerUtils.dp2px(5));
        binding.banner.setIndicatorRadius(BannerUtils.dp2px(2));
        mBannerAdapter.setClick(new BannerPageListener(this));
        //图片做成正方形
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) binding.banner.getLayoutParams();
        // Falls back to new params when the banner has none yet. The cast requires the banner's
        // layout params to be CollapsingToolbarLayout params.
        if (layoutParams == null) {
            layoutParams = new CollapsingToolbarLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Height equals screen width, so a 1080 px wide screen gives a 1080 × 1080 banner.
        layoutParams.height = ScreenUtils.getScreenWidth();
        binding.banner.setLayoutParams(layoutParams);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Used by the base page's retry and by onGoodsOutOfStock. Unlike pull-to-refresh, it shows
        // the loading page first.
        showPageLoading();
        viewModel.reqGoodsDetail(mGoodsId);
    }

    /**
     * Runs for every successful response, so a refresh replaces the banner images, prices and
     * description list. The stored specification fields are left as they were.
     */
    private void setDataIntoView(GoodsDetail goodsDetail) {
        this.mGoodsDetail = goodsDetail;
        binding.banner.setDatas(goodsDetail.getImage());
        mAvailablePoints = goodsDetail.getPointBalance();
        binding.goodsName.setText(goodsDetail.getName());
        setGoodsRealPrice(goodsDetail.getRealPrice());
        setGoodsOriginalPrice(goodsDetail.getOriginalPrice());
        // Recomputes the order button from login state, stock count and sale flag; it needs
        // mGoodsDetail, which is assigned at the top of this method.
        updateCommitBtnEnabled(0);
        showGoodsDescImages();
    }

    private void setGoodsOriginalPrice(double price) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(R.string.points_prefix));
        TextView originalPriceView = binding.goodsOriginalPrice;
        // The double goes through String.valueOf, so the BigDecimal takes the double's short
        // decimal text, for example 19.9 rather than its full binary expansion.
        PriceSpanUtils.getPriceSpan(this, spanUtils,
                new BigDecimal(String.valueOf(price)),
                R.dimen.dp_15,
                R.dimen.dp_13,
                R.color.text_hint_gray,
                R.color.text_hint_gray, false, false);
        originalPriceView.setText(spanUtils.create());
    }

    private void setGoodsRealPrice(double price) {
        TextView realPriceView = binding.goodsPrice;
        SpanUtils spanUtils = new SpanUtils();
        PriceSpanUtils.getPriceSpan16(this, spanUtils,
                BigDecimal.valueOf(price),
                R.color.real_price_color,
                true);
        realPriceView.setText(spanUtils.create());

        //折合
        long value = BigDecimal.valueOf(price).multiply(ChatConfig.TEN).longValue();
        binding.goodsPoints.setText(new DecimalFormat("#,##0").format(value));
    }

    private void showGoodsDescImages() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setFocusable(false);
        binding.recyclerView.setFocusableInTouchMode(false);
        // A new layout manager and adapter are set on every call, so each refresh rebuilds the
        // list from mGoodsDetail.goodsDescImages.
        GoodsDescImageAdapter adapter = new GoodsDescImageAdapter(this, R.layout.item_goods_desc_image,
                mGoodsDetail.goodsDescImages);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * When logged out, it sends the user to login and stops. When logged in with a complete
     * selection (non-empty text, positive id and count), it builds the order and opens the confirm
     * page. Otherwise it opens the popup; the popup's callback stores the pick and, while hasJump
     * is true, calls this method again, which takes the order branch if the pick is now complete.
     */
    final void setOrderGoodsToJump() {
        if (!UserSession.iamLoggedIn()) {
            LoginUtils.loginWithFinishToCurrent();
        } else {
            if (!TextUtils.isEmpty(mSpecification) && mSpecificId > 0 && mGoodsCount > 0) {
                GoodsOrder mGoodsOrder = new GoodsOrder();
                mGoodsOrder.id = mGoodsDetail.getId();
                mGoodsOrder.name = mGoodsDetail.getName();
                mGoodsOrder.cover = mGoodsDetail.getCover();
                mGoodsOrder.count = mGoodsCount;
                mGoodsOrder.specificId = mSpecificId;
                mGoodsOrder.specification = getSpecificationDesc();
                mGoodsOrder.fee = new BigDecimal(String.valueOf(mPrice));
                // The point balance comes from the loaded detail, not from the selection.
                mGoodsOrder.availablePoints = mGoodsDetail.getPointBalance();
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_info", mGoodsOrder);
                startActivity(GoodsOrderConfirmActivity.class, bundle);
                // Cleared so that a later popup opened here continues to the confirm page only
                // after the order button sets it again.
                hasJump = false;
            } else {
                SpecificationPopup widget = new SpecificationPopup(this, mGoodsDetail, isSetGrey);
                widget.setClick((specification1, specification2, isHasSecondData,
                                 specificId, goodsCount, price) -> {
                    setDataIntoView(specification1, specification2, isHasSecondData, specificId, goodsCount, price);
                    if (hasJump) {
                        setOrderGoodsToJump();
                    }
                });
                widget.showPopupWindow();
            }
        }
    }

    /**
     * Builds the order's specification label from the first specs entry and, when present, the
     * first option's relation text. For example, "Color", "Size", "Red" and "L" give "Color: Red
     * Size: L", and specs alone give "Color: Red". With no specs text the result is an empty
     * string.
     */
    private String getSpecificationDesc() {
        String specs = "", value = "";
        if (mGoodsDetail.getSpecsList() != null && mGoodsDetail.getSpecsList().size() > 0) {
            specs = mGoodsDetail.getSpecsList().get(0).getSpecs();
        }
        // The option label is used only when both its relation text and its name are non-empty.
        if (mGoodsDetail.getOptionsList() != null && mGoodsDetail.getOptionsList().size() > 0
                && !TextUtils.isEmpty(mGoodsDetail.getOptionsList().get(0).getRelationOptions())
                && !TextUtils.isEmpty(mGoodsDetail.getOptionsList().get(0).getName())) {
            value = mGoodsDetail.getOptionsList().get(0).getRelationOptions();
        }
        if (!TextUtils.isEmpty(specs) && !TextUtils.isEmpty(value)) {
            return specs + ": " + mSpecification1 + " " + value + ": " + mSpecification2;
        } else if (!TextUtils.isEmpty(specs) && TextUtils.isEmpty(value)) {
            return specs + ": " + mSpecification1;
        }
        return "";
    }


    /**
     * Formats the popup's pick into the shown specification text, and only when that text is
     * non-empty does it store the pick and reprice. Each non-empty option is wrapped in double
     * quotes, so Red becomes "Red". With a second level both options are needed; if one is
     * missing, mSpecification is empty, the earlier stored pick is kept, and the choose hint is
     * shown. isHasSecondData is stored before that check, even for an incomplete pick.
     */
    private void setDataIntoView(String specification1, String specification2, boolean isHasSecondData,
                                 long specificId, long goodsCount, double price) {
        this.isHasSecondData = isHasSecondData;
        String option1 = TextUtils.isEmpty(specification1) ? "" : ("\"" + specification1 + "\""),
                option2 = TextUtils.isEmpty(specification2) ? "" : ("\"" + specification2 + "\"");
        if (isHasSecondData) {
            mSpecification = !TextUtils.isEmpty(option1) && !TextUtils.isEmpty(option2) ?
                    String.format(getString(R.string.specification_2_hint), option1, option2) : "";
        } else {
            // For a single level, the same two-slot format string gets an empty second argument.
            mSpecification = !TextUtils.isEmpty(option1) ? String.format(getString(R.string.specification_2_hint), option1, "") : "";
        }
        if (!TextUtils.isEmpty(mSpecification)) {
            mSpecificId = specificId;
            mGoodsCount = goodsCount;
            mSpecification1 = specification1;
            mSpecification2 = specification2;
            mPrice = price;
            binding.specificationText.setText(mSpecification);
            binding.specificationText.setTextColor(getResources().getColor(R.color.font_color_black));
            updateCommitBtnEnabled(0);
            // Redraws the price and its points equivalent from the chosen specification's price.
            setGoodsRealPrice(mPrice);
        } else {
            binding.specificationText.setText(getString(R.string.choose_specification_hint));
            binding.specificationText.setTextColor(getResources().getColor(R.color.text_hint_gray));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateCommitBtnEnabled(long balance) {
        if (!UserSession.iamLoggedIn()) {
            binding.tvOrderOk.setEnabled(true);
            binding.tvOrderOk.setBackground(getResources().getDrawable(R.drawable.bg_shape_primary_e_6dp));
            binding.tvOrderOk.setTextColor(getResources().getColor(R.color.white));
            binding.tvOrderOk.setText(getString(R.string.commit_order_hint));
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.backgroundView6.setVisibility(View.VISIBLE);
            if (mGoodsDetail.getGoodsNum() > 0 && mGoodsDetail.getIsOnSale() != 0) {
                binding.tvOrderOk.setEnabled(true);
                binding.tvOrderOk.setBackgroundResource(R.drawable.bg_shape_primary_e_6dp);
                binding.tvOrderOk.setTextColor(getResources().getColor(R.color.white));
                binding.tvOrderOk.setText(R.string.commit_order_hint);
            } else {
                binding.tvOrderOk.setEnabled(false);
                binding.tvOrderOk.setBackgroundResource(R.drawable.bg_shape_hint_gray_a_6dp);
                binding.tvOrderOk.setTextColor(getResources().getColor(R.color.font_color_black));
                if (mGoodsDetail.getIsOnSale() == 0) {
                    binding.tvOrderOk.setText(R.string.goods_out_stock_hint);
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.backgroundView6.setVisibility(View.GONE);
                } else if (mGoodsDetail.getGoodsNum() <= 0) {
                    binding.tvOrderOk.setText(R.string.sold_out_hint);
                }
            }
        }
    }

    private long mAvailablePoints;


    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / maxScroll;
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!isTitleVisible) {
                binding.imageButton.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back_b));
                isTitleVisible = true;
                binding.banner.stop();
            }
        } else {
            if (isTitleVisible) {
                binding.imageButton.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
                isTitleVisible = false;
                binding.banner.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the app bar's offset callbacks after the base teardown.
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsOutOfStock(GoodsEvent event) {
        if (event != null && mGoodsId == event.goodsId && event.isGoodsOutOfStock) {
            onRefresh();
        }
    }

}

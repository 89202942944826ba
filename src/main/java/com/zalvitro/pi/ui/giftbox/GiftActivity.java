/*
 * Screen for one gift pool that shows a closed box, lets the user draw a gift from it, and then
 * leads to choosing a delivery address or viewing delivery progress. initData reads the pool and
 * flags from the intent and requests the pool's gift list. The list response fills the scrolling
 * banner, and updateView picks the undrawn or the drawn layout. A box or button click asks the
 * view model for a random gift, and that response plays the opening animation. Every response
 * returns through onResponseSuccess, keyed by the TAG_ constant that was sent with its request.
 */
package com.zalvitro.pi.ui.giftbox;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.address.AddressListResponse;
import com.zalvitro.pi.model.gift.GiftListResponse;
import com.zalvitro.pi.model.gift.GiftResponse;
import com.zalvitro.pi.views.CycleScrollView;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityGiftBinding;
import unnamed.ResponseCallback;

/**
 * The button's text is also its state: GiftButtonClickListener compares it with the draw,
 * select-address and progress strings, so each place here that sets that text also decides what
 * the next click does.
 */
public class GiftActivity extends BaseActivity<ActivityGiftBinding, GiftViewModel> implements ResponseCallback {

    /**
     * Tags are sent with each view-model request and matched in onResponseSuccess; the click
     * listeners pass the literal 1, which equals TAG_GIFT_RANDOM.
     */
    private static final int TAG_GIFT_LIST = 0;
    private static final int TAG_GIFT_RANDOM = 1;
    private static final int TAG_GIFT_ADDRESS = 2;

    /**
     * Null until the first list response arrives.
     */
    GiftListResponse giftListResponse;
    /**
     * Result of the latest draw; once set, its order id is used instead of giftListResponse's for
     * the address sync.
     */
    GiftResponse giftResponse;
    String TAG = "GiftActivity";
    /**
     * Pool number from the intent, default 1; it picks the title entry and the box image.
     */
    int mGiftPool = 1;
    boolean mGiftEnable;
    /**
     * Read from the intent, default false, and used only to choose the initial layout.
     */
    private boolean mGiftReceiveState;

    private GiftCycleAdapter mAdapter;
    private CycleScrollView<GiftListResponse.GiftListBean> mCycleScrollView;

    private final BaseQuickAdapter<GiftListResponse.GiftListBean, BaseViewHolder> mListAdapter = new GiftListAdapter(this, R.layout.item_gift);

    AnimatorSet boxScaleAnimator;

    /**
     * The banner is sized at 1.2 times the screen width (1080 px gives 1296) and shows at most 4
     * items; mAdapter must exist before the list response hands it items.
     */
    private void initCycleScrollView() {
        mAdapter = new GiftCycleAdapter(binding.banner, this);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 1.2f);
        Log.d(TAG, "initCycleScrollView width=" + width);
        binding.banner.setMaxItemCount(4);
        binding.banner.setScreenWidth(width);
    }

    //初始化界面
    private void initDefaultLayout(boolean received) {
        // received true shows the closed box with the draw text; false shows the gift face with
        // the select-address text. The button's colour and enabled state follow mGiftEnable alone.
        binding.titleImage.setVisibility(received ? View.INVISIBLE : View.VISIBLE);
        binding.giftNameText.setVisibility(received ? View.INVISIBLE : View.VISIBLE);
        binding.boxImage.setVisibility(received ? View.VISIBLE : View.INVISIBLE);
        binding.giftImage.setVisibility(received ? View.INVISIBLE : View.VISIBLE);
        binding.tipsText.setVisibility(received ? View.INVISIBLE : View.VISIBLE);
        binding.giftButton.setText(getString(received ? R.string.draw_gift_title_button : R.string.select_address));
        binding.giftButton.setEnabled(mGiftEnable);
        if (mGiftEnable) {
            binding.giftButton.setBackground(getDrawable(R.drawable.bg_corners_green));
            binding.giftButton.setTextColor(getResources().getColor(R.color.color_primary_inverse));
        } else {
            binding.giftButton.setBackground(getDrawable(R.drawable.bg_corners_grey));
            binding.giftButton.setTextColor(getResources().getColor(R.color.grey4));
        }
    }

    //更新盲盒背景
    private void setGiftBox() {
        // Pools 2, 3 and 4 have their own image; pool 1 and any other value get the default.
        switch (mGiftPool) {
            case 2:
                binding.boxImage.setImageResource(R.mipmap.gift_box_ganggb);
                break;
            case 3:
                binding.boxImage.setImageResource(R.mipmap.gift_box_ganzh);
                break;
            case 4:
                binding.boxImage.setImageResource(R.mipmap.gift_box_gud);
                break;
            default:
                binding.boxImage.setImageResource(R.mipmap.gift_box_aomen);
        }
    }

    //更新并播放盲盒打开动画
    private void startBoxOpenAnima() {
        // A zero delay still queues the swap on the view's message queue, so it runs after
        // onResponseSuccess has set the gift name and started the cover load.
        binding.boxImage.postDelayed(() -> {
            binding.boxImage.setVisibility(View.INVISIBLE);
            binding.giftImage.setVisibility(View.VISIBLE);
            // Needs giftResponse to be set already; the draw response must arrive before this runs.
            if (giftResponse.getGotPoint() > 0) {
                binding.goldImage.setVisibility(View.VISIBLE);
            } else {
                binding.goldImage.setVisibility(View.GONE);
            }
            binding.titleImage.setVisibility(View.VISIBLE);
            binding.giftNameText.setVisibility(View.VISIBLE);
            binding.tipsText.setVisibility(View.VISIBLE);
            binding.giftButton.setText(R.string.select_address);
            startGiftAnima();
        }, 0);
    }

    private void startBoxScaleAnima() {
        boxScaleAnimator = new AnimatorSet();
        // Each axis goes 0.9, 1.1, 0.9 over 1500 ms and repeats without end, so the box keeps
        // pulsing.
        ObjectAnimator boxScaleXAnimator = ObjectAnimator.ofFloat(binding.boxImage, "scaleX", 0.9f, 1.1f, 0.9f);
        ObjectAnimator boxScaleYAnimator = ObjectAnimator.ofFloat(binding.boxImage, "scaleY", 0.9f, 1.1f, 0.9f);
        boxScaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        boxScaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        boxScaleAnimator.setDuration(1500);
        boxScaleAnimator.play(boxScaleXAnimator).with(boxScaleYAnimator);
        boxScaleAnimator.start();
    }

    private void startGiftAnima() {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator giftRotationYAnimator = ObjectAnimator.ofFloat(binding.goldImage, "rotationY", 45f, 180f);
        ObjectAnimator giftScaleXAnimator = ObjectAnimator.ofFloat(binding.goldImage, "scaleX", 0.6f, 1.0f);
        ObjectAnimator giftScaleYAnimator = ObjectAnimator.ofFloat(binding.goldImage, "scaleY", 0.6f, 1.0f);
        ObjectAnimator boxRotationYAnimator = ObjectAnimator.ofFloat(binding.giftImage, "rotationY", 45f, 180f);
        ObjectAnimator boxScaleXAnimator = ObjectAnimator.ofFloat(binding.giftImage, "scaleX", 0.6f, 1.0f);
        ObjectAnimator boxScaleYAnimator = ObjectAnimator.ofFloat(binding.giftImage, "scaleY", 0.6f, 1.0f);
        mAnimatorSet.setDuration(1000);
        // The coin joins the flip only when points were won, the same test that made it visible in
        // startBoxOpenAnima.
        if (giftResponse.getGotPoint() > 0) {
            mAnimatorSet.play(giftRotationYAnimator).with(giftScaleYAnimator).with(giftScaleXAnimator)
                    .with(boxScaleYAnimator).with(boxScaleXAnimator).with(boxRotationYAnimator);
        } else {
            mAnimatorSet.play(boxScaleYAnimator).with(boxScaleXAnimator).with(boxRotationYAnimator);
        }
        mAnimatorSet.start();
    }

    private void updateView() {
        if (giftListResponse == null) {
            return;
        }
        // Status 0 or 2 gets the undrawn layout with the pulsing box. Status 1 gets the drawn
        // layout built from gotGift and gotPoint, and any other status leaves the views unchanged.
        if (giftListResponse.getGiftGetStatus() == 0 || giftListResponse.getGiftGetStatus() == 2) {
            binding.giftButton.setVisibility(View.VISIBLE);
            binding.boxImage.setVisibility(View.VISIBLE);
            binding.giftImage.setVisibility(View.INVISIBLE);
            binding.goldImage.setVisibility(View.INVISIBLE);
            binding.titleImage.setVisibility(View.INVISIBLE);
            binding.giftNameText.setVisibility(View.INVISIBLE);
            binding.tipsText.setVisibility(View.INVISIBLE);
            binding.giftButton.setText(R.string.draw_gift_title_button);
            startBoxScaleAnima();
        } else if (giftListResponse.getGiftGetStatus() == 1) {
            binding.boxImage.setVisibility(View.INVISIBLE);
            binding.giftImage.setVisibility(View.VISIBLE);
            if (giftListResponse.getGotGift() != null) {
                Glide.with(BaseApplication.getInstance()).load(giftListResponse.getGotGift().getCoverUrl()).apply(new RequestOptions().placeholder(R.mipmap.pic_gift01))
                        .into(binding.giftImage);
                binding.giftImage.setVisibility(View.VISIBLE);
            } else {
                binding.giftImage.setVisibility(View.GONE);
            }
            if (giftListResponse.getGotPoint() > 0) {
                binding.goldImage.setVisibility(View.VISIBLE);
            } else {
                binding.goldImage.setVisibility(View.GONE);
            }
            binding.titleImage.setVisibility(View.VISIBLE);
            binding.giftNameText.setVisibility(View.VISIBLE);
            // Example: 20 points and a gift named Mug give 20, the promo string, + and Mug; points
            // alone give 20 and the promo string.
            if (giftListResponse.getGotGift() != null) {
                if (giftListResponse.getGotPoint() > 0) {
                    binding.giftNameText.setText(giftListResponse.getGotPoint() + getString(R.string.promo) + "+" + giftListResponse.getGotGift().getGiftName());
                } else {
                    binding.giftNameText.setText(giftListResponse.getGotGift().getGiftName());
                }
            } else {
                binding.giftNameText.setText(giftListResponse.getGotPoint() + getString(R.string.promo));
            }
            // Without an address, the button offers address selection, and the tip appears only
            // when there is a gift object; with an address, it leads to progress.
            if (giftListResponse.getHasAddr() == 0) {
                if (giftListResponse.getGotGift() != null) {
                    binding.tipsText.setVisibility(View.VISIBLE);
                } else {
                    binding.tipsText.setVisibility(View.INVISIBLE);
                }
                binding.giftButton.setText(R.string.select_address);
            } else {
                binding.tipsText.setVisibility(View.INVISIBLE);
                binding.giftButton.setText(R.string.gift_progress);
            }
            // With no gift object, the button is hidden, leaving no address or progress step.
            if (giftListResponse.getGotGift() != null) {
                binding.giftButton.setVisibility(View.VISIBLE);
            } else {
                binding.giftButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initRecyclerView() {
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gift;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            mGiftPool = intent.getIntExtra("gift_pool", 1);
            mGiftReceiveState = intent.getBooleanExtra("gift_receive", false);
            mGiftEnable = intent.getBooleanExtra("gift_enable", true);
        }
        // The range check keeps the index pool-1 between 0 and 3; for example, pool 3 reads entry
        // 2.
        if (mGiftPool >= 1 && mGiftPool <= 4) {
            binding.giftTitleText.setText(getResources().getStringArray(R.array.gift_sign_box)[mGiftPool - 1]);
        }
        setGiftBox();
        // The callback is bound before the first request is made.
        viewModel.bindResponseListener(this);
        viewModel.getSignGifts(mGiftPool, TAG_GIFT_LIST);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initCycleScrollView();
        // The intent's flag sets the first layout; updateView replaces it once the list arrives.
        initDefaultLayout(mGiftReceiveState);
        binding.titleBar.setListener((v, action, extra) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });
        // Box taps are debounced to one per 500 ms.
        binding.boxImage.setOnClickListener(new GiftBoxClickListener(this, 500L));
        binding.giftButton.setOnClickListener(new GiftButtonClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResponseSuccess(int tag, Object response) {
        switch (tag) {
            case TAG_GIFT_RANDOM:
                // An empty draw response leaves the box closed and giftResponse unchanged.
                if (!ObjectUtils.isEmpty(response)) {
                    giftResponse = (GiftResponse) response;
                    startBoxOpenAnima();
                    // Whether points are shown and the count itself both come from the draw
                    // response.
                    if (giftResponse.getGotPoint() > 0) {
                        binding.giftNameText.setText(giftResponse.getGotPoint() + "π币+" + giftResponse.getGiftName());
                    } else {
                        binding.giftNameText.setText(giftResponse.getGiftName());
                    }
                    // Glide gets the application context, so this load is not tied to the
                    // activity's lifecycle.
                    Glide.with(BaseApplication.getInstance()).load(giftResponse.getCoverUrl()).apply(new RequestOptions().placeholder(R.mipmap.pic_gift01))
                            .into(binding.giftImage);
                }
                break;
            case TAG_GIFT_ADDRESS:
                // Once the address is synced, the next button click opens GiftProgressActivity.
                binding.giftButton.setText(R.string.gift_progress);
                binding.tipsText.setVisibility(View.INVISIBLE);
                break;
            case TAG_GIFT_LIST:
                if (!ObjectUtils.isEmpty(response)) {
                    giftListResponse = (GiftListResponse) response;
                    Log.d(TAG, "onResponseSuccess giftListResponse1=" + giftListResponse);
                    // The banner starts auto-scrolling 3 s later, and each list response posts one
                    // more start.
                    mAdapter.setList(giftListResponse.getList());
                    binding.banner.postDelayed(new GiftScrollRunnable(this), 3000);
                    updateView();
                }
                break;
        }
    }

    /**
     * EventBus calls this on the main thread with the chosen address. The draw's order id is used
     * before the list's, and with neither loaded nothing is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressResultReceive(AddressListResponse.AddressListBean result) {
        if (giftResponse != null) {
            viewModel.syncGiftOrderAddress(result.getId(), giftResponse.getOrderId(), TAG_GIFT_ADDRESS);
        } else if (giftListResponse != null) {
            viewModel.syncGiftOrderAddress(result.getId(), giftListResponse.getOrderId(), TAG_GIFT_ADDRESS);
        }
    }

    @Override
    public void onResponseFailure(int tag, Object response) {

    }
}

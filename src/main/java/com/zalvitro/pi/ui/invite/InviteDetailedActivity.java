/*
 * Shows one invitation gate in detail: its gift image and texts, a button driven by status, and a
 * paged four-column grid of invited users. initData reads gate id, level and status from the
 * starting intent. It then asks the view model for the invite link, the gate detail and the first
 * page of the invited list. Every reply comes back through onResponseSuccess or onResponseFailure,
 * routed by its TAG_ constant. The detail reply fills detailData and detailResp, which later set
 * the paging limit and let the gift be marked as received. The collapsing app bar swaps the back
 * image for the title bar as it scrolls.
 */
package com.zalvitro.pi.ui.invite;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.invite.InviteDetailedResponse;
import com.zalvitro.pi.model.invite.InvitedLinkResponse;
import com.zalvitro.pi.model.invite.InvitedListResponse;
import com.zalvitro.pi.model.invite.VirtualGiftInfoResponse;
import com.zalvitro.pi.ui.account.address.AddressListActivity;
import com.zalvitro.pi.utils.span.SpanUtil;
import com.zalvitro.pi.views.GridSpacingDecoration;
import com.zalvitro.pi.views.popup.AcceptGiftPopup;

import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseActivity;

import razerdp.basepopup.BasePopupWindow;

import unnamed.ResponseCallback;
import unnamed.ActivityInviteGiftBinding;

public class InviteDetailedActivity extends BaseActivity<ActivityInviteGiftBinding, InviteViewModel>
        implements ResponseCallback, AppBarLayout.OnOffsetChangedListener {
    static final String TAG = "InviteDetailedActivity";
    /**
     * Request tags for routing replies in onResponseSuccess. TAG_INVITE_DETAILED also serves as
     * the request code that onActivityResult checks.
     */
    private static final int TAG_INVITE_DETAILED = 0x01;
    private static final int TAG_INVITED_LIST = 0x02;
    private static final int TAG_INVITE_LINK = 0x03;
    private static final int TAG_INVITE_ACCEPT_GIFT = 0x04;
    /**
     * Gift type codes compared with the detail's gift type. Only VIRTUAL_GIFT is tested, so any
     * other value gets the physical-gift wording.
     */
    private static final String VIRTUAL_GIFT = "1";
    private static final String PHYSICAL_GIFT = "0";
    /**
     * Share of the app bar's scroll range beyond which the title bar replaces the back image.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.76f;
    /**
     * Sent with every list request and used by isNoMoreData to work out how many items the loaded
     * pages could hold.
     */
    private final int mPageSize = 50;
    Context mContext;
    private LayoutInflater inflater;
    /**
     * Gate level from the intent, passed back unchanged in the result set by
     * updateReceivedSuccess.
     */
    private int curLevel;
    /**
     * Starts as the intent's status and is overwritten each time updateInvButton runs.
     */
    int curStatus;
    /**
     * Text view inside the list header, assigned in getHeaderView. updateInvText writes to it, so
     * the header must be built before the detail reply is shown.
     */
    private TextView headTv;
    private InvitedAdapter invitedAdapter;
    /**
     * List filter sent with every invited-list request; nothing here changes it from 1.
     */
    private int status = 1;
    /**
     * 1-based page number. At 1 a list reply replaces the grid; above 1 it appends.
     */
    int mPageNum = 1;
    /**
     * Gate id from the intent, sent with both the detail request and the list requests.
     */
    int levelID;

    /**
     * Null until the detail reply arrives. isNoMoreData and updateReceivedSuccess both check it
     * before use.
     */
    InviteDetailedResponse detailResp;
    private AnimatorSet buttonScaleAnimator;

    //禁止或开启 AppbarLayout 拖动
    private void forbidOrAllowAppbarScroll(AppBarLayout appBarLayout, boolean forbid) {
        // Reads and rewrites the app bar's first child. Flags 0 pin it in place; SCROLL together
        // with EXIT_UNTIL_COLLAPSED let it scroll until collapsed.
        View rLayout = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) rLayout.getLayoutParams();
        params.setScrollFlags(!forbid
                ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED : 0);
        rLayout.setLayoutParams(params);
    }

    private View getEmptyView() {
        return inflater.inflate(R.layout.invited_no_data, null);
    }

    private View getHeaderView() {
        View header = inflater.inflate(R.layout.item_invite_header, null);
        headTv = header.findViewById(R.id.text);
        return header;
    }

    private void initRecyclerView() {
        invitedAdapter = new InvitedAdapter();
        // Four columns with a zero-spacing decoration. The header is added before the adapter is
        // attached, so it is in place when the first rows appear.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(4, 0, false));
        binding.recyclerView.setHasFixedSize(true);
        invitedAdapter.addHeaderView(getHeaderView());
        binding.recyclerView.setAdapter(invitedAdapter);
    }

    /**
     * Stops paging when the loaded count is less than what mPageNum full pages would hold. Once
     * the detail is known, it also stops when the count reaches the gate number. Example: page 2
     * with 80 items gives 100 > 80, so loading stops. Page 2 with 100 items and a gate number of
     * 60 stops on the second test.
     */
    private boolean isNoMoreData(List<InvitedListResponse.InvitedListBean> datas) {
        boolean ret;
        if (!ObjectUtils.isNotEmpty(detailResp))
            ret = ((mPageNum * mPageSize) > datas.size());
        else
            ret = ((mPageNum * mPageSize) > datas.size() || datas.size() >= detailResp.getGateNum());
        return ret;
    }

    //加载 XML 动画并设置到视图
    private void setAnimByXml(AppCompatImageView iv, int resId) {
        Animation anim = AnimationUtils.loadAnimation(this, resId);
        iv.setAnimation(anim);
    }

    //数据为空时禁用加载更多并允许越界拖动
    private void showFooterWhenDataEmpty(boolean show) {
        binding.refreshLayout.setEnableLoadMore(!show);
        binding.refreshLayout.setEnableOverScrollDrag(show);
    }

    /**
     * Stores the detail in detailData and loads the gift image with a placeholder and centre crop.
     * It then refreshes the header, rule text and button from the same detail.
     */
    private void showMainUI(InviteDetailedResponse invitedInfoBean) {
        Log.d(TAG, "invite detailed response " + invitedInfoBean.toString());
        viewModel.detailData.set(invitedInfoBean);
        Glide.with(InviteDetailedActivity.this).load(invitedInfoBean.getImageUrl())
                .placeholder(R.drawable.invite_gate_detailed_cat)
                .apply(new RequestOptions().transform(new CenterCrop())).into(binding.giftImage);
        updateInvText(invitedInfoBean.getGateNum(), invitedInfoBean.getSuccessNum(), invitedInfoBean.getGiftName(), invitedInfoBean.getGiftType());
        updateInvButton(invitedInfoBean.getStatus());
    }

    //按钮缩放动画
    private void startButtonScaleAnima(TextView view) {
        // Each call replaces the field, so onDestroy can cancel only the last set. The set pulses
        // 0.9, 1, 0.9 without end.
        buttonScaleAnimator = new AnimatorSet();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f, 0.9f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f, 0.9f);
        objectAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
        buttonScaleAnimator.setDuration(1000);
        buttonScaleAnimator.play(objectAnimatorX).with(objectAnimatorY);
        buttonScaleAnimator.start();
    }

    //背景云动画
    private void startCloudAnim() {
        setAnimByXml(binding.cloudLeft01Image, R.anim.invite_rabite_left_cloud);
        setAnimByXml(binding.cloudLeft02Image, R.anim.invite_rabite_up_cloud);
        setAnimByXml(binding.cloudRight01Image, R.anim.invite_rabite_down_cloud);
        setAnimByXml(binding.cloudRight02Image, R.anim.invite_rabite_right_cloud);
    }

    //更新按钮状态
    private void updateInvButton(int status) {
        // Status 2 shows the accept-gift label and 3 the success label; every other value shows
        // the failed label. The button is enabled in each case, which undoes the disabling done in
        // initData.
        curStatus = status;
        String btnDes;
        switch (curStatus) {
            case 2:
                btnDes = getString(R.string.str_accept_gift);
                break;
            case 3:
                btnDes = getString(R.string.inv_btn_success);
                break;
            default:
                btnDes = getString(R.string.inv_btn_failed);
                break;
        }
        binding.inviteButton.setEnabled(true);
        binding.inviteButton.setText(btnDes);
    }

    //更新文案
    private void updateInvText(int gateLevel, int invUsrNum, String awardName, String awardType) {
        // The invited count and gate level fill the header format and are given th_color5 and
        // theme_color3 through SpanUtil before being written to headTv.
        SpanUtil.create(String.format(Locale.getDefault(), getString(R.string.inv_head_text), invUsrNum, gateLevel))
                .append(String.valueOf(invUsrNum)).setTextColorRes(R.color.th_color5)
                .append(String.valueOf(gateLevel)).setTextColorRes(R.color.theme_color3)
                .into(headTv);

        String format = String.format(Locale.getDefault(), getString(R.string.inv_desc_text), gateLevel, awardName);
        StringBuilder builder = new StringBuilder(format);
        // The description format takes the gate level and gift name. A virtual gift then appends
        // inv_desc_text3, and any other type appends inv_desc_text2.
        if (VIRTUAL_GIFT.equals(awardType))
            builder.append(getString(R.string.inv_desc_text3));
        else
            builder.append(getString(R.string.inv_desc_text2));
        SpanUtil.create(builder)
                .append(String.valueOf(gateLevel)).setTextColorRes(R.color.th_color6)
                .append(awardName).setTextColorRes(R.color.th_color6)
                .into(binding.ruleText);
    }

    /**
     * Without a loaded detail it only warns and returns. Otherwise it marks both the detail and
     * the button as status 3. It then sets result code 2 carrying gate_level and the new status,
     * the same extras and code that InviteGateActivity's onActivityResult reads.
     */
    final void updateReceivedSuccess(){
        if(ObjectUtils.isEmpty(detailResp)) {
            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(getString(R.string.pi_tip_network_anomaly));
            return;
        }
        detailResp.setStatus(3);
        updateInvButton(3);
        Intent intent = new Intent();
        intent.putExtra("gate_level", curLevel);
        intent.putExtra("gate_status", curStatus);
        setResult(2, intent);
    }

    //获得已邀请用户列表信息
    public void getInvitationList(int curPage, final int eachPageSize) {
        // Sends the fixed list filter and gate id along with the page; the reply comes back tagged
        // TAG_INVITED_LIST.
        viewModel.getInvitationList(TAG_INVITED_LIST, status, levelID, curPage, eachPageSize);
    }

    @Override
    public void initParam() {
        //取消页面切换动画
        overridePendingTransition(0, 0);
        mContext = InviteDetailedActivity.this;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void initData() {
        super.initData();
        // Missing extras default to 0.
        levelID = getIntent().getIntExtra("gate_id", 0);
        curLevel = getIntent().getIntExtra("gate_level", 0);
        curStatus = getIntent().getIntExtra("gate_status", 0);

        initRecyclerView();
        // Stays disabled until the detail reply runs updateInvButton, so the button cannot be used
        // with a status that has not been loaded.
        binding.inviteButton.setEnabled(false);
        viewModel.getLink(TAG_INVITE_LINK); //获得邀请链接
        viewModel.getInviteDetailedInfo(TAG_INVITE_DETAILED, levelID); //获得关卡详细信息
        // First request uses page 1 and 50 items per page.
        getInvitationList(mPageNum, mPageSize); //获得用户列表
        startCloudAnim();//背景云动画
        startButtonScaleAnima(binding.inviteButton);
    }

    @Override
    public void initViewObservable() {
        // All four request types reply through this activity's ResponseCallback methods.
        viewModel.bindResponseListener(this);
        binding.appBarLayout.addOnOffsetChangedListener(this);
        binding.backImage.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.titleBar.setListener((view, action, extra) -> {
            if (action == 1
                    || action == 2) {
                onBackPressed();
            }
        });
        // Pull-to-refresh and load-more are handled by a separate listener that holds this
        // activity.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new InviteListRefreshListener(this));
        binding.inviteButton.setOnClickListener(new InviteDetailClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return to request code TAG_INVITE_DETAILED with the address list's invite result
        // code counts as a received gift.
        if (TAG_INVITE_DETAILED == requestCode && AddressListActivity.INVITE_ADDRESS_RESULT_CODE == resultCode) {
            updateReceivedSuccess();//更新领取成功
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.appBarLayout.removeOnOffsetChangedListener(this);
        if (buttonScaleAnimator != null)
            buttonScaleAnimator.cancel();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offsetY) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // Example: a range of 300 and an offset of -240 give 0.8, which is at least 0.76, so the
        // title bar shows at alpha 0.8. An offset of -150 gives 0.5, so the back image shows at
        // alpha 0.5. A zero range gives 0 and avoids dividing by zero.
        float percentage = maxScroll == 0 ? 0f : (float) Math.abs(offsetY) / (float) maxScroll;
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            binding.backImage.setVisibility(View.INVISIBLE);
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.titleBar.setAlpha(percentage);
        } else {
            binding.backImage.setVisibility(View.VISIBLE);
            binding.backImage.setAlpha(1f - percentage);
            binding.titleBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResponseFailure(int typeId, Object response) {
        // A failed first page only ends the refresh. A failed later list page steps mPageNum back
        // by one so it again names the last page that loaded.
        if (mPageNum == 1)
            binding.refreshLayout.finishRefresh();
        else if (typeId == TAG_INVITED_LIST) {
            mPageNum--;
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onResponseSuccess(int typeId, Object response) {
        // An empty reply for any tag, or a missing view model, only shows the network warning and
        // skips routing.
        if (ObjectUtils.isEmpty(response) || viewModel == null) {
            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(getString(R.string.pi_tip_network_anomaly));
            return;
        }
        switch (typeId) {
            case TAG_INVITE_LINK: //获得邀请链接
                InvitedLinkResponse linkResp = (InvitedLinkResponse) response;
                viewModel.linkData.set(linkResp);
                break;
            case TAG_INVITE_DETAILED:
                // This local hides the field of the same name, so the field is set from detailData
                // only after showMainUI has stored the detail.
                InviteDetailedResponse detailResp = (InviteDetailedResponse) response;
                showMainUI(detailResp);
                this.detailResp = viewModel.detailData.get();
                break;
            case TAG_INVITED_LIST://邀请好友列表
                InvitedListResponse listBean = (InvitedListResponse) response;
                Log.d(TAG, "invited list respond " + listBean.toString());
                List<InvitedListResponse.InvitedListBean> datas = listBean.getList();
                // Page 1 replaces the grid; later pages append and end the load-more spinner.
                if (mPageNum == 1)
                    invitedAdapter.setList(datas);
                else {
                    invitedAdapter.addData(datas);
                    binding.refreshLayout.finishLoadMore();
                }
                List<InvitedListResponse.InvitedListBean> adapterDatas = invitedAdapter.getData();
                // Checks the adapter's whole data set, not just this page, so one empty later page
                // does not mark the list as empty.
                boolean isEmpty = ObjectUtils.isEmpty(adapterDatas);
                showFooterWhenDataEmpty(isEmpty);
                binding.refreshLayout.setNoMoreData(isNoMoreData(adapterDatas));
                binding.emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                // The app bar may collapse only when there are more than 12 items, which is over
                // three full rows of the 4-column grid. Empty or shorter lists keep it pinned.
                forbidOrAllowAppbarScroll(binding.appBarLayout, !(!isEmpty && adapterDatas.size() > 12));
                break;
            case TAG_INVITE_ACCEPT_GIFT:
                VirtualGiftInfoResponse giftBean = (VirtualGiftInfoResponse) response;
                Log.d(TAG, "gift respond " + giftBean.toString());
                // Opens the accept-gift popup for the gift reply and gives its dismiss listener
                // this activity.
                BasePopupWindow acceptGiftPopup = new AcceptGiftPopup(mContext, "");
                acceptGiftPopup.showPopupWindow();
                acceptGiftPopup.setOnDismissListener(new InviteDismissListener(this));
                break;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invite_gift;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}

/*
 * Shows the invite screen: two tab pages of list fragments, a share button that pulses, and a rule
 * link. initData builds the full rule URL and registers this activity for replies. It then
 * requests the invitation link, which onResponseSuccess stores in mLink, sets up the pager and
 * tabs, and styles tab 0 as selected. initViewObservable starts the pulse and attaches the title
 * bar, tab, share and rule listeners. The tab listener is created in initData, added in
 * initViewObservable and removed in onDestroy, which also cancels the pulse.
 */
package com.zalvitro.pi.ui.invite;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.invite.InvitedLinkResponse;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ResponseCallback;
import unnamed.ActivityInviteBinding;
import unnamed.RetrofitClient;

public class InviteActivity extends BaseActivity<ActivityInviteBinding, InviteViewModel> implements ResponseCallback {
    /**
     * Request tag passed to getLink and checked in onResponseSuccess to recognise the link reply.
     */
    private static final int TAG_LINK = 0;
    /**
     * Holds the invitation link once a non-empty link reply arrives; until then it keeps its
     * initial value.
     */
    String mLink = "";
    /**
     * Relative path; initData prefixes it with RetrofitClient's base URL, so it is a full address
     * only after initData.
     */
    String ruleUrl = "res/invitation/rule.html";
    private TabLayout.OnTabSelectedListener mTabSelectedListener;
    private AnimatorSet buttonScaleAnimator;

    // 分享按钮缩放动画
    private void startButtonScaleAnima() {
        // Each call makes a new set and replaces the field; onDestroy cancels only the set held
        // here.
        buttonScaleAnimator = new AnimatorSet();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(binding.btInvite, "scaleX", 0.9f, 1f, 0.9f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(binding.btInvite, "scaleY", 0.9f, 1f, 0.9f);
        // Each axis goes 0.9, 1, 0.9 within the 1000 ms duration and repeats without end, so the
        // button keeps pulsing until cancelled.
        objectAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
        buttonScaleAnimator.setDuration(1000);
        buttonScaleAnimator.play(objectAnimatorX).with(objectAnimatorY);
        buttonScaleAnimator.start();
    }

    /**
     * On first use the tab gets the tab_item_text_view layout as its custom view. Later calls
     * reuse it and only swap the text style between selected and unselected. The layout must hold
     * a view with android.R.id.text1, or tv is null.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item_text_view);
        }
        TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
        if (isSelected) {
            tv.setTextAppearance(this, R.style.InviteCountTab);
        } else {
            tv.setTextAppearance(this, R.style.InviteCountTabUnSelect);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invite;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        ruleUrl = RetrofitClient.getYudoUrl() + ruleUrl;
        // Registers this activity so the link reply requested on the next line reaches
        // onResponseSuccess or onResponseFailure.
        viewModel.bindResponseListener(this);
        viewModel.getLink(TAG_LINK);
        InvitePagerAdapter pagerAdapter = new InvitePagerAdapter(this, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every tab page stays alive and switching tabs does
        // not rebuild its fragment.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        mTabSelectedListener = new InviteTabListener(this);
        // setupWithViewPager has just created the tabs, so tab 0 exists. It is styled directly
        // here because the tab listener is only attached later, in initViewObservable.
        changeTabTextView(Objects.requireNonNull(binding.tabLayout.getTabAt(0)), true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Title bar actions 1 and 2 both close the screen; any other action is ignored.
        binding.titleBar.setListener((view, action, extra) -> {
            if (action == 1
                    || action == 2) {
                onBackPressed();
            }
        });
        startButtonScaleAnima();
        binding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);
        binding.btInvite.setOnClickListener(new InviteShareClickListener(this));
        binding.tvRule.setOnClickListener(new InviteRuleClickListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        if (buttonScaleAnimator != null) buttonScaleAnimator.cancel();
    }

    @Override
    public void onResponseSuccess(int type, Object response) {
        // isEmpty rejects a null or empty reply. The cast then relies on the link tag always
        // carrying an InvitedLinkResponse.
        if (type == TAG_LINK && !ObjectUtils.isEmpty(response)) {
            InvitedLinkResponse linkBean = (InvitedLinkResponse) response;
            Log.d("InviteActivity", "onResponseSuccess mLink=" + linkBean.getInvitation_link());
            mLink = linkBean.getInvitation_link();
        }
    }

    @Override
    public void onResponseFailure(int type, Object response) {

    }

    /**
     * Page count and titles both come from the invite_tab_tile array. getItem handles only
     * positions 0 and 1, so the array is expected to hold two titles.
     */
    private static class InvitePagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;
        private Fragment invitingFragment;
        private Fragment invitedFragment;

        InvitePagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.titles = context.getResources().getStringArray(R.array.invite_tab_tile);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment is created once and cached, so repeated calls return the same
            // instance: position 0 gives InvitedFragment and position 1 gives InvitingFragment.
            switch (position) {
                case 0:
                    if (null == invitedFragment) {
                        invitedFragment = new InvitedFragment();
                    }
                    return invitedFragment;
                case 1:
                    if (null == invitingFragment) {
                        invitingFragment = new InvitingFragment();
                    }
                    return invitingFragment;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the same array that getCount measures, so every position the pager asks for
            // has a title.
            return titles[position];
        }
    }
}

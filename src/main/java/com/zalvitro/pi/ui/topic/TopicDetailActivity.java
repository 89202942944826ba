/*
 * Shows one topic identified by the intent's "id" extra: it loads the topic detail through the
 * view model, fills the header when the success callback arrives, and hosts two tabbed fragment
 * pages that receive the same id. Scrolling the app bar past a threshold swaps the back and share
 * icons and shows the title in the toolbar. The share button builds a popup from whatever title,
 * intro and image the last detail response stored, and a share event from the event bus reports
 * the share back through the view model. Listeners added in initData are removed in onDestroy.
 */
package com.zalvitro.pi.ui.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.WechatShareEvent;
import com.zalvitro.pi.model.topic.TopicDetail;
import com.zalvitro.pi.ui.release.ReleaseDynamicActivity;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.views.popup.SharePopup;
import com.zalvitro.pi.views.popup.SignPopup;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.ActivityTopicDetailBinding;
import unnamed.RetrofitClient;
import unnamed.UserSession;

public class TopicDetailActivity extends BaseNetActivity<ActivityTopicDetailBinding, TopicViewModel> implements ResponseCallback, AppBarLayout.OnOffsetChangedListener {
    /**
     * Fraction of the app bar's total scroll range that must be collapsed before the toolbar title
     * appears.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.8f;

    /**
     * Tracks which icon and title state is applied, so onOffsetChanged only touches the views when
     * the threshold is crossed.
     */
    private boolean mIsTheTitleVisible = false;

    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    /**
     * It is set in initData and passed to the adapter, which reads it when fragments are created.
     * It is also read on share and on refresh.
     */
    private String id;

    private String topicTitle;

    /**
     * The topic id is appended to this base when sharing.
     */
    private String topicUrl = RetrofitClient.getYudoUrl() + "res/sharePage/topic.html#/?shareId=";
    /**
     * Placeholders for the share text and image until a detail response replaces them.
     */
    private String topicDetail = "";
    private String shareImageUrl = "default";

    /**
     * Keeps each page's fragment after first creation, so getItem returns the same instance for a
     * position on later calls.
     */
    private static class TopicPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;
        private Fragment firstFragment;
        private Fragment secondFragment;
        private final String id;

        TopicPagerAdapter(Context context, FragmentManager fm, String id) {
            super(fm);
            this.id = id;
            titles = context.getResources().getStringArray(R.array.dayOrAllTitle);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 produce a fragment; with more titles than two, getItem for
            // the extra positions returns null.
            switch (position) {
                case 0:
                    if (firstFragment == null) {
                        firstFragment = TopicFragment.instance(position, id);
                    }
                    return firstFragment;
                case 1:
                    if (secondFragment == null) {
                        secondFragment = TopicFragment.instance(position, id);
                    }
                    return secondFragment;
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topic_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    private void observeShareResult() {
        // The login check happens once, when initData runs; logging in later in the same activity
        // does not add the observer.
        if (UserSession.iamLoggedIn()) {
            viewModel.getShareResult().observe(this, response -> {
                if (viewModel != null && response != null) {
                    int point = response.getPoint();
                    // A popup appears only when the share earned a positive point count.
                    if (point > 0) {
                        SignPopup signPopup = new SignPopup(TopicDetailActivity.this, point);
                        signPopup.showPopupWindow();
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatShare(WechatShareEvent event) {
        ToastUtils.showWarningShort(R.string.share_success);
        viewModel.feedbackWechatShareResult(id);
    }

    /**
     * Creates the custom tab view on first use, then applies the selected or unselected text style
     * to its text1 view.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.layout_subject_tab);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        int style;
        if (selected) {
            style = R.style.TopicTab;
        } else {
            style = R.style.TopicTextAppearance;
        }
        textView.setTextAppearance(TopicDetailActivity.this, style);
    }

    @Override
    public void initData() {
        super.initData();
        mBaseBinding.titleBar.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(v -> onBackPressed());
        viewModel.bindListener(TopicDetailActivity.this);
        // The id must be present and numeric here, since Long.parseLong throws on null or
        // non-numeric text.
        id = getIntent().getStringExtra("id");
        viewModel.getTopicDetail(Long.parseLong(id), 0, 1);
        observeShareResult();
        // The adapter is built after id is read, so its fragments receive the intent's value.
        TopicPagerAdapter adapter = new TopicPagerAdapter(this, getSupportFragmentManager(), id);
        binding.viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every page alive instead of destroying
        // off-screen ones.
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        mTabSelectedListener = new TopicDetailTabListener(TopicDetailActivity.this);
        //改变第一天tab的颜色属于hack
        changeTabTextView(binding.tabLayout.getTabAt(0), true);
        binding.appBar.addOnOffsetChangedListener(this);
        binding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);
        binding.shareImage.setOnClickListener(v -> {
            // The popup is built on each tap, with the title and intro known then.
            // Before the detail response arrives, the title is still null.
            sharePopup = new SharePopup(TopicDetailActivity.this,
                        SharePopup.PopupType.TOPIC,
                        true,
                        topicUrl + id,
                        "#" + topicTitle + "#正在激烈讨论，快来围观",
                        topicDetail,
                        shareImageUrl,
                        sharePopupClickListener
                );
            sharePopup.showPopupWindow();
        });
    }

    SharePopup sharePopup;

    SharePopup.ActionClickListener sharePopupClickListener = new TopicDetailShareListener(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners hold this activity, so they are detached from the views here.
        binding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // For example, a range of 400 and an offset of -320 gives 0.8, which meets the threshold
        // and shows the title; -200 gives 0.5, which restores the expanded icons and empty title
        // if the title was showing.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!mIsTheTitleVisible) {
                binding.backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
                binding.shareImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_share));
                binding.titleText.setText("#" + topicTitle + "#");
                mIsTheTitleVisible = true;
            }
        } else {
            if (mIsTheTitleVisible) {
                binding.backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
                binding.shareImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_share));
                binding.titleText.setText("");
                mIsTheTitleVisible = false;
            }
        }
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (viewModel != null) {
            // Reloads the detail with the same id and arguments as initData.
            viewModel.getTopicDetail(Long.parseLong(id), 0, 1);
        }
    }

    @Override
    public void onResponseFailure(int type, Object response) {
        // Type -1 shows the empty page and -2 the error page; any other type leaves the page as it
        // is.
        if (type == -1) {
            showPageCustomEmpty(-1, -1);
        } else if (type == -2) {
            showPageError();
        }
    }

    @Override
    public void onResponseSuccess(int type, Object response) {
        // An empty response returns early, leaving the page state and stored share fields
        // unchanged.
        if (ObjectUtils.isEmpty(response)) {
            return;
        }
        showPageContent();
        TopicDetail detail = ((TopicDetail) response);
        ImageUtils.loadCover(this, detail.getImgUrl(), binding.backgroundImage);
        // These fields feed the share popup and the collapsed toolbar title, which read them only
        // later.
        shareImageUrl = detail.getImgUrl();
        topicTitle = detail.getTopicTitle();
        binding.topicNameText.setText("#" + topicTitle + "#");
        binding.topicDescText.setText(detail.getTopicIntro());
        topicDetail = detail.getTopicIntro();
        // The join button shows only when showBtn equals 1.
        binding.joinDiscussLayout.setVisibility(detail.getShowBtn() == 1 ? View.VISIBLE : View.GONE);
        binding.joinDiscussLayout.setOnClickListener(view -> {
            // Login is checked on each tap; a logged-out user is sent to log in instead of opening
            // the release screen.
            if (!UserSession.iamLoggedIn()) {
                LoginUtils.loginWithFinishToCurrent();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("name", topicTitle);
            startActivity(ReleaseDynamicActivity.class, bundle);
        });
    }

}

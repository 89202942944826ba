/*
 * Hosts the explore screen: four tabbed pages (RecommendFragment, NowFragment, EssenceFragment,
 * YudoDayFragment) under a collapsing app bar whose top content fades out as it collapses.
 * initData builds the pager and tabs and binds this fragment to the weather view model.
 * initViewObservable attaches the release, search and tab listeners, and onDestroy removes the tab
 * and offset listeners. Visibility changes go out on the EventBus: ResumeEvent when the fragment
 * becomes visible while resumed, and VideoEvent with whether it is hidden. The current page index
 * is kept in the saved state and restored when the fragment is recreated.
 */
package com.zalvitro.pi.ui.information;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.CityEvent;
import com.zalvitro.pi.model.event.ExpandedEvent;
import com.zalvitro.pi.model.event.ResumeEvent;
import com.zalvitro.pi.model.event.VideoEvent;
import com.zalvitro.pi.model.weather.WeatherInfo;
import com.zalvitro.pi.ui.information.recommend.RecommendFragment;
import com.zalvitro.pi.ui.weather.WeatherDetailViewModel;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.FragmentExploreBinding;

public class ExploreFragment extends BaseFragment<FragmentExploreBinding, WeatherDetailViewModel>
        implements ResponseCallback, AppBarLayout.OnOffsetChangedListener {

    /**
     * Collapsed fraction at which the top content fades out and its controls are disabled.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.3f;
    private TabLayout.OnTabSelectedListener mTabSelectedListener;
    /**
     * True while the top content is faded out; onOffsetChanged uses it so the animation runs only
     * when the threshold is crossed.
     */
    private boolean mIsTheTitleVisible =  false;
    /**
     * Set by updateWeather when weather data is shown; isWeatherNeedInitialize returns its
     * inverse.
     */
    private boolean isWeatherInitialize = false;
    private String TAG = "ExploreFragment";

    /**
     * Creates each page fragment the first time its position is requested, then returns the same
     * instance, using one field per position.
     */
    private static class ExploreFragmentPagerAdapter extends FragmentPagerAdapter {

        private final String pageTitles[];
        private Fragment nowFragment;
        private Fragment yudoDayFragment;
        private Fragment essenceFragment;
        private Fragment recommendFragment;

        ExploreFragmentPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            // Titles are read by position, so the array must hold at least getCount() entries, in
            // page order.
            pageTitles = context.getResources().getStringArray(R.array.explore_pager_titles);
        }
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    if (recommendFragment == null)
                        recommendFragment = new RecommendFragment();
                    fragment = recommendFragment;
                    break;
                case 1:
                    if (nowFragment == null)
                        nowFragment = new NowFragment();
                    fragment = nowFragment;
                    break;
                case 2:
                    if (essenceFragment == null)
                        essenceFragment = new EssenceFragment();
                    fragment = essenceFragment;
                    break;
                case 3:
                    if (yudoDayFragment == null)
                        yudoDayFragment = new YudoDayFragment();
                    fragment = yudoDayFragment;
                    break;
            }
            // A position outside 0 to 3 returns null; getCount keeps the pager within that range.
            return fragment;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
        @Override
        public int getCount() {
            return 4;
        }
    }

    private void initAppBarLayoutListener()
    {
        binding.appBar.addOnOffsetChangedListener(this);
    }

    /**
     * Fades a view in or out over 20 ms, and setFillAfter keeps the final alpha because the view's
     * visibility is not changed. The weather block, release icon and search header are also
     * enabled or disabled, so faded-out controls do not take taps.
     */
    private void startAlphaAnimation(View v, int visibility)
    {
        AlphaAnimation alphaAnimation;
        if(visibility == View.VISIBLE){
            alphaAnimation = new AlphaAnimation(0f, 1f);
        } else {
            alphaAnimation = new AlphaAnimation(1f, 0f);
        }

        alphaAnimation.setDuration(20);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
        binding.bottomLayout.setEnabled(visibility == View.VISIBLE);
        binding.icon1.setEnabled(visibility == View.VISIBLE);
        binding.header.setEnabled(visibility == View.VISIBLE);
    }

    /**
     * Non-null data shows the temperature with a ℃ suffix and loads its icon with Glide on the
     * application context; null hides the weather block as INVISIBLE, so it keeps its space.
     */
    private void updateWeather(WeatherInfo weatherInfo) {
        if (weatherInfo != null) {
            isWeatherInitialize = true;
            binding.bottomLayout.setEnabled(true);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            Log.i(TAG, "weatherInfo=" + weatherInfo);
            binding.label2.setText(weatherInfo.getCurrentTemp() + "℃");
            Glide.with(BaseApplication.getInstance()).load(weatherInfo.getIcon()).into(binding.icon2);
        } else {
            isWeatherInitialize = false;
            binding.bottomLayout.setEnabled(false);
            binding.bottomLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Gives the tab the custom text layout on first use, then applies the selected or normal style
     * to its text1 view.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean state) {
        if (tab.getCustomView() == null)
            tab.setCustomView(R.layout.tab_text_view);
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        if(state)
            textView.setTextAppearance(getContext(), R.style.tab_text_style_select);
        else
            textView.setTextAppearance(getContext(), R.style.tab_text_style_normal);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_explore;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        ExploreFragmentPagerAdapter viewPagerController = new ExploreFragmentPagerAdapter(getContext(), getChildFragmentManager());
        binding.viewPager.setAdapter(viewPagerController);
        // The limit equals the page count (4), so every page stays created while the user swipes
        // between them.
        binding.viewPager.setOffscreenPageLimit(viewPagerController.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        mTabSelectedListener = new ExploreTabListener(this);

        // Tab 0 starts in the selected style.
        changeTabTextView(binding.tabLayout.getTabAt(0), true);

        viewModel.bindListener(this);

        initAppBarLayoutListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.icon1.setOnClickListener(new ReleaseButtonClickListener(this, 500));
        binding.header.setOnClickListener(new SearchClickListener(this, 500));
        binding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    public boolean isWeatherNeedInitialize() {
        return !isWeatherInitialize;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpanded(ExpandedEvent event) {
        if (event != null) {
            binding.appBar.setExpanded(true, true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged=" + hidden);
        // The hidden flag is forwarded as a VideoEvent.
        EventBus.getDefault().post(new VideoEvent(hidden));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // E.g. a range of 200 and an offset of -60 give 0.3, which reaches the threshold and fades
        // the content out.
        float percentage = (float) Math.abs(offset) / (float) maxScroll;

        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR)
        {
            if (!mIsTheTitleVisible) {
                startAlphaAnimation(binding.contentLayout, View.INVISIBLE);
                mIsTheTitleVisible = true;
            }
        } else {
            if (mIsTheTitleVisible) {
                startAlphaAnimation(binding.contentLayout, View.VISIBLE);
                mIsTheTitleVisible = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ResumeEvent is posted only while the user-visible hint is set.
        if (this.getUserVisibleHint())
            EventBus.getDefault().post(new ResumeEvent(0));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "index"; onViewStateRestored moves back to it without animation, defaulting
        // to page 0.
        outState.putInt("index", binding.viewPager.getCurrentItem());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            final int index = savedInstanceState.getInt("index", 0);
            binding.viewPager.setCurrentItem(index, false);
        }
    }

    @Override
    public void onResponseSuccess(int requestCode, Object data) {
    }

    @Override
    public void onResponseFailure(int requestCode, Object data) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible while resumed posts a ResumeEvent; every call posts a VideoEvent whose
        // flag is the inverse of isVisibleToUser.
        if (isVisibleToUser && this.isResumed()) {
            EventBus.getDefault().post(new ResumeEvent(0));
        }
        EventBus.getDefault().post(new VideoEvent(!isVisibleToUser));
    }
}

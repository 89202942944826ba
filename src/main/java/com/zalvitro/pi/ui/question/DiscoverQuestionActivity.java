/*
 * Hosts the question tabs: a ViewPager whose pages are DiscoverQuestionFragment instances, one for
 * each entry in a string-array resource, linked to a TabLayout. initData builds the adapter, keeps
 * every page alive off-screen and styles the first tab as selected. initViewObservable wires the
 * title bar, which either goes back or opens the release-question screen. It also adds a
 * TabSelectedListener, which calls changeTabTextView here to restyle tabs as the selection moves.
 */
package com.zalvitro.pi.ui.question;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zalvitro.pi.ui.release.ReleaseQuestionActivity;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ActivityDiscoverQuestionBinding;

/**
 * 发现->问答 的页面
 **/
public class DiscoverQuestionActivity extends BaseActivity<ActivityDiscoverQuestionBinding, BaseViewModel> {
    
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492920;
    }
    
    @Override
    public int initVariableId() {
        return 2;
    }
    
    /**
     * Gives a tab the custom layout on first use, then switches its android.R.id.text1 TextView
     * between the selected and unselected text appearances. The custom layout must therefore
     * contain a view with that id.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(2131493247);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        if (isSelected) {
            textView.setTextAppearance(this, 2131755326);
        } else {
            textView.setTextAppearance(this, 2131755328);
        }
    }
    
    @Override
    public void initData() {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps each page's fragment alive once it is created,
        // so swiping back to a tab does not rebuild its view.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The tab-selection listener is registered separately in initViewObservable, so the
        // selected style for tab 0 is applied here directly.
        changeTabTextView(binding.tabLayout.getTabAt(0), true);
    }
    
    
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((listener1, fire, text) -> {
            // Title-bar values 1 or 2 go back, 3 or 4 open ReleaseQuestionActivity, and any other
            // value is ignored.
            if (fire == 1 || fire == 2) {
                onBackPressed();
            } else if (fire == 3 || fire == 4) {
                // 跳转到发布问题
                startActivity(ReleaseQuestionActivity.class);
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }
    
    /**
     * Caches one fragment per position in its own field, so repeated getItem calls for a position
     * return the same instance. Positions 0 to 4 are covered and any other position yields null.
     */
    private static class TabPagerAdapter extends FragmentPagerAdapter {
        private final String[] tabTitles;
        private Fragment tabFragment0;
        private Fragment tabFragment1;
        private Fragment tabFragment2;
        private Fragment tabFragment3;
        private Fragment tabFragment4;
        
        TabPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            // The page count and the tab titles both come from this array, so adding a tab means
            // extending the array and getItem together.
            tabTitles = context.getResources().getStringArray(2130903043);
        }
        
        @Override
        public int getCount() {
            return tabTitles.length;
        }
        
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (tabFragment0 == null) {
                        tabFragment0 = DiscoverQuestionFragment.instance(position);
                    }
                    return tabFragment0;
                case 1:
                    if (tabFragment1 == null) {
                        tabFragment1 = DiscoverQuestionFragment.instance(position);
                    }
                    return tabFragment1;
                case 2:
                    if (tabFragment2 == null) {
                        tabFragment2 = DiscoverQuestionFragment.instance(position);
                    }
                    return tabFragment2;
                case 3:
                    if (tabFragment3 == null) {
                        tabFragment3 = DiscoverQuestionFragment.instance(position);
                    }
                    return tabFragment3;
                case 4:
                    if (tabFragment4 == null) {
                        tabFragment4 = DiscoverQuestionFragment.instance(position);
                    }
                    return tabFragment4;
                default:
                    break;
            }
            return null;
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
    
}

/*
 * Hosts two pages, dynamics and questions, in a ViewPager linked to a TabLayout, and handles the
 * title bar's back and publish actions. initData builds the pager and creates the tab listener,
 * initViewObservable attaches it, and onDestroy detaches it, so the listener must exist before it
 * is attached. The publish action opens a popup only for a logged-in session and otherwise starts
 * the login flow.
 */
package com.zalvitro.pi.ui.account.publish;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.release.ReleaseDynamicActivity;
import com.zalvitro.pi.ui.release.ReleaseQuestionActivity;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.views.popup.ReleasePopup;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ActivityMyPublishBinding;
import unnamed.UserSession;

public class MyPublishActivity extends BaseActivity<ActivityMyPublishBinding, BaseViewModel> {
    /**
     * Created in initData, registered in initViewObservable and removed in onDestroy.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_my_publish;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        final TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager());
        //viewpager加载adapter
        if (binding.viewPager == null) {
            finish();
            return;
        }
        binding.viewPager.setAdapter(adapter);
        // Keeping as many offscreen pages as there are pages retains both fragments when the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        mTabSelectedListener = new TabChangeListener(this);
        // The tab listener is not attached yet, so the first tab is given the selected style here
        // directly; requireNonNull throws if the tab layout has no tabs.
        changeTabTextView(Objects.requireNonNull(binding.tabLayout.getTabAt(0)), true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, action, stringList) -> {
            // Actions 1 and 2 go back, 3 and 4 publish; any other value is ignored.
            if (action == 1 || action == 2) {
                //点击返回
                onBackPressed();
            } else if (action == 3 || action == 4) {
                //发动态或提问题
                boolean loggedIn = UserSession.iamLoggedIn();
                if (loggedIn) {//检查登录状态
                    new ReleasePopup(MyPublishActivity.this)
                            .setOnReleaseClickListener(position -> {
                                // Popup position 1 opens ReleaseDynamicActivity and 2
                                // ReleaseQuestionActivity; other positions do nothing.
                                if (position == 1) {
                                    startActivity(ReleaseDynamicActivity.class);
                                } else if (position == 2) {
                                    startActivity(ReleaseQuestionActivity.class);
                                }
                            })
                            .showPopupWindow(binding.titleBar.getRightImageButton());
                } else {
                    LoginUtils.loginWithFinishToCurrent();
                }
            }
        });
        binding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
    }

    /**
     * Caches each fragment after its first creation, so getItem returns the same instance for a
     * position.
     */
    private static class TabPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;
        private Fragment questionFragment;
        private Fragment dynamicFragment;

        TabPagerAdapter(Context context, FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            titles = context.getResources().getStringArray(R.array.my_publish_tabs);
        }

        @Override
        public int getCount() {
            // The count comes from the my_publish_tabs array, but getItem builds only pages 0 and
            // 1, so the array must have at most two entries.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (dynamicFragment == null) {
                    dynamicFragment = new MyDynamicFragment();
                }
                return dynamicFragment;
            } else if (position == 1) {
                if (questionFragment == null) {
                    questionFragment = new MyQuestionFragment();
                }
                return questionFragment;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Inflates the custom tab view once per tab, then styles its text1 view, so that layout must
     * contain a TextView with that id.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item_text);
        }
        TextView textview = tab.getCustomView().findViewById(android.R.id.text1);
        if (selected) {
            textview.setTextAppearance(this, R.style.tab_title_selected);
        } else {
            textview.setTextAppearance(this, R.style.tab_title_normal);
        }
    }

}

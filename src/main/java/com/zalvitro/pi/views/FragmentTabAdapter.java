/*
 * Pager adapter over a fixed list of fragments with optional tab titles. getItem and getCount read
 * the list directly, and titles are rendered as HTML on Android N and later. When tracking is on,
 * each primary-item change records the shown fragment and notifies a listener.
 */
package com.zalvitro.pi.views;

import android.os.Build;
import android.text.Html;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private String[] titles;
    /**
     * The last fragment passed to setPrimaryItem; it is only updated when tracking is on.
     */
    public Fragment currentFragment;
    /**
     * When true, setPrimaryItem requires a listener to have been set first.
     */
    private boolean trackPrimary = false;

    private OnFragmentChangedListener fragmentChangedListener;

    public interface OnFragmentChangedListener {
        void onFragmentChanged(int position);
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, boolean trackPrimary) {
        super(fm);
        this.fragments = fragments;
        this.trackPrimary = trackPrimary;
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, boolean trackPrimary) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.trackPrimary = trackPrimary;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(final int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for this
        // position yet.
        KLog.d("position = " + position);
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles array or a position past its end yields an empty title.
        if (titles != null && position < titles.length) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Titles may carry HTML markup; older versions show the raw string with the tags
                // intact.
                return Html.fromHtml(titles[position], Html.FROM_HTML_MODE_COMPACT);
            } else {
                return titles[position];
            }

        }
        return "";
    }

    public void setOnFragmentChangedListener(OnFragmentChangedListener listener) {
        this.fragmentChangedListener = listener;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (trackPrimary) {
            currentFragment = (Fragment) object;
            // ViewPager may call this many times for the same page, so the listener can see one
            // position repeatedly.
            fragmentChangedListener.onFragmentChanged(position);
        }
        super.setPrimaryItem(container, position, object);
    }
}

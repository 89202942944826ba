package com.zalvitro.pi.views.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * PagerAdapter whose pages are views of one type: a page view is made by onCreateView (or taken
 * from those that left the pager) and filled by onBindView.
 */
public abstract class BaseViewPagerAdapter<V extends View> extends PagerAdapter {

    private final Deque<V> recycled = new ArrayDeque<>();

    protected abstract V onCreateView(@NonNull ViewGroup container, int position);

    protected abstract void onBindView(V view, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        V view = recycled.poll();
        if (view == null) {
            view = onCreateView(container, position);
        }
        container.addView(view);
        onBindView(view, position);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        V view = (V) object;
        container.removeView(view);
        recycled.push(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

// Stand-in for com.yudo.imagebroswer.ImageViewerPopupView: a full-screen pager over the given images, built in code.
package com.yudo.imagebroswer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yudo.imagebroswer.bigimageviewer.view.BigImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipes through the images with an "n/m" counter; a tap closes it. On each page change the
 * listener may point the viewer at the thumbnail of that page ({@link #updateSrcView}), whose
 * picture then shows while the full image loads.
 */
public class ImageViewerPopupView {

    public interface OnSrcViewUpdateListener {
        void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
    }

    private final Context context;
    private final List<Object> urls;
    private final int startPosition;
    private final OnSrcViewUpdateListener listener;
    private ImageView srcView;
    private Dialog dialog;

    ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls, OnSrcViewUpdateListener listener) {
        this.context = context;
        this.srcView = srcView;
        this.urls = urls == null ? new ArrayList<>() : new ArrayList<>(urls);
        this.startPosition = Math.max(0, Math.min(position, Math.max(0, this.urls.size() - 1)));
        this.listener = listener;
    }

    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    public ImageViewerPopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        counterParams.bottomMargin = (int) (context.getResources().getDisplayMetrics().density * 32);
        root.addView(counter, counterParams);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                BigImageView page = new BigImageView(container.getContext());
                page.setOnClickListener(v -> dismiss());
                Drawable thumbnail = srcView != null && position == pager.getCurrentItem() ? srcView.getDrawable() : null;
                page.showImage(urls.get(position), thumbnail);
                container.addView(page, new ViewGroup.LayoutParams(-1, -1));
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + urls.size());
                if (listener != null) {
                    listener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            }
        });
        pager.setCurrentItem(startPosition, false);
        counter.setText(urls.isEmpty() ? "" : (startPosition + 1) + "/" + urls.size());
        counter.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(-1, -1);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

// Stand-in for the viewer activity of net.mikaelzero.mojito: full-screen pages of images, drag down or tap to close.
package net.mikaelzero.mojito;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.mikaelzero.mojito.interfaces.IMojitoConfig;
import net.mikaelzero.mojito.loader.glide.GlideImageLoader;
import net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory;

/**
 * Shows the images of the last {@link Mojito#start()}. A page dragged down further than
 * maxTransYRatio of the height closes the viewer, a shorter drag springs back; a tap closes it.
 */
public class MojitoActivity extends Activity {

    private Mojito request;
    private ColorDrawable background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = Mojito.current;
        if (request == null) {
            finish();
            return;
        }
        IMojitoConfig config = Mojito.config;
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (config != null && config.transparentNavigationBar()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        FrameLayout root = new FrameLayout(this);
        background = new ColorDrawable(Color.BLACK);
        root.setBackground(background);
        // The pager is shown straight away and the thumbnail is used only as a placeholder
        // drawable in this stub, unlike Mojito, which animates each image opening out of its
        // source view.
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        final GlideImageLoader loader = Mojito.imageLoader != null ? Mojito.imageLoader : GlideImageLoader.with(this);
        final SketchImageLoadFactory factory = Mojito.imageViewFactory != null ? Mojito.imageViewFactory : new SketchImageLoadFactory();
        final int errorResId = config != null ? config.errorDrawableResId() : 0;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return request.urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = factory.createImageView(container.getContext());
                page.setOnTouchListener(new DragToClose());
                loader.load(page, request.urls.get(position), request.thumbnail(position), errorResId);
                container.addView(page, new ViewGroup.LayoutParams(-1, -1));
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(request.position, false);
        setContentView(root);
        if (request.indicator != null) {
            request.indicator.attach(root);
            request.indicator.onShow(pager);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Mojito.current == request) {
            Mojito.current = null;
        }
    }

    private long duration() {
        return Mojito.config != null ? Mojito.config.duration() : 300;
    }

    private float maxTransYRatio() {
        return Mojito.config != null ? Mojito.config.maxTransYRatio() : 0.2f;
    }

    /** Follows a vertical drag of the page, fading the black background with the distance. */
    private class DragToClose implements View.OnTouchListener {
        private float downX;
        private float downY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float slop = 8 * getResources().getDisplayMetrics().density;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dy = event.getRawY() - downY;
                    if (!dragging && dy > slop && Math.abs(dy) > Math.abs(event.getRawX() - downX)) {
                        dragging = true;
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (dragging) {
                        // The page is only moved down, not shrunk as it follows the finger, unlike
                        // Mojito, which scales the image while it is dragged.
                        float translation = Math.max(0, dy);
                        v.setTranslationY(translation);
                        background.setAlpha((int) (255 * Math.max(0, 1 - translation / Math.max(1, v.getHeight()))));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) {
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            finish();
                        }
                        return true;
                    }
                    dragging = false;
                    if (v.getTranslationY() > v.getHeight() * maxTransYRatio()) {
                        // A long drag here slides the page off the bottom, unlike Mojito, which
                        // animates the image back into its thumbnail when closing.
                        v.animate().translationY(v.getHeight()).setDuration(duration()).withEndAction(MojitoActivity.this::finish).start();
                        animateBackground(0);
                    } else {
                        v.animate().translationY(0).setDuration(duration()).start();
                        animateBackground(255);
                    }
                    return true;
                default:
                    return false;
            }
        }

        private void animateBackground(int to) {
            ValueAnimator animator = ValueAnimator.ofInt(background.getAlpha(), to);
            animator.setDuration(duration());
            animator.addUpdateListener(a -> background.setAlpha((int) a.getAnimatedValue()));
            animator.start();
        }
    }
}

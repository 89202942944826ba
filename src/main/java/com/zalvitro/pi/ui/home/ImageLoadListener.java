/*
 * Prepares a static module popup image once Glide has loaded it. It installs a touch handler on
 * the popup image that hit-tests each finger lift against the drawable's drawn area. A hit calls
 * the module's click action, while touches outside the drawable or of other kinds do nothing.
 */
package com.zalvitro.pi.ui.home;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalvitro.pi.model.vehicle.ModulePopupResponse;

/**
 * 模块弹窗图片加载监听，加载完成后设置点击区域
 */
class ImageLoadListener implements RequestListener<Drawable> {

    final MainActivity activity;
    final ModulePopupResponse.Module module;

    ImageLoadListener(MainActivity activity, ModulePopupResponse.Module module) {
        this.activity = activity;
        this.module = module;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        // False keeps Glide's default failure path, and the touch handler from any earlier load
        // stays in place.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        Log.d("MainActivity", "Glide image onResourceReady drawable w=" + resource.getIntrinsicWidth() + " h=" + resource.getIntrinsicHeight());
        // The lambda captures this load's drawable and module, so replacing the listener on the
        // next load drops them.
        activity.binding.popupImage.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 在这里处理 ImageView 的触摸事件
                boolean isClicked = activity.isInTouchArea(activity.binding.popupImage, resource, event.getX(), event.getY());

                if (isClicked) {
                    // 在 Drawable 上点击了
                    activity.performImageClick(module);
                }
            }
            // Consuming all events stops the view's own click listener from firing on misses.
            return true;
        });
        // False lets Glide display the drawable as usual.
        return false;
    }
}

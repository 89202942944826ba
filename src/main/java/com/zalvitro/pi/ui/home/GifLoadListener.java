/*
 * Prepares the module popup GIF once Glide has decoded it. It sets the animation to play a single
 * loop. It then installs a touch handler on the popup image that hit-tests each finger lift
 * against the drawn GIF. Only lifts that land on it trigger the module's click action.
 */
package com.zalvitro.pi.ui.home;

import android.util.Log;
import android.view.MotionEvent;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalvitro.pi.model.vehicle.ModulePopupResponse;

/**
 * 模块弹窗 GIF 加载监听，加载完成后只播放一次并设置点击区域
 */
class GifLoadListener implements RequestListener<GifDrawable> {

    final MainActivity activity;
    final ModulePopupResponse.Module module;

    GifLoadListener(MainActivity activity, ModulePopupResponse.Module module) {
        this.activity = activity;
        this.module = module;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target,
                                boolean isFirstResource) {
        // Returning false lets Glide carry on with its normal failure handling for the target; no
        // touch handler is installed, so the popup has none from this load.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        Log.d("MainActivity", "Glide gif onResourceReady w=" + resource.getIntrinsicWidth() + " h=" + resource.getIntrinsicHeight());
        // A loop count of 1 makes the GIF stop after one play-through instead of repeating.
        resource.setLoopCount(1);

        // Each successful load replaces the previous touch listener, so the handler always tests
        // against the drawable and module of the latest load.
        activity.binding.popupImage.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 在这里处理 ImageView 的触摸事件
                boolean isClicked = activity.isInTouchArea(activity.binding.popupImage, resource, event.getX(), event.getY());

                if (isClicked) {
                    // 在 Drawable 上点击了
                    activity.performImageClick(module);
                }
            }
            // Every touch event is consumed, not just lifts on the drawable, so other click
            // handling on this view does not run.
            return true;
        });
        // Returning false lets Glide still place the drawable into the target; true would leave
        // the view empty.
        return false;
    }
}

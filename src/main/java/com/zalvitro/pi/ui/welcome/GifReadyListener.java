/*
 * A Glide listener that makes a GIF play once and fires a callback when it should have ended. When
 * the resource is ready, it reaches Glide's internal decoder through reflection and sums the delay
 * of every frame. It then posts the callback on the ImageView after that many milliseconds. Both
 * hooks return false, so Glide still puts the drawable into its target as usual.
 */
package com.zalvitro.pi.ui.welcome;

import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// 播放一次GIF，按各帧延时之和在播放结束后回调
final class GifReadyListener implements RequestListener<GifDrawable> {
    /**
     * The view is used only as a handler for postDelayed; Glide sets the drawable itself.
     */
    final ImageView imageView;
    final WelcomeActivity.GifPlayCallback callback;

    GifReadyListener(ImageView imageView, WelcomeActivity.GifPlayCallback callback) {
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model,
                                   Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        try {
            // Walks GifDrawable.state, then GifState.frameLoader, then GifFrameLoader.gifDecoder
            // to reach the decoder's per-frame delays. If any field or class name differs, this
            // throws and lands in the catch, and the callback is then never posted.
            Field stateField = GifDrawable.class.getDeclaredField("state");
            stateField.setAccessible(true);
            Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
            frameLoaderField.setAccessible(true);
            Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
            gifDecoderField.setAccessible(true);

            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
            Object stateObj = stateField.get(resource);
            Object frameLoaderObj = frameLoaderField.get(stateObj);
            Object gifDecoderObj = gifDecoderField.get(frameLoaderObj);

            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
            getDelayMethod.setAccessible(true);
            // Limits playback to one loop so that the summed delay matches the animation the user
            // sees.
            resource.setLoopCount(1);

            // Example: three frames with delays of 100, 100 and 300 give a total of 500, so the
            // callback runs 500 ms after this point.
            int total = 0;
            int frameCount = resource.getFrameCount();
            for (int i = 0; i < frameCount; i++) {
                int delay = (int) getDelayMethod.invoke(gifDecoderObj, i);
                total += delay;
            }

            imageView.postDelayed(() -> {
                if (null != callback)
                    callback.gifPlayComplete();
            }, total);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model,
                                Target<GifDrawable> target, boolean isFirstResource) {
        return false;
    }
}

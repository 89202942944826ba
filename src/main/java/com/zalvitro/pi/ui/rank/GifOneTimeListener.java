/*
 * Glide listener that hides an image view after its GIF has played through once. When the GIF is
 * ready, it reaches the frame decoder inside GifDrawable by reflection and limits the drawable to
 * a single loop. It then adds up every frame's delay and posts a hide of the view after that total
 * time.
 */
package com.zalvitro.pi.ui.rank;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

final class GifOneTimeListener implements RequestListener<GifDrawable> {

    final ImageView view;

    GifOneTimeListener(ImageView view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(
            GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's normal error handling on the target, and
        // the view is not hidden.
        return false;
    }

    @Override
    public boolean onResourceReady(
            GifDrawable resource,
            Object model,
            Target<GifDrawable> target,
            DataSource dataSource,
            boolean isFirstResource) {
        try {
            // The lookup chain is GifDrawable.state, then GifState.frameLoader, then
            // GifFrameLoader.gifDecoder. If any of these private members is missing, the exception
            // skips everything below: the loop count is not changed and no hide is scheduled.
            Field stateField = GifDrawable.class.getDeclaredField("state");
            stateField.setAccessible(true);
            Field frameLoaderField =
                    Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState")
                            .getDeclaredField("frameLoader");
            frameLoaderField.setAccessible(true);
            Field decoderField =
                    Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                            .getDeclaredField("gifDecoder");
            decoderField.setAccessible(true);
            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
            Object gifDecoder = decoderField.get(frameLoaderField.get(stateField.get(resource)));
            Method getDelayMethod =
                    gifDecoderClass.getDeclaredMethod("getDelay", new Class[]{int.class});
            getDelayMethod.setAccessible(true);

            resource.setLoopCount(1);

            // sum the frame delays to get the length of one playthrough, then hide the view
            int duration = 0;
            int frameCount = resource.getFrameCount();
            for (int i = 0; i < frameCount; i++) {
                // Each delay is in milliseconds. For example, three frames of 100, 100 and 200
                // give a duration of 400, so the view is hidden 400 ms after the drawable is
                // ready.
                int frameDelay = (int) getDelayMethod.invoke(gifDecoder, i);
                duration += frameDelay;
            }

            view.postDelayed(
                    () -> {
                        view.setVisibility(View.GONE);
                    },
                    duration);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        // Returning false lets Glide still place the drawable into the view, and the hide timing
        // above assumes that it does.
        return false;
    }
}

// Stand-in for com.zzhoujay.richtext.RichTextConfig (the builder RichText.fromHtml returns): renders the HTML into a TextView.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Each {@code <img>} first takes a grey placeholder, then its bitmap once Glide has it. The shown
 * size is the image's size, scaled to the text width for fit_center or (autoFix) when wider, then
 * passed through the fix callback. Links are clickable. When every image has loaded (or failed),
 * the done callback runs with whether all came from the cache.
 */
public class RichTextConfig {

    private final String html;
    private boolean autoFix = true;
    private ImageFixCallback fixCallback;
    private ImageHolder.ScaleType scaleType = ImageHolder.ScaleType.none;
    private CacheType cacheType = CacheType.all;
    private Callback doneCallback;
    private TextView textView;
    private final List<CustomTarget<Bitmap>> targets = new ArrayList<>();
    private int pending;
    private boolean allFromCache = true;
    private boolean cancelled;

    RichTextConfig(String html) {
        this.html = html == null ? "" : html;
    }

    public RichTextConfig autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichTextConfig fix(ImageFixCallback callback) {
        this.fixCallback = callback;
        return this;
    }

    public RichTextConfig scaleType(ImageHolder.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public RichTextConfig cache(CacheType cacheType) {
        this.cacheType = cacheType;
        return this;
    }

    public RichTextConfig done(Callback callback) {
        this.doneCallback = callback;
        return this;
    }

    public void into(TextView textView) {
        this.textView = textView;
        final Object tag = textView.getContext();
        synchronized (RichText.RUNNING) {
            List<RichTextConfig> list = RichText.RUNNING.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                RichText.RUNNING.put(tag, list);
            }
            list.add(this);
        }
        final List<Runnable> loads = new ArrayList<>();
        Html.ImageGetter getter = source -> {
            ImageHolder holder = new ImageHolder(source);
            LayerDrawable slot = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.LTGRAY)});
            slot.setId(0, 0);
            int width = maxWidth();
            slot.setBounds(0, 0, width, width / 2);
            if (fixCallback != null) {
                // This holder carries only its source, so onInit and onLoading cannot change an
                // image's size, scale type or auto-fix, unlike the library's ImageHolder, whose
                // setters allow that per image.
                fixCallback.onInit(holder);
            }
            pending++;
            loads.add(() -> load(holder, slot));
            return slot;
        };
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, null)
                : Html.fromHtml(html, getter, null);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanned);
        if (loads.isEmpty()) {
            finish();
        }
        for (Runnable load : loads) {
            load.run();
        }
    }

    private int maxWidth() {
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        return width > 0 ? width : textView.getResources().getDisplayMetrics().widthPixels;
    }

    private void load(ImageHolder holder, LayerDrawable slot) {
        // CacheType.layout and CacheType.all act alike here, since both reuse the kept bitmap,
        // whereas in the RichText library layout keeps only the image size and all keeps both the
        // size and the bitmap.
        Bitmap cached = cacheType == CacheType.none ? null : RichText.BITMAPS.get(holder.source);
        if (cached != null) {
            show(holder, slot, cached);
            return;
        }
        allFromCache = false;
        if (fixCallback != null) {
            fixCallback.onLoading(holder);
        }
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (cancelled) {
                    return;
                }
                if (cacheType != CacheType.none) {
                    RichText.BITMAPS.put(holder.source, resource);
                }
                show(holder, slot, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (cancelled) {
                    return;
                }
                if (fixCallback != null) {
                    fixCallback.onFailure(holder, new Exception("image load failed: " + holder.source));
                }
                imageDone();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        targets.add(target);
        Glide.with(textView).asBitmap().load(holder.source).into(target);
    }

    private void show(ImageHolder holder, LayerDrawable slot, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int max = maxWidth();
        ImageHolder.SizeHolder size = new ImageHolder.SizeHolder(width, height);
        if ((scaleType == ImageHolder.ScaleType.fit_center || (autoFix && width > max)) && width > 0) {
            size.setSize(max, (int) (height * (max / (float) width)));
        }
        if (fixCallback != null) {
            fixCallback.onSizeReady(holder, width, height, size);
        }
        BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
        drawable.setBounds(0, 0, size.width, size.height);
        slot.setDrawableByLayerId(0, drawable);
        slot.setBounds(0, 0, size.width, size.height);
        if (fixCallback != null) {
            fixCallback.onImageReady(holder, size.width, size.height);
        }
        // a new bounds needs a new layout of the text
        textView.setText(textView.getText());
        imageDone();
    }

    private void imageDone() {
        pending--;
        if (pending == 0) {
            finish();
        }
    }

    private void finish() {
        synchronized (RichText.RUNNING) {
            List<RichTextConfig> list = RichText.RUNNING.get(textView.getContext());
            if (list != null) {
                list.remove(this);
                if (list.isEmpty()) {
                    RichText.RUNNING.remove(textView.getContext());
                }
            }
        }
        if (doneCallback != null) {
            doneCallback.done(allFromCache);
        }
    }

    void cancel() {
        cancelled = true;
        for (CustomTarget<Bitmap> target : targets) {
            Glide.with(textView).clear(target);
        }
        targets.clear();
    }
}

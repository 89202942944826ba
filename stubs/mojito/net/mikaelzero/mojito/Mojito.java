// Stand-in for net.mikaelzero.mojito.Mojito: opens the full-screen image viewer (MojitoActivity) over Glide and a ViewPager.
package net.mikaelzero.mojito;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import net.mikaelzero.mojito.interfaces.IIndicator;
import net.mikaelzero.mojito.interfaces.IMojitoConfig;
import net.mikaelzero.mojito.loader.glide.GlideImageLoader;
import net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Mojito {

    static GlideImageLoader imageLoader;
    static SketchImageLoadFactory imageViewFactory;
    static IMojitoConfig config;
    /** What the viewer being opened shows (one viewer at a time). */
    static Mojito current;

    final Context context;
    final List<String> urls = new ArrayList<>();
    int position;
    private int headerSize;
    private View[] views;
    private RecyclerView recyclerView;
    private int imageViewId;
    IIndicator indicator;

    private Mojito(Context context) {
        this.context = context;
    }

    public static void initialize(GlideImageLoader loader, SketchImageLoadFactory factory, IMojitoConfig mojitoConfig) {
        imageLoader = loader;
        imageViewFactory = factory;
        config = mojitoConfig;
    }

    public static Mojito with(Context context) {
        return new Mojito(context);
    }

    public Mojito urls(String url) {
        return urls(Collections.singletonList(url));
    }

    public Mojito urls(List<String> urls) {
        this.urls.clear();
        if (urls != null) {
            this.urls.addAll(urls);
        }
        return this;
    }

    /** The page to open; the header count maps a page to its adapter position in a RecyclerView. */
    public Mojito position(int position, int headerSize, int footerSize) {
        this.position = position;
        this.headerSize = headerSize;
        return this;
    }

    /** The thumbnails the pages come from, one view per page. */
    public Mojito views(View... views) {
        this.views = views;
        return this;
    }

    /** The thumbnails are the views with {@code imageViewId} in the items of the list. */
    public Mojito views(RecyclerView recyclerView, int imageViewId) {
        this.recyclerView = recyclerView;
        this.imageViewId = imageViewId;
        return this;
    }

    public Mojito setIndicator(IIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public void start() {
        if (urls.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, urls.size() - 1));
        current = this;
        Intent intent = new Intent(context, MojitoActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The thumbnail view of a page, or null. */
    View sourceView(int page) {
        if (views != null) {
            return page < views.length ? views[page] : null;
        }
        if (recyclerView != null) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(page + headerSize);
            return holder == null ? null : holder.itemView.findViewById(imageViewId);
        }
        return null;
    }

    /** The thumbnail's picture of a page, shown while the full image loads. */
    android.graphics.drawable.Drawable thumbnail(int page) {
        View view = sourceView(page);
        return view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
    }
}

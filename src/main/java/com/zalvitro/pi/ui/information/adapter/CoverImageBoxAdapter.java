/*
 * Shows a list of image urls in a RecyclerViewBox and opens a full-screen ImageBrowser when a
 * thumbnail is tapped. The adapter keeps its own copy of the urls. Binding stores each item's
 * position as a tag on its ImageView, and the click handler reads that tag back as the viewer's
 * starting page. Detaching clears and drops the list, so the count reads 0 until setData builds a
 * new one. The static helpers cast, getActivity and isEmpty support the count and the click path.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.yudo.imagebroswer.ImageBrowser;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.recyclerviewbox.RecyclerViewBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.KLog;

public class CoverImageBoxAdapter extends RecyclerViewBox.Adapter implements View.OnClickListener {

    /**
     * The adapter's own copy of the urls, filled with addAll so later changes to the caller's list
     * don't reach it; null after detach until setData runs.
     */
    List<String> images;

    boolean enlargeAllowed = true;//是否允许放大图片

    public CoverImageBoxAdapter(List<String> imageInfoList, boolean enlargeAllowed) {
        if (images == null) {
            images = new ArrayList<>();
        } else {
            images.clear();
        }
        if (imageInfoList != null) {
            images.addAll(imageInfoList);
        }
        this.enlargeAllowed = enlargeAllowed;
    }

    private RecyclerViewBox recyclerViewBox;

    @Override
    public void onAttachedToRecyclerViewBox(@NonNull RecyclerViewBox box) {
        super.onAttachedToRecyclerViewBox(box);
        recyclerViewBox = box;
    }

    @Override
    public void onDetachedFromRecyclerViewBox(@NonNull RecyclerViewBox box) {
        super.onDetachedFromRecyclerViewBox(box);
        if (images != null) {
            images.clear();
            images = null;
        }
    }

    @Override
    public int getItemCount() {
        // Covers the detached state, where images is null, as well as an empty list.
        return isEmpty(images) ? 0 : images.size();
    }

    @NonNull
    @Override
    public RecyclerViewBox.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewBox.ViewHolder holder = null;
        // viewType is not used; the layout depends on the total count, so a single url gets the
        // single-image layout and, for example, three urls all get the grid layout.
        if (getItemCount() == 1) {
            holder = new SingleImageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_single_image, parent, false));
        } else {
            holder = new GridImageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_grid_image, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewBox.ViewHolder holder, int position) {
        ImageView imageView = null;
        if (holder instanceof SingleImageViewHolder) {
            imageView = ((SingleImageViewHolder) holder).image;
        } else if (holder instanceof GridImageViewHolder) {
            imageView = ((GridImageViewHolder) holder).image;
        }
        // Holders of any other type are left unbound.
        if (imageView == null) {
            return;
        }
        if (enlargeAllowed) {
            imageView.setOnClickListener(this);
        }
        // The tag carries the adapter position to start(), which falls back to page 0 if it is
        // missing or not an Integer.
        imageView.setTag(R.id.image_tag, position);
        ImageUtils.loadCover(imageView.getContext(), images.get(position), imageView);
    }


    @Override
    public void onClick(View v) {
        start(v);
    }

    static class SingleImageViewHolder extends RecyclerViewBox.ViewHolder {

        ImageView image;

        SingleImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) findViewById(R.id.image);
        }
    }

    static class GridImageViewHolder extends RecyclerViewBox.ViewHolder {

        ImageView image;

        public GridImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) findViewById(R.id.image);
        }
    }

    @SafeVarargs
    public static <T, R> R cast(T obj, Class<R> cls, R... base) {
        R res = null;
        if (obj != null && cls.isAssignableFrom(obj.getClass())) {
            try {
                res = cls.cast(obj);
            } catch (ClassCastException e) {
                KLog.e(e);
            }
        }
        if (res == null) {
            if (base != null && base.length > 0) {
                res = base[0];
            }
        }
        return res;
    }

    /**
     * Walks down the ContextWrapper chain until it finds an Activity; it gives up with null after
     * 17 unwraps, or as soon as a context is not a wrapper.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        int limit = 0;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            ContextWrapper wrapper = (ContextWrapper) context;
            context = wrapper.getBaseContext();
            if (limit++ > 15) {
                return null;
            }
        }
        return null;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() <= 0;
    }


    private void start(View defaultImg) {
        // The urls are copied into a new List<Object>, the element type handed to the viewer.
        List<Object> imageInfo = new ArrayList<>();
        int size = images.size();
        for (int i = 0; i < size; i++) {
            imageInfo.add(images.get(i));
        }
        ImageView srcView = (ImageView) defaultImg;
        int position = cast(defaultImg.getTag(R.id.image_tag), Integer.class, 0);
        ImageBrowser
                .asImageViewer((getActivity(defaultImg.getContext())),
                        srcView,//默认显示的srcView
                        position,//初始显示位置
                        imageInfo,//所有图片
                        (popupView, position1) -> {
                            // Runs when the viewer pages to position1. It expects the ImageView's
                            // parent to be a CardView directly inside the box, with box child
                            // index equal to the item position, and passes that card's first child
                            // to the popup as its new source view.
                            RecyclerViewBox ryb = (RecyclerViewBox) defaultImg.getParent().getParent();
                            CardView view = (CardView) ryb.getChildAt(position1);
                            ImageView targetImage = (ImageView) view.getChildAt(0);
                            popupView.updateSrcView(targetImage);
                        })
                .show();
    }

    /**
     * Rebuilds the list if a detach dropped it, otherwise empties it and notifies before
     * refilling; a null argument leaves the adapter empty.
     */
    public void setData(List<String> imageInfoList) {
        if (images == null) {
            images = new ArrayList<>();
        } else {
            images.clear();
            notifyDataSetChanged();
        }
        if (imageInfoList != null) {
            images.addAll(imageInfoList);
        }
        notifyDataSetChanged();
    }

}

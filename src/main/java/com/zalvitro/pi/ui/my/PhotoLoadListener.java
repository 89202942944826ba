/*
 * Glide listener that ends an image load for MyInfoActivity: on failure and on success alike it
 * closes the activity's dialog and calls ImageUtils.deletePhoto, logging when that returns true.
 * Only a ready resource also shows the change_success toast.
 */
package com.zalvitro.pi.ui.my;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

class PhotoLoadListener implements RequestListener<Drawable> {

    final MyInfoActivity activity;

    PhotoLoadListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        activity.dismissDialog();
        boolean deleteSuccess = ImageUtils.deletePhoto();
        if (deleteSuccess) {
            KLog.d("delete success");
        }
        // Returning false leaves Glide to do its usual failure handling, such as setting the error
        // placeholder on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        activity.dismissDialog();
        boolean deleteSuccess = ImageUtils.deletePhoto();
        if (deleteSuccess) {
            KLog.d("delete success");
        }
        ToastUtils.showWarningShort(R.string.change_success);
        // Returning false lets Glide still hand the drawable to the target.
        return false;
    }
}

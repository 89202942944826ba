// Stands in for the app's MVVMHabit fork: its image helpers (Glide loading, temp image files, Luban compression).
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.luban.Luban;
import me.goldze.mvvmhabit.utils.luban.OnCompressListener;

public final class ImageUtils {
    /** The listener of the compression under way; cleared by clearListenerWithLuban so it isn't held on. */
    private static OnCompressListener compressListener;
    /** The last file made by createImageFile, which deletePhoto removes. */
    private static File lastPhoto;

    private ImageUtils() {
    }

    /** A picture cropped to fill the view. */
    public static void loadCover(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).centerCrop().into(imageView);
    }

    /** A picture shown whole inside the view. */
    public static void loadCover2(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).fitCenter().into(imageView);
    }

    /** A video or file thumbnail, cropped to fill the view without the fade-in. */
    public static void loadCover3(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).centerCrop().dontAnimate().into(imageView);
    }

    /** A car picture, shown whole inside the view. */
    public static void loadCarCover(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).fitCenter().dontAnimate().into(imageView);
    }

    /**
     * Loads a picture as a bitmap, waiting for it (not on the main thread). When it can't be loaded, the
     * fallback resource is decoded instead, or null is returned when the fallback is -1.
     */
    public static Bitmap loadCoverBitmap(Context context, String path, int fallbackResId) {
        try {
            return Glide.with(context).asBitmap().load(path).submit().get();
        } catch (Exception e) {
            KLog.e("loadCoverBitmap " + path + ": " + e);
            return fallbackResId == -1 ? null : BitmapFactory.decodeResource(context.getResources(), fallbackResId);
        }
    }

    /** Compresses one image with Luban on a background thread; the listener hears of it until cleared. */
    public static void compressWithRx(String path, OnCompressListener listener) {
        compressListener = listener;
        Luban.with(BaseApplication.getInstance())
                .load(path)
                .setTargetDir(imageDir().getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (compressListener != null) {
                            compressListener.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (compressListener != null) {
                            compressListener.onSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (compressListener != null) {
                            compressListener.onError(e);
                        }
                    }
                })
                .launch();
    }

    /** Drops the listener given to compressWithRx. */
    public static void clearListenerWithLuban() {
        compressListener = null;
    }

    /** A JPEG file of that name in the app's image folder; deletePhoto removes the last one made. */
    public static File createImageFile(String name) {
        lastPhoto = new File(imageDir(), name + ".jpg");
        return lastPhoto;
    }

    /** A file of that name in the app's image folder. */
    public static File createFile(String name) {
        return new File(imageDir(), name);
    }

    /** Deletes the last file made by createImageFile; true when it was deleted. */
    public static boolean deletePhoto() {
        return lastPhoto != null && lastPhoto.delete();
    }

    /** Empties the app's image folder. */
    public static void deleteFile() {
        File[] files = imageDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static File imageDir() {
        Context app = BaseApplication.getInstance();
        File base = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        File dir = new File(base, "images");
        dir.mkdirs();
        return dir;
    }
}

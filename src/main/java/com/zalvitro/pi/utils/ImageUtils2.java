/*
 * Collects image helpers. They save a Glide-loaded image into the public Pictures folder on a
 * background thread, posting toasts back to the main thread, and decode bitmaps from URIs and
 * resources. Others shrink a URI image to a JPEG byte array, draw watermark logos and text onto a
 * bitmap, and classify aspect ratios as panoramic. The rest compress image lists through Luban
 * into LiveData and open a full-screen preview tied to an adapter's thumbnails.
 */
package com.zalvitro.pi.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yudo.imagebroswer.ImageType;
import com.yudo.imagebroswer.ImageViewer;
import com.yudo.imagebroswer.util.ImageHeaderParser;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.release.adapter.ImageChooseAdapter;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.luban.Luban;

import androidx.lifecycle.MutableLiveData;

public class ImageUtils2 {
    /**
     * 将bitmap保存到相册
     *
     * @param context 上下文
     * @param path    bitmap图片路径
     */
    public static void saveBmpToAlbum(Context context, String path) {
        // Toasts must run on the main thread, so every result from the worker is posted through
        // this handler.
        Handler mainHandle = new Handler(Looper.getMainLooper());
        // A new single-thread executor is created per call; shutdown below lets the queued task
        // finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {

            try {
                // Blocks the worker until Glide has the image as a local file; failures surface as
                // ExecutionException or InterruptedException and are caught below.
                File file = Glide.with(context)
                        .downloadOnly()
                        .load(path)
                        .submit()
                        .get();
                if (null == file) {
                    mainHandle.post(() -> ToastUtils.showWarningShort(2131690351));
                    return;
                }
                String cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
                File cameraFile = new File(cameraPath);
                if (!cameraFile.exists()) {
                    cameraFile.mkdirs();
                }
                String suffix;
                // The header is read from its own stream, closed by try-with-resources, so the
                // file can be reopened from the start for copying.
                try (FileInputStream in = new FileInputStream(file)) {
                    suffix = getFileExt(ImageHeaderParser.getImageType(in));
                }
                // Named by the current time in milliseconds with an extension matching the
                // detected format; an existing file of that name is replaced.
                File saveFile = new File(cameraPath, System.currentTimeMillis() + "."
                        + suffix);
                if (saveFile.exists()) {
                    saveFile.delete();
                }
                saveFile.createNewFile();
                // writeFileFromIS closes the stream it is given, so the stream opened here is
                // closed as well.
                if (!writeFileFromIS(saveFile, new FileInputStream(file))) {
                    mainHandle.post(() -> ToastUtils.showWarningShort(2131690353));
                    return;
                }
                // Registers the new file with the media scanner under MIME type image/ plus the
                // extension; the success toast comes only from the scan callback.
                MediaScannerConnection.scanFile(context,
                        new String[]{saveFile.getAbsolutePath()}, new String[]{"image/"
                                + suffix}, (scannedPath, uri) -> mainHandle.post(() -> {
                    if (context != null) {
                        ToastUtils.showWarningShort(2131690352);
                    }
                }));
            } catch (IOException | ExecutionException | InterruptedException e) {
                e.printStackTrace();
                mainHandle.post(() -> ToastUtils.showWarningShort(2131690353));
            }
        });
        executor.shutdown();

    }

    /**
     * PNG and WebP variants share one extension each, and JPEG together with any other type falls
     * through to jpeg.
     */
    private static String getFileExt(ImageType imageType) {
        switch (imageType) {
            case GIF:
                return "gif";
            case PNG:
            case PNG_A:
                return "png";
            case WEBP:
            case WEBP_A:
                return "webp";
            case JPEG:
            default:
                return "jpeg";
        }
    }

    /**
     * 将 InputStream 写入文件
     */
    private static boolean writeFileFromIS(File file, InputStream is) {
        FilterOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            // Copies in 8 KB chunks until read returns -1; true is returned only when the whole
            // copy ran without an IOException.
            byte[] data = new byte[8192];
            int len;
            while ((len = is.read(data, 0, 8192)) != -1) {
                os.write(data, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed whatever happens, and closing the buffered stream also
            // flushes its last bytes to the file.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从uri加载Bitmap
     *
     * @param cr  ContentResolver
     * @param url Uri
     * @return bitmap
     */
    public static final Bitmap getBitmap(ContentResolver cr, Uri url) throws Exception {
        // Any failure while opening or decoding is rethrown wrapped with the message url, so
        // callers only see Exception.
        try {
            InputStream input = cr.openInputStream(url);
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (Exception e) {
            throw new Exception("url", e);
        }
    }

    /**
     * 从uri加载图片并压缩为不超过约500KB的JPEG数据
     *
     * @param uri     Uri
     * @param context 上下文
     * @return 图片数据，加载失败时为null
     */
    public static byte[] uriToBytes(Uri uri, Context context) {
        Bitmap bitmap;
        try {
            bitmap = getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Quality drops by 10 per pass while the size in whole kilobytes is over 500. For example,
        // 800 KB at quality 100 and 480 KB at 90 stops after one retry. If even quality 0 is still
        // too large, that last encoding is returned.
        int quality = 90;
        // 逐步降低质量，直到不超过500KB
        while (baos.toByteArray().length / 1024 > 500 && quality >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        return baos.toByteArray();
    }

    public static Bitmap decodeBitmapResource(Resources res, int resId) {
        InputStream inputStream = res.openRawResource(resId);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // RGB_565 drops alpha and uses two bytes per pixel.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // The stream is closed in finally even when decoding throws.
        try {
            return BitmapFactory.decodeStream(inputStream, null, opt);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断 Bitmap 的Config是否为null，为null时复制为ARGB_8888并回收原图
     */
    public static Bitmap recycleBitmap(Bitmap bitmap) {
        // A null config means the bitmap's format is none of the public Bitmap.Config values; such
        // a bitmap is copied to ARGB_8888 and the original recycled. Any other bitmap, or null, is
        // returned as is.
        if (bitmap != null && bitmap.getConfig() == null) {
            Bitmap ret = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            bitmap.recycle();
            bitmap = ret;
        }
        return bitmap;
    }

    /**
     * 将源图片加水印
     */
    public static Bitmap watermarkBitmap(Bitmap src, String content, Context context,
                                         List<Integer> idWatermark) {
        if (src == null) {
            return null;
        }

        final int width = src.getWidth();
        final int height = src.getHeight();
        // The result is a new ARGB_4444 bitmap of the same size, with src drawn first, then each
        // logo, then the text on top.
        Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(newb);
        canvas.drawBitmap(src, 0, 0, null);

        // The destination spans the whole image and the source the whole logo, so each logo is
        // drawn stretched over the full image bounds.
        Rect srcRect = new Rect();
        Rect dstRect = new Rect();
        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = width;
        srcRect.bottom = height;

        dstRect.left = 0;
        dstRect.top = 0;
        dstRect.right = width;
        dstRect.bottom = height;

        Bitmap logo = null;
        // Each resource id is decoded and drawn over the full image; after the loop logo holds the
        // last decoded logo, which is recycled below.
        for (int bmId : idWatermark) {
            logo = decodeBitmapResource(context.getResources(), bmId);
            if (logo != null) {
                final int lw = logo.getWidth();
                final int lh = logo.getHeight();
                // The source rectangle is reset to this logo's own bounds, so a 200x100 logo on a
                // 1080x720 image is scaled to 1080x720.
                srcRect.set(0, 0, lw, lh);
                canvas.drawBitmap(logo, srcRect, dstRect, null);
            }
        }

        if (content != null) {
            Typeface font = Typeface.create("宋体", Typeface.BOLD);
            TextPaint paint = new TextPaint();
            paint.setColor(Color.WHITE);
            paint.setTypeface(font);
            paint.setTextSize(36);
            paint.setAlpha(100);
            // Drawn in white at alpha 100 of 255, with x at the horizontal centre and the baseline
            // at the vertical centre; with the default left alignment the text starts at the
            // middle.
            canvas.drawText(content, width / 2, height / 2, paint);
        }
        canvas.save();
        canvas.restore();
        if (logo != null) {
            logo.recycle();
        }

        // src is recycled here, so callers must not use the bitmap they passed in after this call.
        src.recycle();
        // ARGB_4444 has a non-null config, so recycleBitmap hands newb back unchanged.
        return recycleBitmap(newb);
    }


    //判断一张图片是否为 全景 长图；

    /**
     * @param width  image width;
     * @param height image height;
     * @return 0 is not panoramic,  1 meet the "panoramaLongChart" condition ,2 meet the "panoramaVerticalChart" condition;
     */
    public static int calculateImage(int width, int height) {
        int ret = 0;
        // A zero height returns 0 before the division.
        if (height == 0) {
            return 0;
        }
        // Thresholds are strict: 4000x1000 gives 4.0 and returns 1, 1000x2000 gives 0.5 and
        // returns 2, and 1000x1000 gives 1.0 and returns 0.
        float aspectRatio = (float) width / (float) height;

        double panoramicRatio = aspectRatio;
        if (panoramicRatio > PANORAMIC_LONG_MIN_RATIO) {
            ret = PANORAMIC_LONG_CHART;
        } else if (panoramicRatio < PANORAMIC_VERTICAL_MIN_RATIO) {
            ret = PANORAMIC_VERTICAL_CHART;
        }
        return ret;
    }

    /**
     * 压缩图片
     *
     * @param context   上下文
     * @param src       源文件
     * @param viewModel viewModel
     */
    public static final MutableLiveData<List<File>> compressImage(Context context, List<String> src, BaseViewModel viewModel) {
        return compressImage(context, src, viewModel, true);
    }

    /**
     * 压缩图片
     *
     * @param context          上下文
     * @param src              源文件
     * @param viewModel        viewModel
     * @param dismissOnSuccess 是否成功后dimiss弹窗
     */
    public static final MutableLiveData<List<File>> compressImage(Context context, List<String> src, BaseViewModel viewModel, boolean dismissOnSuccess) {
        // Returned at once, before compression ends; the callback later sets it to the full file
        // list, or to null on error.
        MutableLiveData<List<File>> resultLiveData = new MutableLiveData<>();

        // Compressed files are written to a luban_cache folder inside the app cache directory.
        File cacheDir = new File(context.getCacheDir(), "luban_cache");
        String targetDir = cacheDir.getAbsolutePath();

        // Shared with the callback, which appends each compressed file and compares the list's
        // size with src.
        List<File> compressedFiles = new ArrayList<>();

        // The filter excludes empty paths and any path ending in .gif in any letter case.
        Luban.with(context)
                .load(src)                                 //传人要压缩的图片列表
                .ignoreBy(500)                                  //忽略不压缩图片的大小
                .setTargetDir(targetDir)                        //设置压缩后文件存储位置
                .filter(path -> !(TextUtils.isEmpty(path) ||
                        path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new ImageCompressCallback(
                        viewModel,
                        compressedFiles,
                        src,
                        resultLiveData,
                        dismissOnSuccess
                )).launch();    //启动压缩

        return resultLiveData;
    }

    /**
     * 使用大图预览
     *
     * @param context 上下文
     * @param adapter 适配器
     * @param src     url集合
     * @param pos     当前位置
     */
    public static final void previewPhoto(Context context, ImageChooseAdapter adapter, List<String> src, int pos) {
        List<Object> photoList = new ArrayList<>();
        for (int i = 0, sz = src.size(); i < sz; i++) {
            photoList.add(!src.get(i).startsWith("http") ?
                    "file://" + src.get(i) :
                    src.get(i));
        }
        // The viewer starts from the thumbnail ImageView at pos. The callback looks up the
        // thumbnail for each new position, so the source view follows the page shown.
        ImageViewer.asImageViewer(
                context,
                (ImageView) adapter.getViewByPosition(pos, R.id.add_resource_image_iv),
                pos,
                photoList,
                (popupView, position) -> popupView.updateSrcView((ImageView) adapter.getViewByPosition(position, R.id.add_resource_image_iv)))
                .show();
    }

    /**
     * Return codes of calculateImage, with 0 meaning neither kind.
     */
    private final static int PANORAMIC_LONG_CHART = 1;
    private final static int PANORAMIC_VERTICAL_CHART = 2;
    /**
     * Aspect-ratio bounds: wider than 2.35 is a long panorama, narrower than 0.688 a vertical one.
     */
    private final static double PANORAMIC_LONG_MIN_RATIO = 2.35D;
    private final static double PANORAMIC_VERTICAL_MIN_RATIO = 0.688D;
}

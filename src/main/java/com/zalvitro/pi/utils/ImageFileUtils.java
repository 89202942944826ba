/*
 * Builds a timestamped JPEG file path for a new image. It uses the public Pictures directory when
 * external storage is mounted and the app cache directory otherwise.
 */
package com.zalvitro.pi.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileUtils {
    /**
     * 创建临时图片文件
     *
     * @param context 上下文
     * @return 图片文件
     */
    public static File createTmpFile(Context context) {
        // 首先检查外部存储状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 获取外部存储Pictures目录
            File tmpDir = null;
            tmpDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
            );

            // Names look like multi_image_yyyyMMdd_HHmmss.jpg.
            SimpleDateFormat timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            String imageFileName = "multi_image_" + timeStamp.format(new Date());
            // Only a File object is returned and nothing is created on disk, so two calls within
            // the same second yield the same path.
            File img = new File(tmpDir, imageFileName + ".jpg");
            return img;

        } else {
            File cacheDir = context.getCacheDir();
            SimpleDateFormat timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            String imageFileName = "multi_image_" + timeStamp.format(new Date());
            File img = new File(cacheDir, imageFileName + ".jpg");
            return img;
        }
    }
}

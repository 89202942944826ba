// Stands in for the app's MVVMHabit fork: the app's cache size, clearing, and temp image files.
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigDecimal;

public final class CacheUtils {
    private CacheUtils() {
    }

    /** The size of the internal and external cache folders, formatted like "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /** Empties the internal and external cache folders. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /** A size in bytes with two decimals in the largest unit below 1024: "512.00Byte", "1.50KB", "2.00GB". */
    public static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        if (value < 1) {
            return BigDecimal.valueOf(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "Byte";
        }
        int unit = 0;
        while (unit < units.length - 1 && value / 1024 >= 1) {
            value /= 1024;
            unit++;
        }
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    /** A file Uri for a new image of that name (a camera can write to it). */
    public static Uri CreateUri(String name) {
        return Uri.fromFile(ImageUtils.createImageFile(name));
    }

    public static File createImageFile(String name) {
        return ImageUtils.createImageFile(name);
    }

    private static long folderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += folderSize(file);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}

/*
 * Exposes one app asset as an image source: it opens the asset as a stream, reports its size,
 * copies it into a file in a target directory, and builds a GIF drawable from it. The size is read
 * once through an asset file descriptor and then cached, inside a synchronized method. The copy
 * opens its input through getInputStream, so both paths read the same asset.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.mikaelzero.mojito.view.sketch.core.decode.NotFoundGifLibraryException;
import net.mikaelzero.mojito.view.sketch.core.request.ImageFrom;

public class AssetImageSource implements ImageSource2 {
    private String assetName; // 额外的图片路径参数
    private Context context;
    /**
     * -1 means the length has not been read yet; getLength replaces it after the first successful
     * lookup.
     */
    private long cachedLength = -1;

    public AssetImageSource(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    public File getFile(File targetDir, String targetFileNameWithoutExpand) throws IOException {
        if (targetDir == null) {
            return null;
        }
        // Returns null instead of throwing when the directory is missing and cannot be created.
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            return null;
        }
        File targetFile;
        if (!TextUtils.isEmpty(targetFileNameWithoutExpand)) {
            targetFile = new File(targetDir, targetFileNameWithoutExpand);
        } else {
            // With no name given, a temporary file name is generated from this source and the
            // asset name.
            targetFile = new File(targetDir, net.mikaelzero.mojito.view.sketch.core.util.j.generatorTempFileName(this, assetName));
        }
        InputStream inputStream = getInputStream();
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(targetFile);
        } catch (IOException e) {
            net.mikaelzero.mojito.view.sketch.core.util.j.close(inputStream);
            throw e;
        }
        // Copies in chunks of 1024 bytes until read returns -1 at the end of the stream; the
        // finally block closes both streams whether the copy succeeds or throws.
        byte[] buffer = new byte[1024];
        try {
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }
            return targetFile;
        } finally {
            net.mikaelzero.mojito.view.sketch.core.util.j.close(fileOutputStream);
            net.mikaelzero.mojito.view.sketch.core.util.j.close(inputStream);
        }
    }

    @Override
    public ImageFrom getImageFrom() {
        return ImageFrom.LOCAL;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return context.getAssets().open(assetName);
    }

    @Override
    public synchronized long getLength() throws IOException {
        // The lookup runs only while the cache is negative; if openFd throws, the value stays -1
        // and the next call tries again.
        if (cachedLength < 0) {
            AssetFileDescriptor assetFileDescriptor = null;
            try {
                assetFileDescriptor = context.getAssets().openFd(assetName);
                cachedLength = assetFileDescriptor.getLength();
            } finally {
                net.mikaelzero.mojito.view.sketch.core.util.j.close(assetFileDescriptor);
            }
        }
        return cachedLength;
    }

    @Override
    public GifImageDrawable makeGifDrawable(String key, String cacheKey, net.mikaelzero.mojito.view.sketch.core.decode.g gifDrawableFactory, GifDrawableOptions options) throws IOException, NotFoundGifLibraryException {
        AssetManager assetManager = context.getAssets();
        return GifDrawableFactory.createGifDrawable(key, cacheKey, gifDrawableFactory, getImageFrom(), options, assetManager, assetName);
    }
}

/*
 * Decodes images from file path strings, choosing the GIF path or the bitmap path by calling
 * ImageTypes.isGif on the path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;

final class LocalFileDecoder extends BitmapDecoderBase<String> {
    @Override
    DecodeResult decodeAsGif(String res, BitmapFactory.Options decodeOpts) {
        Movie gif = Movie.decodeFile(res);
        // Takes height and width from decodeOpts, so readBounds must already have filled outHeight
        // and outWidth; height is passed first.
        return DecodeResult.of(new GifMovieData(gif, decodeOpts.outHeight, decodeOpts.outWidth));
    }

    @Override
    void readBounds(String res, BitmapFactory.Options decodeOpts) {
        BitmapFactory.decodeFile(res, decodeOpts);
    }

    @Override
    boolean isGifFile(String res, BitmapFactory.Options decodeOpts) {
        return ImageTypes.isGif(res);
    }

    @Override
    public DecodeResult decodeAsBitmap(String res, BitmapFactory.Options decodeOpts) {
        Bitmap bmp = BitmapFactory.decodeFile(res, decodeOpts);
        return DecodeResult.of(bmp);
    }
}

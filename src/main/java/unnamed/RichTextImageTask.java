/*
 * Image task for rich text that passes all arguments to BaseImageTask and only adds a reference to
 * the owning RichTextController.
 */
package unnamed;

import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;

class RichTextImageTask extends BaseImageTask<Object> {
    final RichTextController owner;

    RichTextImageTask(RichTextController owner, ImageHolder holder, com.zzhoujay.richtext.h config, TextView textView, ImageDrawCallback callback, ImageLoadListener listener, BitmapDecoderBase decoder) {
        super(holder, config, textView, callback, listener, decoder);
        this.owner = owner;
    }
}

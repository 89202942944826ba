/*
 * Scales rich-text images so none is wider than the screen width minus 40dp, keeping the aspect
 * ratio. Images already within that width keep their own size.
 */
package com.zalvitro.pi.ui.information;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zzhoujay.richtext.ImageHolder;

import com.zzhoujay.richtext.callback.ImageFixCallback;

class YudoDayRichTextImageListener implements ImageFixCallback {
    final YudoDayActivity activity;

    YudoDayRichTextImageListener(YudoDayActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onInit(ImageHolder holder) {

    }

    @Override
    public void onLoading(ImageHolder holder) {

    }

    @Override
    public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
        int maxWidth = ScreenUtils.getScreenWidth() - ScreenUtils3.dp2px(40.0f);
        // Ratio of allowed width to actual width: on a 1080px screen where 40dp is 120px, maxWidth
        // is 960, so a 1920×1080 image gives 0.5 and becomes 960×540. A zero width gives an
        // infinite ratio and passes through unchanged.
        float radio = maxWidth * 1.0f / imageWidth;

        if (radio < 1.0f) {    // 图片的实际宽度比最大宽度大，需要调整宽高
            imageWidth = maxWidth;
            imageHeight = (int) (imageHeight * radio);
        }

        // Images at or under maxWidth reach the holder with their original size.
        sizeHolder.setSize(imageWidth, imageHeight);
    }

    @Override
    public void onImageReady(ImageHolder holder, int width, int height) {

    }

    @Override
    public void onFailure(ImageHolder holder, Exception e) {

    }
}

package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmaps go in through put and come back out through get or removeLast. The logBitmap methods
 * only build text describing a size, config or bitmap.
 */
public interface BitmapPool extends net.mikaelzero.mojito.view.sketch.core.e {

    /* 存放一个位图
     * @param bitmap 被存放的位图
     */
    void put(Bitmap bitmap);

    /* 取出最后一个位图
     * @return 取出的位图
     */
    Bitmap removeLast();

    /* 获取一个位图
     *
     * @param inWidth    期望的宽
     * @param inHeight   期望的高
     * @param inPreferredConfig  期望的配置属性
     * @return 得到的位图
     */
    Bitmap get(int inWidth, int inHeight, Bitmap.Config inPreferredConfig);

    /* 获取指定位图的真实占用内存大小
     * @param bitmap 位图
     * @return 内存大小
     */
    int getSize(Bitmap bitmap);

    /* 返回描述指定尺寸和配置的日志字符串
     */
    String logBitmap(int inWidth, int inHeight, Bitmap.Config inPreferredConfig);

    /* 返回描述指定位图的日志字符串
     */
    String logBitmap(Bitmap bitmap);
}

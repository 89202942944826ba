/*
 * Mutable holder for an image border's settings: whether it is shown, its size, its colour and its
 * corner radius. equals and hashCode cover all four fields, and copyFrom and the copy constructor
 * duplicate them.
 */
package unnamed;

import android.graphics.Color;

//图片展示时的边框属性配置
public class BorderConfig {
    private boolean showBorder;         //图片是否有边框
    private float borderSize;           //边框宽高
    private int borderColor;            //边框颜色
    private float radius;               //圆角


    BorderConfig(boolean showBorder, float borderSize, int borderColor, float radius) {
        this.showBorder = showBorder;
        this.borderSize = borderSize;
        this.borderColor = borderColor;
        this.radius = radius;
    }

    int getBorderColor() {
        return borderColor;
    }

    float getBorderSize() {
        return borderSize;
    }

    float getRadius() {
        return radius;
    }

    boolean isShowBorder() {
        return showBorder;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof BorderConfig)) return false;

        final BorderConfig that = (BorderConfig) o;

        if (showBorder != that.showBorder) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(that.borderSize, borderSize) != 0) return false;
        if (borderColor != that.borderColor) return false;
        return Float.compare(that.radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        int result = (showBorder ? 1 : 0);
        // Both zeros hash to 0, because -0.0f != +0.0f is false; configs that are equal still
        // always hash alike.
        result = 31 * result + (borderSize != +0.0f ? Float.floatToIntBits(borderSize) : 0);
        result = 31 * result + borderColor;
        result = 31 * result + (radius != +0.0f ? Float.floatToIntBits(radius) : 0);
        return result;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderSize(float borderSize) {
        this.borderSize = borderSize;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    /**
     * Overwrites this instance in place, so anyone holding it sees the new values; a null other
     * throws NullPointerException.
     */
    void copyFrom(BorderConfig other) {
        this.showBorder = other.showBorder;
        this.borderSize = other.borderSize;
        this.borderColor = other.borderColor;
        this.radius = other.radius;
    }

    public BorderConfig() {
        // Defaults: no border, size 5, black, no rounding.
        this(false, 5.0F, Color.BLACK, 0);
    }

    public BorderConfig(BorderConfig from) {
        this(from.showBorder, from.borderSize, from.borderColor, from.radius);
    }

}

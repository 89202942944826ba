/*
 * Builds styled price and points text for goods with blankj SpanUtils. Each builder appends
 * segments in a fixed order: optional stock text, then the price as ¥, whole part and one rounded
 * decimal, then a '+' separator, then the points value and its unit. Every segment is styled right
 * after it is appended, because SpanUtils setters apply to the most recent append. A zero price or
 * zero points is left out unless an alwaysShow flag is set, and the '+' appears only when both are
 * non-zero. Methods returning SpanUtils let callers keep appending; those returning
 * SpannableStringBuilder have already called create.
 */
package com.zalvitro.pi.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.zalvitro.databinding.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PriceSpanUtils {

    /**
     * Brown goods price with no stock text. The price is not bold, while the points value and unit
     * are bold.
     */
    public static final SpannableStringBuilder getBlackGoodsPPSpan16(Context context, BigDecimal price, long points) {
        return getGoodsPPSpan16(context, price, points, R.color.brown_06).create();
    }

    /**
     * The price is bold at 18sp with a 12sp ¥ and decimal. The points value is bold at 18sp and
     * its 12sp unit is also bold, with a 14sp '+' between them. Example: price 12.34 with 50
     * points gives ¥12.3+50 followed by the points unit string.
     */
    public static final SpannableStringBuilder getBlackGoodsPPSpan18(Context context, BigDecimal price, long points) {
        final int primaryTextSize = R.dimen.sp_18;
        final int secondaryTextSize = R.dimen.sp_12;
        final int color = R.color.brown_06;
        SpanUtils spanUtils = new SpanUtils();
        getPriceSpan(context, spanUtils, price, primaryTextSize, secondaryTextSize, color, color, true, false);
        if (price.compareTo(BigDecimal.ZERO) != 0 && points != 0) {
            spanUtils.append("+")
                    .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_14))
                    .setForegroundColor(ContextCompat.getColor(context, color));
        }
        getPointsSpan(context, spanUtils, points, primaryTextSize, secondaryTextSize, color, color, true, true);
        return spanUtils.create();
    }

    /**
     * Returned unfinished so the caller can append more segments or call create. The 'x' is 12sp
     * and the count 14sp, separated by appendSpace(2).
     */
    public static final SpanUtils getGoodsCountSpan(Context context, long goodsCount) {
        return new SpanUtils()
                .append("x")
                .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_12))
                .setForegroundColor(ContextCompat.getColor(context, R.color.brown_06))
                .appendSpace(2)
                .append(String.valueOf(goodsCount))
                .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_14))
                .setForegroundColor(ContextCompat.getColor(context, R.color.brown_06));
    }

    /**
     * Same layout as getGoodsCountSpan, but in gray_02.
     */
    public static final SpanUtils getGoodsCountSpanMain(Context context, long goodsCount) {
        return new SpanUtils()
                .append("x")
                .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_12))
                .setForegroundColor(ContextCompat.getColor(context, R.color.gray_02))
                .appendSpace(2)
                .append(String.valueOf(goodsCount))
                .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_14))
                .setForegroundColor(ContextCompat.getColor(context, R.color.gray_02));

    }

    /**
     * Stock -1 matches neither stock branch in getPPSpan16, so no stock text is prepended.
     */
    public static final SpanUtils getGoodsPPSpan16(Context context, BigDecimal price, long points, @ColorRes int color) {
        return getPPSpan16(context, -1, price, points, color);
    }

    public static final SpannableStringBuilder getMainGoodsPPSpan16(Context context, BigDecimal price, long points) {
        return getGoodsPPSpan16(context, price, points, R.color.gray_02).create();
    }

    /**
     * One dimen is used for both value and unit, nothing is bold, and the '+' stays at 12sp. Stock
     * above 0 prepends the formatted stock string, exactly 0 prepends the out-of-stock string, and
     * a negative value adds nothing. The stock text gets no styling of its own.
     */
    public static final SpanUtils getPPSpan(Context context, long stock, BigDecimal price, long points, @ColorRes int color, @DimenRes int size) {
        SpanUtils spanSend = new SpanUtils();
        if (stock > 0) {
            spanSend.append(context.getString(R.string.stock, stock));
        } else if (stock == 0) {
            spanSend.append(context.getString(R.string.goods_out_of_stock));
        }
        getPriceSpan(context, spanSend, price, size, size, color, color, false, false);
        if (price.compareTo(BigDecimal.ZERO) != 0 && points != 0) {
            spanSend.append("+")
                    .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_12))
                    .setForegroundColor(ContextCompat.getColor(context, color));
        }
        getPointsSpan(context, spanSend, points, size, size, color, color, false, false);
        return spanSend;
    }

    /**
     * Like getPPSpan, but with 16sp values and 12sp units. The price is not bold, while the points
     * value and unit are bold.
     */
    public static final SpanUtils getPPSpan16(Context context, long stock, BigDecimal price, long points, @ColorRes int color) {
        SpanUtils spanSend = new SpanUtils();
        if (stock > 0) {
            spanSend.append(context.getString(R.string.stock, stock));
        } else if (stock == 0) {
            spanSend.append(context.getString(R.string.goods_out_of_stock));
        }
        getPriceSpan16(context, spanSend, price, color, false);
        if (price.compareTo(BigDecimal.ZERO) != 0 && points != 0) {
            spanSend.append("+")
                    .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_12))
                    .setForegroundColor(ContextCompat.getColor(context, color));
        }
        getPointsSpan16(context, spanSend, points, color, true);
        return spanSend;
    }

    /**
     * Variant of getPPSpan16 that always breaks the line after the stock text, even when a
     * negative stock adds none, and also bolds the price.
     */
    public static final SpanUtils getPPSpan16X(Context context, long stock, BigDecimal price, long points, @ColorRes int color) {
        SpanUtils spanSend = new SpanUtils();
        if (stock > 0) {
            spanSend.append(context.getString(R.string.stock, stock));
        } else if (stock == 0) {
            spanSend.append(context.getString(R.string.goods_out_of_stock));
        }
        spanSend.appendLine();
        getPriceSpan16(context, spanSend, price, color, true);
        if (price.compareTo(BigDecimal.ZERO) != 0 && points != 0) {
            spanSend.append("+")
                    .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_12))
                    .setForegroundColor(ContextCompat.getColor(context, color));
        }
        getPointsSpan16(context, spanSend, points, color, true);
        return spanSend;
    }

    /**
     * The points text is appended as given with default styling. Only the unit string after it
     * gets the size, because setFontSize applies to the last append.
     */
    public static final SpannableStringBuilder getPointString(Context context, String points, @DimenRes int size) {
        return new SpanUtils()
                .append(points)
                .append(context.getString(R.string.points_unit))
                .setFontSize(context.getResources().getDimensionPixelSize(size))
                .create();
    }

    /**
     * Zero points are omitted here; the ten-argument overload can force a 0 to display.
     */
    public static final SpanUtils getPointsSpan(Context context, SpanUtils spanUtils, long points, @DimenRes int sizeValue, @DimenRes int sizeUnit, @ColorRes int colorValue, @ColorRes int colorUnit, boolean boldValue, boolean boldUnit) {
        return getPointsSpan(context, spanUtils, points, sizeValue, sizeUnit, colorValue, colorUnit, boldValue, boldUnit, false);
    }

    public static final SpanUtils getPointsSpan16(Context context, SpanUtils spanUtils, long points, @ColorRes int color, boolean boldValue) {
        return getPointsSpan(context, spanUtils, points, R.dimen.sp_16, R.dimen.sp_12, color, color, boldValue, boldValue);
    }

    public static final SpanUtils getPriceSpan(Context context, SpanUtils spanUtils, BigDecimal price, @DimenRes int sizeValue, @DimenRes int sizeUnit, @ColorRes int colorValue, @ColorRes int colorUnit, boolean boldValue, boolean alwaysShow) {
        return getPriceSpanWithStrikeThrough(context, spanUtils, price, sizeValue, sizeUnit, colorValue, colorUnit, boldValue, alwaysShow, false);
    }

    public static final SpanUtils getPriceSpan14(Context context, SpanUtils spanUtils, BigDecimal price, @ColorRes int color, boolean boldValue) {
        return getPriceSpan14(context, spanUtils, price, color, boldValue, false);
    }

    public static final SpanUtils getPriceSpan16(Context context, SpanUtils spanUtils, BigDecimal price, @ColorRes int color, boolean boldValue) {
        return getPriceSpan16(context, spanUtils, price, color, boldValue, false);
    }

    /**
     * Rounds to one decimal half-up, then splits the result into a grouped whole part and a
     * fraction string. Example: 1234.56 becomes 1234.6; intValue gives 1234, formatted as 1,234;
     * the remainder prints as 0.6 and substring(1) leaves .6, giving ¥1,234.6. A whole price of 5
     * gives ¥5.0. Strikethrough covers both digit segments but not the ¥ sign, while boldValue
     * bolds all three segments.
     */
    public static final SpanUtils getPriceSpanWithStrikeThrough(Context context, SpanUtils spanUtils, BigDecimal price, @DimenRes int sizeValue, @DimenRes int sizeUnit, @ColorRes int colorValue, @ColorRes int colorUnit, boolean boldValue, boolean alwaysShow, boolean strikeThrough) {
        if (price.compareTo(BigDecimal.ZERO) != 0 || alwaysShow) {
            final BigDecimal yuan = price.setScale(1, BigDecimal.ROUND_HALF_UP);
            final String yuanString = new DecimalFormat("#,##0").format(yuan.intValue());
            final String jiaoString = yuan.remainder(BigDecimal.ONE).toString().substring(1);
            spanUtils.append("\u00a5")
                    .setFontSize(context.getResources().getDimensionPixelSize(sizeUnit))
                    .setForegroundColor(ContextCompat.getColor(context, colorUnit));
            if (boldValue) {
                spanUtils.setBold();
            }
            spanUtils.append(yuanString)
                    .setFontSize(context.getResources().getDimensionPixelSize(sizeValue))
                    .setForegroundColor(ContextCompat.getColor(context, colorValue));
            if (strikeThrough) {
                spanUtils.setStrikethrough();
            }
            if (boldValue) {
                spanUtils.setBold();
            }
            spanUtils.append(jiaoString)
                    .setFontSize(context.getResources().getDimensionPixelSize(sizeUnit))
                    .setForegroundColor(ContextCompat.getColor(context, colorValue));
            if (strikeThrough) {
                spanUtils.setStrikethrough();
            }
            if (boldValue) {
                spanUtils.setBold();
            }
        }
        return spanUtils;
    }

    public static final SpannableStringBuilder getPriceString(Context context) {
        return getPriceString(context, null);
    }

    /**
     * A null price is treated as zero and alwaysShow is set, so this always yields at least ¥0.0.
     * It uses gray_03 with a 14sp whole part and a 12sp ¥ and fraction, not bold.
     */
    public static final SpannableStringBuilder getPriceString(Context context, BigDecimal price) {
        if (price == null) {
            price = BigDecimal.ZERO;
        }
        SpanUtils spanSend = new SpanUtils();
        getPriceSpan14(context, spanSend, price, R.color.gray_03, false, true);
        return spanSend.create();
    }

    /**
     * Same layout as getBlackGoodsPPSpan18, but in yellow_02.
     */
    public static final SpannableStringBuilder getYellowGoodsPPSpan18(Context context, BigDecimal price, long points) {
        final int primaryTextSize = R.dimen.sp_18;
        final int secondaryTextSize = R.dimen.sp_12;
        final int color = R.color.yellow_02;
        SpanUtils spanUtils = new SpanUtils();
        getPriceSpan(context, spanUtils, price, primaryTextSize, secondaryTextSize, color, color, true, false);
        if (price.compareTo(BigDecimal.ZERO) != 0 && points != 0) {
            spanUtils.append("+")
                    .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_14))
                    .setForegroundColor(ContextCompat.getColor(context, color));
        }
        getPointsSpan(context, spanUtils, points, primaryTextSize, secondaryTextSize, color, color, true, true);
        return spanUtils.create();
    }

    /**
     * Uses the default locale's symbols with groups of three, so 1234567 becomes 1,234,567 in a
     * locale that groups with commas.
     */
    public static String formatPrice(long price) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(0);
        decimalFormat.setGroupingSize(3);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(price);
    }

    /**
     * The value is formatted with grouping, for example 12345 becomes 12,345, and is followed by
     * the points unit string. Value and unit each take their own size, color and bold flag.
     * Nothing is appended when points is 0 unless alwaysShow is set.
     */
    public static final SpanUtils getPointsSpan(Context context, SpanUtils spanUtils, long points, @DimenRes int sizeValue, @DimenRes int sizeUnit, @ColorRes int colorValue, @ColorRes int colorUnit, boolean boldValue, boolean boldUnit, boolean alwaysShow) {
        if (points != 0 || alwaysShow) {
            spanUtils.append(new DecimalFormat("#,##0").format(points))
                    .setFontSize(context.getResources().getDimensionPixelSize(sizeValue))
                    .setForegroundColor(ContextCompat.getColor(context, colorValue));
            if (boldValue) {
                spanUtils.setBold();
            }
            spanUtils.append(context.getString(R.string.points))
                    .setFontSize(context.getResources().getDimensionPixelSize(sizeUnit))
                    .setForegroundColor(ContextCompat.getColor(context, colorUnit));
            if (boldUnit) {
                spanUtils.setBold();
            }
        }
        return spanUtils;
    }

    /**
     * A fixed 14sp whole part with a 12sp ¥ and fraction, all in one color.
     */
    public static final SpanUtils getPriceSpan14(Context context, SpanUtils spanUtils, BigDecimal price, @ColorRes int color, boolean boldValue, boolean alwaysShow) {
        return getPriceSpan(context, spanUtils, price, R.dimen.sp_14, R.dimen.sp_12, color, color, boldValue, alwaysShow);
    }

    public static final SpanUtils getPriceSpan16(Context context, SpanUtils spanUtils, BigDecimal price, @ColorRes int color, boolean boldValue, boolean alwaysShow) {
        return getPriceSpan(context, spanUtils, price, R.dimen.sp_16, R.dimen.sp_12, color, color, boldValue, alwaysShow);
    }
}

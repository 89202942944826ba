/*
 * Builds one reward tier from a day count. The constructor maps the count to an icon, a numeric
 * type, a styled description and a progress cap. A count other than 30, 100, 365 or 730 leaves
 * resId, type and maxProgress at 0 and describe at null. The constructor leaves currentProgress
 * and spaceTime at 0 and null, and toString prints days under the label "tag".
 */
package com.zalvitro.pi.ui.account.taskcenter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.zalvitro.databinding.R;

public class GiftInfo {
    public int days;
    public int resId;
    public int type;
    public SpannableString describe;
    public int maxProgress;
    public int currentProgress;
    public String spaceTime;

    /**
     * Each case enlarges the leading characters of the looked-up string with a 48-pixel
     * AbsoluteSizeSpan: two characters for 30 and three for the other tiers. The string must be at
     * least that long, or setSpan throws IndexOutOfBoundsException. maxProgress equals the day
     * count, so the 365 tier measures progress out of 365.
     */
    public GiftInfo(int tag, Context context){
        this.days = tag;
        switch (tag){
            case 30:
                this.resId = R.mipmap.free_reduce_icon;
                this.type = 1;
                this.describe = new SpannableString(context.getString(R.string.free_month));
                this.describe.setSpan(new AbsoluteSizeSpan(48),0,2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.maxProgress=30;
                break;
            case 100:
                this.resId = R.mipmap.free_time_icon;
                this.type = 2;
                this.describe = new SpannableString(context.getString(R.string.free_money));
                this.describe.setSpan(new AbsoluteSizeSpan(48),0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.maxProgress=100;
                break;
            case 365:
                this.resId = R.mipmap.free_total_icon;
                this.type = 3;
                this.describe = new SpannableString(context.getString(R.string.free_year));
                this.describe.setSpan(new AbsoluteSizeSpan(48),0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.maxProgress=365;
                break;
            case 730:
                this.resId = R.mipmap.free_duration_icon;
                this.type = 4;
                this.describe = new SpannableString(context.getString(R.string.free_two_year));
                this.describe.setSpan(new AbsoluteSizeSpan(48),0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.maxProgress=730;
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return "GiftInfo{" +
                "tag=" + days +
                ", resId=" + resId +
                ", describe='" + describe + '\'' +
                ", maxProgress=" + maxProgress +
                ", currentProgress=" + currentProgress +
                ", spaceTime='" + spaceTime + '\'' +
                '}';
    }
}

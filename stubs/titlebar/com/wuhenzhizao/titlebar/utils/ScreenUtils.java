// Stand-in for com.wuhenzhizao.titlebar.utils.ScreenUtils (title bar library): dp to px.
package com.wuhenzhizao.titlebar.utils;

import android.content.Context;
import android.util.TypedValue;

public class ScreenUtils {

    public static int dp2PxInt(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}

// Stands in for the app's MVVMHabit fork: the views BaseNetActivity puts around a page (its title bar over the page states).
package me.goldze.mvvmhabit.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class NetPageContainer {
    final LinearLayout root;
    /** The title bar: a back text on the left, the title in the middle and an image action on the right. */
    public final RelativeLayout titleBar;
    final TextView backView;
    final TextView centerTextView;
    final ImageView rightImageView;

    NetPageContainer(Context context, View pageStates) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(Color.WHITE);
        int padding = PageSupport.dp(context, 12);

        backView = new TextView(context);
        backView.setText("返回");
        backView.setTextColor(0xFF333333);
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setPadding(padding, 0, padding, 0);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        titleBar.addView(backView, backParams);

        centerTextView = new TextView(context);
        centerTextView.setTextColor(0xFF1E1E1E);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setTypeface(Typeface.DEFAULT_BOLD);
        centerTextView.setSingleLine(true);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(centerTextView, centerParams);

        rightImageView = new ImageView(context);
        rightImageView.setPadding(padding, 0, padding, 0);
        rightImageView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        titleBar.addView(rightImageView, rightParams);

        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, PageSupport.dp(context, 48)));
        root.addView(pageStates, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }
}

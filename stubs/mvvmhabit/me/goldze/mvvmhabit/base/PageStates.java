// Stands in for the app's MVVMHabit fork: the loading / error / empty states a network page shows in place of its content.
package me.goldze.mvvmhabit.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

final class PageStates {
    private final Context context;
    private final FrameLayout frame;
    private final View content;
    private final Runnable onRetry;
    private View loadingView;
    private View errorView;
    private LinearLayout emptyView;
    private ImageView emptyIcon;
    private TextView emptyHint;

    /** Holds the content; a tap on the error state calls onRetry. */
    PageStates(Context context, View content, Runnable onRetry) {
        this.context = context;
        this.content = content;
        this.onRetry = onRetry;
        frame = new FrameLayout(context);
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    View getView() {
        return frame;
    }

    void showContent() {
        show(content);
    }

    void showLoading() {
        if (loadingView == null) {
            LinearLayout box = column();
            box.addView(new ProgressBar(context));
            box.addView(text("加载中..."));
            loadingView = add(box);
        }
        show(loadingView);
    }

    void showError() {
        if (errorView == null) {
            LinearLayout box = column();
            box.addView(text("网络异常，点击重试"));
            box.setOnClickListener(v -> onRetry.run());
            errorView = add(box);
        }
        show(errorView);
    }

    /** The empty state, with the given picture and hint; 0 or less keeps no picture and the default hint. */
    void showEmpty(int drawableId, int hintId) {
        if (emptyView == null) {
            emptyView = column();
            emptyIcon = new ImageView(context);
            emptyView.addView(emptyIcon);
            emptyHint = text("");
            emptyView.addView(emptyHint);
            add(emptyView);
        }
        if (drawableId > 0) {
            emptyIcon.setImageResource(drawableId);
            emptyIcon.setVisibility(View.VISIBLE);
        } else {
            emptyIcon.setVisibility(View.GONE);
        }
        if (hintId > 0) {
            emptyHint.setText(hintId);
        } else {
            emptyHint.setText("暂无数据");
        }
        show(emptyView);
    }

    private void show(View shown) {
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    private View add(View view) {
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private LinearLayout column() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.WHITE);
        return box;
    }

    private TextView text(String value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(0xFF666666);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, PageSupport.dp(context, 12), 0, 0);
        return view;
    }
}

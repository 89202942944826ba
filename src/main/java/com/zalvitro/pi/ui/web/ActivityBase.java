/*
 * Abstract activity base that fixes the startup order for its subclasses. onCreate makes the
 * status bar transparent, sets the layout id the subclass returns, and then runs the
 * ActivityContract init hooks in a fixed sequence. It also hides the soft keyboard when a touch
 * lands outside the focused EditText. finishAll can close every activity recorded in the shared
 * activities map inherited from ActivityMostBase. Subclasses supply getContentViewResId, the init
 * hooks and hintNaviBar; when hintNaviBar returns null, the navigation bar stays visible.
 */
package com.zalvitro.pi.ui.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.views.HeaderLayout;

import unnamed.ActivityContract;

public abstract class ActivityBase extends ActivityMostBase implements ActivityContract{
    public String TAG = "ActivityBase";

    protected ActivityBase activity;

    protected YunduApplication application;
    protected YunduApplication appRef;


    @Override
    public YunduApplication getApp() {
        return application;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both application fields hold the object returned by getApplication. getApp overrides the
        // base version to return this field rather than yunduApp.
        application = (YunduApplication) getApplication();
        appRef = getApp();
        activity = this;
        if (appRef == null) {
            appRef = (YunduApplication) getApplication();
        }
        // This runs before setContentView and initAll, so every init hook sees a window that is
        // already in transparent status bar mode.
        setStatusBarFullTransparent();
        setContentView(getContentViewResId());
        // initAll needs the content view in place, because initHeader looks up R.id.layout_header
        // inside it.
        initAll(savedInstanceState);

    }

    /**
     * The hook order matters: initExtra reads intent data that initView and initData may use, and
     * the header is set up only after the views and data exist. findViewById returns null when the
     * layout has no layout_header, so initHeader implementations must accept a null header.
     */
    protected void initAll(Bundle savedInstanceState) {

        // step 1:
        initExtra(savedInstanceState);
        // step 2:
        initView(savedInstanceState);
        // step 3:
        initData(savedInstanceState);

        // step 4:
        initHeader(savedInstanceState, (HeaderLayout) this.findViewById(R.id.layout_header));
        // step 5:
        initSkin(savedInstanceState);
        // step 6:
        initMatching(savedInstanceState);
        //隐藏虚拟按键
        this.hintBaseNaviBar(this.hintNaviBar());
    }

    /**
     * 隐藏虚拟按钮
     */
    public void hintBaseNaviBar(View view) {
        // The navigation bar is hidden only on API 19 and up, where SYSTEM_UI_FLAG_IMMERSIVE
        // exists. A null view from hintNaviBar skips this step.
        if (view != null && Build.VERSION.SDK_INT >= 19) {
            int uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            view.setSystemUiVisibility(uiOptions);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }


    /**
     * On API 21 and up, the status bar becomes fully transparent and the content is laid out
     * beneath it. On API 19 and 20 only the translucent flag is available, so the bar stays
     * tinted. Below API 19 nothing changes.
     */
    private void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }


    /**
     * Closes the soft keyboard for the window identified by token. A null token, meaning the view
     * is not attached, is ignored.
     */
    private void HideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * rectangle in the window. Example: an EditText at (100, 200) sized 300x80 spans x 100-400 and
     * y 200-280. A tap at (50, 250) returns true and a tap at (150, 250) returns false. Touches
     * exactly on an edge count as outside, because the comparisons are strict.
     */
    private boolean isHideInput(View view, MotionEvent ev) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, so the keyboard is hidden at most once per gesture.
        // The event is always passed on to super, so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finishAll() {
        // Locks the shared map so that the registrations made in ActivityMostBase onCreate and
        // onDestroy cannot change it mid-loop. Walking from the last index down keeps the
        // remaining indices valid after each removeAt.
        synchronized (activities) {
            if (activities.size() > 0) {
                for (int i = activities.size() - 1; i >= 0; i--) {
                    int uid = activities.keyAt(i);
                    Activity activity = activities.get(uid);
                    if (activity != null) {
                        activity.finish();
                        activities.removeAt(i);
                    }
                }
            }
        }
    }
}

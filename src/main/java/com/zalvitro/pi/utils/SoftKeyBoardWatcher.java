/*
 * Detects the soft keyboard opening or closing by measuring the window's visible display frame on
 * every global layout of the activity's decor view. The first measurement only sets a baseline.
 * After that, a drop of more than 200 pixels is reported as keyBoardShow and a rise of more than
 * 200 as keyBoardHide, each with the height difference, and the baseline then moves to the new
 * height. setListener creates a watcher and attaches the listener.
 */
package com.zalvitro.pi.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyBoardWatcher {

    /**
     * Null until setListener runs; layout changes are still measured but not reported.
     */
    KeyBoardChangeListener listener;
    // 记录主屏幕的高度
    int lastHeight;
    // 根布局
    View decorView;

    public SoftKeyBoardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        // Registered in the constructor, so measuring starts before the listener is attached.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            Rect currentRect = new Rect();
            decorView.getWindowVisibleDisplayFrame(currentRect);
            int currentHeight = currentRect.height();
            System.out.println(currentHeight + "");

            // 首次只记录高度
            if (lastHeight == 0) {
                lastHeight = currentHeight;
                return;
            }

            // 高度一样的时候跳过
            if (lastHeight == currentHeight) {
                return;
            }

            // 应用布局 发生变化 ， 弹出虚拟键盘的情况
            if (lastHeight - currentHeight > 200) {
                if (listener != null) {
                    listener.keyBoardShow(lastHeight - currentHeight);
                }
                lastHeight = currentHeight;
            } else if (currentHeight - lastHeight > 200) {
                // 隐藏虚拟键盘的情况
                if (listener != null) {
                    listener.keyBoardHide(currentHeight - lastHeight);
                }
                lastHeight = currentHeight;
            }

        });
    }

    /**
     * Private, so setListener is the only way to attach a listener from outside.
     */
    private void setOnSoftKeyBoardChangeListener(KeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public static void setListener(Activity activity, KeyBoardChangeListener listener) {
        SoftKeyBoardWatcher watch = new SoftKeyBoardWatcher(activity);
        watch.setOnSoftKeyBoardChangeListener(listener);
    }

    public interface KeyBoardChangeListener {
        void keyBoardShow(int keyBoardHeight);

        void keyBoardHide(int keyBoardHeight);
    }

    /**
     * Opened/closed form of the listener.
     */
    public interface SoftKeyboardState extends KeyBoardChangeListener {
        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();

        @Override
        default void keyBoardShow(int keyBoardHeight) {
            onSoftKeyboardOpened(keyBoardHeight);
        }

        @Override
        default void keyBoardHide(int keyBoardHeight) {
            // Adapter default: the hide height is dropped and only onSoftKeyboardClosed is called.
            onSoftKeyboardClosed();
        }
    }


}

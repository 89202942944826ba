package com.zalvitro.pi.car;

import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Windows;

/** Finds views in popups and waits for views to show, and draws on the gesture pad. */
final class Screen {
    private Screen() {
    }

    /** The shown view with this id in the topmost popup window (not a screen's own window), or null. */
    @SuppressWarnings("unchecked")
    static <T extends View> T inPopup(int id) {
        for (View root : Windows.roots()) {
            if (root.getClass().getName().endsWith(".DecorView")) {
                continue;
            }
            View v = Windows.search(root, id);
            if (v != null && v.isShown()) {
                return (T) v;
            }
        }
        return null;
    }

    /** Waits for a popup to show a view with this id and returns it. */
    static <T extends View> T awaitPopup(String what, int id) {
        App.until(what, () -> inPopup(id) != null);
        return inPopup(id);
    }

    /** Whether a shown view under root has exactly this text (for waiting on it). */
    static boolean shows(View root, String text) {
        try {
            return com.zalvitro.pi.support.Views.withText(root, text) != null;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    /** Waits for a view with this id to show (a popup opening) and returns it. */
    static <T extends View> T await(String what, int id) {
        App.until(what, () -> Windows.find(id) != null);
        T view = Windows.find(id);
        assertNotNull(what, view);
        return view;
    }

    /**
     * Draws a pattern on a 3x3 gesture pad as a finger would: down on the first dot, through the others, up on the
     * last. The digits 1-9 are the dots row by row.
     */
    static void draw(View pad, String digits) {
        if (pad.getWidth() == 0) {
            pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            pad.layout(0, 0, 600, 600);
        }
        float cell = Math.min(pad.getWidth() - pad.getPaddingLeft() - pad.getPaddingRight(),
                pad.getHeight() - pad.getPaddingTop() - pad.getPaddingBottom()) / 3f;
        float left = pad.getPaddingLeft() + (pad.getWidth() - pad.getPaddingLeft() - pad.getPaddingRight() - cell * 3) / 2f;
        float top = pad.getPaddingTop() + (pad.getHeight() - pad.getPaddingTop() - pad.getPaddingBottom() - cell * 3) / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < digits.length(); i++) {
            int dot = digits.charAt(i) - '1';
            float x = left + cell * (dot % 3 + 0.5f);
            float y = top + cell * (dot / 3 + 0.5f);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(pad, down, action, x, y);
            if (i == digits.length() - 1) {
                touch(pad, down, MotionEvent.ACTION_UP, x, y);
            }
        }
        App.idle();
    }

    private static void touch(View pad, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        pad.dispatchTouchEvent(e);
        e.recycle();
    }
}

package com.zalvitro.pi.buycar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvitro.pi.support.App;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Finds views in every window the app shows (activities, popups), top window first, and types into fields. */
final class Shown {
    private Shown() {
    }

    @SuppressWarnings("unchecked")
    static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> list = new ArrayList<>((List<View>) views.get(instance));
            Collections.reverse(list);
            return list;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static View search(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = search(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view with this id in the topmost window that has one, or null. */
    static View find(int id) {
        for (View root : roots()) {
            View v = search(root, id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** The shown text view whose text is exactly this, in the topmost window that has one, or null. */
    static TextView withText(String text) {
        for (View root : roots()) {
            TextView v = withText(root, text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap at a user's pace, a second after the last: the app's debounced buttons take one tap a second. */
    static void tap(View view) {
        org.junit.Assert.assertNotNull("view to tap", view);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        view.performClick();
        App.idle();
    }

    /** The row of a list that shows this view. */
    static View row(View view) {
        View v = view;
        while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        App.idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}

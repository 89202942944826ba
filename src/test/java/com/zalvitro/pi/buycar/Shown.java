package com.zalvitro.pi.buycar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitro.pi.support.Windows;
/** Finds the views that show a text in every window the app shows (activities, popups), top window first. */
final class Shown {
    private Shown() {
    }

    /** The shown text view whose text is exactly this, in the topmost window that has one, or null. */
    static TextView withText(String text) {
        for (View root : Windows.roots()) {
            TextView v = withText(root, text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The shown text view under this view whose text is exactly this, or null. */
    static TextView withText(View view, String text) {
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

    /** The row of a list that shows this view. */
    static View row(View view) {
        View v = view;
        while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}

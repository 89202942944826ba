package com.zalvitro.pi.support;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Finds what a user sees on a screen: its text inputs in layout order, a view by its text. */
public final class Views {
    private Views() {
    }

    /** The n-th shown text input of the screen, in layout order. */
    public static EditText input(Activity activity, int n) {
        List<EditText> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), EditText.class, found);
        assertNotNull("text input " + n + " of " + activity.getClass().getSimpleName(), n < found.size() ? found.get(n) : null);
        return found.get(n);
    }

    /** Types the text into the input as a keyboard would (replacing what is there), then lets the app react. */
    public static void type(EditText input, String text) {
        input.requestFocus();
        input.setText(text);
        App.idle();
    }

    /** The shown text view whose text is exactly this. */
    public static TextView withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, TextView.class, found);
        for (TextView view : found) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }
}

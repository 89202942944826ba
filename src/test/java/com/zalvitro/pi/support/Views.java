package com.zalvitro.pi.support;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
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

    /**
     * How far a text's colour stands from the colour its plain background shape fills it with
     * (WCAG contrast ratio: 1 is the same colour; the unreadable pairs were under 1.3).
     */
    public static double contrast(TextView text) {
        int fill = ((GradientDrawable) text.getBackground().getCurrent()).getColor().getDefaultColor();
        double a = luminance(text.getCurrentTextColor());
        double b = luminance(fill);
        return Math.max(a, b) / Math.min(a, b);
    }

    private static double luminance(int color) {
        double[] weights = {0.2126, 0.7152, 0.0722};
        double sum = 0.05;
        for (int i = 0; i < 3; i++) {
            double c = ((color >> (16 - 8 * i)) & 0xFF) / 255.0;
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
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

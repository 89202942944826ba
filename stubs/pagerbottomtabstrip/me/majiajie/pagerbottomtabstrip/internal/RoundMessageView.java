// Stand-in for me.majiajie.pagerbottomtabstrip.internal.RoundMessageView: a red dot or a message count.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A count above 0 shows as a number (99+ above 99); otherwise a dot shows while there is a message. */
public class RoundMessageView extends FrameLayout {

    private final View dot;
    private final TextView number;
    private boolean hasMessage;
    private int messageNumber;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        dot = new View(context);
        dot.setBackground(red(density * 4));
        int dotSize = (int) (density * 8);
        addView(dot, new LayoutParams(dotSize, dotSize, Gravity.CENTER));
        number = new TextView(context);
        number.setTextColor(Color.WHITE);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        number.setGravity(Gravity.CENTER);
        number.setMinWidth((int) (density * 16));
        number.setPadding((int) (density * 4), 0, (int) (density * 4), 0);
        number.setBackground(red(density * 8));
        addView(number, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (density * 16), Gravity.CENTER));
        update();
    }

    private static GradientDrawable red(float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.RED);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        update();
    }

    public void setMessageNumber(int number) {
        this.messageNumber = number;
        update();
    }

    private void update() {
        if (messageNumber > 0) {
            number.setText(messageNumber > 99 ? "99+" : String.valueOf(messageNumber));
            number.setVisibility(VISIBLE);
            dot.setVisibility(GONE);
        } else {
            number.setVisibility(GONE);
            dot.setVisibility(hasMessage ? VISIBLE : GONE);
        }
    }
}

// Stand-in for com.wuhenzhizao.titlebar.widget.CommonTitleBar: a title bar built in code (left, centre, right).
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wuhenzhizao.titlebar.R;
import com.wuhenzhizao.titlebar.utils.ScreenUtils;

/**
 * Left: an image button and a text; centre: a text or a custom view; right: a text, an image button
 * or a custom view. Clicks on the left/right text and buttons reach {@link OnTitleBarListener}.
 * Layout attributes: leftText, leftDrawable, leftImageResource, centerText, centerCustomView,
 * rightText, rightImageResource, rightCustomView.
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final ImageButton leftImageButton;
    private final TextView leftTextView;
    private final TextView centerTextView;
    private View centerCustomView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private View rightCustomView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Where the layout leaves the height open (wrap_content), the bar keeps its own height instead of filling the screen. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = ScreenUtils.dp2PxInt(context, 12);
        setMinimumHeight(ScreenUtils.dp2PxInt(context, 48));

        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        leftImageButton = newButton(context, padding);
        leftTextView = newText(context, 15, padding);
        left.addView(leftImageButton);
        left.addView(leftTextView);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(left, leftParams);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView = newText(context, 15, padding);
        rightImageButton = newButton(context, padding);
        right.addView(rightTextView);
        right.addView(rightImageButton);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(right, rightParams);

        centerTextView = newText(context, 17, 0);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setMaxWidth(getResources().getDisplayMetrics().widthPixels / 2);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);

        leftImageButton.setOnClickListener(this);
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
            leftTextView.setText(a.getText(R.styleable.CommonTitleBar_leftText));
            int leftDrawable = a.getResourceId(R.styleable.CommonTitleBar_leftDrawable, 0);
            if (leftDrawable != 0) {
                leftTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, 0, 0, 0);
            }
            setImage(leftImageButton, a.getResourceId(R.styleable.CommonTitleBar_leftImageResource, 0));
            centerTextView.setText(a.getText(R.styleable.CommonTitleBar_centerText));
            rightTextView.setText(a.getText(R.styleable.CommonTitleBar_rightText));
            setImage(rightImageButton, a.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0));
            int centerLayout = a.getResourceId(R.styleable.CommonTitleBar_centerCustomView, 0);
            if (centerLayout != 0) {
                centerCustomView = LayoutInflater.from(context).inflate(centerLayout, this, false);
                centerTextView.setVisibility(GONE);
                addView(centerCustomView, new LayoutParams(centerParams));
            }
            int rightLayout = a.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0);
            if (rightLayout != 0) {
                rightCustomView = LayoutInflater.from(context).inflate(rightLayout, right, false);
                rightTextView.setVisibility(GONE);
                rightImageButton.setVisibility(GONE);
                right.addView(rightCustomView);
            }
            a.recycle();
        }
    }

    private static TextView newText(Context context, int sp, int padding) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding(padding / 3);
        return view;
    }

    private static ImageButton newButton(Context context, int padding) {
        ImageButton button = new ImageButton(context);
        button.setBackground(null);
        button.setPadding(padding, 0, padding, 0);
        button.setVisibility(GONE);
        return button;
    }

    /** A button shows only once it has an image. */
    private static void setImage(ImageButton button, int resId) {
        if (resId != 0) {
            button.setImageResource(resId);
            button.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Every click reported here carries a null extra; in the library, the extra carries the
        // search text for its search actions, and this stub builds no search views.
        if (v == leftTextView) {
            listener.onClicked(v, ACTION_LEFT_TEXT, null);
        } else if (v == leftImageButton) {
            listener.onClicked(v, ACTION_LEFT_BUTTON, null);
        } else if (v == rightTextView) {
            listener.onClicked(v, ACTION_RIGHT_TEXT, null);
        } else if (v == rightImageButton) {
            listener.onClicked(v, ACTION_RIGHT_BUTTON, null);
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }
}

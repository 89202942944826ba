/*
 * Verification-code entry: a row of codeCount boxes with one hidden EditText laid over them that
 * takes all typing. The EditText is made invisible (tiny transparent text, no background) and
 * limited to codeCount characters. Its text changes go to a CodeTextWatcher and its touches to a
 * GestureDetector with CodeInputGestureListener, both given this view. Each box is a
 * RelativeLayout cell holding a one-character TextView and a thin cursor View, and setCursorColor
 * makes only one cursor blink. Box widths come from the screen width at construction, or from the
 * measured width once setAutoWidth is called.
 */
package com.zalvitro.pi.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalvitro.pi.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CodeInputView extends FrameLayout {
    public OnCompleteListener listener;
    private ValueAnimator cursorAnimator;
    private List<View> cursorViews;
    EditText edittext;
    List<TextView> inputViews;
    private boolean autoWidth = false;
    private TextWatcher textWatcher = new CodeTextWatcher(this);
    int codeCount;
    int space;
    int offset;
    int inputWidth;
    int inputHeight;
    int textColor;
    int textSize;
    int background;
    int inputType;

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their position in the CodeInputView styleable array, so the
        // indices must follow its order. Defaults are 6 boxes, a 7.5dp gap, 40dp side offset and
        // height, dark grey text, 16px text and input type 2 (InputType.TYPE_CLASS_NUMBER).
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CodeInputView, defStyleAttr, 0);
        codeCount = typedArray.getInteger(3, 6);
        space = (int) typedArray.getDimension(4, dip2px(7.5f));
        offset = (int) typedArray.getDimension(2, dip2px(40));
        // Must come after codeCount, space and offset are read, since getInputWidth uses all
        // three.
        inputWidth = getInputWidth();
        inputHeight = (int) typedArray.getDimension(1, dip2px(40));
        textColor = typedArray.getColor(5, Color.parseColor("#333333"));
        // The default of 16 is raw pixels, not dp, and the size is later applied with
        // COMPLEX_UNIT_PX.
        textSize = (int) typedArray.getDimension(6, 16);
        background = typedArray.getResourceId(0, R.drawable.selector_bg_code_input);
        inputType = typedArray.getInt(7, 2);
        typedArray.recycle();
        initViews();
    }


    /**
     * Rounds to the nearest pixel: at density 3.0, 7.5dp gives 22.5 + 0.5 = 23px.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Shares the screen width left after both offsets and the gaps equally. With 1080px, 120px
     * offsets and 23px gaps for 6 boxes, this gives (1080 − 355) / 6 = 120 after integer division.
     */
    private int getInputWidth() {
        float screenWidth = getResources().getDisplayMetrics().widthPixels;
        float allSpace = offset * 2 + (codeCount - 1) * space;
        return (int) (screenWidth - allSpace) / codeCount;
    }

    private void initCursorView(View cursorView) {
        // The cursor bar is 2dp by 20dp, centred in its cell over the character.
        RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(dip2px(2.0f), dip2px(20.0f));
        vlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        cursorView.setLayoutParams(vlp);
    }

    private void initListener() {
        GestureDetector detector = new GestureDetector(getContext(), new CodeInputGestureListener(this));
        // The detector sees each touch first, and returning false still lets the EditText handle
        // the touch itself.
        edittext.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            return false;
        });
    }

    private void initTextView(TextView textView, int position) {
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(llp);
        textView.setGravity(Gravity.CENTER);
        // Each box holds one character. setId gives it its index, 0 to codeCount − 1, as its id.
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        textView.setInputType(inputType);
        textView.setBackgroundResource(background);
        textView.setId(position);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setPadding(0, 0, 0, 0);
    }

    private void initViews() {
        inputViews = new ArrayList<>(codeCount);
        cursorViews = new ArrayList<>(codeCount);

        LinearLayout linearLayout = new LinearLayout(getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The side margins equal offset, matching
        // both width formulas.
        LayoutParams llp = new LayoutParams(-1, -2);
        llp.leftMargin = llp.rightMargin = offset;
        linearLayout.setLayoutParams(llp);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout);

        for (int i = 0; i < codeCount; i++) {
            LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(inputWidth, inputHeight);
            // The gap goes only between boxes, giving the codeCount − 1 gaps that both width
            // calculations assume.
            if (i != codeCount - 1)
                flp.rightMargin = space;

            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            relativeLayout.setLayoutParams(flp);

            TextView textView = new TextView(getContext());
            initTextView(textView, i);
            relativeLayout.addView(textView);


            View cursorView = new View(getContext());
            initCursorView(cursorView);
            relativeLayout.addView(cursorView);

            linearLayout.addView(relativeLayout);

            inputViews.add(textView);
            cursorViews.add(cursorView);
        }


        // Added after the row so it lies on top and receives the touches; it spans the full width
        // at box height.
        edittext = new EditText(getContext());
        LayoutParams dlp = new LayoutParams(LayoutParams.MATCH_PARENT, inputHeight);
        edittext.setLayoutParams(dlp);
        edittext.setTextSize(0.01f);
        // Sets the cursor drawable through reflection on TextView. If the field is absent, the
        // exception is printed and the default cursor stays.
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);//设置访问权限
            f.set(edittext, R.drawable.shape_cursor);//设置指针
        } catch (Exception e) {
            e.printStackTrace();
        }
        edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeCount)});
        edittext.setInputType(inputType);
        // Transparent, tiny text keeps the typed characters invisible, so only the boxes show
        // them.
        edittext.setTextColor(ContextCompat.getColor(getContext(), R.color.transparent));
        edittext.setBackground(null);
        edittext.addTextChangedListener(textWatcher);
        addView(edittext);
        initListener();
        // Starts with the first box's cursor blinking.
        setCursorColor(0);
    }

    /**
     * The width left after both side offsets and the gaps is shared equally: 840px with 120px
     * offsets and 23px gaps for 6 boxes gives (840 − 240 − 115) / 6 = 80.
     */
    private void resetWH(int width) {
        inputWidth = (width - offset * 2 - space * (codeCount - 1)) / codeCount;
        for (int i = 0, l = inputViews.size(); i < l; i++) {
            View tv = (View) inputViews.get(i).getParent();
            // The cell wrapping each TextView is resized, and the TextView fills it through
            // MATCH_PARENT.
            tv.getLayoutParams().height = inputHeight;
            tv.getLayoutParams().width = inputWidth;
        }
        edittext.getLayoutParams().height = inputHeight;
    }

    /**
     * Cancels any running blink, clears every cursor, then blinks only the one at position. A
     * position equal to codeCount (all boxes filled) leaves none blinking.
     */
    final void setCursorColor(int position) {
        if (cursorAnimator != null)
            cursorAnimator.cancel();
        for (int i = 0; i < codeCount; i++) {
            cursorViews.get(i).setBackgroundColor(Color.TRANSPARENT);
        }
        if (position < codeCount) {
            View cursorView = cursorViews.get(position);
            setCursorView(cursorView);
        }
    }

    private void setCursorView(View cursorView) {
        cursorAnimator = ObjectAnimator.ofInt(
                cursorView, "backgroundColor",
                new int[]{Color.parseColor("#FF8300"), Color.TRANSPARENT});
        cursorAnimator.setDuration(1000);
        cursorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cursorAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Step evaluator: it returns the start color for the first half of each 1000 ms cycle and
        // transparent for the second, so the cursor switches on and off instead of fading.
        cursorAnimator.setEvaluator((fraction, startValue, endValue) -> {
            if (fraction <= 0.5f) {
                return startValue;
            } else {
                return endValue;
            }
        });
        cursorAnimator.start();
    }

    /**
     * Releases the animator, listener, lists and EditText. Afterwards, clearInput, getEditContent
     * and setCursorColor would reach null fields, so it belongs at teardown only.
     */
    public void clearData() {
        if (cursorAnimator != null) {
            cursorAnimator.cancel();
            cursorAnimator = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (cursorViews != null) {
            cursorViews.clear();
            cursorViews = null;
        }
        if (inputViews != null) {
            inputViews.clear();
            inputViews = null;
        }
        if (edittext != null) {
            edittext.removeTextChangedListener(textWatcher);
            edittext = null;
        }
        textWatcher = null;
    }

    public void clearInput() {
        edittext.setText("");
        setCursorColor(0);
    }

    public String getEditContent() {
        return edittext.getText().toString();
    }

    public EditText getEditText() {
        return edittext;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cursorAnimator != null)
            cursorAnimator.cancel();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // autoWidth is reset first so the resize runs once. The second super.onMeasure measures
        // the children again with their new sizes.
        if (autoWidth && measuredWidth != 0) {
            autoWidth = false;
            resetWH(measuredWidth);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The next measure pass recalculates box widths from this view's measured width instead of the
     * screen width.
     */
    public void setAutoWidth() {
        autoWidth = true;
        requestLayout();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnCompleteListener {
        void onComplete(String text);

        void onCompleteFail();
    }
}

/*
 * Builds a title bar by inflating view_header once and keeping references to its parts. The left,
 * right and right-2 slots each hold an image and a text, and each setter shows one and hides the
 * other. The center shows either the title text or a custom view, and setting one hides the other.
 * Background setters are routed to an inner background view so the bar's own background can be
 * hidden separately.
 */
package com.zalvitro.pi.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvitro.databinding.R;

/**
 * 设置header
 */
public class HeaderLayout extends LinearLayout {
    /**
     * Filled once by init from the inflated layout. The setters below use these fields without
     * null checks, so view_header must contain every id looked up.
     */
    private View contentView;
    private View backgroundView;
    private View leftView;
    private View rightView;
    private View right2View;
    private TextView leftText;
    private TextView rightText;
    private TextView right2Text;
    private ImageView leftImage;
    private ImageView rightImage;
    private ImageView right2Image;
    private TextView titleText;
    private ImageView titleBackground;
    private TextView shadeView;
    /**
     * Holds a custom center view. Setters keep it and titleText from showing at the same time.
     */
    private LinearLayout customCenter;

    public HeaderLayout(Context context) {
        super(context);
        this.init(context);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    /**
     * Runs after the superclass constructor, so any work the superclass does before this point
     * sees these fields still null.
     */
    private void init(Context context) {
        setId(R.id.header);
        // Inflating with a null root drops the XML root's layout params, so the add below supplies
        // match-parent width and wrap-content height.
        FrameLayout layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_header, null);
        contentView = layout.findViewById(R.id.header_content);
        backgroundView = layout.findViewById(R.id.header_background);
        leftView = layout.findViewById(R.id.header_left);
        rightView = layout.findViewById(R.id.header_right);
        right2View = layout.findViewById(R.id.header_right2);
        leftText = layout.findViewById(R.id.header_left_text);
        rightText = layout.findViewById(R.id.header_right_text);
        right2Text = layout.findViewById(R.id.header_right2_text);
        leftImage = layout.findViewById(R.id.header_left_image);
        rightImage = layout.findViewById(R.id.header_right_image);
        right2Image = layout.findViewById(R.id.header_right2_image);
        titleText = layout.findViewById(R.id.header_title);
        titleBackground = layout.findViewById(R.id.header_title_background);
        shadeView = layout.findViewById(R.id.header_shadow);
        customCenter = layout.findViewById(R.id.header_custom_center);
        addView(layout, new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        return this.contentView;
    }

    public View getHeaderRight() {
        return this.rightView;
    }

    public View getShade() {
        return this.shadeView;
    }

    /**
     * Returns an empty string after setTitleBackgroud, which clears the text.
     */
    public String getTitle() {
        return this.titleText.getText().toString();
    }

    /**
     * 隐藏headerlayout背景
     */
    public void hiddenBackground() {
        // INVISIBLE keeps the background's space in the layout, unlike GONE.
        backgroundView.setVisibility(INVISIBLE);
    }

    /**
     * headerlayout左边的image和text都隐藏
     */
    public void hiddenLeft() {
        // Only the image and the text are hidden. leftView stays visible and keeps any click
        // listener set on it.
        leftImage.setVisibility(GONE);
        leftText.setVisibility(GONE);
    }

    /**
     * 隐藏右边的View（设置为gone）
     */
    public void hiddenRight() {
        // Looks the view up by id on each call. This hides the whole right container, unlike
        // hiddenLeft, which hides only its children.
        findViewById(R.id.header_right).setVisibility(GONE);
    }

    /**
     * 隐藏右二View
     */
    public void hiddenRight2() {
        findViewById(R.id.header_right2).setVisibility(GONE);
    }

    public void hiddenShade() {
        shadeView.setVisibility(GONE);
    }

    /**
     * Once init has run, both background setters go to the inner background view, so hiddenBackground
     * can hide any background set through them. API 16 is where View.setBackground appeared.
     */
    @Override
    @TargetApi(16)
    public void setBackground(Drawable drawable) {
        // A background given in XML attributes can arrive while the superclass is being built,
        // before backgroundView is set. In that case it goes onto this layout itself.
        if (backgroundView == null) {
            super.setBackground(drawable);
            return;
        }
        backgroundView.setBackground(drawable);
    }

    /**
     * 设置headerlayout背景
     *
     * @param resId
     */
    @Override
    public void setBackgroundResource(int resId) {
        // Unlike setBackground, there is no fallback here, so backgroundView must already be set
        // by init.
        backgroundView.setBackgroundResource(resId);
    }

    public void setCustomCenter(View view) {
        setCustomCenter(view, null);
    }

    public void setCustomCenter(View view, ViewGroup.LayoutParams params) {
        // Only one custom view is kept at a time. Calling setTitle switches the center back to the
        // text.
        customCenter.removeAllViews();
        if (params == null) {
            customCenter.addView(view);
        } else {
            customCenter.addView(view, params);
        }

        customCenter.setVisibility(VISIBLE);
        titleText.setVisibility(GONE);
    }

    public void setCustomCenter(View view, int width, int height) {
        // Reuses and changes the view's own params when it has any. Otherwise it starts from
        // match-parent and wrap-content, and both sizes are then overwritten, e.g. 200 by 100.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        params.width = width;
        params.height = height;
        setCustomCenter(view, params);
    }

    public void setCustomCenterGravity(int gravity) {
        customCenter.setGravity(gravity);
    }

    public void setLeftImage(int imageRes) {
        leftImage.setImageResource(imageRes);
        leftImage.setVisibility(VISIBLE);
        leftText.setVisibility(GONE);
    }

    public void setLeftImagePadding(int left, int top, int right, int bottom) {
        leftImage.setPadding(left, top, right, bottom);
    }

    public void setLeftImageWH(float width, float height) {
        // Copies the image's current params, then sets the size cut to whole pixels, so 48.7
        // becomes 48. FIT_XY stretches the image to fill that box.
        LayoutParams params = new LayoutParams(this.leftImage.getLayoutParams());
        params.height = (int) height;
        params.width = (int) width;
        leftImage.setLayoutParams(params);
        leftImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setLeftSpace(int space) {
        // Changes only the left padding of the image and the text. The other three sides keep
        // their current values.
        leftImage.setPadding(space, leftImage.getPaddingTop(), leftImage.getPaddingRight(),
                leftImage.getPaddingBottom());
        leftText.setPadding(space, leftText.getPaddingTop(), leftText.getPaddingRight(), leftText.getPaddingBottom());
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
        leftText.setVisibility(VISIBLE);
        leftImage.setVisibility(GONE);
    }

    public void setLeftText(int resId) {
        leftText.setText(resId);
        leftText.setVisibility(VISIBLE);
        leftImage.setVisibility(GONE);
    }

    public void setOnLeftClickListener(OnClickListener clickListener) {
        leftView.setOnClickListener(clickListener);
    }

    public void setOnRight2ClickListener(OnClickListener clickListener) {
        right2View.setOnClickListener(clickListener);
    }

    public void setOnRightClickListener(OnClickListener clickListener) {
        rightView.setOnClickListener(clickListener);
    }

    public void setRight2Image(int imageRes) {
        right2Image.setImageResource(imageRes);
        right2Image.setVisibility(VISIBLE);
        right2Text.setVisibility(GONE);
    }

    public void setRight2Text(CharSequence text) {
        right2Text.setText(text);
        right2Text.setVisibility(VISIBLE);
        right2Image.setVisibility(GONE);
    }

    public void setRight2Text(int resId) {
        right2Text.setText(resId);
        right2Text.setVisibility(VISIBLE);
        right2Image.setVisibility(GONE);
    }

    public void setRightClickable(boolean enable) {
        rightView.setClickable(enable);
    }

    /**
     * 设置右边文字，并在文字右侧设置drawable
     *
     * @param text
     * @param resId
     */
    public void setRightDrawable(CharSequence text, int resId) {
        rightText.setText(text);

        // setCompoundDrawables draws the drawable at the bounds it already has, so bounds are set
        // to its minimum size first. The 15 used as the gap is in pixels.
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightText.setCompoundDrawablePadding(15);
        rightText.setCompoundDrawables(null, null, drawable, null);

        rightText.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
    }

    /**
     * 设置右边的view的可见or gone
     *
     * @param enable
     */
    public void setRightEnable(boolean enable) {
        // GONE takes the right view out of the layout, so the title area can use its space.
        if (enable)
            rightView.setVisibility(VISIBLE);
        else
            rightView.setVisibility(GONE);
    }

    public void setRightImage(int imageRes) {
        rightImage.setImageResource(imageRes);
        rightImage.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
    }

    public void setRightText(int resId) {
        rightText.setText(resId);
        rightText.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
    }

    public void setRightTextColor(int colorRes) {
        // Takes a color resource id and resolves it here. A raw color value would be read as an
        // id.
        rightText.setTextColor(getResources().getColor(colorRes));
    }

    public void setRightTextSize(int textSizeRes) {
        // getDimensionPixelSize already gives pixels, so COMPLEX_UNIT_PX stops the size from being
        // scaled a second time.
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(textSizeRes));
    }

    public void setRight2TextSize(float textSize) {
        // The single-argument form reads the number as sp.
        right2Text.setTextSize(textSize);
    }

    /**
     * 设置标题
     *
     * @param resId
     */
    public void setTitle(int resId) {
        titleText.setText(resId);
        titleText.setVisibility(VISIBLE);
        customCenter.setVisibility(GONE);
    }

    public void setTitle(CharSequence text) {
        titleText.setText(text);
        titleText.setVisibility(VISIBLE);
        customCenter.setVisibility(GONE);
    }

    public void setTitleBackgroud(int resId) {
        // Clears the text and puts the image on a separate view. It does not change titleText's
        // visibility.
        titleText.setText("");
        this.titleBackground.setBackgroundResource(resId);
        customCenter.setVisibility(GONE);
    }

    public void setTitleGravity(int gravity) {
        titleText.setGravity(gravity);
        // The low four bits hold the horizontal gravity. Example: CENTER is 0x11, and 0x11 % 16 is
        // 1, equal to CENTER_HORIZONTAL, so the title stays centered as laid out. LEFT is 3, so
        // the title is placed between the left and right-2 views.
        if (gravity % 16 != Gravity.CENTER_HORIZONTAL) {
            // The cast needs titleText's parent in view_header to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText
                    .getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.header_right2);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.header_left);
            titleText.setLayoutParams(layoutParams);
        }
    }

    public void setTitleSize(int textSizeRes) {
        // Besides setting the size, this shows the title and hides the custom center view.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(textSizeRes));
        titleText.setVisibility(VISIBLE);
        customCenter.setVisibility(GONE);
    }

    public void setTitleTextSize(float textSize) {
        // The number is read as sp, unlike setTitleSize, which takes a dimension resource.
        titleText.setTextSize(textSize);
    }

    public void showBack() {
        leftImage.setVisibility(VISIBLE);
        leftText.setVisibility(GONE);
    }

    /**
     * With a null activity only the image is shown and no click listener is set.
     */
    public void showBack(Activity activity) {
        leftImage.setVisibility(VISIBLE);
        leftText.setVisibility(GONE);

        if (activity != null)
            this.setOnLeftClickListener(new BackClickListener(this, activity));
    }

    public void showLeft() {
        // Shows both the image and the text, while the setters above show only one of them.
        leftImage.setVisibility(VISIBLE);
        leftText.setVisibility(VISIBLE);
    }

    public void showRight() {
        // Looks the view up by id, the same id that init used to set rightView.
        findViewById(R.id.header_right).setVisibility(VISIBLE);
    }

    public void showRight2() {
        findViewById(R.id.header_right2).setVisibility(VISIBLE);
    }

    public void showShade() {
        shadeView.setVisibility(VISIBLE);
    }

}

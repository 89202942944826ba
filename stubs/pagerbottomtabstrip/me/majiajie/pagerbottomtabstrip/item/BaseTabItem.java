// Stand-in for me.majiajie.pagerbottomtabstrip.item.BaseTabItem: the base of a bottom navigation tab.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A tab whose {@link #getClickType()} is not 0 does not get selected on a click; its click action
 * ({@link #setClick}) runs instead.
 */
public abstract class BaseTabItem extends FrameLayout {

    public interface OnTabClick {
        void onClick();
    }

    private OnTabClick click;

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setChecked(boolean checked);

    public abstract void setMessageNumber(int number);

    public abstract void setHasMessage(boolean hasMessage);

    public abstract void setTitle(String title);

    public abstract void setDefaultDrawable(Drawable drawable);

    public abstract void setSelectedDrawable(Drawable drawable);

    public abstract String getTitle();

    public abstract int getClickType();

    /** Called when the tab that is already selected is clicked again. */
    public void onRepeat() {
    }

    public void setClick(OnTabClick click) {
        this.click = click;
    }

    public OnTabClick getClick() {
        return click;
    }
}

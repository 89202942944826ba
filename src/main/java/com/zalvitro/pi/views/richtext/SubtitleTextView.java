/*
 * A bold grey text line for rich-text subtitles that opens an item menu when tapped. Choosing
 * position 1 opens a SubtitlePopup whose callback replaces this view's text, and choosing position
 * 2 posts a DeleteSubtitleEvent carrying this view on the default EventBus. Both popups are
 * created on first use and then reused. Only the constructor that takes a text string applies the
 * styling and installs the click handler.
 */
package com.zalvitro.pi.views.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.DeleteSubtitleEvent;
import com.zalvitro.pi.views.popup.ItemPopup;
import com.zalvitro.pi.views.popup.SubtitlePopup;

import org.greenrobot.eventbus.EventBus;

public class SubtitleTextView extends AppCompatTextView {


    ItemPopup itemPopup;
    SubtitlePopup subtitlePopup;

    public SubtitleTextView(Context context, String text) {
        super(context);
        setTextColor(getResources().getColor(R.color.qx_color_global_gray));
        setLineSpacing(0, 1.2f);
        getPaint().setFakeBoldText(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setText(text);
        setOnClickListener(view -> {
            if (itemPopup == null) {
                itemPopup = new ItemPopup(getContext());
                // The menu items come from the numeric resource id passed here. Dismiss-on-click
                // is turned off, so each handled branch closes the menu itself, and any other
                // position leaves it open.
                itemPopup.setItemData(2130903044).setCancelShow(true).setItemDismiss(false).setItemClick(position -> {

                    if (position == 1) {
                        itemPopup.dismiss();
                        // The edit popup receives this view, and its callback writes the edited
                        // text back before closing.
                        if (subtitlePopup == null) subtitlePopup = new SubtitlePopup(getContext(), this, (v, text1) -> {
                            setText(text1);
                            subtitlePopup.dismiss();
                        });
                        // If the edit popup is already showing, it is closed before being shown
                        // again.
                        if (subtitlePopup.isShowing()) subtitlePopup.dismiss();
                        subtitlePopup.showPopupWindow();

                    }
                    if (position == 2) {
                        itemPopup.dismiss();
                        EventBus.getDefault().post(new DeleteSubtitleEvent(this));
                    }


                });
            }

            itemPopup.showPopupWindow();
        });

    }


    public SubtitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubtitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


}

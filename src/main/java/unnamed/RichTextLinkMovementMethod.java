/*
 * Takes over LinkMovementMethod's handling of down and up touches on spans of class d. It finds
 * the span under the finger and confirms the touch lies inside it, then selects the span on down
 * and fires its click or long click on up. lastClickTime, updated on each accepted down or up,
 * measures the interval between them. Every other action goes to the parent class.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class RichTextLinkMovementMethod extends LinkMovementMethod {
    private long lastClickTime;

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // 1 and 0 are MotionEvent.ACTION_UP and ACTION_DOWN.
        if (action == 1 || action == 0) {
            // Removes padding and adds scroll so the point is in layout coordinates, keeping the
            // offsets right when the view is scrolled.
            int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
            int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
            int scrollX = x + textView.getScrollX();
            int scrollY = y + textView.getScrollY();
            Layout layout = textView.getLayout();
            int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
            com.zzhoujay.richtext.spans.d[] linkSpans = spannable.getSpans(offsetForHorizontal, offsetForHorizontal,
                    com.zzhoujay.richtext.spans.d.class);
            if (linkSpans.length != 0) {
                long currentTimeMillis = System.currentTimeMillis();
                com.zzhoujay.richtext.spans.d linkSpan = linkSpans[0];
                int spanStart = spannable.getSpanStart(linkSpan);
                int spanEnd = spannable.getSpanEnd(linkSpan);
                com.zzhoujay.richtext.spans.b[] areaSpans = spannable.getSpans(spanStart, spanEnd,
                        com.zzhoujay.richtext.spans.b.class);
                // A class b span over the same range, if present, decides through its clicked(x)
                // answer; otherwise the offset must lie between getOffsetToLeftOf(spanStart) and
                // getOffsetToLeftOf(spanEnd + 1), or the touch is refused and the selection
                // cleared.
                if (areaSpans.length > 0) {
                    if (!areaSpans[0].clicked(scrollX)) {
                        Selection.removeSelection(spannable);
                        return false;
                    }
                } else if (offsetForHorizontal < layout.getOffsetToLeftOf(spanStart) || offsetForHorizontal > layout.getOffsetToLeftOf(spanEnd + 1)) {
                    Selection.removeSelection(spannable);
                    return false;
                }
                // Example: a down at 1000 ms stores 1000; an up at 1700 ms is 700 ms later, so
                // onLongClick runs, with onClick only if it returns false; an up at 1300 ms goes
                // straight to onClick.
                if (action == 1) {
                    // a press held longer than 500 ms counts as a long click
                    if (currentTimeMillis - this.lastClickTime > 500) {
                        if (!linkSpan.onLongClick(textView)) {
                            linkSpan.onClick(textView);
                        }
                    } else {
                        linkSpan.onClick(textView);
                    }
                } else {
                    Selection.setSelection(spannable, spanStart, spanEnd);
                }
                this.lastClickTime = currentTimeMillis;
                return true;
            }
            // No span under the touch, so the selection is cleared and the event is left
            // unconsumed.
            Selection.removeSelection(spannable);
            return false;
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}

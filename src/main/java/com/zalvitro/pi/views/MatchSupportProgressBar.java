/*
 * Lays out one pill-shaped row per vote option, all drawn in onDraw with a single Paint, and turns
 * touches into option taps through rowAt and onRowClick. The mode is chosen at draw and tap time
 * by showResult, from the supported flag and the event state, so the setters only store values and
 * redraw. Single-choice taps go straight to OnItemClickListener. Multiple-choice taps toggle row
 * positions in selectList, which goes in full to SelectListener after each change and is cleared
 * by setData.
 */
package com.zalvitro.pi.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalvitro.pi.model.vote.VoteEventResponse;
import com.zalvitro.pi.utils.ScreenUtils3;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * The options of a single or multiple choice vote, one bar each. Before the user has voted (and
 * while the event runs) a tap votes (single choice, maxSelectNum 1) or marks/unmarks the option
 * (multiple choice, up to maxSelectNum unless there is no limit). Once voted, or when the event
 * is over, each bar fills to its share of the votes and shows the percentage; the user's own
 * choices are marked.
 */
public class MatchSupportProgressBar extends View {

    /**
     * Track colour, share fill, share fill for the user's own option, and the accent for outlines
     * and text of marked or own rows.
     */
    private static final int COLOR_TRACK = Color.parseColor("#F2F3F5");
    private static final int COLOR_FILL = Color.parseColor("#DDE1E6");
    private static final int COLOR_FILL_MINE = Color.parseColor("#FFD9B3");
    private static final int COLOR_ACCENT = Color.parseColor("#FF8300");
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int rowHeight = ScreenUtils3.dp2px(38);
    private final int rowGap = ScreenUtils3.dp2px(10);
    private final int textPadding = ScreenUtils3.dp2px(14);
    /**
     * Half of rowHeight, so each row is a pill with fully round ends.
     */
    private final float radius = ScreenUtils3.dp2px(19);

    private final List<VoteEventResponse.VoteOptions> options = new ArrayList<>();
    /**
     * Row positions as strings, so contains and remove match by value instead of remove(int)
     * taking an index.
     */
    private final List<String> selectList = new ArrayList<>();
    /**
     * Total votes, the denominator of every share and percentage.
     */
    private int voteNum;
    private boolean supported;
    private int eventState;
    private int maxSelectNum = 1;
    private boolean noItemLimit;
    private boolean enable = true;
    private int touchedRow = -1;
    private OnItemClickListener onItemClickListener;
    private SelectListener selectListener;

    public MatchSupportProgressBar(Context context) {
        super(context);
    }

    public MatchSupportProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchSupportProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True once the user has voted: results are shown and taps do nothing.
     */
    public void setSupported(boolean supported) {
        this.supported = supported;
        invalidate();
    }

    /**
     * 0 not started, 1 running, 2 over (results are shown).
     */
    public void setEventState(int eventState) {
        this.eventState = eventState;
        invalidate();
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = Math.max(1, maxSelectNum);
    }

    public void setNoItemLimit(boolean noItemLimit) {
        this.noItemLimit = noItemLimit;
    }

    /**
     * False hands taps to the view's own click listener instead of the options.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setData(List<VoteEventResponse.VoteOptions> list, int voteNum) {
        options.clear();
        if (list != null) {
            options.addAll(list);
        }
        this.voteNum = voteNum;
        // Old marks are dropped, since they name positions in the previous list.
        selectList.clear();
        requestLayout();
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Positions of the marked options, as strings, in the order they were marked.
     */
    public List<String> getSelectList() {
        // A copy, so callers and listeners cannot change the marks.
        return new ArrayList<>(selectList);
    }

    private boolean showResult() {
        return supported || eventState == 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = options.size();
        // Three rows at 76-pixel height with 20-pixel gaps take 3 * 76 + 2 * 20 = 268 pixels plus
        // padding; resolveSize then fits this to the parent's spec.
        int height = rows == 0 ? 0 : rows * rowHeight + (rows - 1) * rowGap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        paint.setTextSize(ScreenUtils3.dp2px(14));
        Paint.FontMetrics fm = paint.getFontMetrics();
        boolean result = showResult();
        for (int i = 0; i < options.size(); i++) {
            VoteEventResponse.VoteOptions option = options.get(i);
            float top = getPaddingTop() + i * (rowHeight + rowGap);
            float bottom = top + rowHeight;
            // mine comes from the option's isSelected flag, while marked is a mark set by a tap in
            // multiple choice.
            boolean mine = option.isSelected != 0;
            boolean marked = selectList.contains(String.valueOf(i));

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_TRACK);
            rect.set(left, top, right, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);

            if (result) {
                // Share is capped at 1 and is 0 with no votes, which also avoids dividing by zero;
                // 15 of 60 votes fills a quarter of the track.
                float share = voteNum > 0 ? Math.min(1f, option.selectNum / (float) voteNum) : 0f;
                if (share > 0) {
                    paint.setColor(mine ? COLOR_FILL_MINE : COLOR_FILL);
                    // On a 300-pixel track with radius 19, a 2% share (6 pixels) is widened to 38
                    // so its round ends stay whole.
                    rect.set(left, top, left + Math.max(2 * radius, (right - left) * share), bottom);
                    canvas.drawRoundRect(rect, radius, radius, paint);
                }
            }
            if (marked || (result && mine)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ScreenUtils3.dp2px(1));
                paint.setColor(COLOR_ACCENT);
                rect.set(left, top, right, bottom);
                canvas.drawRoundRect(rect, radius, radius, paint);
                // Back to fill so the label text is not drawn as an outline.
                paint.setStyle(Paint.Style.FILL);
            }

            // Centres the text vertically: with ascent -13 and descent 3 the baseline lies 5
            // pixels below the row's middle.
            float baseline = top + rowHeight / 2f - (fm.ascent + fm.descent) / 2f;
            paint.setColor(marked || (result && mine) ? COLOR_ACCENT : COLOR_TEXT);
            paint.setTextAlign(Paint.Align.LEFT);
            String content = TextUtils.isEmpty(option.content) ? "" : option.content;
            if (result && mine) {
                content = content + " ✓";
            }
            canvas.drawText(content, left + textPadding, baseline, paint);
            if (result) {
                // Each row is rounded on its own, so three equal thirds each show 33%.
                int percent = voteNum > 0 ? Math.round(option.selectNum * 100f / voteNum) : 0;
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(percent + "%", right - textPadding, baseline, paint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            // When disabled, the view's standard click handling gets the events.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedRow = rowAt(event.getY());
                // Refusing a down outside every row means no further events of that gesture arrive
                // here.
                return touchedRow >= 0;
            case MotionEvent.ACTION_UP:
                int row = rowAt(event.getY());
                // Counts as a tap only when lifted on the row it went down on.
                if (row >= 0 && row == touchedRow) {
                    onRowClick(row);
                }
                touchedRow = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchedRow = -1;
                return true;
            default:
                return true;
        }
    }

    private int rowAt(float y) {
        float inRows = y - getPaddingTop();
        if (inRows < 0) {
            return -1;
        }
        // With 76-pixel rows and 20-pixel gaps, 100 pixels below the padding is row 1, 4 pixels
        // in; 80 pixels falls in the gap after row 0 and returns -1.
        int row = (int) (inRows / (rowHeight + rowGap));
        float inRow = inRows - row * (rowHeight + rowGap);
        return row < options.size() && inRow <= rowHeight ? row : -1;
    }

    private void onRowClick(int row) {
        // Nothing changes once results show.
        if (showResult()) {
            return;
        }
        if (eventState == 0) {
            ToastUtils.showWarningShort("活动未开始");
            return;
        }
        // Single choice votes at once through the item listener and marks nothing here.
        if (maxSelectNum == 1 && !noItemLimit) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(row);
            }
            return;
        }
        String key = String.valueOf(row);
        if (selectList.contains(key)) {
            selectList.remove(key);
        } else if (noItemLimit || selectList.size() < maxSelectNum) {
            selectList.add(key);
        } else {
            ToastUtils.showWarningShort("最多可选" + maxSelectNum + "项");
            return;
        }
        invalidate();
        // The listener gets the full current selection, not just the row that changed.
        if (selectListener != null) {
            selectListener.onSelect(getSelectList());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface SelectListener {
        void onSelect(List<String> selectList);
    }
}

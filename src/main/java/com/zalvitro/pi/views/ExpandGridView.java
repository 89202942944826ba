package com.zalvitro.pi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the winners of an event, shown at full height inside a scrolling page. Folded it shows
 * one row; toggleExpanded unfolds all and folds again, and tells the listener each time.
 */
public class ExpandGridView extends GridView {

    final String TAG = "ExpandGridView";
    /** Colours of the winner number badges, taken in turn. */
    private static final String[] COLORS = {"#FF8300", "#3B89FF", "#22C36D", "#FF4D6A", "#8C6CFF", "#00B8C4"};

    /** Winners now shown (one row when folded). */
    final List<Object> winners = new ArrayList<>();
    /** Item layout of the winners (the adapter inflates it). */
    int numColumns;
    private final List<Object> allWinners = new ArrayList<>();
    private boolean expanded;
    private OnGridExpand onGridExpand;

    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colour of the badge at the given position, e.g. "#FF8300" for position 0.
     */
    static String getRandColor(int position) {
        return COLORS[Math.abs(position) % COLORS.length];
    }

    /**
     * Shows the winners folded, each drawn from itemLayout.
     */
    public void setGridData(List<?> list, int itemLayout) {
        allWinners.clear();
        if (list != null) {
            allWinners.addAll(list);
        }
        numColumns = itemLayout;
        expanded = false;
        fillWinners();
        setAdapter(new WinnerGridAdapter(this));
    }

    public void setOnGridExpand(OnGridExpand onGridExpand) {
        this.onGridExpand = onGridExpand;
    }

    public void toggleExpanded() {
        expanded = !expanded;
        fillWinners();
        if (getAdapter() instanceof WinnerGridAdapter) {
            ((WinnerGridAdapter) getAdapter()).notifyDataSetChanged();
        }
        if (onGridExpand != null) {
            onGridExpand.onExpand(expanded);
        }
    }

    private void fillWinners() {
        winners.clear();
        int columns = getNumColumns() > 0 ? getNumColumns() : 4;
        if (expanded || allWinners.size() <= columns) {
            winners.addAll(allWinners);
        } else {
            winners.addAll(allWinners.subList(0, columns));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures every row, since the grid sits inside a scrolling page.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public interface OnGridExpand {
        void onExpand(boolean isExpanded);
    }
}

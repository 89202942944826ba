package com.zalvitro.pi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.zalvitro.pi.model.vote.VoteEventResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the entries of a cover-card vote, shown at full height inside a scrolling page; each
 * entry has a vote button whose tap goes to the listener (see VoteGridAdapter).
 */
public class VoteGridView extends GridView {

    final String tag = "VoteGridView";
    final List<VoteEventResponse.VoteOptions> options = new ArrayList<>();
    /** Item layout of the entries (the adapter inflates it). */
    int numColumns;
    /** 0 not started, 1 running, 2 over. */
    int eventState;
    OnGridItemClick listener;
    private boolean supported;
    private int maxSelectNum;

    public VoteGridView(Context context) {
        super(context);
    }

    public VoteGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True once the user has voted.
     */
    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public void setEventState(int eventState) {
        this.eventState = eventState;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setGridData(List<VoteEventResponse.VoteOptions> list, int itemLayout) {
        options.clear();
        if (list != null) {
            options.addAll(list);
        }
        numColumns = itemLayout;
        setAdapter(new VoteGridAdapter(this));
    }

    public void setOnGridItemClick(OnGridItemClick listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public interface OnGridItemClick {
        void onItemClick(int position);
    }
}

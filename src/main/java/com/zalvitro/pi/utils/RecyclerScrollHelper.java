/*
 * Holds the scroll state shared by two RecyclerView listeners and drives a back-to-top button. A
 * caller builds it with the refresh layout, the RecyclerView and the button, then registers either
 * listener through addRecognizedScrollListener. The listener writes the layout manager, the
 * visible positions, the scroll state and the threshold flag straight into this object's
 * package-private fields. scrollToTop hides the button and keeps it hidden until the scroll
 * settles, and the getters report the positions the listener last recorded.
 */
package com.zalvitro.pi.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.model.event.ExpandedEvent;
import com.zalvitro.pi.views.itemcalculator.scrollgetter.ItemsPositionGetter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ScrollStateListener;
import unnamed.VideoAutoPlayItem;

public class RecyclerScrollHelper {

    /** 回到顶部按钮上一次显示状态 */
    boolean thresholdReached;

    /** 是否正在回到顶部 */
    boolean scrollToTopActive;

    /**
     * Filled lazily by a listener from the RecyclerView; it is null until the first scroll event.
     */
    LinearLayoutManager layoutManager;

    /**
     * Set by a listener when scrolling goes idle or a drag starts, and the last position is also
     * updated on every scroll; both stay 0 until then.
     */
    int firstVisiblePosition;
    int lastVisiblePosition;

    int scrollState=0;

    int threshold=4; //触发显示回到顶部按钮的阈值

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View backToTopView;

    public RecyclerScrollHelper(SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, View backToTopView) {
        this.refreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.backToTopView = backToTopView;
    }

    /**
     * Same as the first constructor but with a custom threshold, compared inclusively against the
     * last visible index.
     */
    public RecyclerScrollHelper(SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, View backToTopView, int threshold) {
        this.refreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.backToTopView = backToTopView;
        this.threshold = threshold;
    }

    /**
     * Registers the listener that handles only the back-to-top logic, with no callbacks.
     */
    public void addRecognizedScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerScrollStateListener(this));
    }

    public int getFirstVisiblePosition() {
        return firstVisiblePosition;
    }

    public int getLastVisiblePosition() {
        return lastVisiblePosition;
    }

    /**
     * 滚到顶部
     */
    public void scrollToTop() {
        // Setting scrollToTopActive first keeps onScrolled from showing the button during the
        // smooth scroll. Clearing thresholdReached lets the listener detect a crossing again, so
        // when the scroll settles the button returns only if the list is still past the threshold.
        scrollToTopActive=true;
        thresholdReached=false;
        // When a refresh footer exists, it is shifted down by its own height before scrolling
        // starts.
        if(refreshLayout.getRefreshFooter()!=null) {
            refreshLayout.getRefreshFooter().getView().setTranslationY(refreshLayout.getRefreshFooter().getView().getHeight());
        }
        recyclerView.smoothScrollToPosition(0);
        //立即隐藏
        backToTopView.setVisibility(View.GONE);
        // 发出展开事件
        EventBus.getDefault().post(new ExpandedEvent());
    }

    /**
     * Registers the listener that also forwards scroll and idle events to the callback for the
     * given items.
     */
    public void addRecognizedScrollListener(ScrollStateListener callback, ItemsPositionGetter getter, List<VideoAutoPlayItem> items) {
        recyclerView.addOnScrollListener(new RecyclerScrollCallbackListener(this,items,callback,getter));
    }
}

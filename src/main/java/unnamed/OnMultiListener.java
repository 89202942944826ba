/*
 * Merges the refresh layout's refresh and load-more listeners with callbacks for each stage of the
 * header's and the footer's drag and animation, so one object can follow both ends of the list.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 刷新接口监听
 */
public interface OnMultiListener extends OnRefreshListener,OnLoadMoreListener {

    /**
     * Header events come as moving, start-animator, released and finish; the footer methods mirror
     * them.
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                        int headerHeight, int maxDragHeight);
    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight);
    void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight);
    void onHeaderFinish(RefreshHeader header, boolean success);
    /**
     * Footer callbacks receive a LoadMoreView rather than the library's footer type, so
     * implementers work with that view.
     */
    void onFooterMoving(LoadMoreView footer, boolean isDragging, float percent, int offset,
                        int footerHeight, int maxDragHeight);
    void onFooterStartAnimator(LoadMoreView footer, int headerHeight, int maxDragHeight);
    void onFooterReleased(LoadMoreView footer, int headerHeight, int maxDragHeight);
    void onFooterFinish(LoadMoreView footer, boolean success);
}

/*
 * Refresh component that can be told that no further data remains.
 */
package unnamed;

public interface LoadMoreView extends com.scwang.smart.refresh.layout.api.RefreshComponent {
    boolean setNoMoreData(boolean noMoreData);
}

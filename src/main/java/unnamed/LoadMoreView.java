package unnamed;

public interface LoadMoreView extends LoadMoreBase {
    /**
     * Marks whether more data can be loaded. The meaning of the returned flag is left to
     * implementations.
     */
    boolean setNoMoreData(boolean noMoreData);
}

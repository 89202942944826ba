/*
 * Callbacks for refresh and load-more results, success or error, with untyped payloads.
 */
package unnamed;

public interface RefreshListener {

    void onRefreshSuccess(Object data);

    void onLoadMoreSuccess(Object data);

    void onRefreshError(Object o);

    void onLoadMoreError(Object errorMsg);
}

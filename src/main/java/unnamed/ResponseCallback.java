package unnamed;

/**
 * Both callbacks get code; payloads are plain Objects that receivers cast.
 */
public interface ResponseCallback {
    /**
     * 成功回调
     *
     * @param data shuju
     */
    void onResponseSuccess(int code, Object data);

    /**
     * 失败回调
     *
     * @param err  cuowu
     */
    void onResponseFailure(int code, Object err);
}

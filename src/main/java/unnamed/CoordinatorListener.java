package unnamed;

/**
 * 异步请求协调接口
 */
public interface CoordinatorListener {

    /**
     * 异步请求的结果
     * @param tokenGotten     token 是否获取完成
     * @param timeGotten  时间是否获取完成
     */
    void onCoordinatorUpdate(boolean tokenGotten, boolean timeGotten);
}

package unnamed;

import android.view.View;

/**
 * 判断当前View能否刷新或加载的接口
 */
public interface LoadRefreshChecker {
    //当前View能否刷新
    boolean canRefresh(View contentView);
    //当前View能否加载
    boolean canLoadMore(View contentView);
}

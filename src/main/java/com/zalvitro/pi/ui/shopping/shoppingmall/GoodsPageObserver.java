/*
 * Turns one page of goods from a paged response into shopping-mall list items and reports the
 * outcome to the listener held by the view model, choosing between the refresh and the load-more
 * callbacks. The view model, the load-more flag and the page index are fixed at construction, so
 * each request needs its own instance.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import com.zalvitro.pi.model.shopping.GoodsItem;
import com.zalvitro.pi.model.shopping.GoodsSubarea;
import com.zalvitro.pi.model.shopping.ShoppingMallItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class GoodsPageObserver implements Observer<BaseResponse<PageData<GoodsItem>>> {
    final ShoppingMallViewModel viewModel;
    final boolean isLoadMore;
    final int pageIndex;

    GoodsPageObserver(ShoppingMallViewModel viewModel, boolean isLoadMore, int pageIndex) {
        this.viewModel = viewModel;
        this.isLoadMore = isLoadMore;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PageData<GoodsItem>> listBaseResponse) {
        if (listBaseResponse.isSuccess()) {
            // The second argument is true only for a load-more request of page 1; a plain refresh
            // of page 1 passes false.
            List<ShoppingMallItem> mallItemList = GoodsSubarea.toShoppingMallItem(listBaseResponse.getBody().getList(), isLoadMore && pageIndex == 1);
            // Only page 1 without load-more counts as a refresh; for example page 1 with
            // isLoadMore true, or page 3 either way, goes to the load-more callbacks.
            if (pageIndex == 1 && !isLoadMore) {
                viewModel.listener.onRefreshSuccess(mallItemList);
            } else {
                viewModel.listener.onLoadMoreSuccess(mallItemList);
            }
        } else {
            if (pageIndex == 1 && !isLoadMore) {
                viewModel.listener.onRefreshError(null);
            } else {
                viewModel.listener.onLoadMoreError(null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (pageIndex == 1 && !isLoadMore) {
                viewModel.listener.onRefreshError(null);
            } else {
                viewModel.listener.onLoadMoreError(null);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}

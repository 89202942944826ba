/*
 * Routes the points-list response to the view model's RefreshListener, choosing the refresh or
 * load-more callback by whether the request was for page 1. A response code of 0 passes the body
 * to the success callback; any other code, or a stream error, calls the matching error callback
 * with null. Nothing is delivered while no listener is bound.
 */
package com.zalvitro.pi.ui.account.mypoints;

import com.zalvitro.pi.model.point.MyPointListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class PointsObserver implements Observer<BaseResponse<MyPointListResponse>> {
  final MyPointsViewModel viewModel;
  /**
   * Fixed at construction to the page this request asked for, so a late response still goes to the
   * right callback after the activity's pageNum has moved on.
   */
  final int page;

  PointsObserver(MyPointsViewModel viewModel, int page) {
    this.viewModel = viewModel;
    this.page = page;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(BaseResponse<MyPointListResponse> pointBaseResponse) {
    if (viewModel.listener != null) {
      if (pointBaseResponse.getCode() == 0) {
        if (page == 1) {
          viewModel.listener.onRefreshSuccess(pointBaseResponse.getBody());
        } else {
          viewModel.listener.onLoadMoreSuccess(pointBaseResponse.getBody());
        }
      } else {
        if (page == 1) {
          viewModel.listener.onRefreshError(null);
        } else {
          viewModel.listener.onLoadMoreError(null);
        }
      }
    }
  }

  @Override
  public void onError(Throwable e) {
    // Transport errors are reported through the same error callbacks as a non-zero code.
    e.printStackTrace();
    if (viewModel.listener != null) {
      if (page == 1) {
        viewModel.listener.onRefreshError(null);
      } else {
        viewModel.listener.onLoadMoreError(null);
      }
    }
  }

  @Override
  public void onComplete() {

  }
}

/*
 * Fetches one page of points history through PointApi and forwards the outcome to the bound
 * RefreshListener via PointsObserver, which receives the page number so it can pick the refresh or
 * load-more callbacks.
 */
package com.zalvitro.pi.ui.account.mypoints;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.PointApi;
import unnamed.RefreshListener;
import unnamed.RequestBuilder;
import unnamed.RetrofitClient;

public class MyPointsViewModel extends BaseViewModel {
  RefreshListener listener;

  public MyPointsViewModel(Application application) {
    super(application);
  }

  public void bindListener(RefreshListener l) {
    this.listener = l;
  }

  /**
   * rows is the page size and page is 1-based, with page 1 handled as a refresh. An exception
   * while building the request is only printed, and the listener then gets no callback.
   */
  public void requestMyPointList(int rows, int page) {
    try {
      RequestBuilder.builder()
          .setLifecycleProvider(getLifecycleProvider())
          .setObservable(RetrofitClient.getInstance().create(PointApi.class).requestMyPointList(rows, page))
          .setObserver(new PointsObserver(this, page))
          .build();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}

/*
 * Issues the mall's network requests: banners for the carousel, the subarea list, and pages of ten
 * goods with an optional district filter. Banner results come back through a new LiveData on each
 * call. Subarea and goods requests give their observers this view model, which holds the listener
 * set by bindListener, so that call comes first. Every request is tied to the lifecycle provider.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.zalvitro.pi.model.community.BannerResponse;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.CommunityApi;
import unnamed.RefreshListener;
import unnamed.PointApi;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;
import unnamed.RequestBuilder;

/**
 * 商城
 */
public class ShoppingMallViewModel extends BaseViewModel {

	public ShoppingMallViewModel(@NonNull Application application) {
		super(application);
	}

	//监听
	RefreshListener listener;

	public void bindListener(RefreshListener irList) {
		listener = irList;
	}

	/**
	 * 获取商城图片
	 */

	@SuppressLint("CheckResult")
	public MutableLiveData<List<BannerResponse.BannerData>> getAppBanner(){
		// A new LiveData on each call, so each caller must observe the returned instance; it
		// receives the banner list when the code is 0 and null otherwise.
		MutableLiveData<List<BannerResponse.BannerData>> listResultLiveData = new MutableLiveData<>();
		RetrofitClient.getInstance().create(CommunityApi.class)
				.getAppBanner(3)
				.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				}).subscribe(bannerResponseBaseResponse -> {
					if (bannerResponseBaseResponse.getCode()==0){
						listResultLiveData.setValue(bannerResponseBaseResponse.getBody().getBannerData());
					}else {
						listResultLiveData.setValue(null);
					}
				}, throwable -> {
					// Failures also post null, so observers hide the banner.
					try {
						//通知页面 请求失败
						listResultLiveData.setValue(null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					throwable.printStackTrace();
				});
		return listResultLiveData;
	}

	/**
	 * 商城分类数据
	 */
	@SuppressLint("CheckResult")
	public void reqMallSubareaList() {
		try {
			RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
					.setObservable(RetrofitClient.getInstance().create(PointApi.class).reqMallSubareaList())
					.setObserver(new SubareaRefreshObserver(this))
					.build();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * 商城商品列表
	 */
	@SuppressLint("CheckResult")
	public void reqMallGoodList(int pageIndex, boolean isLoadMore) {
		// District 0 means no district filter in the overload below.
		reqMallGoodList(0, pageIndex, isLoadMore);
	}



	@SuppressLint("CheckResult")
	public void reqMallGoodList(int district, int pageIndex, boolean isLoadMore) {
		try {
			// A district of zero or less sends a null district parameter; any other district is
			// sent as its decimal string.
			String districtParam = district <= 0 ? null : String.valueOf(district);
			// Each request asks for 10 goods, and the screens' isNoMoreData checks rely on this
			// page size.
			RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
					.setObservable(RetrofitClient.getInstance().create(PointApi.class).reqMallGoodList(2, districtParam, pageIndex, 10))
					.setObserver(new GoodsPageObserver(this, isLoadMore, pageIndex))
					.build();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@SuppressLint("CheckResult")
	public void reqMallGoodList(int district, int pageIndex) {
		reqMallGoodList(district, pageIndex, false);
	}
}

/*
 * Searches points of interest by keyword, or around the current position when the keyword is
 * empty. initData requests one location fix, and the first good fix runs a page-1 search within
 * 10000 m of it. Text edits, the Enter key and pull-up load-more also call searchPOI, and
 * PoiSearchListener renders each result. mPageNum, mSearchAddress and poiItemAdapter are shared
 * directly with that listener and with SearchTextWatcher.
 */
package com.zalvitro.pi.ui.location;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.event.POISelectEvent;
import com.zalvitro.pi.ui.enclosure.LocationService;
import com.zalvitro.pi.ui.location.adapter.POIItemAdapter;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityPoiSearchBinding;

public class POISearchActivity extends BaseActivity<ActivityPoiSearchBinding, POIViewModel> {

    private final String TAG = POISearchActivity.class.getName();

    /**
     * Page of the last request, counted from 1. Load-more increments it before searching, and a
     * failed load-more decrements it back.
     */
    int mPageNum = 1;
    String mSearchAddress = "";
    /**
     * True from startLocation until the first good fix; it gates both the location callback and
     * the restart in onRestart.
     */
    protected boolean isOpenMapLocation = false;
    /**
     * Null until PoiSearchListener gets its first non-empty result, so callers check it first.
     */
    POIItemAdapter poiItemAdapter;
    protected LocationService locationService;

    private double mLatitude, mLongitude;

    private PoiSearch.OnPoiSearchListener mPoiSearchListener = new PoiSearchListener(this);

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_poi_search;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        locationService = YunduApplication.getLocationService();

        startLocation();
        initView();
    }

    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.listLayout.recyclerView.setLayoutManager(linearLayoutManager);

        binding.cancelText.setOnClickListener(v -> finish());

        binding.hideLocationText.setOnClickListener(v -> {
            // Posts an empty pick, with a blank name and zero coordinates, on the default
            // EventBus, then closes.
            EventBus.getDefault().post(new POISelectEvent("", 0d, 0d));
            finish();
        });

        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // Enter restarts at page 1 and reopens load-more. Returning false leaves the key event
        // unconsumed.
        binding.searchInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                mPageNum = 1;
                searchPOI(1, mSearchAddress);

                binding.listLayout.refreshLayout.setNoMoreData(false);
                KeyboardUtils.hideSoftInput(binding.searchInput);
            }
            return false;
        });

        binding.searchInput.postDelayed(()-> {
            KeyboardUtils.showSoftInput(binding.searchInput);
        }, 100);

        binding.listLayout.recyclerView.setOnClickListener(view -> {
            finish();
        });

        // Pull-down refresh is off, so only pull-up load-more pages; ++mPageNum advances the page
        // before the request.
        binding.listLayout.refreshLayout.setEnableRefresh(false);
        binding.listLayout.refreshLayout.setOnLoadMoreListener(refreshLayout -> searchPOI(++mPageNum, mSearchAddress));
    }

    /**
     * Paging stops once the last page came back short or page 5 is reached. Page 2 with 35 items
     * gives 40 > 35, so no more. Page 3 with 60 items gives 60 > 60 false and 3 < 5, so more
     * remains.
     */
    boolean isNoMoreData() {
        return mPageNum * 20 > poiItemAdapter.getData().size() || mPageNum >= 5;
    }

    /**
     * Builds a fresh 20-per-page query on each call, limited to the fixed type list with an empty
     * city argument, and runs it asynchronously; results arrive in mPoiSearchListener.
     */
    void searchPOI(int page, String searchStr) {
        // 通过关键字，进行POI搜索
        PoiSearch.Query mQuery = new PoiSearch.Query(searchStr,
                "餐饮服务|道路附属设施|地名地址信息|风景名胜|公共设施|公司企业|购物服务|交通设施服务|金融保险服务|科教文化服务|摩托车服务|汽车服务|汽车维修|汽车销售|商务住宅|生活服务|事件活动|室内设施|体育休闲服务|通行设施|医疗保健服务|政府机构及社会团体|住宿服务",
                "");

        mQuery.setPageNum(page);
        mQuery.setPageSize(20);
        //构造 PoiSearch 对象，并设置监听
        PoiSearch poiSearch = new PoiSearch(this, mQuery);

        // 无关键字时按当前位置周边 10000 米搜索
        if (searchStr.isEmpty()) {
            PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(mLatitude, mLongitude), 10000);
            poiSearch.setBound(searchBound);
        }

        poiSearch.setOnPoiSearchListener(mPoiSearchListener);

        //调用PoiSearch的异步搜索方法
        poiSearch.searchPOIAsyn();
    }

    private void stopLocation() {
        if (locationService != null) {
            locationService.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationService != null) {
            locationService.unregisterListener(aMapLocationListener);
            stopLocation();
        }
    }

    /**
     * Location is stopped here and restarted on return while no fix has arrived yet. The listener
     * stays registered until onDestroy.
     */
    @Override
    public void onStop() {
        if (locationService != null) {
            stopLocation();
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (locationService != null && isOpenMapLocation) {
            locationService.start();
        }
    }

    protected void startLocation() {
        isOpenMapLocation = true;
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.registerListener(aMapLocationListener);
        locationService.start();
    }

    private final AMapLocationListener aMapLocationListener = location -> {
        // Acts once: only error code 0 counts, and clearing isOpenMapLocation makes every later
        // callback fall through.
        if (null != location && location.getErrorCode() == 0 && isOpenMapLocation) {
            isOpenMapLocation = false;
            stopLocation();
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();

            mPageNum = 1;
            // The fix starts a page-1 search with whatever text is current; with an empty box that
            // is the 10000 m nearby search.
            searchPOI(mPageNum, mSearchAddress);
        }
    };

}

/*
 * Turns each asynchronous POI search result into the activity's list state. Code 1000 with results
 * either creates the adapter, replaces its data for page 1, or appends a later page and recomputes
 * whether load-more can continue. Code 1000 with no results shows the empty view. The listener
 * reads and writes the activity's mPageNum, poiItemAdapter and binding directly.
 */
package com.zalvitro.pi.ui.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.location.adapter.POIItemAdapter;

import me.goldze.mvvmhabit.utils.ToastUtils;

class PoiSearchListener implements PoiSearch.OnPoiSearchListener {

    final POISearchActivity activity;

    PoiSearchListener(POISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // resultCode 为 1000 表示成功
        if (rCode == 1000) {
            // An empty result on any page, including a load-more page, clears the whole list and
            // closes paging. The return skips the list update below.
            if (poiResult.getPois() == null || ObjectUtils.isEmpty(poiResult.getPois())) {
                activity.binding.emptyLayout.setVisibility(View.VISIBLE);
                ((TextView)activity.binding.emptyLayout.findViewById(R.id.empty_text)).setText("没有找到相关地点，换个词试试吧~");
                ((ImageView)activity.binding.emptyLayout.findViewById(R.id.empty_image)).setImageResource(R.drawable.location_search_empty_tip);
                if (activity.poiItemAdapter != null) {
                    activity.poiItemAdapter.setNewData(null);
                }
                activity.binding.listLayout.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                activity.binding.emptyLayout.setVisibility(View.GONE);
            }
            // The first non-empty result builds the adapter whatever the page number, and
            // load-more state is not touched on this path.
            if (activity.poiItemAdapter == null) {
                activity.poiItemAdapter = new POIItemAdapter(poiResult.getPois());
                activity.poiItemAdapter.setAnimationEnable(true);
                activity.binding.listLayout.recyclerView.setAdapter(activity.poiItemAdapter);
            } else {
                // Page 1 comes from a new keyword, Enter or the first fix, so its data replaces
                // the list.
                if (activity.mPageNum == 1) {
                    activity.poiItemAdapter.setNewData(poiResult.getPois());
                } else {
                    activity.poiItemAdapter.addData(poiResult.getPois());
                    activity.binding.listLayout.refreshLayout.finishLoadMore();
                    // isNoMoreData reads the size after addData: page 3 bringing the total to 60
                    // leaves load-more open, and page 5 closes it.
                    activity.binding.listLayout.refreshLayout.setNoMoreData(activity.isNoMoreData());
                }
            }
        } else {
            // Any code other than 1000 shows the code and leaves the list unchanged. A failed
            // load more is ended and its page undone, so the next pull-up asks for it again.
            ToastUtils.showWarningShort("错误码：" + rCode);
            if (activity.mPageNum > 1) {
                activity.mPageNum--;
                activity.binding.listLayout.refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
}

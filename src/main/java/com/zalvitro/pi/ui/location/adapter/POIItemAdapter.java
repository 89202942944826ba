/*
 * Binds map search results (PoiItem) into list rows: a title, plus a line joining city name,
 * district name and snippet, and turns a row tap into a selection. When setContent has given a
 * non-empty string, SpanUtil builds the title from the item title followed by that string, styled
 * with color_009988. Otherwise the plain title is set. Tapping a row posts a POISelectEvent on the
 * default EventBus with the title, latitude and longitude, then closes the host screen if the
 * adapter's context is an Activity.
 */
package com.zalvitro.pi.ui.location.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.POISelectEvent;
import com.zalvitro.pi.utils.span.SpanUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class POIItemAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    /**
     * Extra text appended to each title; null or empty gives plain titles. It is read only in
     * convert, so rows already bound keep their old title until they are bound again.
     */
    private String content;

    public POIItemAdapter(ArrayList<PoiItem> dataList) {
        super(R.layout.listitem_poi_mapsearch, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {

        if (!TextUtils.isEmpty(content)){
            TextView tv_title = helper.getView(R.id.tv_title);
            SpanUtil.create(new StringBuilder(item.getTitle()))
                    .append(content)
                    .setTextColorRes(R.color.color_009988)
                    .into(tv_title);
        }else {
            helper.setText(R.id.tv_title,item.getTitle());
        }
        String childTitle = item.getCityName() + item.getAdName() + item.getSnippet();
        helper.setText(R.id.tv_content,childTitle);

        helper.getView(R.id.ll_item).setOnClickListener(v -> {
            EventBus.getDefault().post(new POISelectEvent(
                    item.getTitle(),
                    item.getLatLonPoint().getLatitude(),
                    item.getLatLonPoint().getLongitude()
            ));
            // The isInstance check skips finish for a context that is not an Activity, such as an
            // application context.
            if (Activity.class.isInstance(getContext())) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Binds one points-history entry per row: a type label taken from a string array, the creation
 * time, and the signed point amount.
 */
package com.zalvitro.pi.ui.account.mypoints;

import android.graphics.Color;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.point.MyPointListResponse.MyPointListBean;

class PointsAdapter extends BaseQuickAdapter<MyPointListBean, BaseViewHolder> {
  final MyPointsActivity activity;

  PointsAdapter(MyPointsActivity activity, int layoutResId) {
    super(layoutResId);
    this.activity = activity;
  }
  @Override
  protected void convert(BaseViewHolder helper, MyPointListBean item) {
    // Logs every bound item at debug level.
    Log.d("MyPointsActivity", "item="+item);
    //标题
    String[] types = activity.getResources().getStringArray(R.array.activtity_my_points_types);
    // earnPointsType is 1-based, so type 1 maps to types[0]. A type of 0, a negative type or one
    // beyond the array end leaves the tag text unchanged.
    if (types.length != 0 && item.getEarnPointsType() - 1 >= 0 && item.getEarnPointsType() - 1 < types.length) {
      helper.setText(R.id.tag, types[item.getEarnPointsType() - 1]);
    }
    //时间
    helper.setText(R.id.time, item.getCreateTime());
    //积分
    if (item.getPoint() >= 0) {
      // Zero and positive amounts get an explicit plus sign, so 5 shows as "+5"; negative amounts
      // already carry their minus sign, so -5 shows as "-5".
      helper.setText(R.id.points, "+" + item.getPoint());
      helper.setTextColor(R.id.points, Color.parseColor("#7389C6"));
    } else {
      helper.setText(R.id.points, "" + item.getPoint());
      helper.setTextColor(R.id.points, Color.parseColor("#7389C6"));
    }

  }
}

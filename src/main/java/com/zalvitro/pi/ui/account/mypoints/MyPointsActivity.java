/*
 * Shows the user's points balance, the points about to expire and a paged history list, loaded ten
 * rows at a time through MyPointsViewModel. The activity registers itself as the view model's
 * RefreshListener, so PointsObserver calls onRefreshSuccess for page 1 and onLoadMoreSuccess for
 * later pages. MyPointsRefreshListener moves pageNum for pull-to-refresh and load-more, and
 * onLoadMoreError rolls it back. The list header is attached only while the history is non-empty,
 * and collapsing the app bar past 60 percent hides the rules link.
 */
package com.zalvitro.pi.ui.account.mypoints;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.point.MyPointListResponse;
import com.zalvitro.pi.model.point.MyPointListResponse.MyPointListBean;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityMypointsBinding;
import unnamed.RefreshListener;

/**
 * @ClassName: MyPointsActivity
 * @Description: 我的积分
 */
public class MyPointsActivity extends BaseActivity<ActivityMypointsBinding, MyPointsViewModel>
    implements RefreshListener, AppBarLayout.OnOffsetChangedListener {
  /**
   * The title state flips when the collapse fraction reaches this value of the app bar's total
   * scroll range. For a range of 300 px that is an offset of 180 px.
   */
  private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.6f;

  /**
   * Created at field initialisation with this activity, which PointsAdapter uses to read string
   * resources while binding rows.
   */
  private final BaseQuickAdapter<MyPointListBean, BaseViewHolder> mPointListAdapter =
      new PointsAdapter(this, R.layout.item_activity_my_points);

  /**
   * Inflated in initRecyclerView and added to or removed from the adapter by onRefreshSuccess,
   * depending on whether the list is empty.
   */
  View mHeadView;
  /**
   * MyPointsRefreshListener reads and updates pageSize and pageNum directly, and isNoMoreData
   * multiplies them.
   */
  int pageSize = 10;
  int pageNum = 1;
  /**
   * Starts empty, so RulesClickListener ignores taps until a refresh supplies the rules address.
   */
  String ruleUrl = "";
  /**
   * Records the last state applied in onOffsetChanged, so the views change only when the 60
   * percent threshold is crossed.
   */
  private boolean mIsTheTitleVisible = false;

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_mypoints;
  }

  @Override
  public int initVariableId() {
    return 2;
  }

  @Override
  public void initData() {
    super.initData();
    initRefreshLayout();
    initRecyclerView();
    // The listener must be bound before the first request, because PointsObserver drops results
    // while its listener is null.
    viewModel.bindListener(this);
    viewModel.requestMyPointList(pageSize, pageNum);
    binding.appBarLayout.addOnOffsetChangedListener(this);

    //返回按钮
    binding.backButton.setOnClickListener(view -> {
      onBackPressed();
    });

    binding.moreButton.setOnClickListener(view -> {
      onBackPressed();
    });
  }

  private void initRecyclerView() {
    // Repeated taps on the rules link within 500 ms are ignored.
    binding.pointRuleText.setOnClickListener(new RulesClickListener(this, 500));
    LinearLayoutManager lm = new LinearLayoutManager(this);
    binding.recyclerView.setLayoutManager(lm);
    binding.recyclerView.setAdapter(mPointListAdapter);

    // Inflated with no parent, so it is not on screen until the adapter adds it as a header.
    mHeadView = LayoutInflater.from(this).inflate(R.layout.head_activity_my_points, null);
    binding.recyclerView.setOnScrollListener(new PointsScrollListener(this, lm));
  }

  private void initRefreshLayout() {
    binding.refreshLayout.setOnRefreshLoadMoreListener(new MyPointsRefreshListener(this));
  }

  @Override
  public void onRefreshSuccess(Object response) {
    if (ObjectUtils.isNotEmpty(response)) {
      MyPointListResponse pointRes = (MyPointListResponse) response;
      if (pointRes.getList().size() > 0) {
        try {
          // The header is added on every non-empty refresh, so any exception from adding it is
          // printed and the list is still shown.
          mPointListAdapter.addHeaderView(mHeadView);
        } catch (Exception e) {
          e.printStackTrace();
        }
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.placeholderView.setVisibility(View.GONE);
        mPointListAdapter.setNewData(pointRes.getList());
      } else {
        try {
          mPointListAdapter.removeHeaderView(mHeadView);
        } catch (Exception e) {
          e.printStackTrace();
        }
        mPointListAdapter.setNewData(pointRes.getList());
        binding.recyclerView.setVisibility(View.GONE);
        binding.placeholderView.setVisibility(View.VISIBLE);
      }
      // pointTotalText shows the balance. pointTimeoutText shows the expiring-points line, or the plain label
      // when none expire.
      binding.pointTotalText.setText(pointRes.getPointBalance() + "");
      if (pointRes.getExpirationPoint() != 0) {
        binding.pointTimeoutText.setText(getString(R.string.activity_points_balance, pointRes.getExpirationPoint()));
      } else {
        binding.pointTimeoutText.setText(R.string.activity_points);
      }

      ruleUrl = pointRes.getPointsRuleUrl();
    } else {
      // A response that ObjectUtils treats as empty clears the list and header but keeps the
      // balance texts and ruleUrl from the previous load.
      mPointListAdapter.setNewData(null);
      try {
        mPointListAdapter.removeHeaderView(mHeadView);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.setNoMoreData(isNoMoreData());
  }


  @Override
  public void onRefreshError(Object response) {
    binding.refreshLayout.finishRefresh(false);
  }

  @Override
  public void onLoadMoreSuccess(Object response) {
    if (ObjectUtils.isNotEmpty(response)) {
      MyPointListResponse pointRes = (MyPointListResponse) response;
      // The new page is appended and the balance texts are refreshed from the latest response; an
      // empty response leaves the list unchanged.
      mPointListAdapter.addData(pointRes.getList());
      binding.pointTotalText.setText(pointRes.getPointBalance() + "");
      if (pointRes.getExpirationPoint() != 0) {
        binding.pointTimeoutText.setText(getString(R.string.activity_points_balance, pointRes.getExpirationPoint()));
      } else {
        binding.pointTimeoutText.setText(R.string.activity_points);
      }
    }
    binding.refreshLayout.finishLoadMore();
    binding.refreshLayout.setNoMoreData(isNoMoreData());
  }

  private boolean isNoMoreData() {
    // After page 2 with 10 rows per page the product is 20. If 17 rows are loaded, 20 > 17, so
    // loading stops; with exactly 20 rows, loading stays enabled and the next page is requested.
    return pageNum * pageSize > mPointListAdapter.getData().size();
  }

  @Override
  public void onLoadMoreError(Object response) {
    // Undoes the increment made by MyPointsRefreshListener.onLoadMore, so the next attempt asks
    // for the same page again.
    --pageNum;
    binding.refreshLayout.finishLoadMore();
  }

  @Override
  @SuppressLint("UseCompatLoadingForDrawables")
  public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
    int maxScroll = appBarLayout.getTotalScrollRange();
    // offset runs from 0 when expanded down to minus the range when collapsed, so its absolute
    // value over the range gives 0 to 1. For example, an offset of -150 with a range of 250 gives
    // 0.6.
    float percentage = (float) Math.abs(offset) / (float) maxScroll;

    if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
      if (!mIsTheTitleVisible) {
        binding.backButton.setImageDrawable(getResources().getDrawable(R.mipmap.icon_nav_back));
        binding.pointRuleText.setVisibility(View.GONE);
        mIsTheTitleVisible = true;
      }
    } else {
      if (mIsTheTitleVisible) {
        binding.backButton.setImageDrawable(getResources().getDrawable(R.mipmap.icon_nav_back));
        binding.pointRuleText.setVisibility(View.VISIBLE);
        mIsTheTitleVisible = false;
      }
    }
  }
}

/*
 * Shows a paged list of maintenance bookings fetched with booking status 3, with pull-to-refresh
 * and load-more. mPageNum tracks the last page asked for: refresh resets it to 1, load-more raises
 * it, and a failed later page lowers it. Responses come back to this fragment as the view model's
 * ResponseCallback, where requestType 1 replaces the list and any other value appends to it.
 * Tapping a row opens LookMaintenanceActivity with that row's id.
 */
package com.zalvitro.pi.ui.maintenance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.maintenance.MaintenanceInfo;
import com.zalvitro.pi.ui.maintenance.addorlook.LookMaintenanceActivity;

import me.goldze.mvvmhabit.base.BaseNetFragment;

import unnamed.FragmentFinishedMaintenanceBinding;
import unnamed.ResponseCallback;

public class OverTimeMaintenanceFragment extends BaseNetFragment<FragmentFinishedMaintenanceBinding, MaintenanceViewModel> implements ResponseCallback {

    private OverTimeMaintenanceAdapter adapter;
    private int bookingStatus = 3;
    /**
     * 当前页数
     */
    private int mPageNum = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_finished_maintenance;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; the first response fills it through setNewData.
        adapter = new OverTimeMaintenanceAdapter(null);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The row id is a string parsed to int here, so a non-numeric id throws
            // NumberFormatException.
            bundle.putInt("extra_maintenance_id", Integer.parseInt(((MaintenanceInfo.ListBean) adapter.getData().get(position)).getId()));
            startActivity(LookMaintenanceActivity.class, bundle);
        });
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);//启用刷新
        binding.refreshLayout.setEnableLoadMore(true);//启用加载
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh always requests page 1 and resets the counter, so the next load-more asks
            // for page 2.
            mPageNum = 1;
            viewModel.getMaintenanceInfoList(bookingStatus, 1);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request, and lowered again if that request fails.
            mPageNum++;
            viewModel.getMaintenanceInfoList(bookingStatus, mPageNum);
        });
    }

    @Override
    public void initData() {
        initRefreshLayout();
        initRecyclerView();

        // The listener is bound before the first request so that its response reaches this
        // fragment.
        viewModel.bindListener(this);
        viewModel.getMaintenanceInfoList(bookingStatus, mPageNum);

        // The empty page stays until a first page with rows, or any later page, arrives.
        showPageEmpty();
    }

    @Override
    public void onResponseSuccess(int requestType, Object data) {
        // finishRefresh runs before the null check, so the refresh indicator stops even when the
        // body is null.
        binding.refreshLayout.finishRefresh();
        if (viewModel == null || data == null) {
            return;
        }
        MaintenanceInfo maintenanceInfo = (MaintenanceInfo) data;
        // A first page replaces the list even when it is empty, which clears rows from an earlier
        // load; the content view is shown only when that page has rows.
        if (requestType == 1) {
            if (maintenanceInfo.getList().size() > 0) {
                showPageContent();//有数据展示内容界面
            }
            adapter.setNewData(maintenanceInfo.getList());
        } else {
            showPageContent();
            adapter.addData(maintenanceInfo.getList());
        }
        // Eight rows counts as a full page: a page of 8 or more keeps load-more on, while a page
        // of, say, 5 rows marks the end so no further page is requested.
        if (maintenanceInfo.getList().size() >= 8) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData(); //完成加载并标记没有更多数据
        }
    }

    @Override
    public void onResponseFailure(int requestType, Object data) {//错误回调
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // The guard keeps the counter from dropping below 1; for example, a failed page 3 request
        // sets it back to 2, so the next load-more asks for page 3 again.
        if (requestType != 1 && mPageNum > 1) {
            mPageNum--;
        }
    }
}

/*
 * Shows the paged list of bookings with status 2 and opens a tapped booking for review. initData
 * wires the refresh layout and adapter, binds this fragment as the view model's ResponseCallback
 * and requests page 1. Results come back through onResponseSuccess or onResponseFailure. mPageNum
 * is the only paging state: pull-to-refresh and UpdateMaintenanceEvent reset it to 1, load-more
 * pre-increments it, and a failure steps it back.
 */
package com.zalvitro.pi.ui.maintenance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.UpdateMaintenanceEvent;
import com.zalvitro.pi.model.maintenance.MaintenanceInfo;
import com.zalvitro.pi.ui.maintenance.evaluation.MaintenanceEvaluationActivity;

import me.goldze.mvvmhabit.base.BaseNetFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FragmentFinishedMaintenanceBinding;
import unnamed.ResponseCallback;

public class FinishedMaintenanceFragment extends BaseNetFragment<FragmentFinishedMaintenanceBinding, MaintenanceViewModel> implements ResponseCallback {

    private FinishedMaintenanceAdapter adapter;
    /**
     * Status code sent with every list request from this tab.
     */
    private int bookingStatus = 2;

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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FinishedMaintenanceAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {

            MaintenanceInfo.ListBean listBean = (MaintenanceInfo.ListBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The id arrives as a string and must hold a decimal integer, since Integer.parseInt
            // throws otherwise; the booking status travels along as
            // extra_maintenance_current_type.
            bundle.putInt("extra_maintenance_id",Integer.parseInt(listBean.getId()));
            bundle.putInt("extra_maintenance_current_type",listBean.getBookingStatus());
            startActivity(MaintenanceEvaluationActivity.class,bundle);
        });
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        binding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.getMaintenanceInfoList(bookingStatus,mPageNum = 1);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increment so the request asks for the next page: after page 1 has loaded, the
            // first load-more sends 2.
            viewModel.getMaintenanceInfoList(bookingStatus,++mPageNum);
        });
    }

    @Override
    public void initData() {
        initRefreshLayout();
        initRecyclerView();
        viewModel.bindListener(this);
        viewModel.getMaintenanceInfoList(bookingStatus,mPageNum);
        // The empty page stays until onResponseSuccess receives a first page that has rows.
        showPageEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateMaintenanceEvent updateMaintenanceEvent){
        viewModel.getMaintenanceInfoList(bookingStatus,mPageNum = 1);
    }

    @Override
    public void onResponseFailure(int type, Object data) {

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Undo the load-more pre-increment so the same page is requested again: a failed request
        // for page 3 leaves mPageNum at 2, and the next load-more retries 3. It never drops below
        // 1.
        if (mPageNum > 1){
            mPageNum--;
        }
    }

    @Override
    public void onResponseSuccess(int type, Object data) {

        binding.refreshLayout.finishRefresh();
        if (viewModel == null){
            return;
        }
        if (data == null){
            return;
        }
        MaintenanceInfo maintenanceInfo = (MaintenanceInfo) data;
        // Type 1 replaces the whole list and switches to content only when it has rows; any other
        // type appends and always shows content.
        if (type == 1){
            if (maintenanceInfo.getList().size() > 0){
                showPageContent();
            }
            adapter.setNewData(maintenanceInfo.getList());
        }else {
            showPageContent();
            adapter.addData(maintenanceInfo.getList());
        }

        // Eight or more rows keep load-more open; fewer, for example a page of 5, ends loading
        // with the no-more-data state.
        if (maintenanceInfo.getList().size() >= 8){
            binding.refreshLayout.finishLoadMore();
        }else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}

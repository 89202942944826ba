/*
 * Shows the paged list of bookings with status 1, opens a booking's details on tap and offers an
 * add button. Paging works as in the finished tab: mPageNum resets to 1 on refresh or
 * UpdateMaintenanceEvent, load-more pre-increments it, and failures step it back. After each page
 * it posts AddStatusEvent, which MaintenanceActivity uses to show its title-bar add button only
 * when the list has rows. The in-page empty view and addButton cover the empty case.
 */
package com.zalvitro.pi.ui.maintenance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.AddStatusEvent;
import com.zalvitro.pi.model.event.UpdateMaintenanceEvent;
import com.zalvitro.pi.model.maintenance.MaintenanceInfo;
import com.zalvitro.pi.ui.maintenance.addorlook.AddMaintenanceActivity;
import com.zalvitro.pi.ui.maintenance.addorlook.LookMaintenanceActivity;

import me.goldze.mvvmhabit.base.BaseNetFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FragmentOrderedMaintenanceBinding;
import unnamed.ResponseCallback;

public class OrderedMaintenanceFragment extends BaseNetFragment<FragmentOrderedMaintenanceBinding, MaintenanceViewModel> implements ResponseCallback {

    private OrderedMaintenanceAdapter adapter;
    private int bookingStatus = 1;

    private int mPageNum = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ordered_maintenance;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderedMaintenanceAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        // Opens LookMaintenanceActivity with the id parsed from its string form; only the id is
        // passed, not the status.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MaintenanceInfo.ListBean itemBean = (MaintenanceInfo.ListBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("extra_maintenance_id",Integer.parseInt(itemBean.getId()));
            startActivity(LookMaintenanceActivity.class,bundle);
        });
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        binding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.getMaintenanceInfoList(bookingStatus,mPageNum = 1);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increment: after page 2 has loaded, this asks for page 3.
            viewModel.getMaintenanceInfoList(bookingStatus,++mPageNum);
        });
    }

    @Override
    public void initData() {
        initRefreshLayout();
        initRecyclerView();
        viewModel.bindListener(this);
        viewModel.getMaintenanceInfoList(bookingStatus,mPageNum);
        // The empty view shows until the first successful response hides it.
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.addButton.setOnClickListener(v -> startActivity(AddMaintenanceActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateMaintenanceEvent updateMaintenanceEvent){
        viewModel.getMaintenanceInfoList(bookingStatus,mPageNum = 1);
    }

    @Override
    public void onResponseFailure(int type, Object data) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Step back from a failed load-more so the next attempt asks for the same page; refresh
        // failures leave mPageNum at 1.
        if (mPageNum > 1) {
            mPageNum--;
        }
    }

    @Override
    public void onResponseSuccess(int type, Object data) {
        // Hidden on every success, even a null payload, before the first-page check decides
        // whether it returns.
        binding.emptyView.setVisibility(View.GONE);
        binding.refreshLayout.finishRefresh();
        if (data == null){
            return;
        }
        MaintenanceInfo maintenanceInfo = (MaintenanceInfo) data;
        // Type 1 replaces the list: zero rows re-show the empty view and hide the activity's add
        // button via AddStatusEvent(false), while rows post AddStatusEvent(true). Other types
        // append and always post true.
        if (type == 1){
            if (maintenanceInfo.getList().size() == 0){
                binding.emptyView.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new AddStatusEvent(false));
            }else {
                EventBus.getDefault().post(new AddStatusEvent(true));
            }
            adapter.setNewData(maintenanceInfo.getList());
        }else {
            EventBus.getDefault().post(new AddStatusEvent(true));
            adapter.addData(maintenanceInfo.getList());
        }

        // A page of 8 or more rows keeps load-more enabled; fewer, for example 3 rows, ends
        // loading with the no-more-data state.
        if (maintenanceInfo.getList().size() >= 8){
            binding.refreshLayout.finishLoadMore();
        }else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

}

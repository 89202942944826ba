/*
 * Shows invitation records requested with page number 0 in a vertical list with pull-to-refresh.
 * On start it registers itself as the view model's response callback, then sends the request.
 * Every reply replaces all rows and moves the page to its content, empty or error state, and
 * refresh gestures go to an InvitingRefreshListener holding this fragment.
 */
package com.zalvitro.pi.ui.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.invite.InvitedListResponse;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseNetFragment;

import unnamed.FragmentInviteBinding;
import unnamed.ResponseCallback;

public class InvitingFragment extends BaseNetFragment<FragmentInviteBinding, InviteViewModel>
        implements ResponseCallback {
    private static final int TAG_INVITED_LIST = 0;//被邀请列表
    /**
     * InvitingListAdapter draws each row with layout invite_item, and setNewData swaps in a whole
     * new row list.
     */
    private final BaseQuickAdapter<InvitedListResponse.InvitedListBean, BaseViewHolder> mListAdapter = new InvitingListAdapter(this,R.layout.invite_item);

    /**
     * 获取LayoutId
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_invite;
    }

    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // This comes before the request, because the observer drops a reply that arrives while no
        // listener is bound.
        viewModel.bindResponseListener(this);

        // Page number 0 is passed first and requestCode 0 second, matching the view model's
        // (pageNum, requestCode) order.
        viewModel.getInvitationList(0,TAG_INVITED_LIST);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.bindingComponent.recyclerView.setLayoutManager(layoutManager);
        binding.bindingComponent.recyclerView.setAdapter(mListAdapter);
    }

    private void initRefreshLayout() {
        binding.bindingComponent.refreshLayout.setOnRefreshLoadMoreListener(new InvitingRefreshListener(this));
    }

    @Override
    public void onResponseFailure(int requestCode, Object val) {
        // Whatever the failure, the list is emptied and the error page takes its place.
        mListAdapter.setNewData(null);
        showPageError();
        binding.bindingComponent.refreshLayout.finishRefresh();
        binding.bindingComponent.refreshLayout.setNoMoreData(true);
    }

    @Override
    public void onResponseSuccess(int requestCode, Object val) {
        // The requestCode is ignored and the value is cast to InvitedListResponse; a null value,
        // an empty value or an empty list all lead to the empty page.
        if (ObjectUtils.isEmpty(val)) {
            mListAdapter.setNewData(null);
            showPageCustomEmpty(-1, R.string.invite_empty_txt);
        } else {
            List<InvitedListResponse.InvitedListBean> mLists = ((InvitedListResponse)val).getList();
            if (mLists == null || mLists.size() == 0) {
                mListAdapter.setNewData(null);
                showPageCustomEmpty(-1, R.string.invite_empty_txt);
            } else {
                // setNewData replaces the rows, so a second reply does not add to the first.
                mListAdapter.setNewData(mLists);
                showPageContent();
            }
        }
        binding.bindingComponent.refreshLayout.finishRefresh();
        // Load-more is switched off after each reply, whether it succeeded or was empty, and the
        // refresh spinner is stopped just before.
        binding.bindingComponent.refreshLayout.setNoMoreData(true);
    }
}

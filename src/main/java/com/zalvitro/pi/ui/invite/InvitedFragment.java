/*
 * Shows the invited users in a vertical list with pull-to-refresh. On start it binds itself as the
 * view model's response callback and requests page 1 of the invitation records. Each reply
 * replaces the adapter's whole contents and switches the page between its content, empty and error
 * states, and refresh gestures go to an InvitedRefreshListener holding this fragment.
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

public class InvitedFragment extends BaseNetFragment<FragmentInviteBinding, InviteViewModel>
        implements ResponseCallback {
    private static final int TAG_INVITED_LIST = 0;//被邀请列表
    /**
     * Built with this fragment and layout invite_item; setNewData on it replaces all rows.
     */
    private final BaseQuickAdapter<InvitedListResponse.InvitedListBean, BaseViewHolder> mListAdapter = new InvitedListAdapter(this,R.layout.invite_item);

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
        // Binding must come first, because the observers drop any reply that arrives while the
        // view model has no listener.
        viewModel.bindResponseListener(this);

        // The arguments are page number 1 and requestCode 0, in that order.
        viewModel.getInvitationList(1,TAG_INVITED_LIST);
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
        binding.bindingComponent.refreshLayout.setOnRefreshLoadMoreListener(new InvitedRefreshListener(this));
    }

    @Override
    public void onResponseFailure(int requestCode, Object val) {
        // On any failure the rows are cleared and the error page is shown, and load-more is then
        // turned off as well.
        mListAdapter.setNewData(null);
        showPageError();
        binding.bindingComponent.refreshLayout.finishRefresh();
        binding.bindingComponent.refreshLayout.setNoMoreData(true);
    }

    @Override
    public void onResponseSuccess(int requestCode, Object val) {
        // requestCode is not checked, so every success routed here is treated as an
        // InvitedListResponse; a null or empty value shows the empty page.
        if (ObjectUtils.isEmpty(val)) {
            mListAdapter.setNewData(null);
            showPageCustomEmpty(-1, R.string.invite_empty_txt);
        } else {
            List<InvitedListResponse.InvitedListBean> mLists = ((InvitedListResponse)val).getList();
            if (mLists == null || mLists.size() == 0) {
                mListAdapter.setNewData(null);
                showPageCustomEmpty(-1, R.string.invite_empty_txt);
            } else {
                // The new rows replace the list rather than being appended to it.
                mListAdapter.setNewData(mLists);
                showPageContent();
            }
        }
        binding.bindingComponent.refreshLayout.finishRefresh();
        // No more data is set after every reply, so the load-more footer stops asking for further
        // pages.
        binding.bindingComponent.refreshLayout.setNoMoreData(true);
    }
}

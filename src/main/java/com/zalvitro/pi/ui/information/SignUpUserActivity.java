/*
 * Shows a paged list of users signed up for the item whose id arrives as a string intent extra.
 * The activity binds itself as the view model's response callback, requests pages of 10, and
 * either replaces or appends adapter data in onResponseSuccess. The refresh layout's refresh and
 * load-more states are closed in every callback so its spinners stop.
 */
package com.zalvitro.pi.ui.information;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.information.adapter.SignUpUserAdapter;
import com.zalvitro.pi.views.RefreshCarHeader;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.http.PageData;

import unnamed.ResponseCallback;
import unnamed.ActivitySignupUserBinding;

public class SignUpUserActivity extends BaseNetActivity<ActivitySignupUserBinding, SignUpUserViewModel>implements ResponseCallback {

    /**
     * Item id, parsed from the intent in initData and sent with every page request.
     */
    long id;
    /**
     * Page number handed to getSignUser.
     */
    int mPageNum=1;
    SignUpUserAdapter mAdapter;

    private void initRecyclerView(){
        binding.userInfoLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new SignUpUserAdapter(null);
        mAdapter.setAnimationEnable(true);
        binding.userInfoLayout.recyclerView.setAdapter(mAdapter);
    }

    private void initRefresh(){
        // Pull and load-more gestures go to SignUpUserRefreshListener. Auto load-more is off, so a
        // page is requested only by that listener.
        binding.userInfoLayout.refreshLayout.setOnRefreshLoadMoreListener(new SignUpUserRefreshListener(this));
        binding.userInfoLayout.refreshLayout.setEnableAutoLoadMore(false);
        binding.userInfoLayout.refreshLayout.setRefreshHeader(new RefreshCarHeader(this));
    }

    @Override
    public void initData() {
        super.initData();
        // Long.parseLong throws NumberFormatException when the extra is missing or not numeric, so
        // callers must pass a numeric string.
        id=Long.parseLong(getIntent().getStringExtra("id"));
        setCenterTextViewText("已报名用户");
        // The listener is bound before the first request so the response has a target.
        viewModel.bindListener(this);
        showPageLoading();
        initRefresh();
        initRecyclerView();
        viewModel.getSignUser(id,mPageNum);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_signup_user;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void onRefresh() {
        showPageLoading();
        viewModel.getSignUser(id, mPageNum ) ;
    }

    @Override
    public void onResponseFailure(int type, Object o) {
        // On failure the loading view is cleared and both refresh states are closed. The adapter
        // data is kept.
        showPageContent();
        binding.userInfoLayout.refreshLayout.finishRefresh();
        binding.userInfoLayout.refreshLayout.finishLoadMore();
    }

    @Override
    public void onResponseSuccess(int type, Object o) {
        binding.userInfoLayout.refreshLayout.finishRefresh();
        // A null response is treated like an empty result: the custom empty page is shown, the
        // list is cleared and load-more is closed for good.
        if(o==null) {
            showPageCustomEmpty(-1,-1);
            mAdapter.setNewData(null);
            binding.userInfoLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        PageData list= (PageData) o;
        // An empty list only counts as empty when type is 1. For any other type an empty list
        // falls through and appends nothing.
        if (type==1&&(list ==null|| list.getList() ==null|| list.getList().size() <= 0)){
            showPageCustomEmpty(-1,-1);
            mAdapter.setNewData(null);
            binding.userInfoLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        showPageContent();
        // Type 1 replaces the list. Any other type appends to it.
        if (type==1){
            mAdapter.setNewData(list.getList());
        }else {
            mAdapter.addData(list.getList());
        }
        // 10 is the request page size. A full page of 10 keeps load-more open, while 6 rows marks
        // the end.
        if (list.getList() != null && list.getList().size() >= 10) {
            binding.userInfoLayout.refreshLayout.finishLoadMore();
        } else {
            binding.userInfoLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}

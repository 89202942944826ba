/*
 * Screen that searches users by keyword and lists them in pages. When opened with for_at, it first
 * shows the current user's follow list, and tapping a user returns that user's name and id as an
 * activity result. Search runs when Enter is pressed. Search and follow responses both come back
 * through onResponseSuccess, which replaces or appends data and toggles an in-layout empty view.
 * Leaving by back always returns RESULT_OK with chooseUser false, so callers must read chooseUser
 * rather than the result code.
 */
package com.zalvitro.pi.ui.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.information.adapter.SignUpUserAdapter;
import com.zalvitro.pi.views.RefreshCarHeader;

import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.http.PageData;

import unnamed.ResponseCallback;
import unnamed.ActivityUserSearchBinding;
import unnamed.UserSession;

public class UserSearchActivity extends BaseNetActivity<ActivityUserSearchBinding, UserSearchViewModel> implements ResponseCallback {

    int mPageNum=1;
    SignUpUserAdapter mAdapter;
    /**
     * Echoed back in the selection result so the caller can tell which entry point opened the
     * search.
     */
    private boolean from;
    /**
     * When true, rows become pickers instead of profile links.
     */
    private boolean forAt;

    private void initRecyclerView(){
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new SignUpUserAdapter(null);
        mAdapter.setAnimationEnable(true);
        binding.listLayout.recyclerView.setAdapter(mAdapter);
        // The list starts empty until a follow list or search result arrives.
        mAdapter.setNewData(null);
        if(forAt){
            // Profile navigation is turned off so a tap only picks the user.
            mAdapter.setEnterProfileEnable(false);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent=new Intent();
                intent.putExtra("chooseUser",true);
                // Name and id are read from the row's position at tap time, so they match the data
                // currently shown.
                intent.putExtra("userName",mAdapter.getData().get(position).getNickName());
                intent.putExtra("userId",mAdapter.getData().get(position).getUserId());
                intent.putExtra("from",from);
                setResult(RESULT_OK,intent);
                finish();
            });
        }
    }

    private void initRefresh(){
        binding.listLayout.refreshLayout.setOnRefreshLoadMoreListener(new UserSearchRefreshListener(this));
        binding.listLayout.refreshLayout.setEnableAutoLoadMore(false);
        binding.listLayout.refreshLayout.setRefreshHeader(new RefreshCarHeader(this));
    }

    @Override
    public void initData() {
        super.initData();
        from=getIntent().getBooleanExtra("from",false);
        forAt=getIntent().getBooleanExtra("for_at",false);
        viewModel.bindListener(this);
        showPageContent();
        initRefresh();
        initRecyclerView();
        if(forAt){
            // The follow list loads first, page 1, for the logged-in user's id.
            viewModel.getUserFollowList(1, UserSession.getUserId());
        }
        binding.searchEdit.addTextChangedListener(new UserSearchTextWatcher(this));
        binding.searchEdit.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN of Enter triggers a search, so one key press gives one request
            // rather than one per down and up.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // A new search starts again from page 1.
                mPageNum = 1;
                viewModel.getUserSearchList(1, binding.searchEdit.getText().toString().trim());
                KeyboardUtils.hideSoftInput(binding.searchEdit);
            }
            // Returning false leaves the key event unconsumed, so the EditText still gets it.
            return false;
        });
        // The 100 ms delay lets the view attach before the keyboard is requested.
        binding.searchEdit.postDelayed(() -> KeyboardUtils.showSoftInput(binding.searchEdit), 100);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The base title bar is hidden because this layout has its own back button, which goes
        // through onBackPressed.
        mBaseBinding.titleBar.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_search;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void onBackPressed() {
        //数据随便传过去
        Intent intent=new Intent();
        // The result is set before super.onBackPressed finishes the activity. Otherwise it would
        // not reach the caller.
        intent.putExtra("chooseUser",false);
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    @Override
    protected void onRefresh() {
        showPageLoading();
        // Refresh repeats the current keyword search at mPageNum, even if the list was showing
        // follows.
        viewModel.getUserSearchList(mPageNum, binding.searchEdit.getText().toString().trim());
    }

    @Override
    public void onResponseFailure(int type, Object o) {
        // Failure only stops the refresh and load-more spinners. The list and empty view stay as
        // they were.
        binding.listLayout.refreshLayout.finishRefresh();
        binding.listLayout.refreshLayout.finishLoadMore();
    }

    @Override
    public void onResponseSuccess(int type, Object o) {
        binding.listLayout.refreshLayout.finishRefresh();
        // A null response shows the empty view with the no-related-users text, clears the list and
        // closes load-more.
        if(o==null) {
            binding.emptyView.setVisibility(View.VISIBLE);
            ((TextView)binding.emptyView.findViewById(R.id.tv_empty)).setText("暂无相关用户");
            mAdapter.setNewData(null);
            binding.listLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        PageData list= (PageData) o;
        // An empty list is treated as empty only when type is 1. For other types it just appends
        // nothing.
        if (type==1&&(list ==null|| list.getList() ==null|| list.getList().size() <= 0)){
            binding.emptyView.setVisibility(View.VISIBLE);
            ((TextView)binding.emptyView.findViewById(R.id.tv_empty)).setText("暂无相关用户");
            mAdapter.setNewData(null);
            binding.listLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // The empty view is hidden again once rows arrive.
        binding.emptyView.setVisibility(View.GONE);
        showPageContent();
        if (type==1){
            mAdapter.setNewData(list.getList());
        }else {
            mAdapter.addData(list.getList());
        }
        // 10 is the search page size. Exactly 10 rows keeps load-more open, while 4 rows ends it.
        if (list.getList() != null && list.getList().size() >= 10) {
            binding.listLayout.refreshLayout.finishLoadMore();
        } else {
            binding.listLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}

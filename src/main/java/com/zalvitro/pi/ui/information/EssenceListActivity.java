/*
 * Shows the articles of one essence category, chosen by the "essence" int extra, under a
 * collapsing app bar whose toolbar shows the title once the header is mostly scrolled away.
 * initData reads the type and sets the title first, because initRecyclerView then uses the same
 * type to pick the header image and texts. It then binds this activity as the view model's
 * listener and requests the first page. Paging works as in the essence fragment: load-more
 * advances mPageNum, a failure steps it back, and a short page ends loading. The app bar offset
 * listener is added in initViewObservable and removed in onDestroy.
 */
package com.zalvitro.pi.ui.information;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.essence.EssenceInfo;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.information.adapter.EssenceListAdapter;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityEssenceListBinding;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class EssenceListActivity extends BaseActivity<ActivityEssenceListBinding, EssenceViewModel> implements ResponseCallback, AppBarLayout.OnOffsetChangedListener {
    /**
     * Fraction of the app bar's total scroll range that must be collapsed before the toolbar shows
     * the title and switches its back icon.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.6f;
    /**
     * Category sent with every request; it stays 0 if there is no intent, and then no branch below
     * sets a title or header.
     */
    private int mCurrentType;
    private EssenceListAdapter mEssenceAdapter;
    private int mPageNum;
    /**
     * Whether the collapsed-toolbar look is showing, so onOffsetChanged changes the views only
     * when the threshold is crossed.
     */
    private boolean mIsTheTitleVisible;
    /**
     * Copied into the toolbar when it collapses; stays empty for types other than 2 to 5.
     */
    String mTitle;

    public EssenceListActivity() {
        mPageNum = 1;
        mIsTheTitleVisible = false;
        mTitle = "";
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        mEssenceAdapter = new EssenceListAdapter(null);

        View headerView = View.inflate(this, R.layout.essence_list_list_header, null);
        TextView header1 = headerView.findViewById(R.id.header1);
        TextView header2 = headerView.findViewById(R.id.header2);
        // Types 2, 3 and 4 take the image and texts from resources, type 5 uses literal texts, and
        // any other type keeps the header layout's defaults.
        if (mCurrentType == 2) {
            binding.headerImage.setImageResource(R.drawable.operation_type2);
            header1.setText(getResources().getText(R.string.essence_title2));
            header2.setText(getResources().getText(R.string.essence_remark2));
        } else if (mCurrentType == 3) {
            binding.headerImage.setImageResource(R.drawable.operation_type3);
            header1.setText(getResources().getText(R.string.essence_title3));
            header2.setText(getResources().getText(R.string.essence_remark3));
        } else if (mCurrentType == 4) {
            binding.headerImage.setImageResource(R.drawable.operation_type4);
            header1.setText(getResources().getText(R.string.essence_title4));
            header2.setText(getResources().getText(R.string.essence_remark4));
        } else if (mCurrentType == 5) {
            binding.headerImage.setImageResource(R.drawable.operation_type5);
            header1.setText("车主分享");
            header2.setText("分享与示例的精彩点滴");
        }

        mEssenceAdapter.addHeaderView(headerView);

        binding.recyclerView.setAdapter(mEssenceAdapter);

        // Same link as the essence fragment: base URL + redirect path + "?articleId=" + id, passed
        // to WebActivity as "web_url".
        mEssenceAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            EssenceInfo.ArticleListBean bean = (EssenceInfo.ArticleListBean) adapter.getData().get(position);
            bundle.putString("web_url", RetrofitClient.baseUrl + bean.getRedirectUrl() + "?articleId=" + bean.getId());
            startActivity(WebActivity.class, bundle);
        }));

        binding.recyclerView.setOnScrollListener(new EssenceListScrollListener(this, layoutManager));
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            viewModel.getEssenceList(mCurrentType, 1);
        });
        // Pre-increment: the first load-more after page 1 requests page 2.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getEssenceList(mCurrentType, ++mPageNum));
    }

    @Override
    public void initData() {
        // Without the extra the type defaults to 2.
        if (getIntent() != null)
            mCurrentType = getIntent().getIntExtra("essence", 2);
        if (mCurrentType == 2) {
            binding.titleText.setText(R.string.essence_title2);
            mTitle = getResources().getString(R.string.essence_title2);
        }else if (mCurrentType == 3) {
            binding.titleText.setText(R.string.essence_title3);
            mTitle = getResources().getString(R.string.essence_title3);
        } else if (mCurrentType == 4) {
            binding.titleText.setText(R.string.essence_title4);
            mTitle = getResources().getString(R.string.essence_title4);
        } else if (mCurrentType == 5) {
            binding.titleText.setText("车主分享");
            mTitle = "车主分享";
        }

        initRefreshLayout();
        initRecyclerView();
        viewModel.bindListener(this);
        viewModel.getEssenceList(mCurrentType, mPageNum);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.appBar.addOnOffsetChangedListener(this);
        binding.toolbarIcon.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is 0 when the app bar is fully expanded and negative while it collapses,
        // hence the absolute value; e.g. a range of 500 and an offset of -300 give 0.6, which
        // reaches the threshold and shows the title.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;

        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!mIsTheTitleVisible) {
                binding.toolbarIcon.setImageDrawable(getResources().getDrawable(R.drawable.back_icon));
                binding.toolbarTitle.setText(mTitle);
                mIsTheTitleVisible = true;
            }
        } else {

            if (mIsTheTitleVisible) {
                binding.toolbarIcon.setImageDrawable(getResources().getDrawable(R.drawable.btn_ico_back));
                binding.toolbarTitle.setText("");
                mIsTheTitleVisible = false;
            }
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object data) {
        // Undo the load-more pre-increment so the failed page is requested again next time, never
        // dropping below 1.
        if (mPageNum > 1) {
            mPageNum--;
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onResponseSuccess(int requestCode, Object data) {
        binding.refreshLayout.finishRefresh();
        if (data == null) {
            return;
        }
        EssenceInfo info = (EssenceInfo) data;
        if (info == null) {
            return;
        }
        // Code 1 replaces the list; any other code appends.
        if (requestCode == 1) {
            mEssenceAdapter.setNewInstance(info.getList());
        } else {
            mEssenceAdapter.addData(info.getList());
        }
        // Fewer than 8 items (the page size the view model requests) means no further page, so
        // load-more is marked as having no more data.
        if (info.getList().size() >= 8) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_essence_list;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}

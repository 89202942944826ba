/*
 * Lists the delivery-progress steps of one gift order, whose id comes from the intent extra
 * order_id. initViewObservable attaches the list. onStart binds this screen as the view model's
 * callback, clears the list and requests the progress again, so each return to the screen reloads
 * it. Results arrive in onResponseSuccess and fill GiftProgressAdapter.
 */
package com.zalvitro.pi.ui.giftbox;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.gift.GiftProgressResponse;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityGiftProgressBinding;
import unnamed.ResponseCallback;

public class GiftProgressActivity extends BaseActivity<ActivityGiftProgressBinding, GiftViewModel> implements ResponseCallback {

    private final BaseQuickAdapter<GiftProgressResponse.GiftProgressBean, BaseViewHolder> mListAdapter = new GiftProgressAdapter(this, R.layout.item_gift_progress);

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gift_progress;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.giftList.setLayoutManager(manager);
        binding.giftList.setAdapter(mListAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initRecyclerView();
        binding.titleBar.setListener((v, action, extra) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.bindResponseListener(this);
        mListAdapter.setList(null);
        // With no order id, no request is made and the list stays empty.
        String orderId = getIntent().getStringExtra("order_id");
        if (!TextUtils.isEmpty(orderId)) {
            viewModel.getGiftOrderProgress(orderId, 0);
        }
    }

    @Override
    public void onResponseSuccess(int tag, Object response) {
        // The tag is not checked because this screen makes one kind of request; an empty or
        // missing list leaves the list as onStart cleared it.
        if (!ObjectUtils.isEmpty(response)) {
            List<GiftProgressResponse.GiftProgressBean> list = ((GiftProgressResponse) response).getList();
            if (list != null && list.size() != 0) {
                mListAdapter.setNewInstance(list);
            }
        }
    }

    @Override
    public void onResponseFailure(int tag, Object response) {

    }
}

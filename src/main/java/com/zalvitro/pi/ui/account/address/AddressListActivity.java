/*
 * Shows the user's shipping addresses in a paged, pull-to-refresh list and lets them edit, delete,
 * add or pick one. Loading, deletion and gift-order commits go through AddressViewModel, which
 * reports back through the RefreshListener and ResponseCallback methods implemented here. In
 * choose mode a tapped row is posted on EventBus as an AddressEvent and the screen closes. In gift
 * mode the choice is confirmed in a popup, then either posted directly or committed to the server
 * against the given order ID. pageNum and pageSize hold the paging state, and every resume resets
 * it to the first page.
 */
package com.zalvitro.pi.ui.account.address;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.address.AddressListResponse;
import com.zalvitro.pi.model.event.AddressEvent;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.SubmitLoadingPopup;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityAddresslistBinding;
import unnamed.RefreshListener;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class AddressListActivity extends BaseActivity<ActivityAddresslistBinding, AddressViewModel> implements RefreshListener, ResponseCallback {
    /**
     * Set from the commit response before the loading popup finishes, recording whether the gift
     * address commit succeeded.
     */
    boolean submitSuccess;
    SubmitLoadingPopup submitPopup;
    public static final int INVITE_ADDRESS_RESULT_CODE = 2;
    private static final int TAG_COMMIT_GIFT_ADDRESS = 1;
    /**
     * Order ID from the "order_id" extra. When it is null, a confirmed gift address is posted on
     * EventBus instead of being committed to the server.
     */
    private String giftOrderID;
    int pageSize = 10;
    int pageNum = 1;
    /**
     * Passed to the edit screen under "default". It is cleared here when an address with isMain 1
     * is deleted.
     */
    boolean hasDefault;
    private boolean isChooseAddress = false;
    private boolean isGiftAddress = false;
    private String TAG = AddressListActivity.class.getSimpleName();
    private final BaseQuickAdapter<AddressListResponse.AddressListBean, BaseViewHolder> mAddressListAdapter = new AddressListAdapter(this, R.layout.item_address_list);
    private NormalPopup mNormalPopup;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_addresslist;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    private void initRecyclerView() {
        binding.content.recyclerView.setBackgroundColor(getResources().getColor(R.color.page_background));
        binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only these three child views trigger the item-child listener below; clicks elsewhere in
        // a row are not handled here.
        mAddressListAdapter.addChildClickViewIds(R.id.rl_edite, R.id.tv_edit, R.id.rl_delete);
        mAddressListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressListResponse.AddressListBean addressListBean = (AddressListResponse.AddressListBean) adapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.tv_edit:
                            // type_from 1 with edit_id opens EditAddressActivity on an existing
                            // address. The add paths further down use type_from 0 with the default
                            // flag instead.
                            Bundle editBundle = new Bundle();
                            editBundle.putInt("type_from", 1);
                            editBundle.putInt("edit_id", addressListBean.getId());
                            startActivity(EditAddressActivity.class, editBundle);
                            break;
                        case R.id.rl_edite:
                            Log.d(TAG, "rl_edite isGiftAddress=" + isGiftAddress);
                            // finish() does not leave the lambda, so when both the choose and gift
                            // flags are set, the gift confirmation below still runs.
                            if (isChooseAddress) {
                                EventBus.getDefault().post(new AddressEvent(1, addressListBean.toShippingAddress()));
                                finish();
                            }
                            if (isGiftAddress) {
                                NormalPopup normalPopup = new NormalPopup(this,
                                        BaseApplication.getInstance().getString(R.string.prompt),
                                        getString(R.string.gift_address_confirm_tip), false,
                                        R.string.cancel, R.string.confirm_use
                                );
                                normalPopup.setClick(input -> {
                                    // Only input 1 acts; any other value just dismisses the popup.
                                    if (input == 1) {
                                        if (giftOrderID == null) {
                                            EventBus.getDefault().post(addressListBean);
                                            finish();
                                        } else {
                                            // Sends the commit and shows a loading popup, whose
                                            // result is completed in onResponseSuccess or
                                            // onResponseFailure under TAG_COMMIT_GIFT_ADDRESS.
                                            viewModel.commitGiftOrderAddress(TAG_COMMIT_GIFT_ADDRESS, addressListBean.getId(), giftOrderID);
                                            submitPopup = new SubmitLoadingPopup();
                                            submitPopup.showPopupWindow();
                                            submitPopup.setOnDismissListener(new SubmitPopupDismissListener(this));
                                        }
                                    }
                                    normalPopup.dismiss();
                                });
                                normalPopup.showPopupWindow();
                            }
                            break;
                        case R.id.rl_delete:
                            // The row is removed right after the delete request is sent, without
                            // waiting for the server's answer.
                            mNormalPopup = new NormalPopup(this, null,
                                    BaseApplication.getInstance().getString(R.string.delete_address),
                                    false, 0, 0);
                            mNormalPopup.setClick(input -> {
                                if (input == 1) {
                                    viewModel.requestDeleteAddress(2, addressListBean.getId());
                                    Log.d(TAG, "get adapter position=" + mAddressListAdapter.getItemPosition(addressListBean));
                                    // size is read before removal, so size > 1 means a row
                                    // remains. With 2 rows, size is 2 and the list stays visible;
                                    // with 1 row, size is 1 and the empty view replaces the list.
                                    int size = mAddressListAdapter.getItemCount();
                                    mAddressListAdapter.remove(addressListBean);
                                    binding.emptyView.setVisibility(size > 1 ? View.GONE : View.VISIBLE);
                                    binding.titleBar.getRightImageButton().setVisibility(size > 1 ? View.VISIBLE : View.GONE);
                                    binding.content.refreshLayout.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
                                    if (addressListBean.getIsMain() == 1)
                                        hasDefault = false;
                                }
                                mNormalPopup.dismiss();
                            });
                            mNormalPopup.showPopupWindow();
                            break;
                        default:
                            break;
                    }
                });
        binding.content.recyclerView.setAdapter(mAddressListAdapter);
    }

    private void initRefreshLayout() {
        binding.content.refreshLayout.setOnRefreshLoadMoreListener(new AddressListRefreshListener(this));
    }

    private boolean isNoMoreData() {
        // A page that comes back short counts as the end. On page 1 with pageSize 10, 7 rows gives
        // 10 > 7 and no more data; exactly 10 rows gives 10 > 10, false, so load-more stays
        // enabled.
        return pageNum * pageSize > mAddressListAdapter.getData().size();
    }

    @Override
    public void initData() {
        super.initData();
        // The three extras set the mode: order_id for committing a gift address, shipping_address
        // for picking a delivery address, and gift_address for a gift choice.
        giftOrderID = getIntent().getStringExtra("order_id");
        isChooseAddress = getIntent().getBooleanExtra("shipping_address", false);
        isGiftAddress = getIntent().getBooleanExtra("gift_address", false);
        initRefreshLayout();
        initRecyclerView();
        // Both listeners are bound before the first list request, so its result has a receiver.
        viewModel.bindResponseListener(this);
        viewModel.bindRefreshListener(this);
        viewModel.requestAddressList(pageSize, pageNum);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((view, action, extra) -> {
            switch (action) {
                case 1:
                case 2:
                    onBackPressed();
                    break;
                case 3:
                case 4:
                    // Adding an address requires a login; otherwise
                    // LoginUtils.loginWithFinishToCurrent is called. The add button below follows
                    // the same path.
                    if (UserSession.iamLoggedIn()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type_from", 0);
                        bundle.putBoolean("default", hasDefault);
                        startActivity(EditAddressActivity.class, bundle);
                    } else {
                        LoginUtils.loginWithFinishToCurrent();
                    }
                    break;
                default:
                    break;
            }
        });
        binding.addButton.setOnClickListener(v -> {
            if (UserSession.iamLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type_from", 0);
                bundle.putBoolean("default", hasDefault);
                startActivity(EditAddressActivity.class, bundle);
            } else {
                LoginUtils.loginWithFinishToCurrent();
            }
        });
    }

    @Override
    public void onLoadMoreError(Object response) {
        // Steps pageNum back so the failed page does not count as loaded. This keeps isNoMoreData
        // and the next load-more in line with the rows actually shown.
        pageNum--;
        binding.content.refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMoreSuccess(Object response) {
        if (response == null) {
            return;
        }
        AddressListResponse entity = (AddressListResponse) response;
        List<AddressListResponse.AddressListBean> list = entity.getList();
        // An empty or null list adds nothing, but the load-more animation still ends and
        // isNoMoreData is checked again.
        if (list != null && list.size() > 0) {
            mAddressListAdapter.addData(list);
        }
        binding.content.refreshLayout.finishLoadMore();

        binding.content.refreshLayout.setNoMoreData(isNoMoreData());
    }

    @Override
    public void onRefreshError(Object response) {
        // finishRefresh(false) marks the refresh as failed, and the list is hidden behind the
        // empty view just as for an empty result.
        binding.content.refreshLayout.finishRefresh(false);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.titleBar.getRightImageButton().setVisibility(View.GONE);
        binding.content.refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshSuccess(Object response) {
        AddressListResponse entity = (AddressListResponse) response;
        List<AddressListResponse.AddressListBean> list = entity.getList();
        if (list != null && list.size() > 0) {
            // A non-empty list replaces the adapter data. An empty or null list clears it, shows
            // the empty view and hides the title bar's right button.
            mAddressListAdapter.setNewData(list);
            binding.emptyView.setVisibility(View.GONE);
            binding.titleBar.getRightImageButton().setVisibility(View.VISIBLE);
            binding.content.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            mAddressListAdapter.setNewData(null);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.titleBar.getRightImageButton().setVisibility(View.GONE);
            binding.content.refreshLayout.setVisibility(View.GONE);
        }
        binding.content.refreshLayout.finishRefresh();
        binding.content.refreshLayout.setNoMoreData(isNoMoreData());
    }

    @Override
    public void onResponseFailure(int tag, Object message) {
        switch (tag) {
            case TAG_COMMIT_GIFT_ADDRESS:
                if (submitPopup != null) {
                    // submitSuccess is set before loadComplete, so it already holds the outcome
                    // when the completion callback dismisses the popup. The warning toast shows
                    // the failure message's text.
                    submitSuccess = false;
                    submitPopup.loadComplete(false, () -> {
                        submitPopup.dismiss();
                        ToastUtils.showWarningShort(message.toString());
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponseSuccess(int tag, Object message) {
        switch (tag) {
            case TAG_COMMIT_GIFT_ADDRESS:
                if (submitPopup != null) {
                    submitSuccess = true;
                    submitPopup.loadComplete(true, () -> submitPopup.dismiss());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so additions and edits made in EditAddressActivity
        // show once this screen is back in front.
        pageNum = 1;
        viewModel.requestAddressList(pageSize, pageNum);
    }

}

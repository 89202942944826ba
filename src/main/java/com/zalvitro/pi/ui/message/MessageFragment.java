package com.zalvitro.pi.ui.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.MessageEvent;
import com.zalvitro.pi.model.event.ResumeEvent;
import com.zalvitro.pi.model.message.PushRecordResponse;
import com.zalvitro.pi.utils.NotificationHelper;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FragmentMessageBinding;
import unnamed.ResponseCallback;
import unnamed.UserSession;

/**
 * description ： 消息首页
 */
public class MessageFragment extends BaseFragment<FragmentMessageBinding, MessageViewModel> implements ResponseCallback {

    public static final String RECEIVE_PUSH_PERMISSION = "receive_push_permission";

    /**
     * 获取数据
     */
    private void getNowDataAndStatus() {
        // Tag 2, page 1, size 1. The response supplies the unread titles and counts for all four
        // rows.
        viewModel.getPushRecord(2, 1, 1, "0006");

        // The prompt stays hidden when notifications are on or the user has dismissed it once.
        if (NotificationHelper.isNotificationEnabled() || SPUtils.getInstance().getBoolean(RECEIVE_PUSH_PERMISSION, false)) {
            binding.rlPermission.setVisibility(View.GONE);
        } else {
            binding.rlPermission.setVisibility(View.VISIBLE);
            binding.rlPermission.setOnClickListener(view -> NotificationHelper.requestPermission());
            // Dismissing persists the flag in SPUtils, so later calls keep the prompt hidden even
            // with notifications off.
            binding.ivClose.setOnClickListener(view -> {
                SPUtils.getInstance().put(RECEIVE_PUSH_PERMISSION, true);
                binding.rlPermission.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_message;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        viewModel.bindListener(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only on show/hide transactions; refetches when the fragment becomes shown.
        if (!hidden && UserSession.iamLoggedIn()) {
            getNowDataAndStatus();
        }
    }

    /**
     * 接收自定义的event
     *
     * @param msg 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMsg(MessageEvent msg) {
        if (msg != null && msg.tag == 1) {
            if (UserSession.iamLoggedIn()) {
                getNowDataAndStatus();
            }
        }
    }

    @Override
    public void onResponseFailure(int tag, Object responseObj) {
        // Failure posts the same event as the all-zero case below.
        EventBus.getDefault().post(new MessageEvent(3));
    }

    @Override
    public void onResponseSuccess(int tag, Object responseObj) {
        // Every response is cast to PushRecordResponse, whatever its tag.
        if (responseObj == null) {
            return;
        }
        PushRecordResponse response = (PushRecordResponse) responseObj;
        if (response == null) {
            return;
        }

        binding.tvActivityRemind.setText(response.getActiveUnReadTitle().isEmpty() ? "暂无官方活动消息" : response.getActiveUnReadTitle());
        // The count fields must be numeric strings; parseInt throws NumberFormatException on null
        // or other text.
        binding.tvActivityRedPoint.setVisibility((Integer.parseInt(response.getActiveUnReadNum()) > 0) ? View.VISIBLE : View.GONE);


        binding.tvCarRemind.setText(response.getAlarmUnReadTitle().isEmpty() ? "暂无车辆提醒" : response.getAlarmUnReadTitle());
        binding.tvCarRedPoint.setVisibility((Integer.parseInt(response.getAlarmUnReadNum()) > 0) ? View.VISIBLE : View.GONE);

        binding.tvCommunityRemind.setText(response.getUnReadCountTitle().isEmpty() ? "暂无社区消息" : response.getUnReadCountTitle());
        binding.tvCommunityRedPoint.setVisibility(response.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);

        binding.tvSystemRemind.setText(response.getAttenUnReadTitle().isEmpty() ? "暂无系统通知" : response.getAttenUnReadTitle());
        binding.tvSystemRedPoint.setVisibility(Integer.parseInt(response.getAttenUnReadNum()) > 0 ? View.VISIBLE : View.GONE);

        // Posts event 3 when all four counts are zero or less, 2 otherwise. Neither is tag 1, so
        // onReceiveNewMsg does not refetch because of it.
        if (Integer.parseInt(response.getActiveUnReadNum()) <= 0
                && Integer.parseInt(response.getAlarmUnReadNum()) <= 0
                && response.getUnReadCount() <= 0
                && Integer.parseInt(response.getAttenUnReadNum()) <= 0) {
            EventBus.getDefault().post(new MessageEvent(3));
        } else {
            EventBus.getDefault().post(new MessageEvent(2));
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // This covers resuming while visible, and setUserVisibleHint covers becoming visible while
        // resumed. Both post the same ResumeEvent.
        if (getUserVisibleHint()) {
            EventBus.getDefault().post(new ResumeEvent(3));
        }

        // Refetches on every resume when logged in, whether or not the fragment is visible.
        if (UserSession.iamLoggedIn()) {
            getNowDataAndStatus();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            EventBus.getDefault().post(new ResumeEvent(3));
            if (UserSession.iamLoggedIn()) {
                getNowDataAndStatus();
            }
        }
    }
}

/*
 * Shows the invitation gate map: seven gate views styled by status, with a bobbing avatar over the
 * gate the user has reached. initData first sets each gate's background and default state, then
 * requests the gate info. The reply stores the gate list in the view model and restyles the gates
 * it covers. When a screen started with request code TAG_INVITE_GATE returns result code 2 with
 * data, the gate info is requested again so the map shows the new status.
 */
package com.zalvitro.pi.ui.invite;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.invite.InviteGateResponse;
import com.zalvitro.pi.utils.ScreenUtils3;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;

import unnamed.ActivityInvitationExtBinding;
import unnamed.ResponseCallback;
import unnamed.ActivityInviteGateBinding;

public class InviteGateActivity extends BaseActivity<ActivityInviteGateBinding, InviteViewModel>
        implements ResponseCallback {
    private static final String TAG = "InviteGateActivity";
    private static final int TAG_INVITE_GATE = 0x00;
    /**
     * The seven gate bindings in map order; filled in initMainUI and cleared in onDestroy.
     */
    private ActivityInvitationExtBinding[] eights;
    /**
     * Only one float animation is kept; floatAnim cancels the previous set before starting a new
     * one.
     */
    private AnimatorSet headAnim;

    private void floatAnim(View v, int delay) {
        // Each cycle goes -5, 2, -5 px in one second. Infinite REVERSE repetition keeps the view
        // bobbing until the set is cancelled.
        ObjectAnimator translationZ =
                ObjectAnimator.ofFloat(v, "translationY", -5, 2, -5);
        translationZ.setDuration(1000);
        translationZ.setRepeatCount(-1);
        translationZ.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet fadeAnim = new AnimatorSet();
        fadeAnim.play(translationZ);
        fadeAnim.setStartDelay(delay);
        if (headAnim != null) headAnim.cancel();
        headAnim = fadeAnim;
        fadeAnim.start();
    }

    private void initMainUI() {
        // Drawables are taken by index, so gate_icons must list at least seven entries in gate
        // order.
        TypedArray backgrounds = getResources().obtainTypedArray(R.array.gate_icons);
        eights = new ActivityInvitationExtBinding[]{binding.round1, binding.round2, binding.round3, binding.round4,
                binding.round5, binding.round6, binding.round7};
        for (int i = 0; i < eights.length; i++) {
            ActivityInvitationExtBinding item = eights[i];
            item.gateText.setBackground(backgrounds.getDrawable(i));
            //默认状态
            updateGateState(item, 0);
        }
        backgrounds.recycle();//记得释放
    }

    private void showMainUI(InviteGateResponse inviteGateBean) {
        KLog.d(TAG, "invite gate response bean " + inviteGateBean.toString());
        String headerUrl = inviteGateBean.getHeadImage();
        int topLevel = inviteGateBean.getTopLevel();
        //保存关卡列表
        List<InviteGateResponse.GateBean> gateBeans = inviteGateBean.getLevelList();
        viewModel.gateList.set(gateBeans);
        //更新关卡状态
        for (int i = 0; i < eights.length && i < gateBeans.size(); i++) {
            ActivityInvitationExtBinding item = eights[i];
            updateGateState(item, gateBeans.get(i).getStatus());//刷新对应关卡状态
            //更新显示当前关卡 Icon
            if (topLevel == i + 1) {
                Glide.with(this).load(headerUrl)
                        .placeholder(R.mipmap.invite_cartoon_head)
                        .apply(new RequestOptions().transform(new CenterCrop(),
                                new RoundedCorners(ScreenUtils3.dp2px(50.0F)))).into(item.headImage);
                FrameLayout frameLayout = item.headLayout;
                frameLayout.setVisibility(View.VISIBLE);
                // Starting this float cancels any earlier one, so only one avatar moves at a time.
                floatAnim(frameLayout, 0);
            } else {
                item.headLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invite_gate;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        initMainUI(); //设置背景及关卡初始状态
        viewModel.bindResponseListener(this);
        viewModel.getInviteGateInfo(TAG_INVITE_GATE);
    }

    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((view, action, extra) -> {
            if (action == 1
                    || action == 2) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is dropped before the request and result codes are checked.
        if (ObjectUtils.isEmpty(data)) return;
        if (TAG_INVITE_GATE == requestCode
                && 2 == resultCode) {
            int gateLevel = data.getIntExtra("gate_level", 0);
            int curStatus = data.getIntExtra("gate_status", 0);
            KLog.d(TAG, " level " + gateLevel + " curStatus " + curStatus);
            // The level and status extras are only logged; the whole gate list is fetched again
            // instead of patching one gate.
            viewModel.getInviteGateInfo(TAG_INVITE_GATE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eights = null;
        if (headAnim != null) {
            headAnim.cancel();
            headAnim = null;
        }
    }

    @Override
    public void onResponseFailure(int typeId, Object response) {
    }

    @Override
    public void onResponseSuccess(int typeId, Object response) {
        // Only a non-empty gate reply with a live view model updates the map. Failures leave the
        // state set in initMainUI or by the previous reply.
        if (typeId == TAG_INVITE_GATE && !ObjectUtils.isEmpty(response) && viewModel != null) {
            InviteGateResponse inviteBean = (InviteGateResponse) response;
            showMainUI(inviteBean);
        }
    }

    /**
     * Status 2 gives selected and activated with no text. Status 3 gives neither flag and the
     * visited label. Any other value, including the default 0 from initMainUI, gives selected only
     * with no text.
     */
    public void updateGateState(ActivityInvitationExtBinding item, int status) {
        boolean isSuccess = false, isNotReached = true;
        if (status == 2)
            isSuccess = true;
        else if (status == 3)
            isNotReached = false;
        TextView textView = item.gateText;
        textView.setSelected(isNotReached); //状态不为 3 时选中
        textView.setActivated(isSuccess); //状态为 2 时激活

        // Only status 3 leaves both flags false, so only that status shows the visited label.
        textView.setText(!isSuccess && !isNotReached ?
                getString(R.string.inv_visited) : "");
    }
}

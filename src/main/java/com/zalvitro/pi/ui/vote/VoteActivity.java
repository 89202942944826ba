/*
 * Shows one vote event with its prize section and a paged comment thread, and lets the user vote,
 * share, comment, reply, like, report and delete. initData reads the post id and asks the view
 * model for the event and the first comment page. initViewObservable subscribes to the view
 * model's LiveData results; each observer redraws part of the screen or triggers another load.
 * mVoteEventResponse holds the last valid event and is read by sharing, comment sending and
 * address choice. Comment actions go through popups keyed by adapter position, and @Subscribe
 * handlers on the main thread react to login, share callbacks and a chosen address.
 */
package com.zalvitro.pi.ui.vote;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvitro.pi.model.address.AddressListResponse;
import com.zalvitro.pi.model.community.CommentResponse;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.event.WechatShareEvent;
import com.zalvitro.pi.model.vote.VoteEventResponse;
import com.zalvitro.pi.ui.account.address.AddressListActivity;
import com.zalvitro.pi.ui.giftbox.GiftProgressActivity;
import com.zalvitro.pi.ui.information.adapter.CommentAdapter;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.SoftKeyBoardWatcher;
import com.zalvitro.pi.utils.span.SpanUtil;
import com.zalvitro.pi.views.RefreshCarHeader;
import com.zalvitro.pi.views.popup.CommentPopup;
import com.zalvitro.pi.views.popup.ItemPopup;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.ReportPopup;
import com.zalvitro.pi.views.popup.RubberPopup;
import com.zalvitro.pi.views.popup.SharePopup;
import com.zalvitro.pi.views.popup.SignPopup;
import com.zalvitro.pi.views.popup.VoteGiftPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommentInputDialog;
import unnamed.ActivityVoteDetailBinding;
import unnamed.ThreadUtils;
import unnamed.RetrofitClient;
import unnamed.UserSession;

/**
 * Listens to app bar scrolling to switch the toolbar look, and receives row clicks from
 * CommentAdapter through onCommentAdapterClick.
 */
public class VoteActivity extends BaseNetActivity<ActivityVoteDetailBinding, VoteViewModel> implements CommentAdapter.CommentClickListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Tag for every Log.d call in this activity.
     */
    private String TAG = "VoteActivity";

    /**
     * Fraction of the app bar's total scroll range at which the collapsed toolbar look is applied;
     * for example, with a range of 500 px, an offset of -300 gives 0.6 and switches it on.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.6f;

    /**
     * Filled by setEmptyView with a view inflated without a parent.
     */
    View mEmptyView;
    /**
     * At most one input dialog is held: showInputDialogFragment dismisses the old one before
     * creating a new one, and getCommentCountData dismisses and clears it after a successful send.
     */
    @Nullable
    CommentInputDialog mInputDialogFragment;
    /**
     * Adapter position of a top-level comment whose delete request is in flight; -1 means none. It
     * is set before the request returns and is consumed and reset by the delete observer.
     */
    int mDeletePosition = -1;
    CommentAdapter mCommentAdapter;
    /**
     * Post id parsed from the "id" extra and used for every load, like and share-feedback call; it
     * stays 0 when the extra is missing or empty.
     */
    long mPostId;
    /**
     * Current action menu; showItemPopup and showPopup each replace it with a new instance.
     */
    @Nullable
    ItemPopup mItemPopup;
    /**
     * Confirmation or result dialog; the delete observer dismisses and clears it once a delete
     * result arrives.
     */
    @Nullable
    NormalPopup mNormalPopup;
    /**
     * Report-reason popup opened from showPopup; it stays referenced after it is dismissed.
     */
    @Nullable
    ReportPopup reportPopup;
    /**
     * Reply-thread popup for one comment; getCommentListData pushes refreshed comment data into it
     * while it is showing.
     */
    @Nullable
    CommentPopup commentPopup;

    private SharePopup sharePopup;
    /**
     * Last event whose id was non-empty and not "0"; it is set to null on an error result or an
     * empty id, so callers check it before use.
     */
    private VoteEventResponse mVoteEventResponse;
    /**
     * Share link prefix; the event id is appended when the share button is tapped, for example id
     * "42" gives this prefix followed by "42".
     */
    private String yudoDayUrl = RetrofitClient.getYudoUrl()+"res/sharePage/voteArticle.html#/?shareId=";
    /**
     * Tracks which toolbar look is applied so icons are swapped only when the threshold is
     * crossed, not on every offset callback.
     */
    private boolean mIsTheTitleVisible = false;
    /**
     * Set once the draw-result popup from getGiftResult has been shown; it stops updateVoteEvent
     * from also showing the address popup for draw prizes.
     */
    private boolean hasShowPopup = false;
    /**
     * Pending share target: -1 means none, 1 or 2 is set by the share popup's listener, and
     * WechatShare consumes it once.
     */
    private int wxShareType = -1;
    /**
     * True when the signed-in user published the event; it makes showPopup receive a non-negative
     * level, which selects the menu with a delete item for other users' comments.
     */
    boolean isMyPublish;

    /**
     * Converts the offset into a fraction of the scroll range and swaps the back and share icons
     * and the title label when the fraction crosses the threshold. If the range is 0, an offset of
     * 0 gives NaN, which fails the comparison and keeps the expanded look.
     */
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        // Collapsed enough: apply the collapsed icons once and show the event title in label16.
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!mIsTheTitleVisible) {
                binding.backButton.setImageDrawable(getResources().getDrawable(2131558547));
                binding.imageView1.setImageDrawable(getResources().getDrawable(2131558570));
                mIsTheTitleVisible = true;
                binding.label16.setVisibility(View.VISIBLE);
            }
        } else {
            // Back below the threshold: restore the expanded icons and hide the title again.
            if (mIsTheTitleVisible) {
                binding.backButton.setImageDrawable(getResources().getDrawable(2131558687));
                binding.imageView1.setImageDrawable(getResources().getDrawable(2131558571));
                mIsTheTitleVisible = false;
                binding.label16.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets up the screen before any data arrives: the adapter must exist before comment results
     * are delivered, because the observers write straight into mCommentAdapter.
     */
    @Override
    public void initData() {
        super.initData();
        hideDefaultTitleBar();
        showPageLoading();
        Intent intent = getIntent();
        // The id extra is a decimal string. Integer.valueOf throws NumberFormatException on any
        // other text; an absent or empty value leaves mPostId at 0.
        if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
            int id = Integer.valueOf(intent.getStringExtra("id")).intValue();
            mPostId = id;
        }
        setEmptyView();
        initRefresh();
        initRecyclerView();
        // The event and the first comment page load separately, and their results reach the
        // observers independently.
        viewModel.loadVoteData(mPostId);
        viewModel.loadCommentData(mPostId);
        setCustomTitleBar();
        // The toolbar title starts hidden; onOffsetChanged shows it only when the app bar is
        // collapsed past the threshold.
        binding.label16.setVisibility(View.GONE);
    }

    /**
     * Wires the app bar listener, the comment entry bar, the keyboard watcher and every LiveData
     * observer; each later load only updates the screen because these observers are registered
     * here.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.appBar.addOnOffsetChangedListener(this);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 opens the dialog for a new top-level comment, so no comment or reply
                // position is passed.
                showInputDialogFragment(2, -1, -1);
            }
        });
        // While the soft keyboard is open the comment entry bar is hidden and a divider is shown
        // instead; closing the keyboard reverses this.
        SoftKeyBoardWatcher.setListener(this, new SoftKeyBoardWatcher.SoftKeyboardState() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
                binding.titleText.setVisibility(View.GONE);
                binding.divider1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                //显示新增评论view
                binding.titleText.setVisibility(View.VISIBLE);
                binding.divider1.setVisibility(View.GONE);
            }
        });
        /**
         * 投票事件
         */
        getVoteEventResponse();
        /**
         * #评论列表（分页加载）
         * 回复列表放到评论数据里
         */
        getCommentData();
        /**
         * 新增评论
         */
        getCommentCountData();
        /**
         * 删除评论
         */
        getCommentDeleteCountData();

        /**
         * 获取签到积分
         */
        observeShareResult();
        /**
         * 评论点赞
         */
        getCommentListData();
        // The remaining observers cover draw results, address submission, votes and share points.
        getGiftResult();
        getAddressResult();
        getVoteResult();
        getShareResult();
    }

    private void getVoteResult() {
        // Any non-null vote result reloads the whole event, so counts, selection marks and
        // remaining-vote numbers are redrawn from the server data rather than patched locally.
        viewModel.getVoteResult().observe(this, o -> {
            if (o != null) {
                viewModel.loadVoteData(mPostId);
            }
        });
    }

    /**
     * Reloads the event and comments at the current page number; only the swipe handler in
     * initRefresh resets the page to 1.
     */
    @Override
    protected void onRefresh() {
        showPageLoading();
        viewModel.loadVoteData(mPostId);
        viewModel.loadCommentData(mPostId);
    }

    private void getAddressResult() {
        // After an address is submitted, the prize button text switches to the progress wording
        // and the event is reloaded so the prize info carries the new fill state.
        viewModel.getAddressResult().observe(this, o -> {
            if (o != null) {
                binding.label1.setText("查看进度");
                viewModel.loadVoteData(mPostId);
            }
        });
    }

    private void getGiftResult() {
        // Shows the draw-result popup with the returned data and records it in hasShowPopup;
        // dismissal is handled by VoteRefreshOnDismiss.
        viewModel.getGiftResult().observe(this, o -> {
            if (o != null) {
                RubberPopup popup = new RubberPopup(this, o);
                popup.showPopupWindow();
                hasShowPopup = true;
                popup.setOnDismissListener(new VoteRefreshOnDismiss(this));
            }
        });
    }

    private void setCustomTitleBar() {
        // Back runs the normal back handling; the share button does nothing until an event has
        // loaded.
        binding.backButton.setOnClickListener(view ->
                onBackPressed()
        );
        binding.imageView1.setOnClickListener(view -> {
            if (mVoteEventResponse == null) return;
            // A new share popup is built on each tap from the current event's id, name, detail and
            // cover, so it always uses the latest loaded data.
            sharePopup = new SharePopup(this, SharePopup.PopupType.ACTIVITY, false, false, yudoDayUrl + mVoteEventResponse.id, mVoteEventResponse.eventName, mVoteEventResponse.eventDetail, mVoteEventResponse.coverUrl, null);
            sharePopup.setWXShareListener(isFriend -> {
                // Records which share target was chosen, 2 when isFriend is true and 1 otherwise,
                // for WechatShare to report when the share callback arrives.
                this.wxShareType = isFriend ? 2 : 1;
            });
            sharePopup.showPopupWindow();
        });
    }

    private void getShareResult() {
        // Shows the points popup only for a signed-in user and only when the returned point count
        // is positive.
        viewModel.getShareResult().observe(this, o -> {
            if (o != null && UserSession.iamLoggedIn()) {
                int point = o.getPoint();
                if (point > 0) {
                    SignPopup popup = new SignPopup(this, point);
                    popup.showPopupWindow();
                }
            }
        });
    }

    /**
     * Counts the options the user has already selected, those with isSelected equal to 1; for
     * example, flags 1, 0, 1 give 2.
     */
    private int getVotedNum(VoteEventResponse mVoteEventResponse) {
        int num = 0;
        List<VoteEventResponse.VoteOptions> voteOptions = mVoteEventResponse.voteOptions;
        for (int i = 0; i < voteOptions.size(); i++) {
            VoteEventResponse.VoteOptions optionsBean = voteOptions.get(i);
            if (optionsBean.isSelected == 1) {
                num++;
            }
        }
        return num;
    }

    private void getVoteEventResponse() {
        // A null result shows the error page; a result whose id is empty or "0" restores the
        // default title bar and shows an empty page. In both cases the stored event is cleared, so
        // the share and comment actions stay inert.
        viewModel.getVoteEventResult().observe(this, o -> {
            if (o != null) {
                showPageContent();
                mVoteEventResponse = o;
                if (TextUtils.isEmpty(mVoteEventResponse.id) || mVoteEventResponse.id.equals("0")) {
                    showDefaultTitleBar();
                    showPageCustomEmpty(2131231159, 2131689908);
                    mVoteEventResponse = null;
                } else {
                    updateVoteEvent();
                }
            } else {
                showPageError();
                mVoteEventResponse = null;
            }
            // The collapsed-toolbar title is set only when a valid event with a name is held.
            if (mVoteEventResponse != null && !TextUtils.isEmpty(mVoteEventResponse.eventName)) {
                binding.label16.setText(mVoteEventResponse.eventName);
            }
        });
    }

    /**
     * 微信分享回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatShare(WechatShareEvent event) {
        // Acts only when a share was started from this screen, reports it once with the post id,
        // the fixed type 4 and the stored target, then resets the target so a later callback is
        // ignored.
        if (wxShareType != -1) {
            ToastUtils.showWarningShort(2131690458);
            viewModel.feedbackWechatShareResult(mPostId, 4, wxShareType);
            wxShareType = -1;
        }
    }


    /**
     * Renders the stored event: a vote widget chosen by voteType, the vote time range, the winner
     * list, the prize panel, and finally at most one prize popup picked by prize sender, prize
     * type, winner state and read state.
     */
    private void updateVoteEvent() {
        if (mVoteEventResponse == null) return;
        Log.d(TAG, "updateVoteEvent mVoteEventResponse=" + mVoteEventResponse);
        VoteEventResponse eventResponse = mVoteEventResponse;
        String userId = UserSession.getUserId();
        // Publisher check compares the session user id string with the event's userId turned into
        // a string.
        isMyPublish = userId.equals(String.valueOf(mVoteEventResponse.userId));
        int isVote = eventResponse.isVote;
        int voteType = eventResponse.voteType;
        int isWinner = eventResponse.isWinner;
        Glide.with(this).load(eventResponse.coverUrl).into(binding.imageView7);
        binding.label14.setText(eventResponse.eventName);
        binding.label3.setText(eventResponse.eventDetail);
        // voteType 0 hides the whole option frame; values 1 to 4 below each fill a different
        // widget.
        binding.optionFrame3.setVisibility(voteType == 0 ? View.GONE : View.VISIBLE);
        // Case 1 is single choice, 2 is multiple choice with a submit button, 3 is a grid with a
        // vote budget and 4 is a two-sided PK bar.
        switch (voteType) {
            case 1:
                binding.label9.setText("单选");
                binding.sectionLayout2.setVisibility(View.VISIBLE);
                binding.matchProgress.setSupported(isVote == 1);
                binding.matchProgress.setEventState(eventResponse.status);
                binding.matchProgress.setMaxSelectNum(1);
                binding.label15.setVisibility(View.GONE);
                // The widget gets the voted flag, the event status and a maximum of one selection
                // before its options and total are set.
                binding.matchProgress.setData(eventResponse.voteOptions, eventResponse.voteNum);

                // The callback value is the index of the tapped option; it is mapped to that
                // option's id and sent at once, while signed-out users are sent to login first.
                binding.matchProgress.setOnItemClickListener(voteNum -> {
                    if (UserSession.iamLoggedIn()) {
                        List<String> ids = Arrays.asList(String.valueOf(eventResponse.voteOptions.get(voteNum).id));
                        viewModel.vote(Integer.valueOf(eventResponse.id), ids);
                    }else {
                        LoginUtils.loginWithFinishToCurrent();
                    }
                });
                break;
            case 2:
                String str = "多选" + "(可选1-" + eventResponse.maxSelectNum + "项)";
                // The choice label ends with the allowed range built from maxSelectNum, for
                // example a maximum of 3 gives 1 to 3, appended in a 12-size span.
                SpanUtil.create(str).append("(可选1-" + eventResponse.maxSelectNum + "项)").setTextSize(12).into(binding.label9);

                binding.sectionLayout2.setVisibility(View.VISIBLE);
                binding.matchProgress.setSupported(isVote == 1);
                binding.matchProgress.setEventState(eventResponse.status);
                binding.matchProgress.setMaxSelectNum(eventResponse.maxSelectNum);
                // The submit button starts disabled; the selection listener enables it only once
                // at least one option is picked and the user has not voted.
                binding.label15.setEnabled(false);
                // Hidden once voting has ended with status 2 for users who did not vote; otherwise
                // it shows the voted or vote wording by isVote.
                binding.label15.setVisibility(eventResponse.status == 2 && isVote != 1 ? View.GONE : View.VISIBLE);
                binding.label15.setText(isVote == 1 ? "已投票" : "投票");
                binding.matchProgress.setData(eventResponse.voteOptions, eventResponse.voteNum);
                binding.matchProgress.setSelectListener(selectList -> {
                    if (selectList.size() > 0 && eventResponse.isVote == 0) {
                        binding.label15.setEnabled(true);
                    }
                });
                binding.label15.setOnClickListener(v -> {
                    if (UserSession.iamLoggedIn()) {
                        // The selection list holds option indices as strings; each is parsed back
                        // to an index into voteOptions, for example "0" and "2" give the ids of
                        // the first and third options.
                        List<String> checkList = binding.matchProgress.getSelectList();
                        List<VoteEventResponse.VoteOptions> tags = eventResponse.voteOptions;
                        // Sends only when at least one and no more than the number of options are
                        // selected; otherwise a toast reports that the minimum was not reached.
                        if (checkList.size() > 0 && checkList.size() <= tags.size()) {
                            List<String> ids = new ArrayList<>();
                            for (int i = 0; i < checkList.size(); i++) {
                                ids.add(String.valueOf(tags.get(Integer.valueOf(checkList.get(i))).id));
                            }
                            viewModel.vote(Integer.valueOf(eventResponse.id), ids);
                        } else {
                            ToastUtils.showWarningShort("未达到最小选择数量");
                        }
                    }else {
                        LoginUtils.loginWithFinishToCurrent();
                    }
                });
                break;
            case 3:
                // Remaining votes equal maxSelectNum minus the options already selected, floored
                // at 0: a budget of 5 with 2 used shows 3, and 2 with 3 used shows 0.
                int votedNum = getVotedNum(eventResponse);
                int round = eventResponse.maxSelectNum - votedNum;
                binding.label9.setText("可投票数 " + (round >= 0 ? round : 0));
                binding.sectionLayout4.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) binding.divider2.getLayoutParams()).setMargins(0,  0,  0,  0);
                binding.voteGrid.setSupported(isVote == 1);
                binding.voteGrid.setEventState(eventResponse.status);
                binding.voteGrid.setMaxSelectNum(eventResponse.maxSelectNum);
                binding.voteGrid.setGridData(eventResponse.voteOptions, 2131493183);
                // Each grid tap casts a vote for that option right away, with no separate submit
                // step.
                binding.voteGrid.setOnGridItemClick(position -> {
                    if (UserSession.iamLoggedIn()) {
                        List<String> ids = Arrays.asList(String.valueOf(eventResponse.voteOptions.get(position).id));
                        viewModel.vote(Integer.valueOf(eventResponse.id), ids);
                    }else {
                        LoginUtils.loginWithFinishToCurrent();
                    }
                });
                break;
            case 4:
                // PK mode expects exactly two options; the first and second option map to the two
                // sides of the bar.
                binding.label9.setText(eventResponse.voteNum + "人已参与");
                binding.sectionLayout1.setVisibility(View.VISIBLE);
                // The bar is given the supported flag when the user has voted or the event has
                // ended.
                binding.pkProgress.setSupported(isVote == 1 || eventResponse.status == 2);
                binding.pkProgress.setOnPKSelect(isFirst -> {
                    if (UserSession.iamLoggedIn()) {
                        List<VoteEventResponse.VoteOptions> options = eventResponse.voteOptions;
                        // A tap on either side votes for option 0 or option 1; any other option
                        // count only logs and sends nothing.
                        if (options.size() == 2) {
                            VoteEventResponse.VoteOptions optionsBean = isFirst ? options.get(0) : options.get(1);
                            List<String> ids = Arrays.asList(String.valueOf(optionsBean.id));
                            viewModel.vote(Integer.valueOf(eventResponse.id), ids);
                        } else {
                            Log.d(TAG, "vote pk size not 2");
                        }
                    }else {
                        LoginUtils.loginWithFinishToCurrent();
                    }
                });
                // Result state, after voting or once ended: shares are shown and the counts row is
                // filled.
                if (isVote == 1 || eventResponse.status == 2) {
                    if (eventResponse.voteOptions != null && eventResponse.voteOptions.size() == 2) {
                        binding.sectionLayout1.setBackgroundColor(Color.parseColor("#F7F8FC"));
                        // Shares use integer division over both counts: 3 and 7 give 30 and 70, 1
                        // and 2 give 33 and 66, and a total of 0 gives 0 and 0 without dividing.
                        int allNum = eventResponse.voteOptions.get(0).selectNum + eventResponse.voteOptions.get(1).selectNum;
                        int p1 = allNum == 0 ? allNum : eventResponse.voteOptions.get(0).selectNum * 100 / allNum;
                        int p2 = allNum == 0 ? allNum : eventResponse.voteOptions.get(1).selectNum * 100 / allNum;
                        binding.pkProgress.setNum(p1, p2);
                        binding.sectionLayout3.setVisibility(View.VISIBLE);
                        binding.label7.setText(eventResponse.voteOptions.get(0).content);
                        binding.label8.setText("" + eventResponse.voteOptions.get(0).selectNum);
                        // The check mark appears beside each side the user picked, by its
                        // isSelected flag.
                        binding.imageView4.setVisibility(eventResponse.voteOptions.get(0).isSelected == 1 ? View.VISIBLE : View.GONE);
                        binding.label11.setText(eventResponse.voteOptions.get(1).content);
                        binding.label12.setText("" + eventResponse.voteOptions.get(1).selectNum);
                        binding.imageView6.setVisibility(eventResponse.voteOptions.get(1).isSelected == 1 ? View.VISIBLE : View.GONE);

                    } else {
                        Log.d(TAG, "pk complete size not 2 size=" + (eventResponse.voteOptions != null ? eventResponse.voteOptions.size() : "null"));

                    }
                } else {
                    // Before voting the result row is hidden, the background is cleared and the
                    // bar shows the two option texts.
                    binding.sectionLayout3.setVisibility(View.GONE);
                    binding.sectionLayout1.setBackgroundColor(0);
                    if (eventResponse.voteOptions != null && eventResponse.voteOptions.size() == 2) {
                        binding.pkProgress.setText(eventResponse.voteOptions.get(0).content, eventResponse.voteOptions.get(1).content);
                    } else {
                        Log.d(TAG, "pk doing size not 2 size=" + (eventResponse.voteOptions != null ? eventResponse.voteOptions.size() : "null"));
                    }
                }
                break;
        }
        Log.d(TAG, "设置时间 eventStartTime=" + eventResponse.eventStartTime);
        // Both ends of the time range are formatted by the view model's getMMddHHmmTime.
        binding.label13.setText("投票时间: " + viewModel.getMMddHHmmTime(eventResponse.eventStartTime) + " 至 " + viewModel.getMMddHHmmTime(eventResponse.eventEndTime));
        // The winner panel is shown only for prize sender 1 after the event ends with status 2 and
        // with a non-empty winner list.
        if (eventResponse.prizeSender == 1 && eventResponse.status == 2 && !ObjectUtils.isEmpty(eventResponse.winnerList)) {
            binding.topFrame.setVisibility(View.VISIBLE);
        }
        if (eventResponse.winnerList != null) {
            // The prize button under the winner list needs a winner state other than 0 or 2, prize
            // info and a signed-in user.
            binding.label10.setVisibility(eventResponse.isWinner != 2 && eventResponse.isWinner != 0 && eventResponse.prizeInfo != null && UserSession.iamLoggedIn() ? View.VISIBLE : View.GONE);
            if (binding.label10.getVisibility() == View.VISIBLE) {
                // With no address filled in (isFillAddress 0) it opens the address list in
                // gift-address mode; with an address (1) it opens gift progress for the prize
                // order id.
                binding.label10.setText(eventResponse.prizeInfo.isFillAddress == 0 ? "填写地址" : "查看进度");
                binding.label10.setOnClickListener(v -> {
                    //是否填写地址（0:未填写 1：已填写）
                    if (eventResponse.prizeInfo.isFillAddress == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("gift_address", true);
                        startActivity(AddressListActivity.class, bundle);
                    } else if (eventResponse.prizeInfo.isFillAddress == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", eventResponse.prizeInfo.orderId);
                        startActivity(GiftProgressActivity.class, bundle);
                    }
                });
            }
            // The expand arrow appears only with more than three winners; its background follows
            // the grid's expanded state.
            binding.imageView2.setVisibility(eventResponse.winnerList != null && eventResponse.winnerList.size() > 3 ? View.VISIBLE : View.GONE);
            binding.expandGrid.setGridData(eventResponse.winnerList, 2131493185);
            binding.expandGrid.setOnGridExpand(isExpanded -> {
                binding.imageView2.setBackgroundResource(isExpanded ? 2131558415 : 2131558411);
            });
            binding.imageView2.setOnClickListener(view -> {
                binding.expandGrid.toggleExpanded();
            });
            binding.label17.setText(eventResponse.winnerListNotice);
        }
        // The prize panel opens in two cases: prize sender 2 for a user who voted or has
        // signUpStatus 3 and a winner state other than 0 while signed in, or prize sender 3 after
        // the end with a gift id that is non-empty and not "0".
        if ((eventResponse.prizeSender == 2 && (eventResponse.isVote == 1 || eventResponse.signUpStatus == 3) &&
                eventResponse.isWinner != 0 && UserSession.iamLoggedIn()) || (eventResponse.prizeSender == 3 &&
                eventResponse.status == 2 && eventResponse.prizeInfo != null &&!TextUtils.isEmpty(eventResponse.prizeInfo.giftId) &&
                !eventResponse.prizeInfo.giftId.equals("0"))) {
            binding.bottomFrame.setVisibility(View.VISIBLE);
        }
        if (binding.bottomFrame.getVisibility() == View.VISIBLE) {
            // Both branches fill the same prize fields; they differ only in which container is
            // visible, optionFrame1 when the prize title is empty or a prize-sender-2 user has
            // winner state 2, and headerLayout otherwise.
            if (TextUtils.isEmpty(eventResponse.prizeInfo.prizeTitle) || (eventResponse.prizeSender == 2 &&
                    eventResponse.isWinner == 2)) {
                binding.optionFrame1.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
                Glide.with(this).load(eventResponse.prizeInfo.prizeImg).into(binding.imageView3);
                binding.label4.setText(eventResponse.prizeInfo.prizeTitle);
                binding.label5.setText(eventResponse.prizeInfo.prizeIntro);
                // The prize action shows only for prize type 0 when the winner state is neither 0
                // nor 2; its text is empty for those states, the address prompt for winner 1
                // without an address, and the progress wording otherwise.
                binding.label1.setVisibility(eventResponse.prizeInfo.prizeType == 0 && eventResponse.isWinner != 0 && eventResponse.isWinner != 2 ? View.VISIBLE : View.GONE);
                binding.label1.setText(eventResponse.isWinner == 0 || eventResponse.isWinner == 2 ? "" : (eventResponse.isWinner == 1 && eventResponse.prizeInfo.isFillAddress == 0 ? "填写地址" : "查看进度"));
                // Taps route like the winner-list button, but only for winner state 1.
                binding.label1.setOnClickListener(v -> {
                    //是否填写地址（0:未填写 1：已填写）
                    if (eventResponse.isWinner == 1 && eventResponse.prizeInfo.isFillAddress == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("gift_address", true);
                        startActivity(AddressListActivity.class, bundle);
                    } else if (eventResponse.isWinner == 1 && eventResponse.prizeInfo.isFillAddress == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", eventResponse.prizeInfo.orderId);
                        startActivity(GiftProgressActivity.class, bundle);
                    }
                });
                binding.label6.setText(eventResponse.winnerListNotice);
            } else {
                binding.optionFrame1.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(eventResponse.prizeInfo.prizeImg).into(binding.imageView3);
                binding.label4.setText(eventResponse.prizeInfo.prizeTitle);
                binding.label5.setText(eventResponse.prizeInfo.prizeIntro);
                binding.label1.setVisibility(eventResponse.prizeInfo.prizeType == 0 && eventResponse.isWinner != 0 && eventResponse.isWinner != 2 ? View.VISIBLE : View.GONE);
                binding.label1.setText(eventResponse.isWinner == 0 || eventResponse.isWinner == 2 ? "" : (eventResponse.isWinner == 1 && eventResponse.prizeInfo.isFillAddress == 0 ? "填写地址" : "查看进度"));
                binding.label1.setOnClickListener(v -> {
                    //是否填写地址（0:未填写 1：已填写）
                    if (eventResponse.isWinner == 1 && eventResponse.prizeInfo.isFillAddress == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("gift_address", true);
                        startActivity(AddressListActivity.class, bundle);
                    } else if (eventResponse.isWinner == 1 && eventResponse.prizeInfo.isFillAddress == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", eventResponse.prizeInfo.orderId);
                        startActivity(GiftProgressActivity.class, bundle);
                    }
                });

                binding.label6.setText(eventResponse.winnerListNotice);
            }
        }
        // At most one popup is chosen, keyed by the prize info's own prizeSender field, and only
        // for a signed-in user.
        if (eventResponse.prizeInfo != null && UserSession.iamLoggedIn()) {
            switch (eventResponse.prizeInfo.prizeSender) {
                case 1:
                    // Prize type 1 for an unread win shows popup mode 1, and its dismissal is
                    // passed to PrizeInfoOnDismiss.
                    if (eventResponse.prizeInfo.prizeType == 1 && eventResponse.isWinner == 1 && eventResponse.prizeInfo.isRead == 0) {
                        VoteGiftPopup giftPopup = new VoteGiftPopup(this, eventResponse.prizeInfo, 1);
                        giftPopup.showPopupWindow();
                        giftPopup.setOnDismissListener(new PrizeInfoOnDismiss(this));
                    } else if (eventResponse.prizeInfo.prizeType == 0 && eventResponse.isWinner == 1 && eventResponse.prizeInfo.isFillAddress == 0) {
                        VoteGiftPopup giftPopup = new VoteGiftPopup(this, eventResponse.prizeInfo, 2);
                        giftPopup.showPopupWindow();
                    } else if (eventResponse.isWinner == 0 || eventResponse.isWinner == 2) {
                        if (eventResponse.prizeInfo.isRead == 0) {

                        }
                    }
                    break;
                case 2:
                    // For prize sender 2, a user with winner state 0 who voted or has signUpStatus
                    // 3 triggers a draw request for this post.
                    if (eventResponse.isWinner == 0 && (eventResponse.isVote == 1||eventResponse.signUpStatus==3)) {
                        viewModel.luckDraw(mPostId, 1);
                    }else if (eventResponse.prizeInfo.prizeType == 0 && eventResponse.isWinner == 1 && eventResponse.prizeInfo.isFillAddress == 0 && !hasShowPopup) {
                            VoteGiftPopup giftPopup = new VoteGiftPopup(this, eventResponse.prizeInfo, 2);
                            giftPopup.showPopupWindow();
                    }
                    break;
                case 3:
                    // Prize sender 3 uses the same popup rules as prize sender 1.
                    if (eventResponse.prizeInfo.prizeType == 1 && eventResponse.isWinner == 1 && eventResponse.prizeInfo.isRead == 0) {
                        VoteGiftPopup giftPopup = new VoteGiftPopup(this, eventResponse.prizeInfo, 1);
                        giftPopup.showPopupWindow();
                        giftPopup.setOnDismissListener(new PrizeInfoOnDismiss(this));
                    } else if (eventResponse.prizeInfo.prizeType == 0 && eventResponse.isWinner == 1 && eventResponse.prizeInfo.isFillAddress == 0) {
                        VoteGiftPopup giftPopup = new VoteGiftPopup(this, eventResponse.prizeInfo, 2);
                        giftPopup.showPopupWindow();
                    } else if (eventResponse.isWinner == 0 || eventResponse.isWinner == 2) {
                        if (eventResponse.prizeInfo.isRead == 0) {

                        }
                    }
                    break;
            }
        }
    }

    /**
     * Pull-down resets paging to page 1 and reloads both the event and comments; the header is
     * finished at once rather than when the data arrives, and resetNoMoreData lets load-more run
     * again after an earlier last page.
     */
    private void initRefresh() {
        /**
         * 刷新数据
         */
        binding.includeToolbar.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (viewModel == null) return;
            viewModel.setPage(1);
            viewModel.loadVoteData(mPostId);
            viewModel.loadCommentData(mPostId);
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        });
        /**
         * 加载更多
         */
        binding.includeToolbar.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (viewModel == null) return;
            // The page is advanced before the request. The footer state is decided at once from
            // hasMore() and the current adapter contents, not from the page that is still
            // loading.
            viewModel.setPage(viewModel.getPage() + 1);
            viewModel.loadCommentData(mPostId);
            // When the adapter is still empty, the footer is finished normally rather than marked
            // as the end, so a later pull can still try.
            if (viewModel.hasMore()) {
                refreshLayout.finishLoadMore();

            } else if (ObjectUtils.isEmpty(mCommentAdapter.getData())) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Auto load-more is off, so a next page is requested only when the user pulls up.
        binding.includeToolbar.refreshLayout.setEnableAutoLoadMore(false);
        RefreshCarHeader refreshCarHeader = new RefreshCarHeader(this);
        binding.includeToolbar.refreshLayout.setRefreshHeader(refreshCarHeader);
    }

    private void getCommentData() {
        // Page 1 with rows replaces the list and hides the empty label; later pages append. An
        // empty or null page 1 clears the list and shows the empty label, while an empty later
        // page leaves the list unchanged.
        viewModel.getCommentResult().observe(this, data -> {
            if (viewModel == null) return;
            if (data != null) {
                Log.d(TAG, "getCommentData1");
                if (data.getCommentData() != null && data.getCommentData().size() > 0) {
                    if (viewModel.getPage() == 1) {
                        mCommentAdapter.getData().clear();
                        mCommentAdapter.notifyDataSetChanged();
                    }
                    Log.d(TAG, "getCommentData2 =" + data.getCommentData().size());
                    mCommentAdapter.addData(data.getCommentData());
                    binding.label2.setVisibility(View.GONE);
                } else if (viewModel.getPage() == 1) {
                    mCommentAdapter.getData().clear();
                    mCommentAdapter.notifyDataSetChanged();
                    binding.label2.setVisibility(View.VISIBLE);
                }
            } else {
                if (viewModel.getPage() == 1) {
                    mCommentAdapter.getData().clear();
                    mCommentAdapter.notifyDataSetChanged();
                    binding.label2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void observeShareResult() {
        // The observer is registered only if the user is signed in when the screen is set up; a
        // later login does not add it.
        if (UserSession.iamLoggedIn()) {//登录获取签到积分
            viewModel.getShareResult().observe(this, o -> {
                if (o != null) {
                    int point = o.getPoint();
                    if (point > 0) {
                        SignPopup popup = new SignPopup(this, point);
                        popup.showPopupWindow();
                    }
                }
            });
        }

    }

    /**
     * 评论点赞
     */
    private void getCommentListData() {
        // Refreshes a single comment row: the returned list is searched for refreshCommentId, the
        // match is written at refreshCommentPosition, and an open reply popup showing the same
        // comment gets the new data. If either value is -1, nothing changes.
        viewModel.getCommentListResult().observe(this, data -> {
            if (viewModel == null) return;
            if (data != null && data.getCommentData() != null && data.getCommentData().size() > 0) {
                List<CommentResponse.CommentData> commentData = data.getCommentData();
                long refreshCommentId = data.getRefreshCommentId();
                int refreshCommentPosition = data.getRefreshCommentPosition();
                if (refreshCommentId != -1 && refreshCommentPosition != -1) {
                    for (int i = 0; i < commentData.size(); i++) {
                        CommentResponse.CommentData comment = commentData.get(i);
                        if (comment.getId() == refreshCommentId) {
                            mCommentAdapter.setData(refreshCommentPosition, comment);
                            if (commentPopup != null && commentPopup.isShowing()) {
                                CommentResponse.CommentData popupData = commentPopup.getCommentData();
                                if (comment.getId() == popupData.getId()) {
                                    this.commentPopup.setCommentData(commentData.get(i));
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Inflated without a parent, which is why the inflate lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    private void setEmptyView() {
        mEmptyView = LayoutInflater.from(this).inflate(2131493205, null);
    }


    private void initRecyclerView() {
        // The adapter reports taps back to this activity through onCommentAdapterClick, and add,
        // clear and remove calls on it drive every list change.
        binding.includeToolbar.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new CommentAdapter();
        mCommentAdapter.setAnimationEnable(true);
        binding.includeToolbar.recyclerView.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnCommentClickListener(this);
    }


    /**
     * 新增评论
     */
    private void getCommentCountData() {
        // After a send: a result that carries both a comment position and an id refreshes that one
        // comment, otherwise page 1 is reloaded; then the input dialog is closed and a points
        // popup shows for a positive point count. A null result keeps the dialog and re-enables
        // its send button.
        viewModel.getCommentCountResult().observe(this, data -> {
            Log.d(TAG, "getCommentCountData data=" + data + " viewModel=" + viewModel);
            if (data != null) {
                if (viewModel == null) return;
                Log.d(TAG, "getCommentCountData getRefreshCommentPosition=" + data.getRefreshCommentPosition() + " getRefreshCommentId=" + data.getRefreshCommentId());
                if (data.getRefreshCommentPosition() != -1 && data.getRefreshCommentId() != -1) {
                    viewModel.loadCommentListData(mPostId, data.getRefreshCommentPosition(), data.getRefreshCommentPosition(), data.getRefreshCommentId());
                } else {
                    viewModel.setPage(1);
                    viewModel.loadCommentData(mPostId);
                }
                if (mInputDialogFragment != null) {
                    mInputDialogFragment.dismissAllowingStateLoss();
                    mInputDialogFragment = null;
                }
                long point = data.getPoint();
                if (point > 0) {
                    SignPopup popup = new SignPopup(this, point);
                    popup.showPopupWindow();
                }
                // The keyboard check runs 100 ms later, after the dialog dismissal has been
                // requested, and hides the keyboard only if it is still visible.
                ThreadUtils.delay(100, integer -> {
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this);
                    }
                });
            } else {
                if (mInputDialogFragment != null) {
                    mInputDialogFragment.setTVSendEnable();
                }
            }
        });
    }

    /**
     * 删除评论
     */
    private void getCommentDeleteCountData() {
        // Deleting a reply (id and position set) refreshes its parent comment. Deleting a
        // top-level comment removes the row at mDeletePosition when it is still in range, for
        // example row 2 of 5 leaving 4, and otherwise reloads page 1 when no position was
        // recorded. Every path then dismisses the confirmation dialog.
        viewModel.getCommentDeleteCountResult().observe(this, data -> {
            if (data != null) {
                if (data.getRefreshCommentId() != -1 && data.getRefreshCommentPosition() != -1) {
                    viewModel.loadCommentListData(mPostId, data.getRefreshCommentPosition(), data.getRefreshCommentPosition(), data.getRefreshCommentId());
                } else {
                    if (mDeletePosition == -1) {
                        if (viewModel == null) return;
                        viewModel.setPage(1);
                        viewModel.loadCommentData(mPostId);
                    } else {
                        if (mDeletePosition < mCommentAdapter.getData().size()) {
                            mCommentAdapter.remove(mDeletePosition);
                            mDeletePosition = -1;
                            int size = mCommentAdapter.getData().size();
                        } else {
                            mDeletePosition = -1;
                        }
                    }
                }
            } else {
                mDeletePosition = -1;
            }
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
                mNormalPopup = null;
            }
        });
    }


    /*获取评论输入*/
    private void showInputDialogFragment(int type, int position, int replyPosition) {//0评论 1回复 2新增评论
        // Type 0 replies to a comment, 1 replies to a reply and 2 adds a top-level comment;
        // signed-out users go to login instead, and any open dialog is dismissed so only one
        // exists.
        if (!UserSession.iamLoggedIn()) {
            LoginUtils.loginWithFinishToCurrent();
            return;
        }
        if (mInputDialogFragment != null) {
            mInputDialogFragment.dismissAllowingStateLoss();
            mInputDialogFragment = null;
        }
        FragmentManager manager = getSupportFragmentManager();
        mInputDialogFragment = new CommentInputDialog(new CommentInputDialog.InputCallback() {
            @Override
            public void Send(String content) {
                /**
                 * 评论  回复  作者评论
                 */
                if (type == 0) {//评论
                    List<CommentResponse.CommentData> commentData = mCommentAdapter.getData();
                    // Positions are read again from the adapter when Send runs, so a row removed
                    // in the meantime is skipped rather than indexed.
                    if (position >= 0 && position < commentData.size()) {
                        CommentResponse.CommentData comment = commentData.get(position);
                        // The last argument is true when the comment's reply count is a multiple
                        // of 3, such as 0, 3 or 6, and false otherwise.
                        viewModel.setComment(Integer.valueOf(mVoteEventResponse.id), content, comment.getId(), comment.getReplyList().size() % 3 == 0);
                    }
                } else if (type == 1) {//回复
                    List<CommentResponse.CommentData> commentData = mCommentAdapter.getData();
                    if (position >= 0 && position < commentData.size()) {
                        CommentResponse.CommentData comment = commentData.get(position);
                        List<CommentResponse.ReplyData> replyList = comment.getReplyList();
                        if (replyPosition >= 0 && replyPosition < replyList.size()) {
                            CommentResponse.ReplyData replyData = replyList.get(replyPosition);
                            // Math.toIntExact throws ArithmeticException if the reply id does not
                            // fit in an int.
                            viewModel.setComment(Integer.valueOf(mVoteEventResponse.id), content, Math.toIntExact(replyData.getId()), false);
                        }
                    }
                } else if (type == 2) {
                    // Only the top-level path checks for empty text and an unloaded event before
                    // sending.
                    if (!TextUtils.isEmpty(content) && mVoteEventResponse != null) {
                        viewModel.setComment(Integer.valueOf(mVoteEventResponse.id), content, null, false);
                    }
                }

            }
        });
        mInputDialogFragment.show(manager, mInputDialogFragment);
    }

    /*被评论人删除自己的评论*/
    private void showItemPopup(int type, int position, int replyPosition) {
        // Menu for the user's own comment or reply: item 0 closes it, 1 opens the reply dialog
        // with the same type and positions, and 2 deletes.
        if (mItemPopup != null) {
            mItemPopup = null;
        }
        mItemPopup = new ItemPopup(this);
        mItemPopup.setItemData(2130903060);
        mItemPopup.setCancelShow(true).setItemDismiss(false).setItemClick(index -> {
            if (index == 0) {
                if (mItemPopup != null) {
                    mItemPopup.dismiss();
                    mItemPopup = null;
                }
            }
            if (index == 1) {
                showInputDialogFragment(type, position, replyPosition);
                mItemPopup.dismiss();
            }
            if (index == 2) {
                if (type == 0) {//删除自己的评论
                    List<CommentResponse.CommentData> commentData = mCommentAdapter.getData();
                    if (position >= 0 && position < commentData.size()) {
                        CommentResponse.CommentData data = commentData.get(position);
                        // A top-level delete passes -1 for the parent values and records the row
                        // for the delete observer; an open reply popup is cleared because its
                        // comment is going away.
                        viewModel.deleteCommentData( data.getId(), -1, -1);
                        mDeletePosition = position;
                        if (commentPopup != null && commentPopup.isShowing()) {
                            this.commentPopup.setCommentData(null);
                        }
                    }
                }
                if (type == 1) {//删除回复
                    List<CommentResponse.CommentData> commentData = mCommentAdapter.getData();
                    CommentResponse.CommentData comment = commentData.get(position);
                    List<CommentResponse.ReplyData> replyList = comment.getReplyList();
                    if (replyPosition >= 0 && replyPosition < replyList.size()) {
                        CommentResponse.ReplyData replyData = replyList.get(replyPosition);
                        // A reply delete passes the parent row and the parent id so the observer
                        // refreshes only that comment.
                        viewModel.deleteCommentData( replyData.getId(), position, comment.getId());
                    }
                }
                mItemPopup.dismiss();
            }
        }).showPopupWindow();
    }

    /*评论人或回复人的举报、删除弹窗*/
    private void showPopup(long userId, long followId, int type, int level, int position, int replyPosition) {
        // Menu for another user's comment or reply: a level of -1 loads one item set and 0 or 1
        // loads the other. Item 0 closes it; all other items need login; item 1 reports and item 2
        // asks for delete confirmation.
        if (mItemPopup != null) {
            mItemPopup = null;
        }
        mItemPopup = new ItemPopup(this);
        if (level != -1) {
            mItemPopup.setItemData(2130903062);
        } else {
            mItemPopup.setItemData(2130903061);
        }

        mItemPopup.setCancelShow(true)
                .setItemDismiss(false)
                .setItemClick(index -> {
                    if (index == 0) {
                        if (mItemPopup != null) {
                            mItemPopup.dismiss();
                            mItemPopup = null;
                        }
                        return;
                    }
                    if (!UserSession.iamLoggedIn()) {
                        LoginUtils.loginWithFinishToCurrent();
                        return;
                    }
                    if (index == 1) {//举报弹窗
                        // The report popup receives type - 1, and the chosen reason index is sent
                        // plus 1, so the first reason becomes 1.
                        reportPopup = new ReportPopup(this, type - 1, reportIndex -> {
                            Log.d(TAG, "ReportPopupClick ReportPopupPosition=" + reportIndex);
                            if (mItemPopup != null) {
                                mItemPopup.dismiss();
                                mItemPopup = null;
                            }
                            viewModel.postReport(followId, type, reportIndex + 1, index_ -> {
                                // The report callback value is a Boolean that may be null; only
                                // true shows the success dialog.
                                if (index_ != null && index_) {//调用举报成功弹窗
                                    if (mNormalPopup != null) {
                                        mNormalPopup = null;
                                    }
                                    mNormalPopup = new NormalPopup(this, 2131558760, 2131690286, 2131690285);
                                    mNormalPopup.setClick(which -> {
                                        if (mNormalPopup != null) {
                                            mNormalPopup.dismiss();
                                            mNormalPopup = null;
                                        }
                                        if (reportPopup != null) {
                                            reportPopup.dismiss();
                                            mItemPopup = null;
                                        }
                                    });
                                    mNormalPopup.showPopupWindow();
                                }
                            });
                        });
                        reportPopup.showPopupWindow();
                    }
                    if (index == 2) {//删除评论
                        if (mNormalPopup != null) {
                            mNormalPopup = null;
                        }
                        // In the confirmation dialog, 0 cancels and 1 deletes: a comment when the
                        // level is 0, or a reply when the level is 1.
                        mNormalPopup = new NormalPopup(this, BaseApplication.getInstance().getString(2131690279), getResources().getString(2131690227), false, 2131689529, 2131689568);
                        mNormalPopup.setClick(which -> {
                            if (which == 0) {
                                if (mNormalPopup != null) {
                                    mNormalPopup.dismiss();
                                    mNormalPopup = null;
                                }
                            }
                            if (which == 1) {
                                if (level == 0) {//删除评论
                                    List<CommentResponse.CommentData> commentData = mCommentAdapter.getData();
                                    if (position >= 0 && position < commentData.size()) {
                                        CommentResponse.CommentData data = commentData.get(position);
                                        viewModel.deleteCommentData( data.getId(), -1, -1);
                                        mDeletePosition = position;
                                        if (commentPopup != null && commentPopup.isShowing()) {
                                            this.commentPopup.setCommentData(null);
                                        }
                                    }
                                }
                                if (level == 1) {//删除回复
                                    List<CommentResponse.CommentData> commentData = mCommentAdapter.getData();
                                    CommentResponse.CommentData comment = commentData.get(position);
                                    List<CommentResponse.ReplyData> replyList = comment.getReplyList();
                                    if (replyPosition >= 0 && replyPosition < replyList.size()) {
                                        CommentResponse.ReplyData replyData = replyList.get(replyPosition);
                                        viewModel.deleteCommentData( replyData.getId(), position, comment.getId());
                                    }
                                }
                                if (mNormalPopup != null) {
                                    mNormalPopup.dismiss();
                                    mNormalPopup = null;
                                }
                            }
                        });
                        mNormalPopup.showPopupWindow();
                        // The action menu closes as soon as the confirmation dialog is shown.
                        mItemPopup.dismiss();
                    }

                }).showPopupWindow();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout resource inflated into the ActivityVoteDetailBinding.
        return 2131493012;
    }

    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Submits the chosen address against the prize order id when an event is loaded; the outcome
     * arrives through getAddressResult, which reloads the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAddress(AddressListResponse.AddressListBean bean) {
        if (mVoteEventResponse != null && bean != null)
            viewModel.votePostAddress(mVoteEventResponse.prizeInfo.orderId, String.valueOf(bean.getId()));
    }

    /**
     * 展开评论点赞回复事件
     */
    @Override
    public void onCommentAdapterClick(int type, int position, int likeFlag) {
        // Type 0 taps a comment: the user's own comment opens the action menu, and any other opens
        // a reply dialog. Every branch below checks the position against the current adapter size
        // first.
        if (type == 0) {///点击评论输入框，position拿评论
            if (position >= 0 && position < mCommentAdapter.getData().size()) {
                CommentResponse.CommentData data = mCommentAdapter.getData().get(position);
                if (data.getIsMyComment() == 1) {//调用删除自己的评论 0:不是  1：是
                    showItemPopup(0, position, -1);
                } else {
                    showInputDialogFragment(0, position, -1);
                }
            }
        } else if (type == 1) {//显示回复的弹窗
            if (position >= 0 && position < mCommentAdapter.getData().size()) {
                // The reply popup's callback uses clickType 1 for the reply box, 2 for a like, 0
                // for a tap and 3 for the menu; a replyIndex of -1 means the parent comment
                // itself.
                commentPopup = new CommentPopup(this, mCommentAdapter.getData().get(position), (clickType, replyIndex, likeState) -> {
                    if (clickType == 1) {//点击输入评论内容
                        showInputDialogFragment(0, position, -1);
                    } else if (clickType == 2) {//调用点赞
                        if (replyIndex == -1) {//评论点赞
                            if (position >= 0 && position < mCommentAdapter.getData().size()) {
                                CommentResponse.CommentData data = mCommentAdapter.getData().get(position);
                                // A like passes the target id, the post, the new state, the row
                                // and the parent id; for a top-level comment the parent id is its
                                // own id, so getCommentListData refreshes that row.
                                viewModel.commentLike(data.getId(), mPostId, likeState, position, data.getId());
                            }
                        } else {//回复点赞
                            List<CommentResponse.CommentData> commentData = mCommentAdapter.getData();
                            CommentResponse.CommentData comment = commentData.get(position);
                            List<CommentResponse.ReplyData> replyList = comment.getReplyList();
                            if (replyIndex >= 0 && replyIndex < replyList.size()) {
                                CommentResponse.ReplyData replyData = replyList.get(replyIndex);
                                // A reply like passes the parent comment's id so the refresh
                                // replaces the parent row containing the reply.
                                viewModel.commentLike(replyData.getId(), mPostId, likeState, position, comment.getId());
                            }
                        }
                    } else if (clickType == 0) {/////点击输入回复的内容
                        if (replyIndex == -1) {//评论
                            if (position >= 0 && position < mCommentAdapter.getData().size()) {
                                if (mCommentAdapter.getData().get(position).getIsMyComment() == 1) {//调用删除自己的评论 0:不是  1：是
                                    showItemPopup(0, position, -1);
                                } else {
                                    showInputDialogFragment(0, position, -1);
                                }
                            }
                        } else {//回复
                            List<CommentResponse.CommentData> commentData = mCommentAdapter.getData();
                            CommentResponse.CommentData comment = commentData.get(position);
                            List<CommentResponse.ReplyData> replyList = comment.getReplyList();
                            if (replyIndex >= 0 && replyIndex < replyList.size()) {
                                CommentResponse.ReplyData replyData = replyList.get(replyIndex);
                                // Ownership of a reply is decided by comparing the session user id
                                // with the reply's user id as strings.
                                if (UserSession.getUserId().equals(String.valueOf(replyData.getUserId()))) {//回复人是自己
                                    showItemPopup(1, position, replyIndex);
                                } else {
                                    showInputDialogFragment(1, position, replyIndex);
                                }
                            }
                        }
                    } else if (clickType == 3) {
                        if (replyIndex == -1) {//评论
                            if (position >= 0 && position < mCommentAdapter.getData().size()) {
                                if (mCommentAdapter.getData().get(position).getIsMyComment() == 1) {//调用删除自己的评论 0:不是  1：是
                                    showItemPopup(0, position, -1);
                                } else {
                                    CommentResponse.CommentData data = mCommentAdapter.getData().get(position);
                                    // Level 0 for the publisher or -1 for others selects the menu
                                    // variant in showPopup.
                                    showPopup(data.getUserId(), data.getId(), 2, isMyPublish ? 0 : -1, position, -1);
                                }
                            }
                        } else {//回复
                            List<CommentResponse.CommentData> commentData = mCommentAdapter.getData();
                            CommentResponse.CommentData comment = commentData.get(position);
                            List<CommentResponse.ReplyData> replyList = comment.getReplyList();
                            if (replyIndex >= 0 && replyIndex < replyList.size()) {
                                CommentResponse.ReplyData replyData = replyList.get(replyIndex);
                                if (UserSession.getUserId().equals(String.valueOf(replyData.getUserId()))) {//回复人是自己
                                    showItemPopup(1, position, replyIndex);
                                } else {
                                    showPopup(replyData.getUserId(), replyData.getId(), 2, isMyPublish ? 1 : -1, position, replyIndex);
                                }
                            }
                        }
                    }
                });
                commentPopup.showPopupWindow();
            }
        } else if (type == 2) {//点赞
            if (position >= 0 && position < mCommentAdapter.getData().size()) {
                CommentResponse.CommentData data = mCommentAdapter.getData().get(position);
                // Like from the list row itself, using the like flag the adapter supplies.
                viewModel.commentLike(data.getId(), mPostId, likeFlag, position, data.getId());
            }
        } else if (type == 3) {
            if (position >= 0 && position < mCommentAdapter.getData().size()) {
                if (mCommentAdapter.getData().get(position).getIsMyComment() == 1) {//调用删除自己的评论 0:不是  1：是
                    showItemPopup(0, position, -1);
                } else {
                    CommentResponse.CommentData data = mCommentAdapter.getData().get(position);
                    showPopup(data.getUserId(), data.getId(), 2, isMyPublish ? 0 : -1, position, -1);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * After login, paging resets and the event and first comment page are fetched again under the
     * new session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {//登录之后刷新数据
        Log.d(TAG, "loginEvent2");

        viewModel.setPage(1);
        viewModel.loadVoteData(mPostId);
        viewModel.loadCommentData(mPostId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen goes to the background, but only if it is
        // showing.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInputByToggle(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

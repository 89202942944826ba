/*
 * Screen that shows a ranking. The first three entries fill dedicated podium slots with avatar,
 * name, counts, reward and a follow button; the remaining entries go into a RecyclerView. A bottom
 * panel shows the signed-in user's own rank, or a sign-in prompt for guests. Data comes from
 * RankViewModel, which reports back through the ResponseCallback methods; it is requested in
 * initData, on every resume and after each login event. A follow tap calls
 * RankViewModel.followUser and sets a per-slot flag, which the next reload reads to choose between
 * showing the button and playing the one-time add animation.
 */
package com.zalvitro.pi.ui.rank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.rank.RankListInfo;
import com.zalvitro.pi.model.rank.RankListUserBean;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.rank.adapter.RankUserAdapter;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.DateTextUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.RetrofitClient;
import unnamed.ActivityRankListBinding;
import unnamed.UserSession;

public class RankActivity extends BaseActivity<ActivityRankListBinding, RankViewModel>
        implements ResponseCallback {
    private RankUserAdapter rankUserAdapter;
    /**
     * Request id handed to RankViewModel and echoed back to the callbacks. It is the only id this
     * screen uses, and responses are not filtered by it.
     */
    private final int REQ_RANK_INFO = 0x0;
    private List<RankListUserBean> rankList;
    private RankListUserBean myRankInfo;
    /**
     * Default address of the rules page. Each successful response replaces it with the rule URL
     * sent by the server.
     */
    private String mRuleUrl = RetrofitClient.getYudoUrl() + "res/sharePage/billBoardRules.html";
    /**
     * Each podium user id stays empty until data arrives, and follow taps on a slot with an empty
     * id are ignored. A refresh overwrites only the slots the returned list is long enough to
     * fill; the others keep their previous id.
     */
    private String top1UserId = "";
    private String top2UserId = "";
    private String top3UserId = "";
    /**
     * Page counter. The value 1 means the initial load, and only then is a new adapter built.
     * Load-more increments it before computing the request size.
     */
    private int mPageNum = 1;

    // 防止点击关注后，再次加载数据时又有加载效果
    boolean isTop1Click = false;
    boolean isTop2Click = false;
    boolean isTop3Click = false;

    private void initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(false);
        // While load-more stays disabled this listener does not fire. When it does fire, it
        // requests the whole list again at a larger size: the first trigger makes mPageNum 2 and
        // asks for 60 entries with time type 0.
        binding.refreshLayout.setOnLoadMoreListener(
                refreshLayout -> viewModel.getRankListInfo(REQ_RANK_INFO, 0, ++mPageNum * 30)
        );
    }

    private void initView() {
        // Guests see the other panel; the avatar click listener is attached in both cases.
        if (UserSession.iamLoggedIn()) {
            binding.rlLogin.setVisibility(View.GONE);
            binding.rlMyPerfomance.setVisibility(View.VISIBLE);
        } else {
            binding.rlLogin.setVisibility(View.VISIBLE);
            binding.rlMyPerfomance.setVisibility(View.GONE);
        }
        // The tap checks the session itself rather than which panel is visible: a guest is sent to
        // login, and a signed-in user opens their own profile.
        binding.ivMyUserAvatar.setOnClickListener(view -> {
            if (UserSession.iamLoggedIn()) {
                Bundle data = new Bundle();
                data.putBoolean("extra_is_self", true);
                data.putString("user_id", UserSession.getUserId());
                startActivity(ProfileActivity.class, data);
            } else {
                LoginUtils.loginWithFinishToCurrent();
            }
        });

        initRefreshLayout();

        binding.ivBack.setOnClickListener(v -> onBackPressed());

        // Opens the rules page at mRuleUrl. After the first response, that field holds the
        // server's rule address instead of the default.
        binding.tvRule.setOnClickListener(v -> {
            Bundle data = new Bundle();
            data.putInt("q", 11);
            data.putString("web_url", mRuleUrl);
            startActivity(WebActivity.class, data);
        });

        // extra_is_self is true only when the tapped podium user is the signed-in user. The id
        // passed is the string stored from the last response.
        binding.ivAvator1.setOnClickListener(v -> {
            Bundle data = new Bundle();
            data.putBoolean("extra_is_self", UserSession.getUserId().equals(top1UserId));
            data.putString("user_id", top1UserId);
            startActivity(ProfileActivity.class, data);
        });

        binding.ivAvator2.setOnClickListener(v -> {
            Bundle data = new Bundle();
            data.putBoolean("extra_is_self", UserSession.getUserId().equals(top2UserId));
            data.putString("user_id", top2UserId);
            startActivity(ProfileActivity.class, data);
        });

        binding.ivAvator3.setOnClickListener(v -> {
            Bundle data = new Bundle();
            data.putBoolean("extra_is_self", UserSession.getUserId().equals(top3UserId));
            data.putString("user_id", top3UserId);
            startActivity(ProfileActivity.class, data);
        });

        // The flag is set before the request so that the next loadTop3Data for slot 1 knows this
        // tap led to the follow.
        binding.ivFollowTop1.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(top1UserId)) {
                isTop1Click = true;
                viewModel.followUser(binding.ivFollowTop1, top1UserId);
            }
        });

        // Same as slot 1, using the second podium id and isTop2Click.
        binding.ivFollowTop2.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(top2UserId)) {
                isTop2Click = true;
                viewModel.followUser(binding.ivFollowTop2, top2UserId);
            }
        });

        // Same as slot 1, using the third podium id and isTop3Click.
        binding.ivFollowTop3.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(top3UserId)) {
                isTop3Click = true;
                viewModel.followUser(binding.ivFollowTop3, top3UserId);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rank_list;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // The callback must be bound before the first request, because RankInfoObserver drops
        // replies while no listener is set.
        viewModel.bindListener(this);
        // The first load asks for 30 entries with time type 0, the same size used by onResume and
        // onLoginEvent.
        viewModel.getRankListInfo(REQ_RANK_INFO, 0, 30);

        initView();

        /* default rule color */
        setRuleColor(false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Raises the title bar above its sibling views so the scrolled content is drawn beneath
        // it.
        binding.flTitle.bringToFront();

        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Past 10 pixels of scroll, the bar turns white with a dark back icon and a blue
            // title. At 10 or less, it returns to the light-blue bar with a white icon and white
            // text.
            if (scrollY > 10) {
                binding.flTitle.setBackgroundColor(getResources().getColor(R.color.white));
                binding.ivBack.setImageResource(R.drawable.ic_back_left);
                binding.tvTitle.setTextColor(getResources().getColor(R.color.theme_blue_2));

                // rule color
                setRuleColor(true);
            } else {
                binding.flTitle.setBackgroundColor(getResources().getColor(R.color.theme_light_blue));
                binding.ivBack.setImageResource(R.drawable.ic_back_left_white);
                binding.tvTitle.setTextColor(getResources().getColor(R.color.white));

                // rule color
                setRuleColor(false);
            }
        });
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Fetches the first 30 entries again so the list reflects the new session.
        if (viewModel != null) {
            viewModel.getRankListInfo(REQ_RANK_INFO, 0, 30);
        }

        // Same panel toggle as in initView, run again because the login state may have changed.
        if (UserSession.iamLoggedIn()) {
            binding.rlLogin.setVisibility(View.GONE);
            binding.rlMyPerfomance.setVisibility(View.VISIBLE);
        } else {
            binding.rlLogin.setVisibility(View.VISIBLE);
            binding.rlMyPerfomance.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResponseSuccess(int requestId, Object result) {
        // A null body leaves every field and view as it was.
        if (result == null) {
            return;
        }
        // The cast relies on every success reaching this screen carrying a RankListInfo body,
        // which RankInfoObserver passes for REQ_RANK_INFO.
        RankListInfo rankListInfo = (RankListInfo) result;
        myRankInfo = rankListInfo.getMyRanking();
        rankList = rankListInfo.getRankList();
        mRuleUrl = rankListInfo.getRuleUrl();

        // The start and end dates of the data window are formatted into month-day text by
        // DateTextUtils.
        binding.tvDateTip.setText("*数据收集于" + DateTextUtils.getMMddChinese(rankListInfo.getStartDate()) + "至" + DateTextUtils.getMMddChinese(rankListInfo.getEndDate()) + "，每周一凌晨更新");

        // own RankInfo
        if (UserSession.iamLoggedIn()) {
            // Guests skip this call, so the own-rank panel, which is hidden for them, is not
            // filled.
            loadMyRankInfo(myRankInfo);
        }

        // Top3 Data
        for (int i = 0; i < Math.min(rankList.size(), 3); i++) {
            // Fills slots 1 to 3 in list order. With only two entries, slot 3 keeps whatever it
            // showed before.
            loadTop3Data(i + 1, rankList.get(i));
        }
        // Stores the podium user ids as strings for the avatar and follow listeners.
        if (rankList.size() > 0) {
            top1UserId = String.valueOf(rankList.get(0).getUserId());
        }
        if (rankList.size() > 1) {
            top2UserId = String.valueOf(rankList.get(1).getUserId());
        }
        if (rankList.size() > 2) {
            top3UserId = String.valueOf(rankList.get(2).getUserId());
        }

        // rank list
        int len = rankList.size();
        // Removes the podium entries so the RecyclerView starts at rank 4. For example, 25 entries
        // leave 22, and 2 entries leave an empty list.
        if (rankList.size() > 0) {
            for (int i = 0; i < Math.min(len, 3); i++) {
                rankList.remove(0);
            }
        }

        // Only the first page builds a new adapter from the trimmed list. Later pages keep the
        // adapter created at that point.
        if (mPageNum == 1) {
            rankUserAdapter = new RankUserAdapter(rankList);
        }

        // A layout manager and the adapter are attached again on every successful response,
        // including refreshes.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(rankUserAdapter);
    }

    /**
     * Failures, including stream errors that arrive with a null result, leave the screen
     * unchanged.
     */
    @Override
    public void onResponseFailure(int requestId, Object result) {

    }

    /**
     * Shows the current user's own ranking.
     */
    private void loadMyRankInfo(RankListUserBean myRankInfo) {
        // Ranks 1 to 3 show a medal image and hide the number. A rank above 3 shows the number as
        // text, so rank 7 shows "7". A rank of 0 or below shows the no-rank image.
        if (myRankInfo.getRankingNumber() > 0) {
            if (myRankInfo.getRankingNumber() == 1) {
                binding.ivMyRankNumber.setImageResource(R.drawable.ic_billboard_1st_mark);
                binding.ivMyRankNumber.setVisibility(View.VISIBLE);
                binding.tvMyRankNumber.setVisibility(View.INVISIBLE);
            } else if (myRankInfo.getRankingNumber() == 2) {
                binding.ivMyRankNumber.setImageResource(R.drawable.ic_billboard_2nd_mark);
                binding.ivMyRankNumber.setVisibility(View.VISIBLE);
                binding.tvMyRankNumber.setVisibility(View.INVISIBLE);
            } else if (myRankInfo.getRankingNumber() == 3) {
                binding.ivMyRankNumber.setImageResource(R.drawable.ic_billboard_3rd_mark);
                binding.ivMyRankNumber.setVisibility(View.VISIBLE);
                binding.tvMyRankNumber.setVisibility(View.INVISIBLE);
            } else {
                binding.tvMyRankNumber.setText(String.valueOf(myRankInfo.getRankingNumber()));
                binding.ivMyRankNumber.setVisibility(View.INVISIBLE);
                binding.tvMyRankNumber.setVisibility(View.VISIBLE);
            }
        } else {
            binding.ivMyRankNumber.setImageResource(R.drawable.ic_billboard_no_mark);
            binding.ivMyRankNumber.setVisibility(View.VISIBLE);
            binding.tvMyRankNumber.setVisibility(View.INVISIBLE);
        }

        binding.tvMyUserName.setText(myRankInfo.getNickName());
        binding.tvMyLikeCount.setText(String.valueOf(myRankInfo.getLikes()));
        binding.tvMyCommentCount.setText(String.valueOf(myRankInfo.getComments()));

        // The two badges are updated only when vehicle data is present; otherwise they keep their
        // current visibility.
        if (myRankInfo.getOwnVehicle() != null) {
            binding.ivP1.setVisibility(myRankInfo.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            binding.ivP3.setVisibility(myRankInfo.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE);
        }

        // Memory and disk caches are skipped, so the avatar is downloaded again on each response.
        Glide.with(this)
                .load(myRankInfo.getHeadImage())
                .placeholder(R.drawable.ic_avatar_default)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new CircleCrop()))
                .into(binding.ivMyUserAvatar);

        // The frame is loaded only for a non-empty address. Otherwise the frame view keeps what it
        // showed before.
        if (myRankInfo.getHeadFrame() != null) {
            if (!TextUtils.isEmpty(myRankInfo.getHeadFrame())) {
                Glide.with(this)
                        .load(myRankInfo.getHeadFrame())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivMyAvatarBox);
            }
        }
    }

    /**
     * Load Top 3 UserData
     */
    @SuppressLint("SetTextI18n")
    private void loadTop3Data(int pos, RankListUserBean rankListUserBean) {
        // Each branch fills one slot with the same steps. Positions outside 1 to 3 change nothing.
        if (pos == 1) {
            Glide.with(this)
                    .load(rankListUserBean.getHeadImage())
                    .placeholder(R.drawable.ic_avatar_default)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new CircleCrop()))
                    .into(binding.ivAvator1);

            binding.tvNickName1.setText(rankListUserBean.getNickName());
            binding.tvCommentCount1.setText(String.valueOf(rankListUserBean.getComments()));
            binding.tvLikeCount1.setText(String.valueOf(rankListUserBean.getLikes()));
            binding.ivFollowTop1.setImageResource(R.drawable.icon_bb_add);
            binding.tvReward1.setText(rankListUserBean.getRewardPoint() + "π币");

            // After a tap on this slot, a reply that still has follow status 0 keeps the button
            // visible and leaves the flag set. Any other status plays the add animation once,
            // which hides the button when it ends, and clears the flag. Without a tap, the button
            // is shown only for status 0.
            if (isTop1Click) {
                if (rankListUserBean.getFollowStatus() == 0) {
                    binding.ivFollowTop1.setVisibility(View.VISIBLE);
                } else {
                    loadOneTimeGif(this, R.drawable.icon_bb_add, binding.ivFollowTop1);
                    isTop1Click = false;
                }
            } else {
                binding.ivFollowTop1.setVisibility(rankListUserBean.getFollowStatus() == 0 ? View.VISIBLE : View.GONE);
            }

            // The frame is loaded with the application context. An empty address clears the frame
            // view so the previous occupant's frame is not left in place.
            if (!TextUtils.isEmpty(rankListUserBean.getHeadFrame())) {
                Glide.with(BaseApplication.getInstance())
                        .load(rankListUserBean.getHeadFrame())
                        .into(binding.ivBox1);
            } else {
                binding.ivBox1.setImageDrawable(null);
            }
        } else if (pos == 2) {
            // Same steps as slot 1, using the second slot's views and isTop2Click.
            Glide.with(this)
                    .load(rankListUserBean.getHeadImage())
                    .placeholder(R.drawable.ic_avatar_default)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new CircleCrop()))
                    .into(binding.ivAvator2);
            binding.tvNickName2.setText(rankListUserBean.getNickName());
            binding.tvCommentCount2.setText(String.valueOf(rankListUserBean.getComments()));
            binding.tvLikeCount2.setText(String.valueOf(rankListUserBean.getLikes()));
            binding.ivFollowTop2.setImageResource(R.drawable.icon_bb_add);
            binding.tvReward2.setText(rankListUserBean.getRewardPoint() + "π币");

            if (isTop2Click) {
                if (rankListUserBean.getFollowStatus() == 0) {
                    binding.ivFollowTop2.setVisibility(View.VISIBLE);
                } else {
                    loadOneTimeGif(this, R.drawable.icon_bb_add, binding.ivFollowTop2);
                    isTop2Click = false;
                }
            } else {
                binding.ivFollowTop2.setVisibility(rankListUserBean.getFollowStatus() == 0 ? View.VISIBLE : View.GONE);
            }

            if (!TextUtils.isEmpty(rankListUserBean.getHeadFrame())) {
                Glide.with(BaseApplication.getInstance())
                        .load(rankListUserBean.getHeadFrame())
                        .into(binding.ivBox2);
            } else {
                binding.ivBox2.setImageDrawable(null);
            }
        } else if (pos == 3) {
            // Same steps as slot 1, using the third slot's views and isTop3Click.
            Glide.with(this)
                    .load(rankListUserBean.getHeadImage())
                    .placeholder(R.drawable.ic_avatar_default)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new CircleCrop()))
                    .into(binding.ivAvator3);
            binding.tvNickName3.setText(rankListUserBean.getNickName());
            binding.tvCommentCount3.setText(String.valueOf(rankListUserBean.getComments()));
            binding.tvLikeCount3.setText(String.valueOf(rankListUserBean.getLikes()));
            binding.ivFollowTop3.setImageResource(R.drawable.icon_bb_add);
            binding.tvReward3.setText(rankListUserBean.getRewardPoint() + "π币");

            if (isTop3Click) {
                if (rankListUserBean.getFollowStatus() == 0) {
                    binding.ivFollowTop3.setVisibility(View.VISIBLE);
                } else {
                    loadOneTimeGif(this, R.drawable.icon_bb_add, binding.ivFollowTop3);
                    isTop3Click = false;
                }
            } else {
                binding.ivFollowTop3.setVisibility(rankListUserBean.getFollowStatus() == 0 ? View.VISIBLE : View.GONE);
            }

            if (!TextUtils.isEmpty(rankListUserBean.getHeadFrame())) {
                Glide.with(BaseApplication.getInstance())
                        .load(rankListUserBean.getHeadFrame())
                        .into(binding.ivBox3);
            } else {
                binding.ivBox3.setImageDrawable(null);
            }
        }
    }

    /* 设置规则颜色 */
    @SuppressLint("ResourceType")
    private void setRuleColor(boolean isScroll) {
        XmlResourceParser xmlParser = null;
        try {
            if (isScroll) {
                // The rule text colour comes from a colour selector stored as XML. It is read with
                // a parser that the finally block closes on every path.
                xmlParser = getResources().getXml(R.drawable.selector_text_color_scroll);
            } else {
                xmlParser = getResources().getXml(R.drawable.selector_text_color_init);
            }
            ColorStateList csl = ColorStateList.createFromXml(getResources(), xmlParser);
            if (csl != null) {
                binding.tvRule.setTextColor(csl);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the selector cannot be read, a plain colour is used instead, matching the title
            // text for the same scroll state.
            if (isScroll) {
                binding.tvRule.setTextColor(getResources().getColor(R.color.theme_blue_2));
            } else {
                binding.tvRule.setTextColor(getResources().getColor(R.color.white));
            }
        } finally {
            if (xmlParser != null) {
                xmlParser.close();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the first 30 entries again each time the screen returns to the foreground.
        viewModel.getRankListInfo(REQ_RANK_INFO, 0, 30);
    }

    /**
     * Loads a resource as a GIF into the given view. GifOneTimeListener plays it once and hides
     * the view after the GIF's total frame time.
     */
    public static void loadOneTimeGif(Context ctx, Object res, ImageView view) {
        Glide.with(ctx)
                .asGif()
                .load(res)
                .listener(new GifOneTimeListener(view))
                .into(view);
    }
}

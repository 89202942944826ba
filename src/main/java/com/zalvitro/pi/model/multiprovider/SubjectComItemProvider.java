/*
 * Binds one list row that shows either a horizontal strip of article cards or a single vote card,
 * chosen by the runtime class of the bound item. For article data, convert maps the article type
 * to a tag label and builds a fresh SubjectItemAdapter for the horizontal RecyclerView. It then
 * calls setChildListener to wire card taps and may add a footer that opens a list screen. For vote
 * data, it reveals one sub-layout by vote type, and taps either open VoteActivity or post a
 * VoteEvent on EventBus, sending logged-out users to login. convert relies on the
 * ScrollControlLayoutManger that onViewHolderCreated installs on each holder.
 */
package com.zalvitro.pi.model.multiprovider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.ArticleResponse;
import com.zalvitro.pi.model.community.VoteRecommendResponse;
import com.zalvitro.pi.model.event.VoteEvent;
import com.zalvitro.pi.model.vote.VoteEventResponse;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.information.EssenceListActivity;
import com.zalvitro.pi.ui.information.adapter.SubjectItemAdapter;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;
import com.zalvitro.pi.ui.richtext.RichTextListActivity;
import com.zalvitro.pi.ui.vote.VoteActivity;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.views.MatchSupportProgressBar;
import com.zalvitro.pi.views.PkProgressView;
import com.zalvitro.pi.views.ScrollControlLayoutManger;
import com.zalvitro.pi.views.SpaceItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.RetrofitClient;
import unnamed.UserSession;

/**
 * 多布局
 */
public class SubjectComItemProvider extends BaseItemProvider<MultiItemEntity> {

    /**
     * Log tag passed to KLog and Log throughout this provider.
     */
    public final String TAG = SubjectComItemProvider.class.getSimpleName();
    /**
     * These fields are shared by every row this provider binds, and each convert call overwrites
     * them. Click lambdas copy the article type when they are set, not when they run.
     */
    private SubjectItemAdapter itemAdapter;
    /**
     * convert accepts only 1 to 6 here; any other value makes its switch throw.
     */
    int articleType; //文章类型

    /**
     * Installs the item-child click listener on whatever adapter itemAdapter holds at call time,
     * so convert must assign the new adapter before calling this. The local copy fixes the type
     * for this adapter, so later binds of other rows, which overwrite articleType, do not change
     * what these cards open.
     */
    private void setChildListener() {
        final int type = articleType;
        itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The cast holds because convert fills the adapter only from the row's article list.
            ArticleResponse.ArticleData.ArticleBean bean = (ArticleResponse.ArticleData.ArticleBean) adapter.getItem(position);

            // Only taps on the cOne child are handled; other child ids fall through to default and
            // do nothing.
            switch (view.getId()) {
                case R.id.cOne:
                    // Types other than 6 open a web page built from the redirect url; type 6 opens
                    // the rich text detail screen by article id.
                    if (type != 6) {
                        String url = bean.getRedirectUrl();
                        // The target is the base url, then the redirect path, then the article id
                        // as a query parameter, e.g. a path of /a and id 42 gives the base url
                        // followed by /a?articleId=42. It is built and logged before the check
                        // below, and nothing opens when the redirect url is null or empty.
                        String targetUrl = RetrofitClient.BASE_URL + url + "?articleId=" + bean.getId();
                        KLog.d(TAG, "web url " + targetUrl);
                        if (ObjectUtils.isNotEmpty(url)) {
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("web_url", targetUrl);
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        }
                    } else {
                        // 富文本详情
                        KLog.d(TAG, "bean.getId " + bean.getId());
                        Intent intent = new Intent(getContext(), RichTextDetailActivity.class);
                        // The detail screen receives the id as a String under the key "id", not as
                        // an int.
                        intent.putExtra("id", String.valueOf(bean.getId()));
                        getContext().startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into its "MM-dd" month and day part for the vote
     * footers. Null or empty input comes back unchanged. If parsing fails, the stack trace is
     * printed and the original string is returned, so the label then shows the raw text.
     */
    @SuppressLint("SimpleDateFormat")
    public String getMMDDTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return time;
        }
        // The parser reads from the start of the text, so text that begins in this pattern parses
        // and any trailing characters are ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = format.parse(time);
            // The formatter is replaced only after a successful parse, so the output keeps just
            // month and day.
            format = new SimpleDateFormat("MM-dd");
            return format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Runs once per created holder, not on every bind. The decoration and layout manager are
        // set here, so repeated binds of a recycled holder do not stack another
        // SpaceItemDecoration each time.
        KLog.d(TAG, "onViewHolderCreated holder:" + viewHolder);
        super.onViewHolderCreated(viewHolder, viewType);
        RecyclerView recyclerView = viewHolder.getView(R.id.rv_global_article);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10.0F, context));
        // Horizontal and not reversed. convert later casts this manager back to toggle its
        // scrolling.
        recyclerView.setLayoutManager(new ScrollControlLayoutManger(context, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity data) {
        // Article branch: the article area is shown and the vote area hidden, so a holder that
        // last showed a vote card looks right again.
        if (data instanceof ArticleResponse.ArticleData) {
            LinearLayout llContent = helper.getView(R.id.ll_content);
            LinearLayout llVoteContent = helper.getView(R.id.ll_vote_content);
            llContent.setVisibility(View.VISIBLE);
            llVoteContent.setVisibility(View.GONE);

            Context context = getContext();
            ArticleResponse.ArticleData item = (ArticleResponse.ArticleData) data;

            articleType = item.getArticleType();
            List<ArticleResponse.ArticleData.ArticleBean> articles = item.getArticleList();
            boolean hiddenTitle;
            int res;
            // Maps the type to its tag label. Only the headline type 1 hides the title bar; types
            // 2 to 6 keep it. Any other value throws IllegalStateException and breaks the bind.
            switch (articleType) {
                case 1:
                    res = R.string.headline;
                    hiddenTitle = true;
                    break;
                case 2:
                    res = R.string.general;
                    hiddenTitle = false;
                    break;
                case 3:
                    res = R.string.special_topic;
                    hiddenTitle = false;
                    break;
                case 4:
                    res = R.string.video;
                    hiddenTitle = false;
                    break;
                case 5:
                    res = R.string.picture_and_word;
                    hiddenTitle = false;
                    break;
                case 6:
                    res = R.string.rich_text;
                    hiddenTitle = false;
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + articleType);
            }
            // setGone with true hides the title bar, so it is gone only for headlines.
            helper.setGone(R.id.ll_title, hiddenTitle);
            helper.setText(R.id.tv_tag_name, context.getString(res));
            // The count comes from the server's total (getCount), not from the list size, so it
            // can be larger than the number of cards shown.
            helper.setText(R.id.tv_article_num, "共" + item.getCount() + "篇");

            RecyclerView recyclerView = helper.getView(R.id.rv_global_article);


            // A headline shows only its first article. An empty list is left as it is. The result
            // is a view backed by the original list, not a copy.
            if (hiddenTitle && !articles.isEmpty()) {
                //头条只取一个
                articles = articles.subList(0, 1);

            }
            // This is the manager from onViewHolderCreated; the nonNull check skips the toggle if
            // the RecyclerView has none.
            ScrollControlLayoutManger layoutManger = (ScrollControlLayoutManger) recyclerView.getLayoutManager();
            if (Objects.nonNull(layoutManger)) {
                // Scrolling is turned off when exactly one article is shown, including every
                // non-empty headline.
                layoutManger.setScrollEnabled(!(articles.size() == 1));
            }

            // A new adapter is made on every bind and stored in the shared field. setChildListener
            // reads that field, so the order of these three calls matters: the listener must
            // attach to this adapter, not to the last row's.
            itemAdapter = new SubjectItemAdapter();
            itemAdapter.setNewInstance(articles);
            setChildListener();
            // Exactly one footer rule applies per type: type 6 gets a footer that opens the rich
            // text list, types 2 to 5 get one that opens the essence list, and headline type 1
            // gets none.
            if (articleType == 6) {
                View footerView = LayoutInflater.from(context).inflate(R.layout.subject_article_item_footer, recyclerView, false);
                // The footer is added at index 0 with horizontal orientation, so it extends the
                // strip sideways after the cards.
                itemAdapter.addFooterView(footerView, 0, LinearLayout.HORIZONTAL);
                // The click goes on the adapter's footer container rather than on the inflated
                // view, so a tap anywhere in that container opens the list.
                itemAdapter.getFooterLayout().setOnClickListener(v -> {
                    // 富文本列表
                    Intent intent = new Intent(getContext(), RichTextListActivity.class);
                    getContext().startActivity(intent);
                });
            }

            if (articleType != 1 && articleType != 6) {
                // Copied to a local so the footer's tap sends this row's type even after
                // articleType is overwritten by a later bind.
                final int essenceType = articleType;
                View footerView = LayoutInflater.from(context).inflate(R.layout.subject_article_item_footer, recyclerView, false);
                itemAdapter.addFooterView(footerView, 0, LinearLayout.HORIZONTAL);
                itemAdapter.getFooterLayout().setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), EssenceListActivity.class);
                    Bundle bundle = new Bundle();
                    // The type is taken when the footer was added, not when it is tapped.
                    bundle.putInt("essence", essenceType);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                });
            }

            // The adapter is attached only after its data, listener and footer are in place.
            recyclerView.setAdapter(itemAdapter);
        }

        // Vote branch. The holder is marked not recyclable while it shows a vote card. The vote
        // sub-layouts made visible below are not set back to gone anywhere in this method.
        if (data instanceof VoteRecommendResponse.VoteData) {
            helper.setIsRecyclable(false);

            // The article area is hidden and the vote area shown, mirroring the article branch.
            LinearLayout llContent = helper.getView(R.id.ll_content);
            LinearLayout llVoteContent = helper.getView(R.id.ll_vote_content);
            llContent.setVisibility(View.GONE);
            llVoteContent.setVisibility(View.VISIBLE);
            VoteRecommendResponse.VoteData item = (VoteRecommendResponse.VoteData) data;
            // Vote types: 1 is single choice, 4 is a two-sided PK, 3 is a cover card and 2 is
            // multiple choice. Any other value leaves the sub-layouts as the inflated layout has
            // them.
            switch (item.voteType) {
                case 1:
                    MatchSupportProgressBar progressBar = helper.getView(R.id.vote_rv_match).findViewById(R.id.match_rv);
                    TextView tvTitle = helper.getView(R.id.vote_rv_match).findViewById(R.id.tv_match_vote_name);
                    TextView voteTv = helper.getView(R.id.vote_rv_match).findViewById(R.id.tv_match_vote);
                    TextView tvNum = helper.getView(R.id.vote_rv_match).findViewById(R.id.tv_match_vote_num);
                    helper.getView(R.id.vote_rv_match).setVisibility(View.VISIBLE);
                    // isVote equal to 1 marks the user as having voted already; status is passed
                    // to the bar as the event state.
                    progressBar.setSupported(item.isVote == 1);
                    progressBar.setEventState(item.status);
                    // A single-choice vote allows one selection, and tapping an option votes at
                    // once.
                    progressBar.setMaxSelectNum(1);
                    progressBar.setNoItemLimit(false);
                    // Shows the participant count and, through getMMDDTime, the end time as month
                    // and day.
                    tvNum.setText(item.voteNum + "人参与,截止至" + getMMDDTime(item.eventEndTime));
                    voteTv.setVisibility(View.GONE);
                    tvTitle.setText(item.eventName);
                    progressBar.setData(item.voteOptions, item.voteNum);
                    // 单选：点击选项直接投票
                    progressBar.setOnItemClickListener(position -> {
                        if (UserSession.iamLoggedIn()) {
                            // The tapped position indexes voteOptions, and the option id is sent
                            // as a one-element list of strings.
                            List<String> selectList = Arrays.asList(String.valueOf(item.voteOptions.get(position).id));
                            // item.id is parsed with Integer.valueOf, so a non-numeric id throws
                            // NumberFormatException. The adapter position is sent less one, as in
                            // every VoteEvent posted in this method.
                            EventBus.getDefault().post(new VoteEvent(Integer.valueOf(item.id), selectList, helper.getAdapterPosition() - 1));
                        } else {
                            LoginUtils.loginWithFinishToCurrent();
                        }
                    });

                    // With more than four options, or prizeSender equal to 2, in-row voting is
                    // disabled and a tap on the bar opens the vote screen instead. For example,
                    // five options always go to the detail screen.
                    if ((item.voteOptions.size() > 4 || item.prizeSender == 2)) {
                        progressBar.setEnable(false);

                        progressBar.setOnClickListener(v -> {
                            if (UserSession.iamLoggedIn()) {
                                Intent intent = new Intent(getContext(), VoteActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.id);
                                intent.putExtras(bundle);
                                getContext().startActivity(intent);
                            } else {
                                LoginUtils.loginWithFinishToCurrent();
                            }
                        });
                    }
                    // A title tap opens the vote screen whatever the vote state, after the login
                    // check.
                    tvTitle.setOnClickListener(v -> {
                        if (UserSession.iamLoggedIn()) {
                            Intent intent = new Intent(getContext(), VoteActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.id);
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        } else {
                            LoginUtils.loginWithFinishToCurrent();
                        }
                    });
                    break;
                case 4:
                    // pk类型
                    helper.getView(R.id.vote_rv_pk).setVisibility(View.VISIBLE);
                    TextView pkTitle = helper.getView(R.id.vote_rv_pk).findViewById(R.id.tv_pk_vote_name);
                    PkProgressView pkProgressView = helper.getView(R.id.vote_rv_pk).findViewById(R.id.pkProgressView);
                    RelativeLayout pkResultLayout = helper.getView(R.id.vote_rv_pk).findViewById(R.id.pkResultLayout);
                    TextView leftTitle = helper.getView(R.id.vote_rv_pk).findViewById(R.id.tv_left_title);
                    TextView leftNum = helper.getView(R.id.vote_rv_pk).findViewById(R.id.tv_left_num);
                    ImageView leftVoted = helper.getView(R.id.vote_rv_pk).findViewById(R.id.iv_left_voted);
                    TextView rightTitle = helper.getView(R.id.vote_rv_pk).findViewById(R.id.tv_right_title);
                    TextView rightNum = helper.getView(R.id.vote_rv_pk).findViewById(R.id.tv_right_num);
                    ImageView rightVoted = helper.getView(R.id.vote_rv_pk).findViewById(R.id.iv_right_voted);
                    // isVote equal to 1 is passed as the supported flag, as for the match bar.
                    pkProgressView.setSupported(item.isVote == 1);


                    pkTitle.setText(item.eventName);
                    pkTitle.setOnClickListener(v -> {
                        if (UserSession.iamLoggedIn()) {
                            Intent intent = new Intent(getContext(), VoteActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.id);
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        } else {
                            LoginUtils.loginWithFinishToCurrent();
                        }
                    });

                    // When prizeSender is 2, a pick opens the vote screen. Otherwise a vote is
                    // posted only when there are exactly two options, and any other count is only
                    // logged.
                    pkProgressView.setOnPKSelect(isLeft -> {
                        if (UserSession.iamLoggedIn()) {
                            if (item.prizeSender == 2) {
                                Intent intent = new Intent(getContext(), VoteActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.id);
                                intent.putExtras(bundle);
                                getContext().startActivity(intent);
                            } else {
                                List<VoteEventResponse.VoteOptions> voteOptions = item.voteOptions;
                                if (voteOptions.size() == 2) {
                                    VoteEventResponse.VoteOptions option = isLeft ? voteOptions.get(0) : voteOptions.get(1);
                                    List<String> selectList = Arrays.asList(String.valueOf(option.id));
                                    EventBus.getDefault().post(new VoteEvent(Integer.valueOf(item.id), selectList, helper.getAdapterPosition() - 1));
                                } else {
                                    Log.d(TAG, "vote pk size not 2");
                                }
                            }
                        } else {
                            LoginUtils.loginWithFinishToCurrent();
                        }
                    });

                    // Results are shown once the user has voted or the status is 2; otherwise the
                    // two option labels are shown for picking.
                    if (item.isVote == 1 || item.status == 2) {
                        //已投票或已结束
                        List<VoteEventResponse.VoteOptions> voteOptions = item.voteOptions;
                        // Both result and picking views need exactly two options and a non-null
                        // list; otherwise only the size is logged and the views are left
                        // unchanged.
                        if (Objects.nonNull(voteOptions) && voteOptions.size() == 2) {
                            // The results state gets a fixed background color, which the picking
                            // branch resets to transparent.
                            helper.getView(R.id.vote_rv_pk).findViewById(R.id.ll_pk_content_layout).setBackgroundColor(Color.parseColor("#F7F8FC"));
                            // Percentages use integer division and are truncated. For example, 3
                            // and 1 votes give a total of 4, so 75 and 25; 1 and 2 give 33 and 66,
                            // which sums to 99. A total of zero yields 0 for both and avoids
                            // dividing by zero.
                            int totalNum = item.voteOptions.get(0).selectNum + item.voteOptions.get(1).selectNum;
                            int leftV = totalNum == 0 ? totalNum : item.voteOptions.get(0).selectNum * 100 / totalNum;
                            int rightV = totalNum == 0 ? totalNum : item.voteOptions.get(1).selectNum * 100 / totalNum;
                            pkProgressView.setNum(leftV, rightV);
                            pkResultLayout.setVisibility(View.VISIBLE);
                            leftTitle.setText(item.voteOptions.get(0).content);
                            leftNum.setText(item.voteOptions.get(0).selectNum + "");
                            // An option's isSelected equal to 1 shows the voted mark on that side.
                            leftVoted.setVisibility(item.voteOptions.get(0).isSelected == 1 ? View.VISIBLE : View.GONE);
                            rightTitle.setText(item.voteOptions.get(1).content);
                            rightNum.setText(item.voteOptions.get(1).selectNum + "");
                            rightVoted.setVisibility(item.voteOptions.get(1).isSelected == 1 ? View.VISIBLE : View.GONE);
                        } else {
                            Log.d(TAG, "pk complete size not 2 size=" + (Objects.isNull(item.voteOptions) ? "null" : item.voteOptions.size()));
                        }
                    } else {
                        // 进行中未投票状态
                        pkResultLayout.setVisibility(View.GONE);
                        // Clears the results background a recycled view may still carry from the
                        // results state.
                        helper.getView(R.id.vote_rv_pk).findViewById(R.id.ll_pk_content_layout).setBackgroundColor(Color.TRANSPARENT);
                        List<VoteEventResponse.VoteOptions> voteOptions = item.voteOptions;
                        if (Objects.nonNull(voteOptions) && voteOptions.size() == 2) {
                            // Fills the two sides with the option texts; the percentages and
                            // result layout stay hidden.
                            pkProgressView.setText(item.voteOptions.get(0).content, item.voteOptions.get(1).content);
                        } else {
                            Log.d(TAG, "pk doing size not 2 size=" + (Objects.isNull(item.voteOptions) ? "null" : item.voteOptions.size()));
                        }
                    }
                    break;
                case 3:
                    // Cover card: the name, participant line and cover image. Tapping either the
                    // name or the cover opens the vote screen.
                    TextView tvVoteName = helper.getView(R.id.vote_rv_vertical).findViewById(R.id.tv_vote_name);
                    ImageView ivCover = helper.getView(R.id.vote_rv_vertical).findViewById(R.id.iv_id_cover);
                    TextView tvVoteNum = helper.getView(R.id.vote_rv_vertical).findViewById(R.id.tv_vote_num);
                    tvVoteName.setText(item.eventName);
                    tvVoteNum.setText(item.voteNum + "人参与,截止至" + getMMDDTime(item.eventEndTime));
                    helper.getView(R.id.vote_rv_vertical).setVisibility(View.VISIBLE);
                    Log.d(TAG, "coverUrl=" + item.coverUrl);
                    // Glide loads coverUrl into the cover view bound to this screen's context.
                    Glide.with(getContext()).load(item.coverUrl).into(ivCover);
                    tvVoteName.setOnClickListener(v -> {
                        if (UserSession.iamLoggedIn()) {
                            Intent intent = new Intent(getContext(), VoteActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.id);
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        } else {
                            LoginUtils.loginWithFinishToCurrent();
                        }
                    });
                    ivCover.setOnClickListener(v -> {
                        if (UserSession.iamLoggedIn()) {
                            Intent intent = new Intent(getContext(), VoteActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.id);
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        } else {
                            LoginUtils.loginWithFinishToCurrent();
                        }
                    });
                    break;
                case 2:
                    // Multiple choice: the selection limit comes from maxSelectNum, and voting
                    // happens through the vote button rather than on tap.
                    MatchSupportProgressBar progressBar2 = helper.getView(R.id.vote_rv_match).findViewById(R.id.match_rv);
                    TextView tvTitle2 = helper.getView(R.id.vote_rv_match).findViewById(R.id.tv_match_vote_name);
                    TextView tvNum2 = helper.getView(R.id.vote_rv_match).findViewById(R.id.tv_match_vote_num);
                    TextView voteTv2 = helper.getView(R.id.vote_rv_match).findViewById(R.id.tv_match_vote);
                    helper.getView(R.id.vote_rv_match).setVisibility(View.VISIBLE);
                    progressBar2.setSupported(item.isVote == 1);
                    progressBar2.setEventState(item.status);
                    progressBar2.setMaxSelectNum(item.maxSelectNum);
                    progressBar2.setNoItemLimit(false);
                    // The vote button is enabled once the selection is non-empty and the user has
                    // not voted; this listener does not disable it again.
                    progressBar2.setSelectListener(selectList -> {
                        if (selectList.size() > 0) {
                            if (item.isVote == 0) {
                                voteTv2.setEnabled(true);
                            }
                        }
                    });
                    // The button is hidden for an ended vote the user did not join. For example,
                    // status 2 and isVote 0 give GONE, while status 2 and isVote 1 give a visible
                    // button reading "已投票".
                    voteTv2.setVisibility(item.status == 2 && item.isVote != 1 ? View.GONE : View.VISIBLE);
                    // The button starts disabled on every bind until the selection listener
                    // enables it.
                    voteTv2.setEnabled(false);
                    voteTv2.setText(item.isVote == 1 ? "已投票" : "投票");
                    Log.d("VoteRecommendResponse", "data.id=" + item.id + " data=" + item);
                    tvTitle2.setOnClickListener(v -> {
                        if (UserSession.iamLoggedIn()) {
                            Intent intent = new Intent(getContext(), VoteActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.id);
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        } else {
                            LoginUtils.loginWithFinishToCurrent();
                        }
                    });
                    tvNum2.setText(item.voteNum + "人参与,截止至" + getMMDDTime(item.eventEndTime));
                    tvTitle2.setText(item.eventName);
                    progressBar2.setData(item.voteOptions, item.voteNum);
                    // More than four options also hides the button, overriding the visibility set
                    // above.
                    if (item.voteOptions.size() > 4) {
                        voteTv2.setVisibility(View.GONE);
                    }

                    // Same rule as the single-choice bar: many options or prizeSender 2 send the
                    // user to the vote screen.
                    if ((item.voteOptions.size() > 4 || item.prizeSender == 2)) {
                        progressBar2.setEnable(false);
                        progressBar2.setOnClickListener(v -> {
                            if (UserSession.iamLoggedIn()) {
                                Intent intent = new Intent(getContext(), VoteActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.id);
                                intent.putExtras(bundle);
                                getContext().startActivity(intent);
                            } else {
                                LoginUtils.loginWithFinishToCurrent();
                            }
                        });
                    }
                    // Does nothing when the id is empty. Logged-out users go to login, and
                    // prizeSender 2 opens the vote screen. Otherwise the selected indexes are
                    // turned into option ids and posted as a VoteEvent.
                    voteTv2.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(item.id)) {
                            if (UserSession.iamLoggedIn()) {
                                if (item.prizeSender == 2) {
                                    Intent intent = new Intent(getContext(), VoteActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", item.id);
                                    intent.putExtras(bundle);
                                    getContext().startActivity(intent);
                                } else {
                                    // The bar's selection holds option indexes as strings, not
                                    // option ids.
                                    List<String> selectList = progressBar2.getSelectList();
                                    List<VoteEventResponse.VoteOptions> voteOptions = item.voteOptions;
                                    // The count must be between 1 and the number of options;
                                    // otherwise a warning toast is shown and nothing is posted.
                                    if (selectList.size() > 0
                                            && selectList.size() <= voteOptions.size()) {
                                        // 选中的下标转换为选项id
                                        List<String> optionIds = new ArrayList<>();
                                        for (int i = 0; i < selectList.size(); i++) {
                                            // Each index string is parsed and looked up in
                                            // voteOptions. For example, indexes "0" and "2" over
                                            // options with ids 11, 12 and 13 produce "11" and
                                            // "13".
                                            optionIds.add(String.valueOf(voteOptions.get(Integer.valueOf(selectList.get(i)).intValue()).id));
                                        }
                                        EventBus.getDefault().post(new VoteEvent(Integer.valueOf(item.id), optionIds, helper.getAdapterPosition() - 1));
                                    } else {
                                        ToastUtils.showWarningShort("未达到最小选择数量");
                                    }
                                }
                            } else {
                                LoginUtils.loginWithFinishToCurrent();
                            }


                        }
                    });
                    break;
            }
        }
    }

    /**
     * The multi-item adapter routes items of type 6 to this provider.
     */
    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        // This single layout holds both the article area and the vote area, and convert toggles
        // which one is shown.
        return R.layout.article_and_vote;
    }
}

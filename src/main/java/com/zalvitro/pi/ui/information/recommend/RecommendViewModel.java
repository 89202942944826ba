/*
 * Each load method creates a CommunityApi from RetrofitClient, subscribes to the request and hands
 * the outcome to the view only through its MutableLiveData, so callers observe the getters and
 * then call the load. Paging state is shared: page, starting at 1 and changed only through
 * setPage, and the fixed pageSize of 10 feed both loadRecommendData and the two
 * loadMyPublishDynamics overloads, and all three can rewrite hasMore. The buy-car icon and rank
 * image requests go through RequestBuilder with an observer object, and the icon reply also stores
 * the URL that luckyMoneyOnClickCommand opens.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.pi.model.community.ArticleResponse;
import com.zalvitro.pi.model.community.BannerResponse;
import com.zalvitro.pi.model.community.BuyCarIconData;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.RecommendResponse;
import com.zalvitro.pi.model.community.VoteRecommendResponse;
import com.zalvitro.pi.model.rank.RankIconResponse;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.utils.LoginUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.CommunityApi;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.schedulers.Schedulers;
import unnamed.ParamMap;
import unnamed.VideoAutoPlayItem;
import unnamed.MainThreadSchedulers;
import unnamed.RequestBodyUtils;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

/**
 * Feeds the recommend screen: banners, the mixed feed of dynamics, articles and votes, the user's
 * own posts, voting and the buy-car icon. A null posted on a MutableLiveData marks a failed request
 * or an unusable body.
 */
public class RecommendViewModel extends BaseViewModel {

    /**
     * True only while the last page fetched had at least pageSize items, so another page may
     * exist. Any error or non-zero code clears it, except a non-zero code on the vote cards in
     * loadRecommendData.
     */
    private boolean hasMore = true;
    /**
     * 1-based page for the dynamics requests; loadRecommendData also uses it to place articles and
     * vote cards, so it must match the page being loaded when a load runs.
     */
    private int page = 1;
    /**
     * Items asked for per page; a reply with fewer items than this clears hasMore.
     */
    private final int pageSize = 10;
    public BindingCommand buyCarIconRequest;
    /**
     * Link of the buy-car icon, set by BuyCarIconObserver on a code 0 reply; it stays empty until
     * then, and luckyMoneyOnClickCommand opens it as it is.
     */
    String luckyMoneyUrl = "";

    public RecommendViewModel(Application application) {
        super(application);
        // The command wraps reqBuyCarIconData as a method reference, so a bound view can start the
        // icon request.
        buyCarIconRequest = new BindingCommand(this::reqBuyCarIconData);
    }

    /**
     * Filled by loadAppBanner from replies whose first item has bannerType 2 or 4; both are set to
     * null when either reply fails.
     */
    private final MutableLiveData<List<BannerResponse.BannerData>> bannerResult = new MutableLiveData<>();
    private final MutableLiveData<List<BannerResponse.BannerData>> familyResult = new MutableLiveData<>();
    /**
     * The merged feed for one page; null after an error or an unknown body type.
     */
    private final MutableLiveData<List<VideoAutoPlayItem>> recommendResult = new MutableLiveData<>();
    /**
     * Vote events from loadVoteEventList; never posted as an empty list.
     */
    private final MutableLiveData<List<VideoAutoPlayItem>> voteListResult = new MutableLiveData<>();
    /**
     * Holds the whole reply, code and message included, so the view can read a non-zero code
     * itself; null only after an error.
     */
    private final MutableLiveData<BaseResponse<DynamicNewResponse>> myDynamicResult = new MutableLiveData<>();
    final MutableLiveData<BuyCarIconData.BuyCarIcon> buyCarIconDataResult = new MutableLiveData<>();
    final MutableLiveData<RankIconResponse.RankIconInfo> rankIconResult = new MutableLiveData<>();
    /**
     * Body of a successful vote, or null after a refused or failed vote.
     */
    MutableLiveData<Object> voteResult = new MutableLiveData<>();

    public MutableLiveData<List<BannerResponse.BannerData>> getBannerResult() {
        return bannerResult;
    }

    public MutableLiveData<BuyCarIconData.BuyCarIcon> getBuyCarIconDataResult() {
        return buyCarIconDataResult;
    }

    public MutableLiveData<List<BannerResponse.BannerData>> getFamilyResult() {
        return familyResult;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public MutableLiveData<BaseResponse<DynamicNewResponse>> getMyDynamicResult() {
        return myDynamicResult;
    }

    public int getPage() {
        return page;
    }

    public MutableLiveData<RankIconResponse.RankIconInfo> getRankIconResult() {
        return rankIconResult;
    }

    public MutableLiveData<List<VideoAutoPlayItem>> getRecommendResult() {
        return recommendResult;
    }

    public MutableLiveData<List<VideoAutoPlayItem>> getVoteListResult() {
        return voteListResult;
    }

    public MutableLiveData<Object> getVoteResult() {
        return voteResult;
    }

    /**
     * desc 拿到推荐页面的Banner列表数据
     */
    @SuppressLint("CheckResult")
    public void loadAppBanner() {
        CommunityApi communityApi = RetrofitClient.getInstance().create(CommunityApi.class);
        // Types 2 and 4 are requested at once; merge passes replies on in arrival order, so which
        // result a reply feeds is worked out from its content.
        Observable<BaseResponse<BannerResponse>> recommendFlowable = communityApi.getAppBanner(2);
        Observable<BaseResponse<BannerResponse>> familyFlowable = communityApi.getAppBanner(4);
        // Local to this call, so each load starts with nothing filled.
        AtomicInteger integer = new AtomicInteger();
        //同时请求
        Observable.merge(recommendFlowable, familyFlowable)
                .compose(getLifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    //在请求之前做什么，次数不定
                })
                .subscribe(response -> {
                    KLog.e("RecommendViewModel", "message : " + response.getCode() + "->" + response.getMessage());
                    // A non-zero code on either reply nulls both results, even one the other reply
                    // has already filled.
                    if (response.getCode() == 0) {
                        // Marks the results this load has filled: 1 for bannerResult, 2 for
                        // familyResult. An empty list has no bannerType to route by, so it fills
                        // bannerResult while that is unfilled and familyResult otherwise.
                        int inc = integer.get();
                        // Routing reads the bannerType of the first item only and posts the whole
                        // list under it.
                        List<BannerResponse.BannerData> bannerData = response.getBody().getBannerData();
                        if (ObjectUtils.isNotEmpty(bannerData)) {
                            int bannerType = bannerData.get(0).getBannerType();
                            KLog.d("RecommendViewModel", "current bannerType: " + bannerType);
                            // A first item of any type other than 2 or 4 fills nothing and leaves
                            // the marks unchanged.
                            switch (bannerType) {
                                case 2:
                                    integer.set(inc | 1);
                                    bannerResult.setValue(bannerData);
                                    break;
                                case 4:
                                    integer.set(inc | 2);
                                    familyResult.setValue(bannerData);
                                    break;
                            }
                        } else {
                            KLog.d("RecommendViewModel", "inc:" + inc);
                            // Example: with nothing filled yet inc is 0, so an empty reply goes to
                            // bannerResult and sets bit 1; a second empty reply then sees inc 1
                            // and goes to familyResult.
                            if ((inc & 1) == 0) {
                                integer.set(inc | 1);
                                bannerResult.setValue(new ArrayList<>());
                            } else {
                                integer.set(inc | 2);
                                familyResult.setValue(new ArrayList<>());
                            }
                        }
                    } else {
                        bannerResult.setValue(null);
                        familyResult.setValue(null);
                    }
                }, throwable -> {
                    // Any error nulls both lists; the try keeps a failure inside setValue from
                    // escaping the error handler.
                    try {
                        bannerResult.setValue(null);
                        familyResult.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * desc 请求我的动态列表
     */
    @SuppressLint("CheckResult")
    public void loadMyPublishDynamics() {
        // Asks for page page of the user's own dynamics with pageSize items and a fixed third
        // argument of 1.
        RetrofitClient.getInstance().create(CommunityApi.class).getMyPublishDynamicNew(page, pageSize, 1)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    //在请求之前做什么，次数不定
                }).subscribe(response -> {
            KLog.e("message : ", response.getCode() + "->" + response.getMessage());
            // Posted before the code is checked, so observers get non-zero replies too.
            myDynamicResult.setValue(response);
            // hasMore stays true only for a full page: 10 items keeps it, while 9 items or a
            // missing list clears it.
            if (response.getCode() == 0) {
                if (response.getBody() != null && response.getBody().getRecommendData() != null &&
                        response.getBody().getRecommendData().size() >= pageSize) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            } else {
                hasMore = false;
            }
        }, throwable -> {
            // dismissDialog runs here as well as on completion, since an error ends the stream
            // without onComplete.
            try {
                dismissDialog();
                hasMore = false;
                myDynamicResult.setValue(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            throwable.printStackTrace();
        }, this::dismissDialog);
    }

    /**
     * desc 拿到推荐的资讯列表数据
     */
    @SuppressLint("CheckResult")
    public void loadRecommendData() {
        // Builds one list from three requests: the dynamics page, the articles and the vote cards.
        // The replies are handled in that order: the articles go in between the dynamics, and the
        // vote reply, the last, posts recommendResult with the whole list.
        KLog.d("RecommendViewModel", "loadDynamics mPage " + page);
        CommunityApi communityApi = RetrofitClient.getInstance().create(CommunityApi.class);
        // getDynamicNew takes pageSize before page, the reverse of getMyPublishDynamicNew.
        Observable<BaseResponse<DynamicNewResponse>> dynamicFlowable = communityApi.getDynamicNew(pageSize, page);
        Observable<BaseResponse<ArticleResponse>> articleFlowable = communityApi.getArticle(1);
        Observable<BaseResponse<VoteRecommendResponse>> voteFlowable = communityApi.getVoteList();
        // Built fresh on each call, so each page's feed is posted as a new list.
        List<VideoAutoPlayItem> mRecommendResult = new ArrayList<>();
        AtomicInteger replies = new AtomicInteger();
        // concat subscribes to each request only after the previous one completes, which gives the
        // fixed dynamics, articles, votes order the placement below relies on; an error in one
        // skips the rest.
        Observable.concat(dynamicFlowable, articleFlowable, voteFlowable)
                .compose(getLifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    //在请求之前做什么，次数不定
                })
                .subscribe(response -> {
                    KLog.e("111 message : ", response.getCode() + "->" + response.getMessage());
                    // Counted before the code check, so a failed reply still advances the count.
                    replies.incrementAndGet();
                    if (response.getCode() == 0) {
                        RecommendResponse recommendResponse = response.getBody();
                        List<VideoAutoPlayItem> recommendData = recommendResponse.getRecommendData();
                        if (recommendResponse instanceof DynamicNewResponse) {
                            // Same full-page rule as loadMyPublishDynamics.
                            if (recommendData != null && recommendData.size() >= pageSize) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            // A null list on a code 0 dynamics reply adds nothing, yet it has
                            // already cleared hasMore above.
                            if (recommendData != null) {
                                mRecommendResult.addAll(((DynamicNewResponse) recommendResponse).getRecommendData());
                            }
                        } else if (recommendResponse instanceof ArticleResponse) {
                            // The article and vote replies leave hasMore as the dynamics reply set
                            // it.
                            int type4Index = 0, type5Index = 0;
                            int j = 0;
                            List<ArticleResponse.ArticleData> articleDataList = ((ArticleResponse) recommendResponse).getRecommendData();
                            // Example for page 1: realStartIdx is 0, so articles 0, 1 and 2 go to
                            // 3, 7 and 11, each after three feed items once earlier inserts are
                            // counted.
                            for (int i = 0; i < articleDataList.size(); i++) {
                                int articleIndex = i * 4 + 3;//每个推荐数据需要间隔三个资讯推荐在此位置
                                // Example for page 2: articles at 3, 7 and 11 fall below
                                // realStartIdx, which grows from 10 to 13 as j counts them, so the
                                // fourth, at 15, goes to 15 - 13 = 2.
                                int realStartIdx = j + (page - 1) * pageSize;//前几页已经卸载的数量。如果是第一页的话为0
                                if (articleIndex >= realStartIdx) {
                                    int realIdx = articleIndex - realStartIdx;
                                    KLog.d("RecommendViewModel", "*** realStartIdx:" + realStartIdx);
                                    // An index at or past the current size is skipped rather than
                                    // appended, so a short page gets fewer articles.
                                    if (realIdx < mRecommendResult.size()) {
                                        ArticleResponse.ArticleData articleData = articleDataList.get(i);
                                        int articleType = articleData.getArticleType();
                                        if (articleType == 4) {
                                            type4Index = realIdx;
                                        } else if (articleType == 5) {
                                            type5Index = realIdx;
                                        }
                                        mRecommendResult.add(realIdx, articleData);
                                        KLog.d("RecommendViewModel", "*** realIdx:" + realIdx);
                                    }
                                } else {
                                    j++;
                                }
                            }
                            // Swaps the last-placed type 4 and type 5 articles; since 0 means
                            // unset, nothing swaps unless both were placed after index 0.
                            if (type4Index != 0 && type5Index != 0) {
                                Collections.swap(mRecommendResult, type4Index, type5Index);//互换位置
                            }
                            KLog.d("RecommendViewModel", "mRecommendResult size():" + mRecommendResult.size());
                        } else if (recommendResponse instanceof VoteRecommendResponse) {
                            List<VoteRecommendResponse.VoteData> voteDataList = ((VoteRecommendResponse) recommendResponse).getRecommendData();
                            Log.d("RecommendViewModel", "mRecommendResult VoteRecommendResponse voteDataList=" + voteDataList);
                            for (int i = 0; i < voteDataList.size(); i++) {
                                VoteRecommendResponse.VoteData data = voteDataList.get(i);
                                int recomentPosiotion = data.recommentPostion;
                                // recommentPostion is a position in the whole feed: 23 gives
                                // pageIndex 2 and voteIndex 3, so the card shows on page 3 at
                                // index 3 of this page's list.
                                int pageIndex = recomentPosiotion / pageSize;
                                int voteIndex = recomentPosiotion % pageSize;
                                // voteIndex may equal the size, which appends the card at the end.
                                if (page == pageIndex + 1 && voteIndex <= mRecommendResult.size()) { //在当前页返回的话就显示
                                    Log.d("RecommendViewModel", "mRecommendResult VoteRecommendResponse voteIndex=" + voteIndex);
                                    // Cards are inserted in list order, so an earlier insert
                                    // shifts where a later card lands.
                                    mRecommendResult.add(voteIndex, data);
                                }
                            }
                            recommendResult.setValue(mRecommendResult);
                        } else {
                            // A body of any other type clears hasMore and posts null.
                            hasMore = false;
                            recommendResult.setValue(null);
                        }
                    } else if (replies.get() == 3) {
                        // A non-zero code on the vote cards, the last reply, leaves hasMore as the
                        // dynamics set it and posts the feed collected so far.
                        recommendResult.setValue(mRecommendResult);
                    } else {
                        // Any other non-zero code only clears hasMore; nothing is posted for it.
                        hasMore = false;
                    }
                }, throwable -> {
                    // Any error ends the concat, so the replies collected in mRecommendResult are
                    // dropped and null is posted.
                    try {
                        dismissDialog();
                        hasMore = false;
                        recommendResult.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
    }

    /**
     * 拿到发表动态的选票活动列表信息
     */
    @SuppressLint("CheckResult")
    public void loadVoteEventList() {
        RetrofitClient.getInstance().create(CommunityApi.class).getVoteList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    //在请求之前做什么，次数不定
                }).subscribe(response -> {
            KLog.e("message : ", response.getCode() + "->" + response.getMessage());
            if (response.getCode() == 0) {
                Log.d("RecommendViewModel", "mRecommendResult VoteRecommendResponse voteDataList/=" + response.getBody().getRecommendData());
                List<VideoAutoPlayItem> mRecommendResult = new ArrayList<>();
                List<VoteRecommendResponse.VoteData> voteDataList = response.getBody().getRecommendData();
                // Copies the vote cards into a List<VideoAutoPlayItem> for voteListResult; code 0
                // with an empty or missing list posts null, the same as a failure.
                if (voteDataList != null && voteDataList.size() > 0) {
                    for (int i = 0; i < voteDataList.size(); i++) {
                        mRecommendResult.add(voteDataList.get(i));
                    }
                    voteListResult.setValue(mRecommendResult);
                } else {
                    voteListResult.setValue(null);
                }
            } else {
                voteListResult.setValue(null);
            }
        }, throwable -> {
            try {
                dismissDialog();
                // The error path dismisses the dialog and leaves hasMore and page alone.
                voteListResult.setValue(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            throwable.printStackTrace();
        }, this::dismissDialog);
    }

    public void luckyMoneyOnClickCommand() {
        // Users without a session are sent to login instead; the web page opens only when logged
        // in, with "q" and "web_type" passed as fixed values.
        if (UserSession.iamLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", luckyMoneyUrl);
            bundle.putInt("q", 10);
            bundle.putInt("web_type", 3);
            startActivity(WebActivity.class, bundle);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    }

    public void reqBuyCarIconData() {
        // BuyCarIconObserver handles the reply, luckyMoneyUrl included; RequestBuilder is given
        // the lifecycle provider along with the request.
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getBuyCarIconData())
                .setObserver(new BuyCarIconObserver(this))
                .build();
    }

    /**
     * The reply goes to RankIconObserver, which is given this view model.
     */
    public void reqRankEntranceImg() {
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getRankEntranceImg())
                .setObserver(new RankIconObserver(this))
                .build();
    }

    /**
     * Callers set the page before calling loadRecommendData or loadMyPublishDynamics; nothing in
     * this class advances it.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * 投票请求
     */
    @SuppressLint("CheckResult")
    public void vote(int voteId, List<String> choicesId) {
        // Sends the vote id and the list of chosen option ids as one request body.
        ParamMap map = new ParamMap<>();
        map.put("id", voteId);
        map.put("choicesId", choicesId);
        RetrofitClient.getInstance().create(CommunityApi.class).vote(RequestBodyUtils.getRequestBody(map))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    //在请求之前做什么，次数不定
                }).subscribe(response -> {
            KLog.e("message : ", response.getCode() + "->" + response.getMessage());
            if (response.getCode() == 0) {
                voteResult.setValue(response.getBody());
            } else {
                voteResult.setValue(null);
                ToastUtils.showWarningShort(response.getMessage());
            }
        }, throwable -> {
            try {
                voteResult.setValue(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            throwable.printStackTrace();
        }, () -> {
        });
    }

    /**
     * desc 请求筛选我的发布动态列表
     */
    @SuppressLint("CheckResult")
    public void loadMyPublishDynamics(String sortMode) {
        // Same as loadMyPublishDynamics() with sortMode passed through. hasMore and myDynamicResult
        // are updated the same way.
        RetrofitClient.getInstance().create(CommunityApi.class).getMyPublishDynamicNew(page, pageSize, 1, sortMode)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    //在请求之前做什么，次数不定
                }).subscribe(response -> {
            KLog.e("message : ", response.getCode() + "->" + response.getMessage());
            myDynamicResult.setValue(response);
            if (response.getCode() == 0) {
                if (response.getBody() != null && response.getBody().getRecommendData() != null &&
                        response.getBody().getRecommendData().size() >= pageSize) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            } else {
                hasMore = false;
            }
        }, throwable -> {
            try {
                dismissDialog();
                hasMore = false;
                myDynamicResult.setValue(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            throwable.printStackTrace();
        }, this::dismissDialog);
    }

}

/*
 * Issues the vote page's server requests as RxJava chains, each bound to the view model's
 * lifecycle and passed through the library's scheduling and exception transformers before
 * subscribing. Most results reach the activity through LiveData getters, while postReport and
 * postToPullBlack report to a ResultCallback3. Comment paging shares state across calls: page and
 * hasMore feed loadCommentData and loadVoteDataNew, page changes only through setPage, and only
 * loadCommentData updates hasMore. Like, post and delete replies are tagged with the comment row
 * to refresh before being posted, and commentType is sent with every comment request.
 */
package com.zalvitro.pi.ui.vote;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.zalvitro.pi.model.community.CommentResponse;
import com.zalvitro.pi.model.community.LikeAndCommentCountResponse;
import com.zalvitro.pi.model.rank.ShareResponse;
import com.zalvitro.pi.model.vote.GiftResponse;
import com.zalvitro.pi.model.vote.VoteEventResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.CommunityApi;
import unnamed.MainThreadSchedulers;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.ResultCallback3;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;
import io.reactivex.schedulers.Schedulers;

/**
 * Network calls for the vote page. Each request posts its outcome to a MutableLiveData: the
 * response body when code is 0, and null for any other code or when the request fails. Observers
 * must treat null as failure.
 */
@SuppressLint("CheckResult")
public class VoteViewModel extends BaseViewModel {

	/**
	 * Set to 2 only here in the shown code and sent as the type of every comment fetch, like and
	 * post.
	 */
	private int commentType = 2;

	private MutableLiveData<VoteEventResponse> voteEventResult = new MutableLiveData<>();
	/**
	 * Starts at 1 and is read by loadCommentData and loadVoteDataNew; loadCommentListData always
	 * asks for page 1 instead.
	 */
	private int page = 1;
	private final int pageSize = 10;
	/**
	 * Starts true. loadCommentData sets it false on a short page, a nonzero code or a failed
	 * request, and it becomes true again only when a later loadCommentData gets a full page.
	 */
	private boolean hasMore = true;

	MutableLiveData<CommentResponse> commentResult = new MutableLiveData<>();        //请求评论
	/**
	 * Receives full reloads from loadCommentListData, kept apart from the paged results in
	 * commentResult.
	 */
	MutableLiveData<CommentResponse> commentListResult = new MutableLiveData<>();        //更新评论列表

	/**
	 * Receives results of both commentLike and postCommentData, each tagged with the row to
	 * refresh.
	 */
	MutableLiveData<LikeAndCommentCountResponse> commentCountResult = new MutableLiveData<>();
	MutableLiveData<LikeAndCommentCountResponse> commentDeleteCountResult = new MutableLiveData<>();

	MutableLiveData<GiftResponse> giftResult = new MutableLiveData<>();

	MutableLiveData<Object> addressResult = new MutableLiveData<>();
	MutableLiveData<Object> voteResult = new MutableLiveData<>();
	MutableLiveData<ShareResponse> shareResult = new MutableLiveData<>();

	public VoteViewModel(Application application) {
		super(application);
	}

	/*
	 * 请求评论点赞
	 */
	public void commentLike(long resId, long commentId, long optType, int commentPositiom, long refreshCommentId) {
		// commentPositiom and refreshCommentId are not sent; they reach the observer only on the
		// reply body.
		ParamMap<String, Object> qMap = new ParamMap<>();
		qMap.put("commentId", resId);
		qMap.put("resId", commentId);
		qMap.put("optType", optType);  //类型
		qMap.put("type", commentType);

		RetrofitClient.getInstance().create(CommunityApi.class).commentLikeByType(RequestBodyUtils.getRequestBody(qMap))
				.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
					if (response.getCode() == 0) {
						Log.d("VoteModel", "resp//=" + response.getBody());
						LikeAndCommentCountResponse cc = response.getBody();
						// Copies the caller's row id and position onto the body so the
						// commentCountResult observer can update that row; if the body is null
						// this line throws, and RxJava hands the exception to the error consumer,
						// which posts null.
						cc.setRefreshCommentId(refreshCommentId);
						cc.setRefreshCommentPosition(commentPositiom);
						commentCountResult.setValue(cc);
					} else {
						commentCountResult.setValue(null);
						ToastUtils.showWarningShort(response.getMessage());
					}

				}, throwable -> {
                    // LiveData.setValue throws when called off the main thread; the try keeps such
                    // an exception inside the error consumer, and the original throwable is still
                    // printed.
                    try {
                        commentCountResult.setValue(null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                });
	}


	/*
	 *  删除评论
	 */
	public void deleteCommentData(long commentId, int commentPositiom, long refreshCommentId) {
		ParamMap<String, Object> map = new ParamMap<>();
		map.put("id", commentId);

		// Only commentId reaches the server; the reply body is tagged with the caller's row
		// position and id for the commentDeleteCountResult observer.
		RetrofitClient.getInstance().create(CommunityApi.class).deleteCommentsById(commentId).
				compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
					if (response.getCode() == 0) {
						LikeAndCommentCountResponse cc = response.getBody();
						cc.setRefreshCommentId(refreshCommentId);
						cc.setRefreshCommentPosition(commentPositiom);
						commentDeleteCountResult.setValue(cc);
					} else {
						commentDeleteCountResult.setValue(null);
						ToastUtils.showWarningShort(response.getMessage());
					}
				}, throwable -> {
                    try {
                        // dismissDialog runs here and again on completion, so the base view
                        // model's dialog closes whether the request fails or finishes.
                        dismissDialog();
                        commentDeleteCountResult.setValue(null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
	}

	/**
	 * 分享结果反馈
	 */
	public void feedbackWechatShareResult(long targetId, int type, int preType) {
		// targetId is sent as sourceId and preType as shareType; unlike most requests here, a
		// nonzero code posts null without a toast.
		ParamMap<String, Object> qMap = new ParamMap<>();
		qMap.put("sourceId", targetId);
		qMap.put("type", type);
		qMap.put("shareType", preType);

		RetrofitClient.getInstance().create(CommunityApi.class).shareWechatResult(RequestBodyUtils.getRequestBody(qMap))
				.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
					if (response.getCode() == 0) {
						shareResult.setValue(response.getBody());
					} else {
						shareResult.setValue(null);
					}
				}, throwable -> {
                    try {
                        shareResult.setValue(null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
	}


	/**
	 * 获取监听
	 */
	public MutableLiveData<Object> getAddressResult() {
		return addressResult;
	}

	public MutableLiveData<LikeAndCommentCountResponse> getCommentCountResult() {
		return commentCountResult;
	}

	public MutableLiveData<LikeAndCommentCountResponse> getCommentDeleteCountResult() {
		return commentDeleteCountResult;
	}

	public MutableLiveData<CommentResponse> getCommentListResult() {
		return commentListResult;
	}

	public MutableLiveData<CommentResponse> getCommentResult() {
		return commentResult;
	}

	public boolean hasMore() {
		return hasMore;
	}

	public MutableLiveData<GiftResponse> getGiftResult() {
		return giftResult;
	}

	public int getPage() {
		return page;
	}

	public MutableLiveData<ShareResponse> getShareResult() {
		return shareResult;
	}

	public MutableLiveData<VoteEventResponse> getVoteEventResult() {
		return voteEventResult;
	}

	public MutableLiveData<Object> getVoteResult() {
		return voteResult;
	}

	@SuppressLint("SimpleDateFormat")
	public String getMMddHHmmTime(String string) {
		if (TextUtils.isEmpty(string)) {
			return string;
		}
		try {
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = dateFormat.parse(string);
			dateFormat = new SimpleDateFormat("MM-dd HH:mm");
			return dateFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return string;
	}

	/**
	 * Loads pageSize comments at the current page into commentResult and updates hasMore. It does
	 * not advance page; callers do that through setPage.
	 */
	public void loadCommentData(long resId) {
		// Results land in commentResult, which loadVoteDataNew also fills with its first page.
		RetrofitClient.getInstance().create(CommunityApi.class).getCommentsByType(resId, pageSize, page, commentType).
				compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
					if (response.getCode() == 0) {
						// With pageSize 10, a reply of 10 items keeps hasMore true. A reply of 7
						// items, a null body or a null list stops paging.
						hasMore = response.getBody() != null && response.getBody().getCommentData() != null && response.getBody().getCommentData().size() >= pageSize;

						commentResult.setValue(response.getBody());
					} else {
						// A nonzero code ends paging and posts null, so hasMore() reports false
						// afterwards.
						hasMore = false;

						commentResult.setValue(null);

						ToastUtils.showWarningShort(response.getMessage());
					}
				}, throwable -> {
                    try {
                        // A failed request also ends paging, but shows no toast and closes the
                        // base view model's dialog.
                        dismissDialog();
                        hasMore = false;
                        commentResult.setValue(null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
	}

	/**
	 * Reloads from page 1 with a page size of currentNum + 10, so a list showing 25 comments is
	 * fetched again as up to 35 in one request; page and hasMore are left untouched. The whole
	 * body goes to commentListResult, tagged with the row to refresh.
	 */
	public void loadCommentListData(long resId, int currentNum, int commentPosition, long refreshCommentId) {
		RetrofitClient.getInstance().create(CommunityApi.class).getCommentsByType(resId, currentNum + 10, 1, commentType).
				compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
					if (response.getCode() == 0) {
						CommentResponse cr = response.getBody();
						cr.setRefreshCommentId(refreshCommentId);
						cr.setRefreshCommentPosition(commentPosition);
						commentListResult.setValue(cr);
					} else {

						// A nonzero code posts null without a toast.
						commentListResult.setValue(null);
					}
				}, throwable -> {
                    try {
                        dismissDialog();
                        commentListResult.setValue(null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
	}


	/**
	 * 投票接口
	 */
	public void loadVoteData(long id) {
		// Fetches only the vote event; VoteRefreshOnDismiss calls this when its popup closes, and
		// a nonzero code posts null and shows the server message as a toast.
		RetrofitClient.getInstance().create(CommunityApi.class).getVoteEvent(id).
				compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
					if (response.getCode() == 0) {
						voteEventResult.setValue(response.getBody());
					} else {
						voteEventResult.setValue(null);
						ToastUtils.showWarningShort(response.getMessage());
					}
				}, throwable -> {
                    try {
                        voteEventResult.setValue(null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                });
	}

	/**
	 * Fetches the vote event and then the comments at the current page: the comment request is
	 * created inside flatMap only after the event reply has code 0, so no comments are requested
	 * for a failed event. hasMore is not updated here, unlike in loadCommentData.
	 */
	public void loadVoteDataNew(long id) {
		RetrofitClient.getInstance().create(CommunityApi.class).getVoteEvent(id).
				compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.subscribeOn(Schedulers.io())
				.observeOn(MainThreadSchedulers.mainThread())
				.flatMap(new Function<BaseResponse<VoteEventResponse>, Observable<BaseResponse<CommentResponse>>>() {
					@Override
					public Observable<BaseResponse<CommentResponse>> apply(BaseResponse<VoteEventResponse> response) throws Exception {
						KLog.e("message : ", response.getCode() + "->" + response.getMessage());
						if (response != null && response.getCode() == 0) {
							// The event is posted before the comment request starts, so observers
							// see it first.
							voteEventResult.setValue(response.getBody());
							return RetrofitClient.getInstance().create(CommunityApi.class).getCommentsByType(id, pageSize, page, commentType).
									compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
									.compose(RxUtils.schedulersTransformer())
									.compose(RxUtils.exceptionTransformer())
									.subscribeOn(Schedulers.io())
									.observeOn(MainThreadSchedulers.mainThread());
						} else if (response.getCode() == 308) {
							// Code 308 posts an empty, non-null VoteEventResponse and a null
							// comment result, then completes without emitting, so neither
							// subscriber consumer runs.
							voteEventResult.setValue(new VoteEventResponse());
							commentResult.setValue(null);
							return Observable.empty();
						} else {
							// Any other code posts null to both results and raises an error, which
							// the error consumer below handles by posting null to both again.
							voteEventResult.setValue(null);
							commentResult.setValue(null);
							return Observable.error(new NullPointerException("获取的响应参数为空"));
						}
					}
				})
				.subscribe(new Consumer<BaseResponse<CommentResponse>>() {
					@Override
					public void accept(BaseResponse<CommentResponse> response) throws Exception {
						// A comment reply with a nonzero code posts null to commentResult but
						// leaves the event result posted earlier in place.
						if (response != null) {
							KLog.e("message : ", response.getCode() + "->" + response.getMessage());
							if (response.getCode() == 0) {
								commentResult.setValue(response.getBody());
							} else {
								commentResult.setValue(null);
							}
						} else {
							commentResult.setValue(null);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// A failure of either request, including the inner comment request carried
						// through flatMap, clears both results.
						voteEventResult.setValue(null);
						commentResult.setValue(null);
						KLog.e("获取信息出错--> " + throwable);
					}
				});
	}

	/*
	*  抽奖
	*/
	public void luckDraw(long picId, int type) {
		ParamMap map = new ParamMap<>();
		map.put("id", picId);
		map.put("type", type);

		// picId and type go as call arguments; the gift body goes to giftResult, or null plus the
		// server message as a toast on a nonzero code.
		RetrofitClient.getInstance().create(CommunityApi.class).luckDraw(picId, type)
				.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
					if (response.getCode() == 0) {
						giftResult.setValue(response.getBody());
					} else {
						giftResult.setValue(null);
						ToastUtils.showWarningShort(response.getMessage());
					}
				}, throwable -> {
                    try {
                        giftResult.setValue(null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                });
	}


	/**
	 * Posts a comment (parentId null) or a reply to the comment or reply with id parentId. No row is
	 * targeted, so the activity reloads the comment list from page 1 once the post succeeds, whether
	 * or not the reply starts a new page of replies (newReplyPage).
	 */
	public void setComment(long resId, String content, Number parentId, boolean newReplyPage) {
		// A null parentId becomes 0, the same parent CommentInputCallback sends for a comment on
		// the post itself, and -1 for both position and id marks no row to refresh.
		postCommentData(resId, content, parentId == null ? 0 : parentId.longValue(), -1, -1);
	}

	@SuppressLint("CheckResult")
	public void postCommentData(long resId, String content, long parentId, int commentPosition, long refreshCommentId) {

		ParamMap<String, Object> qMap = new ParamMap<>();

		qMap.put("resId", resId);
		qMap.put("content", content);
		qMap.put("type", commentType);
		qMap.put("parentId", parentId);

		RetrofitClient.getInstance().create(CommunityApi.class).postCommentsByType(RequestBodyUtils.getRequestBody(qMap)).
				compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
					if (response.getCode() == 0) {
						LikeAndCommentCountResponse cc = response.getBody();
						cc.setRefreshCommentId(refreshCommentId);
						cc.setRefreshCommentPosition(commentPosition);
						commentCountResult.setValue(cc);
					} else {
						commentCountResult.setValue(null);
						ToastUtils.showWarningShort(response.getMessage());
					}
				}, throwable -> {
                    try {
                        // Closes the base view model's dialog on failure, as the completion action
                        // does on success.
                        dismissDialog();
                        commentCountResult.setValue(null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
	}

	/**
	 * Reports through the callback instead of LiveData: true only for code 0, false for a nonzero
	 * code or a failed request, and a nonzero code also shows the server message.
	 */
	public void postReport(long resourseId, int type, int reasonId, ResultCallback3<Boolean> mImCallback) {
		RetrofitClient.getInstance().create(CommunityApi.class).postReport(resourseId, type, reasonId).
				compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
					// A null callback is skipped on the success path.
					if (mImCallback != null) {
						mImCallback.accept(response.getCode() == 0);
					}
					if (response.getCode() != 0) {
						ToastUtils.showWarningShort(response.getMessage());
					}
				}, throwable -> {
                    try {
                        dismissDialog();
                        mImCallback.accept(false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
	}

	/**
	 * Same callback contract as postReport, sending only the given id.
	 */
	public void postToPullBlack(long id, ResultCallback3<Boolean> mImCallback) {
		RetrofitClient.getInstance().create(CommunityApi.class).postToPullBlack(id).
				compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
					if (mImCallback != null) {
						mImCallback.accept(response.getCode() == 0);
					}
					if (response.getCode() != 0) {
						ToastUtils.showWarningShort(response.getMessage());
					}
				}, throwable -> {
                    try {
                        dismissDialog();
                        mImCallback.accept(false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
	}

	/**
	 * Only logs the reply and prints any error, with no LiveData or dialog change;
	 * PrizeInfoOnDismiss calls it with the post id as a string.
	 */
	public void readPrizeInfo(String resId) {
		RetrofitClient.getInstance().create(CommunityApi.class).readPrizeInfo(resId)
				.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
				}, Throwable::printStackTrace, () -> {
				});
	}

	/**
	 * The only writer of page: to load the second page, call setPage(2) and then loadCommentData;
	 * loadVoteDataNew also reads this value.
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * 阅读时间上报埋点
	 *
	 * @param sourceId   资源id
	 * @param type       页面id
	 * @param time       阅读时长
	 * @param deviceType 设备类型
	 * @param startTime  开始阅读时间
	 * @param other      bottom 参数
	 */
	public void uploadRecord(int sourceId, int type, int time, String deviceType, String startTime, int other) {
		// type goes out as pageId and other as bottom; as with readPrizeInfo, the reply is only
		// logged.
		ParamMap<String, Object> qMap = new ParamMap<>();

		qMap.put("sourceId", sourceId);
		qMap.put("pageId", type);
		qMap.put("time", time);
		qMap.put("deviceType", deviceType);
		qMap.put("startTime", startTime);
		qMap.put("bottom", other);

		RetrofitClient.getInstance().create(CommunityApi.class).uploadRecord(RequestBodyUtils.getRequestBody(qMap))
				.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
				}, Throwable::printStackTrace, () -> {
				});
	}

	//投票接口
	public void vote(int id, List<String> choiceIds) {
		// The whole choiceIds list is sent under the key choicesId; a code 0 body goes to
		// voteResult unread.
		ParamMap<String, Object> map = new ParamMap<>();
		map.put("id", id);
		map.put("choicesId", choiceIds);
		RetrofitClient.getInstance().create(CommunityApi.class).vote(RequestBodyUtils.getRequestBody(map))
				.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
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
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                });
	}

	/**
	 * 提交中奖地址
	 */
	public void votePostAddress(String voteId, String addressId) {
		// voteId is sent under the key orderId; a code 0 body goes to addressResult, otherwise
		// null plus the server message as a toast.
		ParamMap<String, Object> map = new ParamMap<>();
		map.put("orderId", voteId);
		map.put("addressId", addressId);

		RetrofitClient.getInstance().create(CommunityApi.class).votePostAddress(RequestBodyUtils.getRequestBody(map))
				.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(disposable -> {
				})
				.subscribe(response -> {
					KLog.e("message : ", response.getCode() + "->" + response.getMessage());
					if (response.getCode() == 0) {
						addressResult.setValue(response.getBody());
					} else {
						addressResult.setValue(null);
						ToastUtils.showWarningShort(response.getMessage());
					}
				}, throwable -> {
                    try {
                        addressResult.setValue(null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                });
	}

}

/*
 * Declares the community HTTP endpoints as a Retrofit interface. Each method maps to one relative
 * path, and Retrofit turns the call into an RxJava Observable of BaseResponse whose request is
 * made when it is subscribed. Arguments are bound in four ways: @Query appends URL query pairs,
 * @Field writes form-urlencoded body pairs (allowed only under @FormUrlEncoded), @Body sends a
 * caller-built RequestBody or a Map through the configured converter, and @Part sends a
 * caller-built list of MultipartBody.Part, each of which carries its own name and headers. Several
 * paths are reached by more than one method: post/myPublishList by four overloads, and
 * v2/event/detail and post/report by two each, differing in parameters or declared result type.
 * Likes and comments each have a post/ path and a v2/ path, declared side by side.
 */
package unnamed;

import com.zalvitro.pi.model.community.ArticleResponse;
import com.zalvitro.pi.model.community.BannerResponse;
import com.zalvitro.pi.model.community.BuyCarIconData;
import com.zalvitro.pi.model.community.CommentResponse;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.LikeAndCommentCountResponse;
import com.zalvitro.pi.model.community.UploadTokenResponse;
import com.zalvitro.pi.model.community.VoteRecommendResponse;
import com.zalvitro.pi.model.essence.EssenceInfo;
import com.zalvitro.pi.model.question.AnswerInfo;
import com.zalvitro.pi.model.question.AnswerListData;
import com.zalvitro.pi.model.question.QuestionCategory;
import com.zalvitro.pi.model.question.QuestionInfo;
import com.zalvitro.pi.model.rank.RankIconResponse;
import com.zalvitro.pi.model.rank.RankListInfo;
import com.zalvitro.pi.model.rank.ShareResponse;
import com.zalvitro.pi.model.richtext.RichTextDetailResponse;
import com.zalvitro.pi.model.richtext.RichTextListResponse;
import com.zalvitro.pi.model.topic.TopicDetail;
import com.zalvitro.pi.model.topic.TopicListBean;
import com.zalvitro.pi.model.version.UpdateData;
import com.zalvitro.pi.model.vote.GiftResponse;
import com.zalvitro.pi.model.vote.VoteEventResponse;
import com.zalvitro.pi.model.yudoday.YudoDayDetailData;
import com.zalvitro.pi.model.yudoday.YudoDayListData;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, so a typo in a path or
 * parameter name still compiles and only shows up as a server-side failure. Many methods take
 * pageNumber and pageSize as adjacent ints but in differing order: getDynamicNew takes pageSize
 * first, while getMyPublishDynamicNew takes pageNumber first. A swapped argument therefore also
 * compiles, and because each value is bound by its annotation name, the server silently receives
 * the wrong page or size.
 */
public interface CommunityApi {

    //获取用户动态
    @GET("post/recommend/list")
    io.reactivex.Observable<BaseResponse<DynamicNewResponse>> getDynamicNew(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    //获取关注列表
    @GET("topic/latestTopics")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<TopicListBean>>> latestTopics(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber, @Query("userId") String userId);

    //获取本场文章列表
    @GET("article/list")
    io.reactivex.Observable<BaseResponse<ArticleResponse>> getArticle(@Query("topicFlag") int topicFlag);

    //获取文章列表
    @GET("article/appArticleList")
    io.reactivex.Observable<BaseResponse<EssenceInfo>> getArticleList(@Query("articleType") int articleType, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);


    //获取本场动态
    @GET("post/thisMoment")
    io.reactivex.Observable<BaseResponse<DynamicNewResponse>> getNow(@Query("type") int type, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    //获取个人的动态
    @POST("post/myPublishList")
    io.reactivex.Observable<BaseResponse<DynamicNewResponse>> getMyPublishDynamicNew(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("type") int type);

    //获取他人的动态
    @POST("post/myPublishList")
    io.reactivex.Observable<BaseResponse<DynamicNewResponse>> getMyPublishDynamicNew(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("type") int type, @Query("targetUserId") String targetUserId);

    //获取个人的问题回答列表
    @POST("post/myPublishList")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<QuestionInfo>>> getMyQuestionList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("type") int type);

    //获取他人的问题回答列表
    @POST("post/myPublishList")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<QuestionInfo>>> getMyQuestionList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("type") int type, @Query("targetUserId") String targetUserId);

    //获取活动数据
    @GET("v2/event/list")
    io.reactivex.Observable<BaseResponse<YudoDayListData>> getYudoDayListData(@Query("eventType") String eventType, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    //获取活动数据 by id
    @GET("event/myEventList")
    io.reactivex.Observable<BaseResponse<YudoDayListData>> getYudoDayListDataById(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("userId") String userId);

    //获取活动的详情
    @GET("v2/event/detail")
    io.reactivex.Observable<BaseResponse<VoteEventResponse>> getYudoDayDetailData(@Query("id") String id);

    /**
     * Same path and result type as getYudoDayDetailData, but with a long id. Retrofit writes query
     * values in their string form, so getVoteEvent(42) and getYudoDayDetailData("42") both request
     * v2/event/detail?id=42; they differ only in the type the caller must hold.
     */
    @GET("v2/event/detail")
    io.reactivex.Observable<BaseResponse<VoteEventResponse>> getVoteEvent(@Query("id") long id);

    //参与活动
    @POST("event/signup")
    io.reactivex.Observable<BaseResponse<Object>> submitOrnot(@Body RequestBody requestBody);

    //获取用户文章的点赞数和评论数
    @GET("post/postDetail")
    io.reactivex.Observable<BaseResponse<DynamicNewResponse.DynamicDataNew>> getDynamicDetailNew(@Query("postId") long postId);

    //点赞
    @GET("post/likePost")
    io.reactivex.Observable<BaseResponse<LikeAndCommentCountResponse>> setLikeStatus(@Query("postId") long id);

    /**
     * POST form of liking. The body is sent exactly as the caller built it, including its media
     * type, whereas setLikeStatus sends only postId in the query of a GET. Both replies are parsed
     * into the same LikeAndCommentCountResponse type, so their results can go through the same
     * handling.
     */
    @POST("v2/post/likePost")
    io.reactivex.Observable<BaseResponse<LikeAndCommentCountResponse>> dynamicLikeByType(@Body RequestBody requestBody);

    //评论
    @POST("post/commentPost")
    io.reactivex.Observable<BaseResponse<LikeAndCommentCountResponse>> postComments(@Body RequestBody requestBody);

    /**
     * v2 counterpart of postComments. Both take a caller-built body, so which fields the server
     * reads is decided entirely at the call site, and nothing here checks them.
     */
    @POST("v2/comment/post")
    io.reactivex.Observable<BaseResponse<LikeAndCommentCountResponse>> postCommentsByType(@Body RequestBody requestBody);

    //获取动态的评论信息
    @GET("post/commentList")
    io.reactivex.Observable<BaseResponse<CommentResponse>> getComments(@Query("postId") long postId, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    /**
     * Unlike getComments, which is keyed by postId alone, this takes resId plus type. The ints
     * come in the order resId, pageSize, pageNumber, type; for example, getCommentsByType(id, 20,
     * 1, t) asks for page 1 of 20 items.
     */
    @GET("v2/comment/list")
    io.reactivex.Observable<BaseResponse<CommentResponse>> getCommentsByType(@Query("resId") long resId, @Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber, @Query("type") int type);

    /**
     * Deletes by comment id through a GET with the id in the query. deleteComments, by contrast,
     * posts commentId as a form field to post/deleteComment.
     */
    @GET("v2/comment/delete")
    io.reactivex.Observable<BaseResponse<LikeAndCommentCountResponse>> deleteCommentsById(@Query("id") long id);

    //对评论点赞
    @POST("post/comment/like")
    io.reactivex.Observable<BaseResponse<LikeAndCommentCountResponse>> commentLike(@Body RequestBody requestBody);

    //二级评论传入的id
    @POST("v2/comment/like")
    io.reactivex.Observable<BaseResponse<LikeAndCommentCountResponse>> commentLikeByType(@Body RequestBody requestBody);

    //对评论进行评论
    @POST("post/comment/addReply")
    io.reactivex.Observable<BaseResponse<LikeAndCommentCountResponse>> addReply(@Body RequestBody requestBody);

    //删除回复
    @POST("post/comment/delReply")
    io.reactivex.Observable<BaseResponse<LikeAndCommentCountResponse>> delReply(@Query("commentId") long commentId, @Query("postId") long postId);

    //删除评论
    @FormUrlEncoded
    @POST("post/deleteComment")
    io.reactivex.Observable<BaseResponse<LikeAndCommentCountResponse>> deleteComments(@Field("commentId") long commentId);

    //删除我的文章
    @FormUrlEncoded
    @POST("post/deletePost")
    io.reactivex.Observable<BaseResponse<Object>> deleteDynamic(@Field("postId") long postId);

    //将用户加入黑名单
    @FormUrlEncoded
    @POST("post/black")
    io.reactivex.Observable<BaseResponse<Object>> postToPullBlack(@Field("blackUserId") long blackUserId);

    //举报动态
    @FormUrlEncoded
    @POST("post/report")
    io.reactivex.Observable<BaseResponse<Object>> postReport(@Field("reportId") long reportId, @Field("type") int type, @Field("reason") int reason);

    //举报/取消举报 评论之类的
    @FormUrlEncoded
    @POST("post/report")
    io.reactivex.Observable<BaseResponse<Object>> postToReport(@Field("reportId") long reportId, @Field("type") int type);

    //获取推荐列表
    @GET("v2/event/recommendList")
    io.reactivex.Observable<BaseResponse<VoteRecommendResponse>> getVoteList();

    /**
     * eventId is a String here but a long in luckDraw. Either is sent as its text in the query, so
     * the same event id can be passed in either form. The data is declared as Object, so no model
     * class describes the reply.
     */
    @GET("v2/event/readPrizeInfo")
    io.reactivex.Observable<BaseResponse<Object>> readPrizeInfo(@Query("eventId") String eventId);

    /**
     * Casts a vote with a caller-built body. As with the other Object-typed calls, no model class
     * describes the reply data.
     */
    @POST("v2/event/vote")
    io.reactivex.Observable<BaseResponse<Object>> vote(@Body RequestBody requestBody);

    /**
     * Both values travel in the query of a GET, and the reply is parsed into GiftResponse.
     */
    @GET("v2/event/luckDraw")
    io.reactivex.Observable<BaseResponse<GiftResponse>> luckDraw(@Query("eventId") long eventId, @Query("type") int type);

    /**
     * Posts a statistics record built by the caller. The path sits under v2/statistics rather than
     * under the event paths used by the surrounding calls.
     */
    @POST("v2/statistics/uploadRecord")
    io.reactivex.Observable<BaseResponse<Object>> uploadRecord(@Body RequestBody requestBody);

    /**
     * Submits a delivery address for a gift order under v2/appGiftOrder, with the body built
     * entirely by the caller.
     */
    @POST("v2/appGiftOrder/fillInAddress")
    io.reactivex.Observable<BaseResponse<Object>> votePostAddress(@Body RequestBody requestBody);

    //获取关注、粉丝列表
    @GET("userRelation/getUserList")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<YudoDayDetailData.SignUpUserListBean>>> getFollowList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("targetUserId") String targetUserId, @Query("type") String type);

    //搜索用户
    @GET("personalCenter/searchUser")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<YudoDayDetailData.SignUpUserListBean>>> getUserSearchList(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber, @Query("nickName") String userNickName);

    //获取七牛上传的token
    @GET("common/getUploadToken")
    io.reactivex.Observable<BaseResponse<UploadTokenResponse>> reqQiNiuUploadToken(@Query("uploadType") int uploadType);

    //发表动态
    @POST("post/publish")
    io.reactivex.Observable<BaseResponse<Object>> reqReleaseDynamic(@Body Map<String, Object> params);

    //获取分类列表
    @GET("question/questionTypeList")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<QuestionCategory>>> reqQuestionCategory();

    //提问
    @Multipart
    @POST("question/publishQuestion")
    io.reactivex.Observable<BaseResponse<Object>> reqReleaseQuestion(@Part List<MultipartBody.Part> params);

    //获取问答列表
    @GET("question/questionList")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<QuestionInfo>>> reqQuestionList(@Query("pageNumber") int pageNumber,
                                                                                            @Query("pageSize") int pageSize,
                                                                                            @Query("typeId") int typeId);

    //获取问答详情
    @GET("question/questionDetail")
    io.reactivex.Observable<BaseResponse<QuestionInfo>> reqQuestionDetail(@Query("questionId") int questionId);

    //问答回答列表
    @GET("question/answerList")
    io.reactivex.Observable<BaseResponse<AnswerListData>> reqAnswerList(@Query("questionId") int questionId,
                                                               @Query("pageNumber") int pageNumber,
                                                               @Query("pageSize") int pageSize);

    //回答问题
    @Multipart
    @POST("question/answerQuestion")
    io.reactivex.Observable<BaseResponse<Object>> reqAnswerQuestion(@Part List<MultipartBody.Part> params);

    //回答详情
    @POST("question/answerDetail")
    io.reactivex.Observable<BaseResponse<AnswerInfo>> reqAnswerDetail(@Query("answerId") int answerId);

    //删除问题
    @POST("question/deleteQuestion")
    io.reactivex.Observable<BaseResponse<Object>> reqDeleteQuestion(@Query("questionId") int questionId);

    //删除回答
    @POST("question/deleteAnswer")
    io.reactivex.Observable<BaseResponse<Object>> reqDeleteAnswer(@Query("answerId") int answerId);

    //编辑回答
    @Multipart
    @POST("question/editAnswer")
    io.reactivex.Observable<BaseResponse<Object>> reqEditAnswer(@Part List<MultipartBody.Part> params);

    /**
     * Reports a completed share by posting a caller-built body. The reply is parsed into
     * ShareResponse, unlike most POSTs here, whose data is Object.
     */
    @POST("personalCenter/uploadShareRecord")
    io.reactivex.Observable<BaseResponse<ShareResponse>> shareWechatResult(@Body RequestBody requestBody);

    //获取BannerVo
    @GET("banner/getAppBanner")
    io.reactivex.Observable<BaseResponse<BannerResponse>> getAppBanner(@Query("positionType") int positionType);

    //获取排行榜icon
    @GET("common/showRankingIcon")
    io.reactivex.Observable<BaseResponse<RankIconResponse>> getRankEntranceImg();

    //获取排行榜的排名列表
    @GET("personalCenter/rankingList")
    io.reactivex.Observable<BaseResponse<RankListInfo>> getRankList(@Query("type") int type, @Query("limit") int limit);

    //获取签到用户列表
    @GET("event/getSignUserList")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<YudoDayDetailData.SignUpUserListBean>>> getSignUser(@Query("id") long id, @Query("pageNumber") int page, @Query("pageSize") int pageSize);

    //版本更新
    @GET("common/updateVersion")
    io.reactivex.Observable<BaseResponse<UpdateData>> updateVersion(@Query("version") String version, @Query("type") int type);

    //获取话题列表
    @GET("topic/topicList")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<TopicListBean>>> getTopicSearchList(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber, @Query("wd") String wd);

    //获取热门话题列表
    @GET("topic/latestTopics/index")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<TopicListBean>>> getNowTopic();

    //话题详情
    @GET("topic/topicDetail")
    io.reactivex.Observable<BaseResponse<TopicDetail>> getTopicDetail(@Query("id") long id, @Query("type") int type, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //获取展示购车列表
    @GET("common/showIcon")
    io.reactivex.Observable<BaseResponse<BuyCarIconData>> getBuyCarIconData();

    //获取文章详情
    @POST("v2/article/articleDetail")
    io.reactivex.Observable<BaseResponse<RichTextDetailResponse>> getRichTextDetail(@Body RequestBody requestBody);

    //获取文章列表
    @POST("v2/article/articleList")
    io.reactivex.Observable<BaseResponse<RichTextListResponse>> getRichTextList(@Body RequestBody requestBody);

    //发布文章
    @POST("v2/article/publishArticle")
    io.reactivex.Observable<BaseResponse<Object>> postRichText(@Body Map<String, Object> params);

    //更新文章
    @POST("v2/article/updateArticle")
    io.reactivex.Observable<BaseResponse<Object>> updateRichText(@Body Map<String, Object> params);

    //删除文章
    @POST("v2/article/delArticle")
    io.reactivex.Observable<BaseResponse<RichTextDetailResponse>> deleteRichText(@Body RequestBody requestBody);

}

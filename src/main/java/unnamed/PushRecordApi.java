/*
 * Retrofit service interface for push, activity and community message records. Each method returns
 * an RxJava Observable wrapping the server reply in BaseResponse. POST methods send a serialized
 * body, while GET methods pass ids and paging as query parameters.
 */
package unnamed;

import com.zalvitro.pi.model.message.PushRecordResponse;
import com.zalvitro.pi.model.message.body.PushRecordBody;
import com.zalvitro.pi.model.message.body.PushRecordStatusBody;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative, so they resolve against the base URL of whichever Retrofit instance creates
 * this interface; with Retrofit's RxJava adapter no request is sent until the returned Observable
 * is subscribed.
 */
public interface PushRecordApi {
    //获取推送消息记录
    @POST("vehicleState/pushRecordList301New")
    io.reactivex.Observable<BaseResponse<PushRecordResponse>>  getPushRecord(@Body PushRecordBody pushRecordBody);
    //设置消息阅读状态
    @POST("vehicleState/setMsgReadStatus")
    io.reactivex.Observable<BaseResponse<Object>> setMsgReadStatus(@Body PushRecordStatusBody pushRecordBody);

    //获取活动消息记录
    @GET("notify/appNotifyList.do")
    io.reactivex.Observable<BaseResponse<PushRecordResponse>>  getActPushRecord(@Query("userId") long userId,@Query("pageNumber") int page, @Query("pageSize") int size);

    //活动消息点击量上传
    @GET("notify/addViewCount")
    io.reactivex.Observable<BaseResponse<Object>> setActClick(@Query("id") long id);

    //获取社区消息列表
    @GET("message/messageList")
    io.reactivex.Observable<BaseResponse<PushRecordResponse>>  getCommunityPushRecord(@Query("pageNumber") int pageNumber,@Query("pageSize") int pageSize);

    //设置社区消息阅读状态
    @POST("message/setStatus")
    public io.reactivex.Observable<BaseResponse<Object>> setCommunityMsgReadStatus(@Body PushRecordStatusBody pushRecordBody);
}

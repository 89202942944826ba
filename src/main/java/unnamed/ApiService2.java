/*
 * Declares the Retrofit endpoints for user profile, social relations, invitations and gifts,
 * payments, charging, weather and vehicle controls. Each method returns an RxJava Observable that
 * emits the server's BaseResponse wrapper around a typed payload, and paths are relative to the
 * base URL of the Retrofit instance that builds this interface. Query parameters are added to the
 * URL, RequestBody arguments are sent unchanged as the body, and typed bodies such as UserInfoBody
 * go through the configured converter. No request is sent until the Observable is subscribed, and
 * each new subscription sends it again.
 */
package unnamed;

import com.zalvitro.pi.model.alipay.PayResultEntity;
import com.zalvitro.pi.model.blacklist.BlackUsers;
import com.zalvitro.pi.model.charge.Charge;
import com.zalvitro.pi.model.charge.ChargePoint;
import com.zalvitro.pi.model.device.TrustDeviceInfoListResponse;
import com.zalvitro.pi.model.enclosure.NavCarPositionResponse;
import com.zalvitro.pi.model.enclosure.QueryElecFenceResponse;
import com.zalvitro.pi.model.gift.GiftProgressResponse;
import com.zalvitro.pi.model.invite.InviteDetailedResponse;
import com.zalvitro.pi.model.invite.InviteGateResponse;
import com.zalvitro.pi.model.invite.InvitedLinkResponse;
import com.zalvitro.pi.model.invite.InvitedListResponse;
import com.zalvitro.pi.model.invite.VirtualGiftInfoResponse;
import com.zalvitro.pi.model.my.FollowResponse;
import com.zalvitro.pi.model.my.FollowUserResponse;
import com.zalvitro.pi.model.my.Hobby;
import com.zalvitro.pi.model.my.IsShowEntrance;
import com.zalvitro.pi.model.my.IsShowFlow;
import com.zalvitro.pi.model.my.LikeResponse;
import com.zalvitro.pi.model.my.TradeBean;
import com.zalvitro.pi.model.my.UserInfoEntity;
import com.zalvitro.pi.model.my.UserInfoResponse;
import com.zalvitro.pi.model.my.body.UserInfoBody;
import com.zalvitro.pi.model.version.AppUpdateCheck;
import com.zalvitro.pi.model.weather.GetWeatherResponse;

import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService2 {
    /**
     * The limit argument is sent as pageSize, and pageNumber is sent as is.
     */
    @GET("post/blackList")
    io.reactivex.Observable<BaseResponse<BlackUsers>> getBlackUserList(@Query("pageSize") int limit, @Query("pageNumber") int pageNumber);

    /**
     * The caller builds the order body; the result uses the same PayResultEntity type as
     * payUploadPayResult below.
     */
    @POST("tariffCenter/addOrder.do")
    io.reactivex.Observable<BaseResponse<PayResultEntity>> payAddOrder(@Body RequestBody body);

    @POST("tariffCenter/getPayResult.do")
    io.reactivex.Observable<BaseResponse<PayResultEntity>> payUploadPayResult(@Body RequestBody body);

    @GET("common/showModulesSwitch")
    io.reactivex.Observable<BaseResponse<IsShowEntrance>> getShowEntrance();

    @GET("common/displayTraffic")
    io.reactivex.Observable<BaseResponse<IsShowFlow>> getShowFlow();

    /**
     * targetUserId selects the profile; a null value leaves the parameter out of the URL.
     */
    @GET("personalCenter/getUserInfo")
    io.reactivex.Observable<BaseResponse<UserInfoResponse>> getUserInfo(@Query("targetUserId") String targetUserId);

    /**
     * The argument order is pageNumber then pageSize, the reverse of getBlackUserList, so
     * positional calls must not be swapped.
     */
    @GET("userRelation/getUserList")
    io.reactivex.Observable<BaseResponse<FollowUserResponse>> getFollowUserList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize,
                                                                   @Query("targetUserId") String targetUserId, @Query("type") String type);

    /**
     * Sent as a POST with no parameters and an empty body.
     */
    @POST("personalCenter/reqUserInfo")
    io.reactivex.Observable<BaseResponse<UserInfoEntity>> reqUserInfo();

    @POST("personalCenter/reqTrustDevice")
    io.reactivex.Observable<BaseResponse<TrustDeviceInfoListResponse>> reqTrustDevice();

    @POST("personalCenter/delTrustDevice")
    io.reactivex.Observable<BaseResponse<Object>> delTrustDevice(@Body RequestBody body);

    @POST("personalCenter/appUpdataCheck")
    io.reactivex.Observable<BaseResponse<AppUpdateCheck>> appUpdataCheck(@Body RequestBody body);

    @POST("personalCenter/updateUserheadImg")
    io.reactivex.Observable<BaseResponse<Object>> updateUserHeadImg(@Body RequestBody body);

    /**
     * Unlike the RequestBody endpoints, this body object is serialized by the converter factory
     * registered on Retrofit.
     */
    @POST("personalCenter/updateUserInfo")
    io.reactivex.Observable<BaseResponse<Object>> updateUserInfo(@Body UserInfoBody userInfo);

    /**
     * Results come back as a PageData page, yet no paging parameters are sent.
     */
    @GET("common/industry/list")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<TradeBean>>> getTrade();

    @GET("common/refdata/list")
    io.reactivex.Observable<BaseResponse<Hobby>> getHobby(@Query("dataType") int dataType);

    @POST("common/reqWeatherDetail301")
    io.reactivex.Observable<BaseResponse<GetWeatherResponse>> reqDetailWeather(@Body RequestBody body);

    @POST("vehicleState/queryElecFence")
    io.reactivex.Observable<BaseResponse<QueryElecFenceResponse.ElecFence>> queryElecFence(@Body RequestBody body);

    @POST("common/reqWeather301")
    io.reactivex.Observable<BaseResponse<GetWeatherResponse>> reqWeather(@Body RequestBody body);

    @GET("loginManager/personalCenterLogin")
    io.reactivex.Observable<BaseResponse<Object>> personalCenterLogin(@Query("qrcode") String qrcode);

    @POST("powerManager/mgrRecharge")
    io.reactivex.Observable<BaseResponse<Charge>> reqCharge(@Body RequestBody body);

    /**
     * Two overloads share this path: this one also sends type, while the other sends only blackId,
     * so the server then sees no type parameter at all.
     */
    @GET("post/deleteBlack")
    io.reactivex.Observable<BaseResponse<Object>> deleteBlackUser(@Query("type") int type, @Query("blackId") long blackId);

    @GET("post/deleteBlack")
    io.reactivex.Observable<BaseResponse<Object>> deleteBlackUser(@Query("blackId") long blackId);

    /**
     * The vehicle control calls below each post a caller-built body and return an untyped payload,
     * so their outcome is read from the BaseResponse wrapper.
     */
    @POST("vehicleState/ctrMoonroof")
    io.reactivex.Observable<BaseResponse<Object>> requestCtrMoonroof(@Body RequestBody body);

    @POST("vehicleState/ctrVehicleWindow")
    io.reactivex.Observable<BaseResponse<Object>> requestCtrVehicleWindow(@Body RequestBody body);

    @POST("vehicleState/ctrSearchLamp")
    io.reactivex.Observable<BaseResponse<Object>> requestSearchLamp(@Body RequestBody body);

    @POST("vehicleState/setElecFence")
    io.reactivex.Observable<BaseResponse<Object>> setElecFence(@Body RequestBody body);

    /**
     * A POST whose inputs all go in the query string, so no body is sent. Coordinates are passed
     * as strings, leaving their formatting to the caller.
     */
    @POST("travel/getChargingStationList")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<ChargePoint>>> requestChargePointList(@Query("longitude") String longitude,
                                                                    @Query("latitude") String latitude,
                                                                    @Query("pageNumber") int pageNumber,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("sort") int sort ,
                                                                    @Query("source") String source);

    /**
     * 获取点赞列表
     */
    @GET("post/getLikeList")
    io.reactivex.Observable<BaseResponse<LikeResponse>> getLikeList(@Query("pageNumber") int pageNumber,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("targetUserId") String targetUserId);

    /**
     * 关注好友
     */
    @POST("userRelation/doFollow")
    io.reactivex.Observable<BaseResponse<FollowResponse>> operateFollow(@Body RequestBody data);

    @GET("invitation/getInvitationGift")
    io.reactivex.Observable<BaseResponse<VirtualGiftInfoResponse>> getInvitationGift(@Query("levelId") int levelId);

    /**
     * Four query parameters filter and page the list; levelId is the same parameter that
     * getInvitationGift takes.
     */
    @GET("invitation/list")
    io.reactivex.Observable<BaseResponse<InvitedListResponse>> getInvitationList(@Query("status") int status,
                                                                    @Query("pageNumber") int pageNumber,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("levelId") int levelId);

    /**
     * Multipart form: each Part in the list becomes its own section of the request, so text fields
     * and files can be mixed.
     */
    @Multipart
    @POST("point/feedback")
    io.reactivex.Observable<BaseResponse<Object>> submitFeedback(@Part List<MultipartBody.Part> parts);

    @GET("invitation/getLink")
    io.reactivex.Observable<BaseResponse<InvitedLinkResponse>> getInvitedLink();

    @GET("invitation/levelList")
    io.reactivex.Observable<BaseResponse<InviteGateResponse>> getInviteRoundList();

    /**
     * orderId is a string here, while the invitation ids elsewhere in this interface are ints.
     */
    @GET("point/getGiftOrderProgress")
    io.reactivex.Observable<BaseResponse<GiftProgressResponse>> getGiftOrderProgress(@Query("orderId") String orderId);

    @GET("invitation/levelDetail")
    io.reactivex.Observable<BaseResponse<InviteDetailedResponse>> getInviteDetailedInfo(@Query("id") int id);

    @POST("navigationMap/getCarPosition")
    io.reactivex.Observable<BaseResponse<NavCarPositionResponse>> getCarPosition();

    /**
     * The body contents are built by the caller, and the response payload is left untyped.
     */
    @POST("invitation/fillInAddress")
    io.reactivex.Observable<BaseResponse<Object>> commitGiftOrderAddress(@Body RequestBody body);
}

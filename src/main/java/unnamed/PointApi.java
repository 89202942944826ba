/*
 * Declares Retrofit endpoints for the points, gift, invitation, address and mall screens, with
 * each path relative to the client's base URL. Every method returns an RxJava Observable of a
 * BaseResponse envelope, and the HTTP call is made only when that Observable is subscribed. Each
 * argument becomes a query string value, a form field or a converter-serialized body, according to
 * its annotation.
 */
package unnamed;

import com.zalvitro.pi.model.address.AddAddressBody;
import com.zalvitro.pi.model.address.AddressDetailResponse;
import com.zalvitro.pi.model.address.AddressListResponse;
import com.zalvitro.pi.model.address.EditAddressBody;
import com.zalvitro.pi.model.gift.GiftListResponse;
import com.zalvitro.pi.model.gift.GiftProgressResponse;
import com.zalvitro.pi.model.gift.GiftResponse;
import com.zalvitro.pi.model.invite.InvitedLinkResponse;
import com.zalvitro.pi.model.invite.InvitedListResponse;
import com.zalvitro.pi.model.point.MyPointListResponse;
import com.zalvitro.pi.model.point.PointSignListResponse;
import com.zalvitro.pi.model.point.PointSignResponse;
import com.zalvitro.pi.model.point.TaskCenterResponse;
import com.zalvitro.pi.model.shopping.GoodsDetail;
import com.zalvitro.pi.model.shopping.GoodsItem;
import com.zalvitro.pi.model.shopping.GoodsSubarea;
import com.zalvitro.pi.model.shopping.ShippingAddress;

import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PointApi {

    /* 获取邀请链接 */
    @GET("invitation/getLink")
    io.reactivex.Observable<BaseResponse<InvitedLinkResponse>> getLink();

    /* 获取邀请列表 */
    @GET("invitation/list")
    io.reactivex.Observable<BaseResponse<InvitedListResponse>> getInvitationList(@Query("status") int status);

    @GET("point/taskCenterInfo")
    io.reactivex.Observable<BaseResponse<TaskCenterResponse>> requestTaskCenterInfo();

    /**
     * POST with no body: the type goes only in the query string, so type 2 yields
     * point/receiveTask?type=2.
     */
    @POST("point/receiveTask")
    io.reactivex.Observable<BaseResponse<Object>> requestReceiveTask(@Query("type") int type);

    /* 获取地址列表 */
    @GET("address/addressList")
    io.reactivex.Observable<BaseResponse<AddressListResponse>> requestAddressList(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    @GET("address/getAddress")
    io.reactivex.Observable<BaseResponse<AddressDetailResponse>> requestAddressDetail(@Query("id") int id);

    @POST("address/addAddress")
    io.reactivex.Observable<BaseResponse<Object>> requestAddAddress(@Body AddAddressBody body);

    /**
     * Takes EditAddressBody rather than the add call's AddAddressBody, and the converter
     * serializes it as the whole request body.
     */
    @POST("address/updateAddress")
    io.reactivex.Observable<BaseResponse<Object>> requestEditAddress(@Body EditAddressBody body);

    /**
     * Deletion is a GET that carries the id in the query string, so it sends no body.
     */
    @GET("address/deleteAddress")
    io.reactivex.Observable<BaseResponse<Object>> requestDeleteAddress(@Query("id") int id);

    @GET("point/getSignGifts")
    io.reactivex.Observable<BaseResponse<GiftListResponse>> getSignGifts(@Query("giftPool") int giftPool);

    /**
     * orderId is a String, and Retrofit leaves a null query value out of the URL instead of
     * sending it.
     */
    @GET("point/getGiftOrderProgress")
    io.reactivex.Observable<BaseResponse<GiftProgressResponse>> getGiftOrderProgress(@Query("orderId") String orderId);

    @POST("point/getGift")
    io.reactivex.Observable<BaseResponse<Object>> requestGetGift(@Query("type") int type);

    /**
     * Form variant: both fields go in a url-encoded body, so addressId 5 and orderId A1 become
     * addressId=5&orderId=A1.
     */
    @FormUrlEncoded
    @POST("point/syncGiftOrderAddress")
    io.reactivex.Observable<BaseResponse<Object>> syncGiftOrderAddress(@Field("addressId") int addressId, @Field("orderId") String orderId);

    /**
     * Same endpoint for callers that build the body themselves; the RequestBody's media type and
     * bytes are sent as given, so the caller picks the encoding.
     */
    @POST("point/syncGiftOrderAddress")
    io.reactivex.Observable<BaseResponse<Object>> syncGiftOrderAddress(@Body RequestBody orderId);

    @POST("point/reissue")
    io.reactivex.Observable<BaseResponse<Object>> requestPointReissue(@Query("reissueDate") String reissueDate);

    @GET("point/getMyPointList")
    io.reactivex.Observable<BaseResponse<MyPointListResponse>> requestMyPointList(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    @GET("point/signList")
    io.reactivex.Observable<BaseResponse<PointSignListResponse>> requestSignList();

    @POST("point/pointSign")
    io.reactivex.Observable<BaseResponse<PointSignResponse>> requestPointSign();

    @GET("point/getRandomGift")
    io.reactivex.Observable<BaseResponse<GiftResponse>> getRandomGift(@Query("type") int type);

    @GET("mall/subarea/list")
    io.reactivex.Observable<BaseResponse<List<GoodsSubarea>>> reqMallSubareaList();

    /**
     * Paged goods query whose results come wrapped in PageData; a null subareaId is left out of
     * the URL.
     */
    @GET("mall/mallGoodList")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<GoodsItem>>> reqMallGoodList(@Query("listType") int listType,
                                                  @Query("subareaId") String subareaId,
                                                  @Query("pageNumber") int pageNumber,
                                                  @Query("pageSize") int pageSize);

    @GET("mall/goodDetail")
    io.reactivex.Observable<BaseResponse<GoodsDetail>> reqGoodsDetail(@Query("goodId") long goodId);

    /**
     * Shares its path with requestAddressList but is a POST and takes pageNumber before pageSize,
     * the reverse order. It returns a PageData of ShippingAddress.
     */
    @POST("address/addressList")
    io.reactivex.Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<ShippingAddress>>> reqUserAddressList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * The data field is typed Object, so no specific payload is mapped for the paid notice.
     */
    @POST("mall/order/paid")
    io.reactivex.Observable<BaseResponse<Object>> reqNoticeOrderPaySuccess(@Query("orderId") String orderId);
}

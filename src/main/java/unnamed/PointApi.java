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
    io.reactivex.A<BaseResponse<InvitedLinkResponse>> getLink();

    /* 获取邀请列表 */
    @GET("invitation/list")
    io.reactivex.A<BaseResponse<InvitedListResponse>> getInvitationList(@Query("status") int status);

    @GET("point/taskCenterInfo")
    io.reactivex.A<BaseResponse<TaskCenterResponse>> requestTaskCenterInfo();

    @POST("point/receiveTask")
    io.reactivex.A<BaseResponse<Object>> requestReceiveTask(@Query("type") int type);

    /* 获取地址列表 */
    @GET("address/addressList")
    io.reactivex.A<BaseResponse<AddressListResponse>> requestAddressList(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    @GET("address/getAddress")
    io.reactivex.A<BaseResponse<AddressDetailResponse>> requestAddressDetail(@Query("id") int id);

    @POST("address/addAddress")
    io.reactivex.A<BaseResponse<Object>> requestAddAddress(@Body AddAddressBody body);

    @POST("address/updateAddress")
    io.reactivex.A<BaseResponse<Object>> requestEditAddress(@Body EditAddressBody body);

    @GET("address/deleteAddress")
    io.reactivex.A<BaseResponse<Object>> requestDeleteAddress(@Query("id") int id);

    @GET("point/getSignGifts")
    io.reactivex.A<BaseResponse<GiftListResponse>> getSignGifts(@Query("giftPool") int giftPool);

    @GET("point/getGiftOrderProgress")
    io.reactivex.A<BaseResponse<GiftProgressResponse>> getGiftOrderProgress(@Query("orderId") String orderId);

    @POST("point/getGift")
    io.reactivex.A<BaseResponse<Object>> requestGetGift(@Query("type") int type);

    @FormUrlEncoded
    @POST("point/syncGiftOrderAddress")
    io.reactivex.A<BaseResponse<Object>> syncGiftOrderAddress(@Field("addressId") int addressId, @Field("orderId") String orderId);

    @POST("point/syncGiftOrderAddress")
    io.reactivex.A<BaseResponse<Object>> syncGiftOrderAddress(@Body RequestBody orderId);

    @POST("point/reissue")
    io.reactivex.A<BaseResponse<Object>> requestPointReissue(@Query("reissueDate") String reissueDate);

    @GET("point/getMyPointList")
    io.reactivex.A<BaseResponse<MyPointListResponse>> requestMyPointList(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    @GET("point/signList")
    io.reactivex.A<BaseResponse<PointSignListResponse>> requestSignList();

    @POST("point/pointSign")
    io.reactivex.A<BaseResponse<PointSignResponse>> requestPointSign();

    @GET("point/getRandomGift")
    io.reactivex.A<BaseResponse<GiftResponse>> getRandomGift(@Query("type") int type);

    @GET("mall/subarea/list")
    io.reactivex.A<BaseResponse<List<GoodsSubarea>>> reqMallSubareaList();

    @GET("mall/mallGoodList")
    io.reactivex.A<BaseResponse<me.goldze.mvvmhabit.http.b<GoodsItem>>> reqMallGoodList(@Query("listType") int listType,
                                                  @Query("subareaId") String subareaId,
                                                  @Query("pageNumber") int pageNumber,
                                                  @Query("pageSize") int pageSize);

    @GET("mall/goodDetail")
    io.reactivex.A<BaseResponse<GoodsDetail>> reqGoodsDetail(@Query("goodId") long goodId);

    @POST("address/addressList")
    io.reactivex.A<BaseResponse<me.goldze.mvvmhabit.http.b<ShippingAddress>>> reqUserAddressList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @POST("mall/order/paid")
    io.reactivex.A<BaseResponse<Object>> reqNoticeOrderPaySuccess(@Query("orderId") String orderId);
}

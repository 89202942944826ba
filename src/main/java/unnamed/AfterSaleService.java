/*
 * Declares the after-sale HTTP endpoints for goods and car orders: applying for a return or
 * refund, adding return shipment details, cancelling, reading detail for each order kind, and
 * filling in bank details for a car refund. Retrofit builds the implementation, and every call
 * returns an RxJava Observable of a BaseResponse whose data type depends on the endpoint.
 */
package unnamed;

import com.zalvitro.pi.model.shopping.AfterSaleBankRequest;
import com.zalvitro.pi.model.shopping.CarAfterSaleInfo;
import com.zalvitro.pi.model.shopping.GoodsAfterSaleInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The paths have no leading slash, so Retrofit resolves them against the client's base URL.
 */
public interface AfterSaleService {

    // 申请售后(退货/退款), 图片按 file0, file1 ... 上传
    @Multipart
    @POST("afterSale/apply")
    Observable<BaseResponse<Object>> reqApplyAfterSale(@Part List<MultipartBody.Part> parts);

    // 填写退货物流
    @POST("afterSale/addShipment")
    Observable<BaseResponse<Object>> reqAddAfterSaleShipment(@Body Map<String, Object> params);

    // 撤销售后申请
    @POST("afterSale/cancel")
    Observable<BaseResponse<Object>> reqCancelAfterSale(@Query("afterSaleId") String afterSaleId);

    // 货品订单售后详情
    @GET("afterSale/goodsDetail")
    Observable<BaseResponse<GoodsAfterSaleInfo>> reqGoodsAfterSaleDetail(@Query("orderId") String orderId);

    // 购车订单退款详情
    @GET("afterSale/carDetail")
    Observable<BaseResponse<CarAfterSaleInfo>> reqCarAfterSaleDetail(@Query("orderId") String orderId);

    // 购车订单退款填写银行卡
    @POST("afterSale/fillInBank")
    Observable<BaseResponse<Object>> reqFillInAfterSaleBank(@Body AfterSaleBankRequest request);
}

/*
 * Declares the car-buying HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation from the annotations and resolves each relative path against its base URL. Each
 * call yields an RxJava Observable that carries the server's BaseResponse envelope around the
 * typed payload. Lists come wrapped in PageData, but only the car-type list and the order list
 * take a page number and size. The city, look, version and deposit lists take no paging arguments.
 * Reads use GET with query parameters, and writes use POST.
 */
package unnamed;

import com.zalvitro.pi.model.buycar.CarLoanPlan;
import com.zalvitro.pi.model.buycar.CarLook;
import com.zalvitro.pi.model.buycar.CarOrderDetail;
import com.zalvitro.pi.model.buycar.CarType;
import com.zalvitro.pi.model.buycar.CarVersion;
import com.zalvitro.pi.model.buycar.FinanceData;
import com.zalvitro.pi.model.buycar.InstalmentOrderResponse;
import com.zalvitro.pi.model.buycar.PriceAndDeal;
import com.zalvitro.pi.model.maintenance.UserRight;
import com.zalvitro.pi.model.shopping.order.OrderResponse;
import com.zalvitro.pi.views.addressselector.CityList;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Style ids are int in reqFinanceCarList and getPriceAndDeal but long in getCarLoanPlan, so
 * callers convert between them. placeOrder and reqInstalmentOrder send a RequestBody that the
 * caller builds, media type included. reqPlaceCarOrder instead hands a CarOrderDetail to the
 * configured converter. reqCancelCarOrder posts only a query parameter and no body.
 */
public interface BuyCarApi {

    // 获取车系列表
    @GET("buyCar/carTypeList")
    Observable<BaseResponse<PageData<CarType>>> reqCarTypeList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    // 获取车系下的版本列表
    @GET("buyCar/carVersionList")
    Observable<BaseResponse<PageData<CarVersion>>> reqCarVersionList(@Query("typeId") long typeId);

    // 获取外观(0)/内饰(1)颜色
    @GET("buyCar/carLook")
    Observable<BaseResponse<PageData<CarLook>>> getCarLook(@Query("id") long id, @Query("type") int type);

    // 获取分期购车车型及方案
    @GET("buyCar/financeCarList")
    Observable<BaseResponse<FinanceData>> reqFinanceCarList(@Query("seriesId") int seriesId, @Query("styleId") int styleId);

    // 获取贷款方案
    @GET("buyCar/carLoanPlan")
    Observable<BaseResponse<CarLoanPlan>> getCarLoanPlan(@Query("styleId") long styleId);

    // 获取车主权益
    @GET("buyCar/masterRight")
    Observable<BaseResponse<UserRight>> getMasterRight();

    // 获取城市列表
    @GET("buyCar/cityList")
    Observable<BaseResponse<PageData<CityList>>> getCityList();

    // 获取定金及购车协议
    @GET("buyCar/priceAndDeal")
    Observable<BaseResponse<PageData<PriceAndDeal>>> getPriceAndDeal(@Query("styleId") int styleId);

    // 确认下定
    @POST("buyCar/placeOrder")
    Observable<BaseResponse<OrderResponse>> placeOrder(@Body RequestBody body);

    // 未支付订单重新支付
    @POST("buyCar/rePayOrder")
    Observable<BaseResponse<OrderResponse>> reqPlaceCarOrder(@Body CarOrderDetail order);

    // 取消购车订单
    @POST("buyCar/cancelOrder")
    Observable<BaseResponse<Object>> reqCancelCarOrder(@Query("orderId") String orderId);

    // 购车订单详情
    @GET("buyCar/orderDetail")
    Observable<BaseResponse<CarOrderDetail>> reqCarOrderDetail(@Query("orderId") String orderId);

    // 我的购车订单列表
    @GET("buyCar/orderList")
    Observable<BaseResponse<PageData<CarOrderDetail>>> reqMyCarOrderList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    // 提交分期购车申请
    @POST("installment/addOrder")
    Observable<BaseResponse<InstalmentOrderResponse>> reqInstalmentOrder(@Body RequestBody body);
}

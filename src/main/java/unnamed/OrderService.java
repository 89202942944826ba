/*
 * Retrofit service interface. Each method describes one HTTP call by its verb, its path relative
 * to the client's base URL, and its query or body parameters, and returns an RxJava Observable.
 * Most responses are wrapped in BaseResponse. List endpoints return a PageData page of items and
 * take a page number and page size. The request is sent when the Observable is subscribed, not
 * when the method is called.
 */
package unnamed;

import com.zalvitro.pi.model.buycar.AppointmentOrderDetail;
import com.zalvitro.pi.model.buycar.InstalmentOrderDetail;
import com.zalvitro.pi.model.shopping.order.FlowOrderDetail;
import com.zalvitro.pi.model.shopping.order.FlowOrderResponse;
import com.zalvitro.pi.model.shopping.order.LoanBuyCarOrderItem;
import com.zalvitro.pi.model.shopping.order.OrderDetail;
import com.zalvitro.pi.model.shopping.order.OrderItem;
import com.zalvitro.pi.model.shopping.order.OrderRequest;
import com.zalvitro.pi.model.shopping.order.OrderResponse;
import com.zalvitro.pi.model.shopping.order.ServiceOrderItem;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Query-annotated parameters go into the URL even on POST endpoints such as the two cancel calls,
 * so those POSTs send no body. A null String query value is left out of the URL.
 */
public interface OrderService {

    // 获取我的货品订单列表
    @GET("mall/orderList")
    Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<OrderItem>>> reqMyGoodsOrderList(
            @Query("orderStatus") int orderStatus,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize
    );

    // 获取我的分期购车订单列表
    @GET("installment/orderList")
    Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<LoanBuyCarOrderItem>>> reqMyLoanBuyCarOrderList(
            @Query("status") int status,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize
    );

    //获取我的服务订单列表
    @GET("keep/list")
    Observable<BaseResponse<me.goldze.mvvmhabit.http.PageData<ServiceOrderItem>>> reqMyServiceOrderList(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize
    );

    // 取消订单
    @POST("mall/cancelOrder")
    Observable<BaseResponse<Object>> reqCancelOrder(
            @Query("orderId") String orderId
    );

    // 取消订单
    @POST("mall/cancelFlowOrder")
    Observable<BaseResponse<Object>> reqCancelFlowOrder(
            @Query("orderId") String orderId
    );

    // 获取货品订单详情
    @GET("mall/orderDetail")
    Observable<BaseResponse<OrderDetail>> reqGoodsOrderDetail(
            @Query("orderId") String orderId,
            @Query("payStatus") int payStatus
    );


    // 订单确认收货
    @GET("mall/confirmReceipt")
    Observable<BaseResponse<String>> reqGoodsOrderConfirmReceipt(
            @Query("orderId") String orderId
    );

    // 获取物流信息
    @GET("mall/logisticsInfo")
    Observable<BaseResponse<String>> reqOrderLogisticsInfo(
            @Query("orderId") String orderId,
            @Query("shipmentNum") String shipmentNum,
            @Query("logisticsNum") String logisticsNum,
            @Query("customerName") String customerName
    );


    // 创建货品订单接口
    @POST("mall/pay")
    Observable<BaseResponse<OrderResponse>> reqPlacePayOrder(
            @Body OrderRequest request
    );

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the content type and encoding and
     * Retrofit sends the body as given.
     */
    @POST("v2/498event/uploadInfo")
    Observable<BaseResponse<Object>> uploadReceipt(
            @Body RequestBody body
    );

    // 获取订单未支付信息
    @GET("mall/noPayOrderInfo")
    Observable<BaseResponse<String>> reqGoodsOrderPayInfo(
            @Query("orderId") String orderId,
            @Query("payType") int payType
    );

    // 创建流量套餐订单
    @POST("tariffCenter/addOrder.do")
    Observable<FlowOrderResponse> reqPlaceFlowOrder(@Body RequestBody body);

    // 获取分期购车订单详情
    @GET("installment/orderDetail")
    Observable<BaseResponse<InstalmentOrderDetail>> reqInstalmentOrderDetail(
            @Query("orderId") String orderId
    );
    
    // 获取流量订单详情
    @GET("mall/orderFlowDetail")
    Observable<BaseResponse<FlowOrderDetail>> reqFlowOrderDetail(
            @Query("orderId") String orderId
    );

    /**
     * Also posts a raw RequestBody, and its result is wrapped in BaseResponse; reqPlaceFlowOrder
     * instead returns FlowOrderResponse with no wrapper.
     */
    @POST("v2/498event/selectUserInfo")
    Observable<BaseResponse<AppointmentOrderDetail>> getAppointmentOrderDetail(
            @Body RequestBody body

    );
}

/*
 * Declares the store, test-drive and maintenance HTTP endpoints as a Retrofit interface whose
 * calls return RxJava Observables of BaseResponse. Queries travel as GET parameters. Each POST
 * sends a RequestBody that the caller must build, and its reply payload is typed as Object.
 */
package unnamed;

import com.zalvitro.pi.model.maintenance.CarTypeInfo;
import com.zalvitro.pi.model.maintenance.MaintenanceDetail;
import com.zalvitro.pi.model.maintenance.MaintenanceInfo;
import com.zalvitro.pi.model.maintenance.UserCarInfo;
import com.zalvitro.pi.model.reservation.ReserveShops;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getStoreList and getMaintenanceInfoList take a pageNumber and pageSize, while reqCarTypeList and
 * getCarList take none. Retrofit leaves a null String query value, such as city or status, out of
 * the URL.
 */
public interface CarApi {

    // 获取门店列表(按城市或关键字)
    @GET("store/storeList")
    Observable<BaseResponse<ReserveShops>> getStoreList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize,
                                                        @Query("city") String city, @Query("type") String type);

    // 获取试驾车型列表
    @GET("tryDrive/carTypeList")
    Observable<BaseResponse<PageData<CarTypeInfo>>> reqCarTypeList();

    // 预约试驾
    @POST("tryDrive/add")
    Observable<BaseResponse<Object>> addTryDrive(@Body RequestBody body);

    // 获取我的车辆(保养用)
    @GET("maintenance/carList")
    Observable<BaseResponse<UserCarInfo>> getCarList();

    // 获取保养预约列表
    @GET("maintenance/list")
    Observable<BaseResponse<MaintenanceInfo>> getMaintenanceInfoList(@Query("status") String status, @Query("pageNumber") int pageNumber,
                                                                     @Query("pageSize") int pageSize);

    // 获取保养预约详情
    @GET("maintenance/detail")
    Observable<BaseResponse<MaintenanceDetail>> getMaintenanceDetail(@Query("id") int id);

    // 预约保养
    @POST("maintenance/add")
    Observable<BaseResponse<Object>> addMaintenance(@Body RequestBody body);

    // 保养评价
    @POST("maintenance/evaluate")
    Observable<BaseResponse<Object>> evaluate(@Body RequestBody body);
}

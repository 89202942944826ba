/*
 * Declares the backend HTTP endpoints for account login and registration, covering password, SMS
 * code and WeChat logins, and also SMS verification, password and phone changes, and vehicle state
 * and remote commands. Further endpoints handle power data, scene settings, vehicle binding and
 * default selection, popups and coupons. A Retrofit instance turns each method into a request, and
 * with the RxJava adapter nothing is sent until the returned Observable is subscribed. Some
 * methods take a ready-made RequestBody the caller serialises itself, while others take model
 * objects that Retrofit's configured converter turns into the body. Multipart methods send form
 * parts instead of a single body.
 */
package unnamed;

import com.zalvitro.pi.model.PhoneExistResponse;
import com.zalvitro.pi.model.StatusResponse;
import com.zalvitro.pi.model.login.AutoLoginResponse;
import com.zalvitro.pi.model.login.LoginResponse;
import com.zalvitro.pi.model.login.RegisterResponse;
import com.zalvitro.pi.model.login.UpdatePwdRequest;
import com.zalvitro.pi.model.personalcenter.VehicleListEntity;
import com.zalvitro.pi.model.sms.SmsCheckRequest;
import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.model.sms.TrustDeviceRequest;
import com.zalvitro.pi.model.vehicle.AddressResponse;
import com.zalvitro.pi.model.vehicle.CarAirConditionRequest;
import com.zalvitro.pi.model.vehicle.ControlPwdResponse;
import com.zalvitro.pi.model.vehicle.ControlPwdStatusResponse;
import com.zalvitro.pi.model.vehicle.ModulePopupResponse;
import com.zalvitro.pi.model.vehicle.OnLineResponse;
import com.zalvitro.pi.model.vehicle.PowerInfoBody;
import com.zalvitro.pi.model.vehicle.PowerInfoResponse;
import com.zalvitro.pi.model.vehicle.SceneParamsRequest;
import com.zalvitro.pi.model.vehicle.SceneResponse;
import com.zalvitro.pi.model.vehicle.VehicleResponse;
import com.zalvitro.pi.model.vehicle.body.VehicleContorlBody;
import com.zalvitro.pi.model.vehicle.body.VehicleCtrpwdBody;
import com.zalvitro.pi.model.vehicle.body.VehicleDoorBody;
import com.zalvitro.pi.model.vehicle.body.VehicleInfoBody;
import com.zalvitro.pi.model.webpage.WebPageResponse;

import java.util.List;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit service. Every call returns an Observable wrapping a BaseResponse, and each path is relative to
 * the client's base URL.
 */
public interface ApiService {


    /**
     * These explicit JSON headers apply only to the login method directly below, not to the other
     * endpoints.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    //登录（密码登录）
    @POST("loginManager/userLogin")
    Observable<BaseResponse<LoginResponse>> login(@Body RequestBody body);

    //登出
    @POST("v2/login/loginOut")
    Observable<BaseResponse<Object>> loginOut();

    //登录（验证码登录）
    @POST("loginManager/verificationCodeLogin")
    Observable<BaseResponse<LoginResponse>> reqCodeLogin(@Body RequestBody body);

    //验证手机号
    @POST("common/isTelExist")
    Observable<BaseResponse<PhoneExistResponse>> isTelExist(@Body RequestBody body);

    //注册
    @POST("loginManager/register")
    Observable<BaseResponse<RegisterResponse>> register(@Body RequestBody body);

    //微信登录
    @POST("wx/weChatLogin")
    Observable<BaseResponse<RegisterResponse>> reqWechatLogin(@Body RequestBody body);

    //微信登录注册
    @POST("wx/register")
    Observable<BaseResponse<RegisterResponse>> registerWechat(@Body RequestBody body);

    //解绑微信登录
    @POST("wx/unBund")
    Observable<BaseResponse<Object>> reqUnbindWechat();

    //绑定微信登录
    @POST("wx/anewBund")
    Observable<BaseResponse<Object>> reqBindWechat(@Query("code") String code, @Query("userId") String userId);

    //获取webview页面地址
    @POST("common/reqWebPageUrl")
    Observable<BaseResponse<WebPageResponse>> reqWebPageUrl(@Body RequestBody body);

    //获取verCode
    @POST("common/sendSMSCode")
    Observable<BaseResponse<Object>> reqSmsVer(@Body SmsVerRequest phone);

    //校验verCode
    @POST("common/checkSMSCode")
    Observable<BaseResponse<Object>> checkSMSVer(@Body SmsCheckRequest request);

    //重置密码
    @POST("loginManager/resetPassword")
    Observable<BaseResponse<WebPageResponse>> resetPassword(@Body RequestBody body);

    //alter PWD
    @GET("loginManager/isCorrectOriginalPassword")
    Observable<BaseResponse<Object>> checkOldPwd(@Query("originalPassword") String originalPassword);

    //alter PWD
    @POST("loginManager/setRemoteControl")
    Observable<BaseResponse<Object>> setRemoteControl(@Body UpdatePwdRequest pwdRequest);

    //alter PWD
    @POST("loginManager/updatePassword")
    Observable<BaseResponse<Object>> updatePassword(@Body UpdatePwdRequest pwdRequest);

    //获取车辆位置
    @POST("navigationMap/latLngToAddress")
    Observable<BaseResponse<AddressResponse>> reqAddressInfo(@Body VehicleInfoBody body);

    /**
     * Sends a light-flash command, and the result comes back as a VehicleResponse.
     */
    @POST("vehicleState/ctrFlashLight")
    Observable<BaseResponse<VehicleResponse>> reqLampFlashLight(@Body VehicleContorlBody body);

    /**
     * Uses the same control body type as the flash-light call but targets the lamp endpoint.
     */
    @POST("vehicleState/ctrLamp")
    Observable<BaseResponse<VehicleResponse>> reqLampCondition(@Body VehicleContorlBody body);

    /**
     * The air-condition command is the only vehicle control here that takes its own request type
     * instead of VehicleContorlBody.
     */
    @POST("vehicleState/ctrAirCondition")
    Observable<BaseResponse<VehicleResponse>> reqAirCondition(@Body CarAirConditionRequest body);

    /**
     * Burglar-alarm control shares VehicleContorlBody and the VehicleResponse result with the lamp
     * calls.
     */
    @POST("vehicleState/ctrBurglarAlarm")
    Observable<BaseResponse<VehicleResponse>> reqBurglarAlarm(@Body VehicleContorlBody body);

    //控制车门
    @POST("vehicleState/ctrDoor")
    Observable<BaseResponse<Object>> reqDoorCondition(@Body VehicleDoorBody body);

    //Vehicle Info
    @POST("vehicleState/reqVehicleInfo")
    Observable<BaseResponse<VehicleResponse>> reqVehicleStatus(@Body VehicleInfoBody body);

    //获取电量信息
    @POST("powerManager/reqPowerInfoNew")
    Observable<BaseResponse<PowerInfoResponse>> reqPowerInfo(@Body PowerInfoBody body);


    /**
     * Sends no body, so the server has to work out the target from the request itself, for example
     * its session.
     */
    @POST("common/wakeup")
    Observable<BaseResponse<OnLineResponse>> wakeUpCar();

    /**
     * 获取用户状态
     */
    @POST("personalCenter/getUserStatus")
    Observable<BaseResponse<StatusResponse>> getUserStatus();






    //upload image
    @Multipart
    @POST("personalCenter/realNameSetting")
    Observable<BaseResponse<Object>> verifyRealName(@Part("idCard") RequestBody repoId,
                                           @Part("name") RequestBody repoName,
                                           @Part MultipartBody.Part photoId,
                                           @Part MultipartBody.Part photoName,
                                           @Part MultipartBody.Part photoTime);




    /**
     * Takes a caller-built RequestBody, so its content type and fields come entirely from the
     * caller.
     */
    @POST("personalCenter/updateTelephone")
    Observable<BaseResponse<Object>> updateTelephone(@Body RequestBody pwd);


    //获取车辆列表
    @POST("personalCenter/vehicleList")
    Observable<BaseResponse<VehicleListEntity>> reqVehicleList();

    //获取模块弹框
    @GET("common/showModulePop")
    Observable<BaseResponse<ModulePopupResponse>> showModulePop();
    //抢劵
    @GET("event/grabCoupon")
    Observable<BaseResponse<Object>>getCoupon();

    //获取剩余请求远程控制密码的时间
    @POST("vehicleState/getRemainSeconds")
    Observable<BaseResponse<ControlPwdStatusResponse>> getRemainSeconds();

    //申请远程控制密码
    @POST("vehicleState/reqRemoteControlNew")
    Observable<BaseResponse<ControlPwdResponse>> requestRemoteControl(@Body VehicleCtrpwdBody body);

    /**
     * Each part in the list carries its own form name, so the caller decides which fields are
     * sent.
     */
    @Multipart
    @POST("personalCenter/bindVehicleNew")
    Observable<BaseResponse<Object>> bindVehicleNew( @Part List<MultipartBody.Part> request);

    /**
     * Like autoLogin, this returns an AutoLoginResponse rather than a plain status.
     */
    @POST("personalCenter/setDefaultVehicle")
    Observable<BaseResponse<AutoLoginResponse>> setDefaultVehicle(@Body RequestBody requestBody);

    /**
     * Targets the removeRemoteControl endpoint with a caller-built body.
     */
    @POST("personalCenter/removeRemoteControl")
    Observable<BaseResponse<Object>> deleteGesture(@Body RequestBody requestBody);

    /**
     * The TrustDeviceRequest model is converted to the request body by Retrofit's converter.
     */
    @POST("loginManager/addTrustDevice")
    Observable<BaseResponse<Object>> addTrustDevice(@Body TrustDeviceRequest autoLogin);

    /**
     * Fetches scene settings with an empty POST request.
     */
    @POST("sceneCon/getScene")
    Observable<BaseResponse<SceneResponse>> reqGetCarParams();

    /**
     * Sends the updated scene settings, and the result payload is untyped.
     */
    @POST("sceneCon/updateScene")
    Observable<BaseResponse<Object>> requestCarScence(@Body SceneParamsRequest sceneParamsRequest);

    /**
     * Takes a raw RequestBody and returns the same response type as setDefaultVehicle.
     */
    @POST("loginManager/autoLogin")
    Observable<BaseResponse<AutoLoginResponse>>  autoLogin(@Body RequestBody requestBody);
}

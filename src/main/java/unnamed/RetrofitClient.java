/*
 * Builds and caches the Retrofit instances for the API and rebuilds them when the base address
 * changes. getInstance and getInstance2 each keep their own cache, and both are built by create
 * with the same interceptors. toggle swaps baseUrl and drops both caches. Each request passes
 * first through the header interceptor, which reads UserSession at send time, and then through
 * LoginExpiryInterceptor.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.zalvitro.pi.utils.DeviceUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client every API call goes through. Each request carries the session's "token" and
 * "loginToken" headers (when set) and the "info" header; expired logins are caught by LoginExpiryInterceptor.
 */
public class RetrofitClient {

    /**
     * 正式环境
     */
    private static final String RELEASE_URL = "http://api.example:6660/api/";

    /**
     * 接口地址：系统属性 api.url（本机服务），未设置时为正式环境
     */
    public static final String BASE_URL = System.getProperty("api.url", RELEASE_URL);

    /**
     * 当前使用的接口地址，环境切换时改变
     */
    public static String baseUrl = BASE_URL;

    /**
     * Applies to connect, read and write alike, so each phase of one call may take up to 20
     * seconds.
     */
    private static final int TIMEOUT_SECONDS = 20;

    private static Retrofit retrofit;
    private static Retrofit retrofit2;

    private RetrofitClient() {
    }

    public static synchronized Retrofit getInstance() {
        // Rebuilds when the cached instance was built for another address, which also picks up a
        // direct assignment to the public baseUrl field.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = create(baseUrl);
        }
        return retrofit;
    }

    /**
     * 扫码登录使用的客户端
     */
    public static synchronized Retrofit getInstance2() {
        if (retrofit2 == null || !retrofit2.baseUrl().toString().equals(baseUrl)) {
            retrofit2 = create(baseUrl);
        }
        return retrofit2;
    }

    /**
     * H5 页面的根地址：接口地址去掉末尾的 "api/"
     */
    public static String getYudoUrl() {
        // Example: an address ending in "/api/" loses its last four characters "api/" and keeps
        // the trailing "/". An address not ending in "api/" is returned unchanged.
        return baseUrl.endsWith("api/") ? baseUrl.substring(0, baseUrl.length() - "api/".length()) : baseUrl;
    }

    /**
     * 环境切换：1 正式环境，2 本机服务（api.url）；其他序号不改变地址
     */
    public static synchronized void toggle(BaseViewModel viewModel, int environment) {
        String url;
        if (environment == 1) {
            url = RELEASE_URL;
        } else if (environment == 2) {
            // The default here is BASE_URL, which already holds the property or the release
            // address, so without the property environment 2 falls back to release.
            url = System.getProperty("api.url", BASE_URL);
        } else {
            return;
        }
        baseUrl = url;
        retrofit = null;
        retrofit2 = null;
        // Toast.makeText needs a thread with a Looper, so toggle is expected to run on the main
        // thread.
        Toast.makeText(viewModel.getApplication(), "已切换到 " + url, Toast.LENGTH_SHORT).show();
    }

    /**
     * Who is asking, in the form the H5 bridge also hands out (WebActivity.JsBridge.getInfo): the
     * login phone while logging in or registering, else the login name; the device id; the time;
     * md5(token + time); the login token.
     */
    private static String info(String url) {
        // Fields are joined with '*': user name, a fixed client tag, device id, timestamp, hashed
        // token, device id with '-' replaced by '_', and login token. Hashing the token with the
        // timestamp changes the value on each request. With no token, the empty string is sent
        // unhashed.
        String deviceId = DeviceUtils.getImei();
        String timeStamp = Calendar.getInstance(Locale.CHINA).getTimeInMillis() + "";
        String userToken = UserSession.getToken();
        if (!TextUtils.isEmpty(userToken)) {
            userToken = Md5Util.md5Hex(userToken + timeStamp);
        }
        // The login phone is sent for login, register and SMS-code requests, or whenever no login
        // name is stored yet. Otherwise the login name is sent.
        boolean isLoginName = url.contains("loginManager/userLogin") || url.contains("loginManager/register") || TextUtils.isEmpty(UserSession.getLoginName()) || url.contains("common/reqSMSVer");
        String userName = isLoginName ? UserSession.getLoginPhone() : UserSession.getLoginName();
        return userName + "*acme-android-phone102*" + deviceId + "*" + timeStamp + "*" + userToken + "*"
                + deviceId.replaceAll("-", "_") + "*" + UserSession.getLoginToken();
    }

    private static Retrofit create(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Headers are set per request, so tokens stored in UserSession take effect
                    // without rebuilding the client, and empty tokens are left out rather than
                    // sent blank.
                    Request.Builder builder = chain.request().newBuilder();
                    String token = UserSession.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("token", token);
                    }
                    String loginToken = UserSession.getLoginToken();
                    if (!TextUtils.isEmpty(loginToken)) {
                        builder.header("loginToken", loginToken);
                    }
                    builder.header("info", info(chain.request().url().toString()));
                    return chain.proceed(builder.build());
                })
                .addInterceptor(new LoginExpiryInterceptor())
                .hostnameVerifier(new TrustAllHostnameVerifier())
                .build();
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

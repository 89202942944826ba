/*
 * Checks each JSON response for the codes 4098 or 4099, in either the code or the error_code
 * field, and treats a match as a lost login. A match clears both stored tokens and sends the user
 * to log in again. The auto-login endpoint is skipped. Reading the body consumes it, so the body
 * is rebuilt from the read bytes before the response is returned.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalvitro.pi.model.event.LoginStatusEvent;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.utils.LoginUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：token过期Json解析
 */
public class LoginExpiryInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 1.获取请求:记录请求url
        Request request = chain.request();
        // 2.发送请求，获取响应结果
        okhttp3.Response response = chain.proceed(request);
        // Auto-login responses pass through unread, so that request never triggers its own expiry
        // handling.
        if ((request.url() != null) && (!TextUtils.isEmpty(request.url().toString())) && request.url().toString().contains("loginManager/autoLogin")) {
            return response;
        }
        // 3.取出原始body
        if (response.body() != null && response.body().contentType() != null) {
            MediaType mediaType = response.body().contentType();
            // bytes() consumes the body. Every path below must therefore rebuild the body from
            // these bytes before returning.
            byte[] bytes = response.body().bytes();
            // Falls back to UTF-8 when the content type names no charset.
            String string = new String(bytes, mediaType.charset(StandardCharsets.UTF_8));
            try {
                final JSONObject json = new JSONObject(string);
                // optInt yields 0 for a missing or non-numeric field. A body such as
                // {"error_code":4099} therefore gives code 0 and errorCode 4099, and it still
                // matches.
                final int code = json.optInt("code");
                final int errorCode = json.optInt("error_code");
                if (code == 4098 || code == 4099 || errorCode == 4098 || errorCode == 4099) {
                    // app内登录失效事件
                    me.goldze.mvvmhabit.utils.KLog.e("login invalid!");
                    UserSession.setToken("");
                    UserSession.setLoginToken("");
                    // If MainActivity is on top, an event is posted for that screen to handle. On
                    // any other screen, the login flow starts after a 150 ms delay.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null && topActivity.getClass().equals(MainActivity.class)) {
                        EventBus.getDefault().post(new LoginStatusEvent());
                    } else {
                        ThreadUtils.delay(150L, task -> {
                            LoginUtils.loginWithFinishToCurrent();
                        });
                    }
                }
            } catch (JSONException e) {
                // Bodies that are not JSON end here and still get their bytes back.
                e.printStackTrace();
                ResponseBody body = ResponseBody.create(mediaType, bytes);
                return response.newBuilder().body(body).build();
            }
            ResponseBody body = ResponseBody.create(mediaType, bytes);
            return response.newBuilder().body(body).build();
        } else {
            // Responses with no body or no content type are returned untouched.
            return response;
        }

    }
}

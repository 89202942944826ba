package com.zalvitro.pi.support;

import com.zalvitro.pi.app.YunduApplication;

import java.lang.reflect.Method;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import org.robolectric.TestLifecycleApplication;
import retrofit2.Retrofit;
import unnamed.RetrofitClient;

/**
 * The app's own Application as the host runs it in every test (robolectric.properties), told when a test ends: the work
 * the test left on other threads (network calls, timers) is stopped, so that nothing it posts reaches the main thread
 * of the next test, as nothing of an ended process does.
 */
public class HostApplication extends YunduApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        for (Retrofit client : new Retrofit[]{RetrofitClient.getInstance(), RetrofitClient.getInstance2()}) {
            ((OkHttpClient) client.callFactory()).dispatcher().cancelAll();
        }
        Schedulers.shutdown();
        Schedulers.start();
    }
}

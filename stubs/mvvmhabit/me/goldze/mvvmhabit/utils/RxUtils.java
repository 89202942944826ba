// Stands in for the app's MVVMHabit fork: the Rx transformers every request is composed with.
package me.goldze.mvvmhabit.utils;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

public final class RxUtils {
    private RxUtils() {
    }

    /** Ends the stream at the lifecycle event that matches the one it was subscribed in (create/destroy, resume/pause ...). */
    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleProvider<?> lifecycle) {
        return lifecycle.bindToLifecycle();
    }

    /** Works on the I/O scheduler and hands the results to the main thread. */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Turns a failure into one whose message tells the user what went wrong, and shows that message. */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> {
            Throwable handled = handle(e);
            ToastUtils.showWarningShort(handled.getMessage());
            return Observable.error(handled);
        });
    }

    /** Like exceptionTransformer, without the toast. */
    public static <T> ObservableTransformer<T, T> exceptionTransformerWithNoShowToast() {
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> Observable.error(handle(e)));
    }

    private static Throwable handle(Throwable e) {
        String message;
        if (e instanceof HttpException) {
            message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            message = "数据解析错误";
        } else if (e instanceof SocketTimeoutException) {
            message = "连接超时，请稍后再试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof SSLException) {
            message = "证书验证失败";
        } else if (e instanceof IOException) {
            message = "网络异常，请稍后再试";
        } else {
            message = "未知错误";
        }
        return new RuntimeException(message, e);
    }
}

/*
 * Singleton that keeps a context and a payment callback and turns Alipay SDK results into callback
 * calls and toasts; the results arrive as Messages on its Handler. addContext and addPayCallback
 * store their argument on the single instance and return it, so they can be chained. Pay results
 * (what 1) go to paySuccess when resultStatus is "9000" and to payFailure otherwise. Auth results
 * (what 2) only show a toast.
 */
package com.zalvitro.pi.model.alipay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Map;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class AliPayManager {

    /**
     * Message what codes that tell the handler whether msg.obj holds a pay result or an auth
     * result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private Context mContext;
    private IPayCallback mIPayCallback;
    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that first calls getInstance. That thread must have a Looper, and messages are handled on
     * it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // If no callback is registered, the pay result is dropped without a toast.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /*
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (mIPayCallback != null) {
                        // TextUtils.equals is an exact string match, and a null status is not
                        // equal to "9000", so a missing status goes to payFailure.
                        if (TextUtils.equals(resultInfo, "9000")) {
                            mIPayCallback.paySuccess(payResult);
                            ToastUtils.showWarningShort("支付成功");
                        } else {
                            mIPayCallback.payFailure(payResult);
                            ToastUtils.showWarningShort("支付失败");
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Success needs both status "9000" and result code "200"; any other
                    // combination, including nulls, shows the failure toast with the auth code.
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showWarningShort("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showWarningShort("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * built lazily and exactly once by the JVM's class initialization.
     */
    private static class LazyHolder {
        private static final AliPayManager INSTANCE = new AliPayManager();
    }

    private AliPayManager() {
    }

    public static AliPayManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Replaces the context held by the singleton, which keeps a strong reference to it until the
     * next call.
     */
    public AliPayManager addContext(Context context) {
        this.mContext = context;
        return getInstance();
    }

    /**
     * Replaces any earlier callback; only the latest one receives pay results.
     */
    public AliPayManager addPayCallback(IPayCallback iPayCallback) {
        this.mIPayCallback = iPayCallback;
        return getInstance();
    }


    /**
     * Each call starts a new thread and returns at once without waiting for it.
     */
    public void pay(final String orderInfo) {
        // 必须异步调用
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                Context context = mContext;
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}

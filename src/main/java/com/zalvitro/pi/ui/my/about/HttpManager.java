/*
 * Process-wide holder of session values and TLS helpers for HTTP clients. A single lazily created
 * instance stores a context plus login name, user id, token and device ids through plain getters
 * and setters. initialize must run before the context-based getters, which return null until then.
 * Static helpers build an SSL socket factory from the class's shared trust manager and a hostname
 * verifier that delegates to the platform default.
 */
package com.zalvitro.pi.ui.my.about;

import android.content.Context;

import java.io.File;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpManager {

    /**
     * Created once when the class loads and placed in every context that getSSl builds.
     */
    private static X509TrustManager trustManager = new SslTrustManager();

    private String loginName;
    /**
     * smartDeviceId, token and tuDeviceId start as empty strings, while loginName and userId start
     * as null.
     */
    private String smartDeviceId = "";
    private String tspFlag = "1";
    private String token = "";
    private String tuDeviceId = "";
    private String userId;
    private Context context;

    public static HttpManager get() {
        return InstanceHolder.instance;
    }

    /**
     * The singleton keeps this context for the rest of the process, so whichever context is passed
     * stays referenced.
     */
    public static void initialize(Context ctx) {
        HttpManager.get().context = ctx;
    }

    public HttpManager() {
        initNeroid();
    }

    private void initNeroid() {
    }

    private File getCacheDir() {
        File cacheDir = null;
        if (context != null) {
            cacheDir = this.context.getCacheDir();
        }
        return cacheDir;
    }

    public Context getApplicationContext() {
        if (context != null) {
            return context.getApplicationContext();
        }
        return null;
    }

    public String getSmartDeviceId() {
        return smartDeviceId;
    }

    public String getToken() {
        return token;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getUserId() {
        return userId;
    }

    public String getTuDeviceId() {
        return tuDeviceId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setSmartDeviceId(String smartDeviceId) {
        this.smartDeviceId = smartDeviceId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTuDeviceId(String tuDeviceId) {
        this.tuDeviceId = tuDeviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTspFlag() {
        return tspFlag;
    }

    public void setTspFlag(String tspFlag) {
        this.tspFlag = tspFlag;
    }

    /**
     * Holder idiom: the instance is created on the first call to get(), and JVM class
     * initialization makes that creation thread-safe without locking.
     */
    private static class InstanceHolder {
        private static final HttpManager instance = new HttpManager();
    }

    public static HostnameVerifier getHostnameVerifier() {
        return new SystemHostnameVerifier();
    }

    /**
     * Builds a fresh TLS context on every call with an empty key manager array, so no client
     * certificate is offered. It returns null rather than throwing when the context cannot be
     * created or initialized, so callers must check the result.
     */
    public static SSLSocketFactory getSSl() {
        TrustManager[] trustManagers = new TrustManager[]{trustManager};
        SSLSocketFactory ssl;
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(new KeyManager[0], trustManagers, new SecureRandom());
            ssl = context.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
        return ssl;
    }

}

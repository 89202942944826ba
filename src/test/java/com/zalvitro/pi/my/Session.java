package com.zalvitro.pi.my;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.zalvitro.pi.support.Account;

import stubserver.StubServer;
import unnamed.UserSession;

/**
 * The session of these tests: a log-in through the app's own screens (Account), after the agreement a first
 * start left; another person's account; a page's form; the binding and view model a screen keeps.
 */
final class Session {
    private Session() {
    }

    /** Logs in through the app's login screens; the privacy agreement was accepted at the first start. */
    static void login(String phone) {
        Account.login(phone);
        UserSession.saveUserAgree();
    }

    /** Another person takes up an account with this phone (the SMS code, a password), leaving this app's session. */
    static void register(String phone) throws Exception {
        post("common/sendSMSCode", "{\"phoneNum\":\"" + phone + "\",\"smsType\":9}", 10);
        String code = StubServer.lastSmsCode(phone);
        post("loginManager/verificationCodeLogin",
                "{\"phoneNumber\":\"" + phone + "\",\"verCode\":\"" + code + "\",\"loginPassword\":\"Abc12345\"}", 0);
    }

    /** A page's form sent as a browser sends it. */
    static void form(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (reply.get("code").getAsInt() != 0) {
            throw new AssertionError(path + ": " + reply);
        }
    }

    /** The activity's data binding (the field its base class keeps). */
    @SuppressWarnings("unchecked")
    static <T> T binding(Object activityOrFragment) {
        try {
            Class<?> c = activityOrFragment.getClass();
            while (c != null) {
                try {
                    java.lang.reflect.Field f = c.getDeclaredField("binding");
                    f.setAccessible(true);
                    return (T) f.get(activityOrFragment);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                }
            }
            throw new AssertionError("no binding in " + activityOrFragment);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity's view model (the field its base class keeps). */
    @SuppressWarnings("unchecked")
    static <T> T viewModel(Object activity) {
        try {
            Class<?> c = activity.getClass();
            while (c != null) {
                try {
                    java.lang.reflect.Field f = c.getDeclaredField("viewModel");
                    f.setAccessible(true);
                    return (T) f.get(activity);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                }
            }
            throw new AssertionError("no view model in " + activity);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject post(String path, String json, int alsoFine) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (reply.get("code").getAsInt() != 0 && reply.get("code").getAsInt() != alsoFine) {
            throw new AssertionError(path + ": " + reply);
        }
        return reply;
    }
}

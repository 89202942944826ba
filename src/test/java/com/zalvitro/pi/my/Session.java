package com.zalvitro.pi.my;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;
import unnamed.UserSession;

/**
 * Logs in with the SMS code the server sent and keeps the session as the app's login observer does. Stands in until
 * helper E's Account (login through the app's own screens) is on main.
 */
final class Session {
    private Session() {
    }

    static void login(String phone) throws Exception {
        // a new number answers 10 (no password yet): the code is sent and the login below sets one
        post("common/sendSMSCode", "{\"phoneNum\":\"" + phone + "\",\"smsType\":9}", 10);
        String code = StubServer.lastSmsCode(phone);
        JsonObject body = post("loginManager/verificationCodeLogin",
                "{\"phoneNumber\":\"" + phone + "\",\"verCode\":\"" + code + "\",\"loginPassword\":\"Abc12345\"}", 0).getAsJsonObject("body");
        UserSession.setToken(body.get("token").getAsString());
        UserSession.setLoginToken(body.get("loginToken").getAsString());
        UserSession.saveUserId(body.get("userId").getAsString());
        UserSession.setLoginPhone(phone);
        UserSession.saveUserAgree();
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

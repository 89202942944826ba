/*
 * Stores the session as string and boolean entries through SPUtils, each under a fixed key.
 * Callers write values after login and read them when building requests or checking the car type.
 * clearToken wipes the user-specific entries. saveUseCode and compareTimesToSystemTime together
 * decide whether the gesture must be entered again.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The signed-in user's session, kept in the app's SharedPreferences (SPUtils) so that it survives a
 * restart. Getters return "" (or false) for values never stored.
 */
public class UserSession {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_LOGIN_TOKEN = "loginToken";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_LOGIN_PHONE = "loginPhone";
    private static final String KEY_LOGIN_NAME = "loginName";
    private static final String KEY_VIN_CODE = "vinCode";
    private static final String KEY_CAR_TYPE = "carType";
    private static final String KEY_REMOTE_CONTROL = "remoteControl";
    private static final String KEY_USE_CODE = "useCode";
    private static final String KEY_GESTURE = "gesture";
    private static final String KEY_USER_AGREE = "userAgree";
    private static final String KEY_USER_REAL_NAME = "userRealName";
    private static final String KEY_CHECK_STATUS = "checkStatus";
    private static final String KEY_USER_HEAD_IMAGE_URL = "userHeadImageUrl";

    /**
     * 控车密码验证成功后免输入手势的时长（毫秒）
     */
    private static final long REMOTE_CONTROL_VALID_MILLIS = 5 * 60 * 1000L;

    /**
     * Missing keys read as "", so callers test for emptiness rather than null.
     */
    private static String get(String key) {
        return SPUtils.getInstance().getString(key, "");
    }

    private static void put(String key, String value) {
        // Null is stored as "", so a value set to null and one never set read the same.
        SPUtils.getInstance().put(key, value == null ? "" : value);
    }

    public static String getToken() {
        return get(KEY_TOKEN);
    }

    public static void setToken(String token) {
        put(KEY_TOKEN, token);
    }

    public static String getLoginToken() {
        return get(KEY_LOGIN_TOKEN);
    }

    public static void setLoginToken(String loginToken) {
        put(KEY_LOGIN_TOKEN, loginToken);
    }

    /**
     * 已登录：持有 token
     */
    public static boolean iamLoggedIn() {
        // Only the token counts, so a stored login token or user id without a token still reads as
        // logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 退出登录：清除 token 与该用户的数据；登录手机号、登录名和隐私协议同意保留
     */
    public static void clearToken() {
        // A new per-user key must be added to this list, or its value stays readable after logout.
        for (String key : new String[]{KEY_TOKEN, KEY_LOGIN_TOKEN, KEY_USER_ID, KEY_VIN_CODE, KEY_CAR_TYPE,
                KEY_REMOTE_CONTROL, KEY_USE_CODE, KEY_USER_REAL_NAME, KEY_CHECK_STATUS, KEY_USER_HEAD_IMAGE_URL}) {
            put(key, "");
        }
        // The gesture flag is a boolean entry, so it is reset with false rather than the empty
        // string.
        saveGesture(false);
    }

    public static String getUserId() {
        return get(KEY_USER_ID);
    }

    public static void saveUserId(String userId) {
        put(KEY_USER_ID, userId);
    }

    public static String getLoginPhone() {
        return get(KEY_LOGIN_PHONE);
    }

    public static void setLoginPhone(String phone) {
        put(KEY_LOGIN_PHONE, phone);
    }

    public static String getLoginName() {
        return get(KEY_LOGIN_NAME);
    }

    public static void setLoginName(String loginName) {
        put(KEY_LOGIN_NAME, loginName);
    }

    public static String getVinCode() {
        return get(KEY_VIN_CODE);
    }

    public static void saveVinCode(String vinCode) {
        put(KEY_VIN_CODE, vinCode);
    }

    /**
     * 默认车型："0" 或空表示没有车
     */
    public static String getCarType() {
        return get(KEY_CAR_TYPE);
    }

    public static void setCartype(String carType) {
        put(KEY_CAR_TYPE, carType);
    }

    public static boolean isA101() {
        // equalsIgnoreCase makes "a101" match as well, and an empty car type matches none of these
        // four checks.
        return "A101".equalsIgnoreCase(getCarType());
    }

    public static boolean isA102() {
        return "A102".equalsIgnoreCase(getCarType());
    }

    public static boolean isA301() {
        return "A301".equalsIgnoreCase(getCarType());
    }

    public static boolean isA302() {
        return "A302".equalsIgnoreCase(getCarType());
    }

    /**
     * 控车密码（已加密）
     */
    public static String getRemoteControl() {
        return get(KEY_REMOTE_CONTROL);
    }

    public static void saveRemoteControl(String password) {
        put(KEY_REMOTE_CONTROL, password);
    }

    /**
     * 保存控车密码验证成功的服务器时间（毫秒时间戳，或 "yyyy-MM-dd HH:mm:ss"）
     */
    public static void saveUseCode(String time) {
        // Stored as given, with null becoming "". Parsing happens only when
        // compareTimesToSystemTime reads it.
        put(KEY_USE_CODE, time);
    }

    /**
     * 是否需要重新验证手势：没有验证记录，或距上次验证成功已超过有效时长
     */
    public static boolean compareTimesToSystemTime() {
        long verifiedAt = parseTime(get(KEY_USE_CODE));
        // Example: stored at time T, at T+4 minutes the difference is 240000 ms, below 300000, so
        // the result is false and no new gesture is needed. At T+5 minutes it equals 300000 and
        // returns true. A missing record parses to 0 and also returns true.
        return verifiedAt <= 0 || System.currentTimeMillis() - verifiedAt >= REMOTE_CONTROL_VALID_MILLIS;
    }

    private static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // A plain number is taken as epoch milliseconds. Anything else falls through to the
            // date pattern, read in the device's default time zone.
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim()).getTime();
            } catch (ParseException e1) {
                // An unparsable time gives 0, which compareTimesToSystemTime treats as never
                // verified.
                return 0;
            }
        }
    }

    public static boolean hasGesture() {
        return SPUtils.getInstance().getBoolean(KEY_GESTURE, false);
    }

    public static void saveGesture(boolean hasGesture) {
        SPUtils.getInstance().put(KEY_GESTURE, hasGesture);
    }

    /**
     * 是否已同意隐私协议
     */
    public static boolean getUserAgree() {
        // Defaults to false until saveUserAgree runs. clearToken leaves this entry untouched, so
        // agreement persists across accounts.
        return SPUtils.getInstance().getBoolean(KEY_USER_AGREE, false);
    }

    public static void saveUserAgree() {
        SPUtils.getInstance().put(KEY_USER_AGREE, true);
    }

    public static String getUserRealName() {
        return get(KEY_USER_REAL_NAME);
    }

    public static void setUserRealName(String realName) {
        put(KEY_USER_REAL_NAME, realName);
    }

    public static String getCheckStatus() {
        return get(KEY_CHECK_STATUS);
    }

    public static void setCheckStatus(String checkStatus) {
        put(KEY_CHECK_STATUS, checkStatus);
    }

    public static String getUserHeadImageUrl() {
        return get(KEY_USER_HEAD_IMAGE_URL);
    }

    public static void saveUserHeadImageUrl(String url) {
        put(KEY_USER_HEAD_IMAGE_URL, url);
    }
}

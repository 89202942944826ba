// Stands in for the app's backend: the whole state of the stand-in server, in memory (tables of records, sessions, SMS codes), seeded from seed.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final String origin;
    final String apiBase;
    final Vehicles cars;
    private final Map<String, Table> tables = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> loginTokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastSms = new ConcurrentHashMap<>();
    long tokenTtlMs;

    static final class Session {
        String token;
        String userId;
        String deviceId;
        long expires;
    }

    static final class Who {
        final String userId;
        final boolean expired;

        Who(String userId, boolean expired) {
            this.userId = userId;
            this.expired = expired;
        }
    }

    static final class Sms {
        String phone;
        int type;
        String code;
        long expires;
    }

    Store(String origin, String apiBase, Broker broker) {
        this.origin = origin;
        this.apiBase = apiBase;
        this.seed = loadSeed();
        JsonObject settings = J.obj(seed, "settings");
        this.tokenTtlMs = Long.getLong("stub.tokenTtlSeconds", J.l(settings, "tokenTtlSeconds", 86400)) * 1000L;
        JsonObject data = J.obj(seed, "tables");
        if (data != null) {
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                Table t = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) t.add(expand(row.getAsJsonObject().deepCopy()));
            }
        }
        this.cars = new Vehicles(this, broker);
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        java.io.File f = new java.io.File("stubs/server/stubserver/seed.json");
        try (InputStream in = new java.io.FileInputStream(f)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    /** "{base}" in seed strings stands for this server's origin (pictures and pages are served here). */
    private JsonObject expand(JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains("{base}")) {
                e.setValue(new com.google.gson.JsonPrimitive(v.getAsString().replace("{base}", origin)));
            } else if (v.isJsonObject()) {
                expand(v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                for (int i = 0; i < v.getAsJsonArray().size(); i++) {
                    JsonElement x = v.getAsJsonArray().get(i);
                    if (x.isJsonObject()) expand(x.getAsJsonObject());
                    else if (x.isJsonPrimitive() && x.getAsString().contains("{base}")) {
                        v.getAsJsonArray().set(i, new com.google.gson.JsonPrimitive(x.getAsString().replace("{base}", origin)));
                    }
                }
            }
        }
        return row;
    }

    String expand(String s) {
        return s == null ? null : s.replace("{base}", origin);
    }

    /** The table of one kind of record (created empty on first use); its id field comes from seed "ids", else "id". */
    Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table(n, J.s(J.obj(seed, "ids"), n, "id")));
    }

    Table users() {
        return table("users");
    }

    /** A number of seed "settings", which a system property "stub.<name>" overrides. */
    long setting(String name, long def) {
        return Long.getLong("stub." + name, J.l(settings(), name, def));
    }

    JsonObject settings() {
        JsonObject s = J.obj(seed, "settings");
        return s == null ? new JsonObject() : s;
    }

    // ---- time ----

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    // ---- users and sessions ----

    JsonObject userByPhone(String phone) {
        return phone == null ? null : users().first(u -> phone.equals(J.s(u, "phoneNum")) || phone.equals(J.s(u, "loginName")));
    }

    /** A new account with the default profile of seed "userDefaults". */
    JsonObject newUser(String phone) {
        JsonObject u = J.copy(J.obj(seed, "userDefaults"));
        if (u == null) u = new JsonObject();
        u.addProperty("phoneNum", phone);
        u.addProperty("loginName", phone);
        if (!u.has("nickName") || J.s(u, "nickName").isEmpty()) {
            u.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        }
        u.addProperty("createdTime", now());
        u.addProperty("_createdMillis", System.currentTimeMillis());
        users().add(expand(u));
        return u;
    }

    /** Logs the user in from a device: a fresh token and login token. */
    JsonObject login(JsonObject user, String deviceId) {
        Session s = new Session();
        s.token = hex(16);
        s.userId = J.s(user, "userId");
        s.deviceId = deviceId;
        s.expires = System.currentTimeMillis() + tokenTtlMs;
        sessions.put(s.token, s);
        String loginToken = J.s(user, "_loginToken");
        if (loginToken == null || !loginTokens.containsKey(loginToken)) {
            loginToken = hex(16);
            loginTokens.put(loginToken, s.userId);
            user.addProperty("_loginToken", loginToken);
        }
        user.addProperty("_lastLogin", now());
        JsonObject car = cars.defaultCar(s.userId);
        return J.o("token", s.token, "loginToken", loginToken, "userId", s.userId,
                "phoneNum", J.s(user, "phoneNum"), "confirmLoginName", J.s(user, "loginName"),
                "vinCode", car == null ? "" : J.s(car, "vin"),
                "defaultCarType", car == null ? "" : J.s(car, "carType"),
                "carType", car == null ? "" : J.s(car, "carType"),
                "tspFlag", car == null ? "0" : "1",
                "checkStatus", J.s(user, "regStatus", "1"),
                "showStatus", "1".equals(J.s(user, "regStatus")) && car != null ? 1 : 0,
                "showMsg", J.a("您的车辆尚未完成实名认证", "请尽快完成实名认证以使用远程控车"),
                "shownGrabCoupon", 0,
                "version", J.s(settings(), "appVersion"), "themeVer", "V0.0");
    }

    /** Ends every session of the user and forgets its login token (log out). */
    void logout(String userId) {
        sessions.values().removeIf(s -> s.userId.equals(userId));
        loginTokens.values().removeIf(userId::equals);
    }

    /** Lets every current session of the user lapse at once (as the passing of time would). */
    void expireSessions(String userId) {
        for (Session s : sessions.values()) if (s.userId.equals(userId)) s.expires = 0;
    }

    Who identify(Req r) {
        String[] info = r.info();
        if (info != null && info.length > 4 && !info[4].isEmpty() && !"null".equals(info[4])) {
            String ts = info[3];
            for (Session s : sessions.values()) {
                if (md5(s.token + ts).equalsIgnoreCase(info[4]) || s.token.equals(info[4])) return who(s);
            }
        }
        for (String c : r.credentials()) {
            Session s = sessions.get(c);
            if (s != null) return who(s);
        }
        return null;
    }

    private static Who who(Session s) {
        return new Who(s.userId, System.currentTimeMillis() > s.expires);
    }

    /** The user whose login token the request carries (the credential auto-login renews a session with). */
    JsonObject userByLoginToken(Req r) {
        List<String> c = new ArrayList<>(r.credentials());
        String[] info = r.info();
        if (info != null && info.length > 6) c.add(0, info[6]);
        for (String v : c) {
            String uid = loginTokens.get(v);
            if (uid != null) return users().get(uid);
        }
        return null;
    }

    // ---- SMS codes (the SMS gateway is this log) ----

    String sendSms(String phone, int type) {
        Sms s = new Sms();
        s.phone = phone;
        s.type = type;
        s.code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        s.expires = System.currentTimeMillis() + 5 * 60_000L;
        sms.put(phone + "|" + type, s);
        lastSms.put(phone, s.code);
        System.out.println("[stub-server] SMS to " + phone + " (type " + type + "): " + s.code);
        return s.code;
    }

    /** Whether the code is the live one sent to the phone for that type (any type when type < 0). */
    boolean smsValid(String phone, int type, String code) {
        if (phone == null || code == null) return false;
        for (Sms s : sms.values()) {
            if (s.phone.equals(phone) && (type < 0 || s.type == type) && s.code.equals(code.trim())
                    && System.currentTimeMillis() <= s.expires) return true;
        }
        return false;
    }

    void smsUse(String phone, String code) {
        sms.values().removeIf(s -> s.phone.equals(phone) && s.code.equals(code));
    }

    /** Checks and uses up an SMS code; answers code 1 when it is wrong or expired. */
    void needSms(String phone, int type, String code) {
        if (!smsValid(phone, type, code)) throw new Reply.Fail(1, "验证码错误或已过期");
        smsUse(phone, code);
    }

    // ---- points ----

    /**
     * Adds (or, negative, takes) points and records the change for the points history, under the kind the app's
     * history names (1 sign-in, 2 post, 3 comment, 4 like, 5 share, 6 invitation, 7 profile, 8 real name, 9 car bound,
     * 10 points spent or given back in the mall, 11 make-up sign-in, 12 register; others are shown without a name).
     */
    void points(String userId, int amount, int type) {
        JsonObject u = users().get(userId);
        if (u == null || amount == 0) return;
        u.addProperty("pointBalance", J.i(u, "pointBalance", 0) + amount);
        table("pointRecords").add(J.o("userId", userId, "earnPointsType", type, "point", amount, "createTime", now()));
    }

    // ---- helpers ----

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }

    /** A value the app names a stored file by (its storage key, maybe with a style after "!") as the file's URL; other values stay. */
    String fileUrl(String value) {
        String key = value == null ? "" : value.split("!", 2)[0];
        JsonObject f = table("files").get(key);
        return f == null ? value : J.s(f, "url") + value.substring(key.length());
    }

    static String md5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return String.format("%032x", new BigInteger(1, md.digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A page of rows in the shape of the app's list wrapper: list, total, pageNumber, pageSize. */
    static JsonObject page(List<JsonObject> rows, Req r, int defSize) {
        int page = r.page();
        int size = r.size(defSize);
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return J.o("list", J.pub(rows.subList(from, to)), "total", rows.size(), "pageNumber", page, "pageSize", size,
                "hasNextPage", to < rows.size());
    }
}

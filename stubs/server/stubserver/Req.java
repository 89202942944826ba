// Stands in for the app's backend: one request as the stand-in server sees it (query, form fields, JSON body and multipart merged).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Map<String, String> headers = new LinkedHashMap<>();
    /** Every scalar parameter: query string, form fields, top-level JSON fields, multipart text parts. */
    final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart text parts by name, all values (a name may repeat). */
    final Map<String, List<String>> multi = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();
    JsonElement json;
    final Store st;
    private String userId;
    private boolean identified;
    private boolean expired;

    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    Req(Store st, String method, String path, String query, Map<String, List<String>> rawHeaders, byte[] body) {
        this.st = st;
        this.method = method;
        this.path = path;
        for (Map.Entry<String, List<String>> e : rawHeaders.entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
        }
        parseForm(query);
        String ct = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (ct.startsWith("multipart/")) {
                String b = boundary(headers.get("content-type"));
                if (b != null) parseMultipart(body, b);
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[")) {
                    try {
                        json = JsonParser.parseString(text);
                    } catch (RuntimeException ignored) {
                        json = null;
                    }
                    if (json != null && json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                            JsonElement v = e.getValue();
                            if (v.isJsonPrimitive()) params.put(e.getKey(), v.getAsString());
                            else if (!v.isJsonNull()) params.put(e.getKey(), v.toString());
                        }
                    }
                } else if (text.contains("=")) {
                    parseForm(text);
                }
            }
        }
    }

    /** The JSON body as an object (empty when there is none). */
    JsonObject body() {
        if (json != null && json.isJsonObject()) return json.getAsJsonObject();
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    String p(String... keys) {
        for (String k : keys) {
            String v = params.get(k);
            if (v != null) return v;
        }
        return null;
    }

    String str(String key, String def) {
        String v = params.get(key);
        return v == null ? def : v;
    }

    long l(String key, long def) {
        String v = params.get(key);
        if (v == null || v.isEmpty()) return def;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int i(String key, int def) {
        return (int) l(key, def);
    }

    /** Page number (1-based) and size, under the names the interfaces use. */
    int page() {
        String k = firstKey("pageNumber", "pageNum", "page");
        return Math.max(1, k == null ? 1 : i(k, 1));
    }

    int size(int def) {
        String k = firstKey("pageSize", "limit", "size");
        int s = k == null ? def : i(k, def);
        return s <= 0 ? def : s;
    }

    private String firstKey(String... keys) {
        for (String k : keys) if (params.containsKey(k)) return k;
        return null;
    }

    // ---- who is asking ----

    /**
     * The device id the client reports: a header "deviceId"/"imei", or the third field of the
     * star-separated info string ("name*platform*device*time*md5(token+time)*device*loginToken").
     */
    String deviceId() {
        for (String h : Arrays.asList("deviceid", "device-id", "imei")) if (headers.containsKey(h)) return headers.get(h);
        String[] info = info();
        if (info != null && info.length > 2 && !info[2].isEmpty()) return info[2];
        String d = p("deviceId", "imei");
        return d == null ? "" : d;
    }

    /** The login name the client reports in its info string (the phone it is logging in with). */
    String infoName() {
        String[] info = info();
        if (info != null && !info[0].isEmpty()) return info[0];
        for (String h : Arrays.asList("loginname", "loginphone", "username", "phone", "phonenum")) if (headers.containsKey(h)) return headers.get(h);
        return null;
    }

    String[] info() {
        for (String v : headers.values()) {
            if (v.indexOf('*') >= 0 && v.split("\\*", -1).length >= 5) return v.split("\\*", -1);
        }
        String q = p("info");
        return q != null && q.indexOf('*') >= 0 ? q.split("\\*", -1) : null;
    }

    /** Every credential-looking value: header values, token/loginToken parameters. */
    List<String> credentials() {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            String v = e.getValue();
            if (v.regionMatches(true, 0, "Bearer ", 0, 7)) v = v.substring(7);
            out.add(v.trim());
        }
        for (String k : Arrays.asList("token", "loginToken", "userToken")) if (params.containsKey(k)) out.add(params.get(k));
        return out;
    }

    /** The logged-in user's id, or null. */
    String uid() {
        if (!identified) {
            identified = true;
            Store.Who who = st.identify(this);
            if (who != null) {
                userId = who.userId;
                expired = who.expired;
                if (expired) userId = null;
            }
        }
        return userId;
    }

    /** The logged-in user's id; answers 4098 (expired) / 4099 (not logged in) when there is none. */
    String need() {
        String u = uid();
        if (u == null) throw expired ? new Reply.Fail(4098, "登录已过期，请重新登录") : new Reply.Fail(4099, "请先登录");
        return u;
    }

    JsonObject user() {
        String u = uid();
        return u == null ? null : st.users().get(u);
    }

    JsonObject needUser() {
        return st.users().get(need());
    }

    // ---- parsing ----

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            params.put(k, v);
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String boundary(String ct) {
        for (String p : ct.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return null;
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int next = indexOf(body, delim, dataStart);
            if (next < 0) break;
            byte[] data = Arrays.copyOfRange(body, dataStart, Math.max(dataStart, next - 2));
            String name = null;
            String filename = null;
            String type = null;
            for (String line : head.split("\r\n")) {
                String low = line.toLowerCase(Locale.ROOT);
                if (low.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (low.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name == null) name = "part" + files.size();
            if (filename == null) {
                String v = new String(data, StandardCharsets.UTF_8);
                params.put(name, v);
                multi.computeIfAbsent(name, k -> new ArrayList<>()).add(v);
            } else {
                files.add(new Part(name, filename, type, data));
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}

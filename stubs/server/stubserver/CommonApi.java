// Stands in for the app's backend: start-up configuration (version, switches, popups, banners), uploads, pages and reference lists.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;

/**
 * Binds each path to a handler through on() inside register(); the handlers read and append rows
 * in the tables of the shared store st, and answer either with a JSON object or, for files,
 * pictures, pages and the storage's replies, with a ready Reply. Tokens made by
 * common/getUploadToken are kept in uploadTokens with their deadline, so common/upload can refuse
 * one that is unknown or has lapsed. Each uploaded file's bytes are held as Base64 in the files
 * table and served back from its /files/ URL by the #file handler. The HTML handlers build their
 * markup by hand, passing seeded and request text through esc, and also through jsq where it sits
 * inside a quoted script argument.
 */
final class CommonApi extends Api {
    /** A 1x1 PNG: the picture every seed image URL ({base}/img/...) answers with. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Override
    void register() {
        on("common/updateVersion", this::updateVersion);
        on("personalCenter/appUpdataCheck", r -> {
            JsonObject v = latestVersion();
            return J.o("versionNum", J.s(v, "version"), "url", J.s(v, "url"));
        });
        on("common/showIcon", r -> {
            JsonObject icon = st.table("buyCarIcon").first(i -> J.i(i, "value", 0) == 1);
            if (icon == null && st.table("buyCarIcon").size() > 0) icon = st.table("buyCarIcon").all().get(0);
            return J.o("buyCarIcon", icon == null ? null : J.pub(icon));
        });
        on("common/showModulesSwitch", r -> J.o("showInvitation", J.i(st.settings(), "showInvitation", 0)));
        on("common/displayTraffic", r -> J.o("displayTraffic", J.i(st.settings(), "displayTraffic", 0)));
        on("common/showModulePop", this::modulePop);
        on("banner/getAppBanner", r -> {
            int pos = r.i("positionType", 1);
            return J.o("list", J.pub(st.table("banners").where(b -> J.i(b, "positionType", 1) == pos)));
        });
        on("common/showRankingIcon", r -> {
            String img = J.s(st.settings(), "rankIconImg", "");
            return J.o("rankIconInfo", img.isEmpty() ? null : J.o("imgUrl", st.expand(img)));
        });
        on("v2/statistics/uploadRecord", r -> {
            JsonObject rec = r.body().deepCopy();
            rec.addProperty("_userId", r.uid());
            rec.addProperty("_time", Store.now());
            st.table("pageRecords").add(rec);
            return null;
        });
        on("common/reqWebPageUrl", r -> {
            JsonObject p = st.table("webPages").get(r.i("webPagetype", r.i("webPageType", 0)));
            if (p == null) throw fail("页面不存在");
            return J.o("webPageUrl", st.origin + J.s(p, "path"));
        });
        on("common/getUploadToken", r -> {
            r.need();
            // the storage's token: an access key, a signature and the policy (bucket and deadline), kept here to be checked
            long expires = System.currentTimeMillis() + 3600_000L;
            String policy = Base64.getUrlEncoder().encodeToString(J.GSON.toJson(J.o("scope", "pi", "deadline", expires / 1000))
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String token = "stub:" + Store.hex(12) + ":" + policy;
            st.table("uploadTokens").add(J.o("id", token, "type", r.i("uploadType", 0), "expires", expires));
            String files = st.origin + "/files/";
            return J.o("uploadPhotoToken", token, "uploadVideoToken", token, "qiniuImgUrl", files, "qiniuVideoUrl", files);
        });
        // the storage's zone query: the upload hosts, all served here through the stand-in cloud
        on("v2/query", r -> {
            JsonObject up = new JsonObject();
            for (String kind : new String[]{"acc", "src", "old_acc", "old_src"}) {
                up.add(kind, J.o("main", J.a("up." + Cloud.DOMAINS[1])));
            }
            return Reply.json(J.o("ttl", 86400, "up", up));
        });
        on("common/upload", r -> {
            // a form upload to the storage carries its token; the storage refuses an unknown or lapsed one
            JsonObject token = r.p("token") == null ? null : st.table("uploadTokens").get(r.p("token"));
            if (r.p("token") != null && (token == null || J.l(token, "expires", 0) < System.currentTimeMillis())) {
                return Reply.error(401, token == null ? "bad token" : "expired token");
            }
            if (r.files.isEmpty()) throw fail("没有文件");
            JsonArray urls = new JsonArray();
            JsonObject last = null;
            for (Req.Part f : r.files) {
                last = store(f, r.p("key"));
                urls.add(J.s(last, "url"));
            }
            last = J.merge(J.pick(last, "key", "hash", "url"), Media.info(r.files.get(r.files.size() - 1)));
            last.add("urls", urls);
            return Reply.json(J.merge(Reply.envelope(0, "上传成功", last), last));
        });
        on("#file", r -> {
            String key = r.path.substring(r.path.indexOf("files/") + 6);
            // a picture asked for in a style of the storage ("key!thumbnail") is given as stored
            if (key.contains("!")) key = key.substring(0, key.indexOf('!'));
            JsonObject f = st.table("files").get(key);
            if (f == null) return Reply.notFound(r.path);
            return Reply.file(J.s(f, "contentType"), Base64.getDecoder().decode(J.s(f, "_data")));
        });
        on("#img", r -> Reply.file("image/png", PIXEL));
        on("#page", this::page);
        // the customer-service chat page (a third-party page in the app): the user's messages to the service desk
        on("dmt/ChatClient/IndexNew", this::chat);
        on("dmt/ChatClient/send", r -> {
            String uid = req(r, "userId");
            st.table("chats").add(J.o("userId", uid, "from", "user", "content", req(r, "content"), "createTime", Store.now()));
            return chat(r);
        });
        on("common/refdata/list", r -> {
            JsonObject u = r.user();
            String mine = u == null ? "" : "," + J.s(u, "hobby", "") + ",";
            JsonArray list = new JsonArray();
            for (JsonObject h : st.table("hobbies").where(h -> J.i(h, "dataType", 1) == r.i("dataType", 1))) {
                JsonObject o = J.pub(h);
                o.addProperty("select", mine.contains("," + J.s(h, "code") + ","));
                list.add(o);
            }
            return J.o("list", list);
        });
        on("common/industry/list", r -> J.o("list", J.pub(st.table("industries").all())));
        on("event/grabCoupon", r -> {
            String uid = r.need();
            if (st.table("coupons").first("userId", uid) != null) throw fail("您已领取过优惠券");
            st.table("coupons").add(J.o("userId", uid, "createTime", Store.now()));
            return null;
        });
        on("common/reqWeather301", this::weather);
        on("common/reqWeatherDetail301", this::weatherDetail);
    }

    private JsonObject latestVersion() {
        List<JsonObject> all = st.table("appVersions").all();
        JsonObject best = null;
        for (JsonObject v : all) if (best == null || cmp(J.s(v, "version"), J.s(best, "version")) > 0) best = v;
        return best == null ? new JsonObject() : best;
    }

    private Object updateVersion(Req r) {
        String mine = r.str("version", "0");
        JsonObject latest = latestVersion();
        boolean newer = cmp(J.s(latest, "version", "0"), mine) > 0;
        boolean force = false;
        for (JsonObject v : st.table("appVersions").all()) {
            if (cmp(J.s(v, "version", "0"), mine) > 0 && J.i(v, "isForce", 0) == 1) force = true;
        }
        return J.o("version", J.s(latest, "version"), "content", J.s(latest, "content"), "isNew", newer ? 1 : 0,
                "isForce", newer && force ? 1 : 0);
    }

    /** Compares dotted version strings numerically ("1.10.0" > "1.9.2"). */
    static int cmp(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private Object modulePop(Req r) {
        JsonObject out = new JsonObject();
        boolean in = r.uid() != null;
        for (JsonObject m : st.table("modulePops").all()) {
            if (J.i(m, "enabled", 1) == 0) continue;
            // loginTag 1: only for logged-in users, 2: only for visitors, 0: for all
            int tag = J.i(m, "loginTag", 0);
            if (tag == 1 && !in || tag == 2 && in) continue;
            out.add(J.s(m, "module"), J.pub(m));
        }
        return out;
    }

    private JsonObject store(Req.Part f, String key) {
        String name = f.filename == null || f.filename.isEmpty() ? "file" : f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String k = key == null || key.isEmpty() ? Store.hex(8) + "/" + name : key;
        JsonObject row = J.o("id", k, "key", k, "hash", Store.md5(Base64.getEncoder().encodeToString(f.data)),
                "contentType", f.contentType == null ? "application/octet-stream" : f.contentType,
                "size", f.data.length, "url", st.origin + "/files/" + k, "_data", Base64.getEncoder().encodeToString(f.data));
        st.table("files").add(row);
        return row;
    }

    /** Stores every file part of the request and gives their URLs (used by the multipart endpoints of other areas). */
    static JsonArray saveFiles(Store st, Req r) {
        JsonArray urls = new JsonArray();
        for (Req.Part f : r.files) {
            String name = f.filename == null || f.filename.isEmpty() ? "file" : f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            String k = Store.hex(8) + "/" + name;
            st.table("files").add(J.o("id", k, "key", k, "contentType", f.contentType == null ? "application/octet-stream" : f.contentType,
                    "size", f.data.length, "url", st.origin + "/files/" + k, "_data", Base64.getEncoder().encodeToString(f.data)));
            urls.add(st.origin + "/files/" + k);
        }
        return urls;
    }

    /** The web pages the app opens by URL, in their plainest form: title and text from seed "pages". */
    private Object page(Req r) {
        String file = r.path.substring(r.path.lastIndexOf('/') + 1).replaceAll("\\.html?$", "");
        String dir = r.path.lastIndexOf('/') > 0 ? r.path.substring(0, r.path.lastIndexOf('/')) : "";
        dir = dir.substring(dir.lastIndexOf('/') + 1);
        JsonObject p = st.table("pages").get(dir + "/" + file);
        if (p == null) p = st.table("pages").get(file);
        String title = p == null ? file : J.s(p, "title", file);
        StringBuilder b = new StringBuilder();
        b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">")
                .append("<title>").append(esc(title)).append("</title></head><body><h1>").append(esc(title)).append("</h1>");
        if (p != null) for (JsonElement para : J.arr(p, "paragraphs")) b.append("<p>").append(esc(para.getAsString())).append("</p>");
        // buttons that call the app's bridge of WebActivity ("android"), e.g. {"text":"立即预订","js":"window.android.goBuyCar()"}
        if (p != null) for (JsonElement btn : J.arr(p, "buttons")) {
            JsonObject o = btn.getAsJsonObject();
            b.append("<p><button onclick=\"").append(esc(J.s(o, "js"))).append("\">").append(esc(J.s(o, "text"))).append("</button></p>");
        }
        // a form posting to an endpoint of this server, e.g. the invitation page
        if (p != null && J.obj(p, "form") != null) {
            JsonObject f = J.obj(p, "form");
            b.append("<form method=\"post\" action=\"").append(st.apiBase).append(esc(J.s(f, "action"))).append("\">");
            for (java.util.Map.Entry<String, String> q : r.params.entrySet()) {
                b.append("<input type=\"hidden\" name=\"").append(esc(q.getKey())).append("\" value=\"").append(esc(q.getValue())).append("\">");
            }
            for (JsonElement in : J.arr(f, "inputs")) {
                JsonObject i = in.getAsJsonObject();
                b.append("<p><input name=\"").append(esc(J.s(i, "name"))).append("\" placeholder=\"").append(esc(J.s(i, "label"))).append("\"></p>");
            }
            b.append("<button type=\"submit\">").append(esc(J.s(f, "submit", "提交"))).append("</button></form>");
        }
        if (p != null && "flowPackages".equals(J.s(p, "list"))) {
            // the data-traffic shop: each package calls the app's bridge to place a flow order
            b.append("<ul>");
            for (JsonObject f : st.table("flowPackages").all()) {
                b.append("<li><span>").append(esc(J.s(f, "name"))).append(" ").append(esc(J.s(f, "specification")))
                        .append(" ￥").append(esc(J.s(f, "fee"))).append("</span> <button id=\"buy-").append(J.s(f, "id"))
                        .append("\" onclick=\"window.JavaScriptInterface.payPakeageWeb('").append(J.s(f, "id")).append("','")
                        .append(J.s(f, "fee")).append("','").append(jsq(J.s(f, "specification"))).append("','")
                        .append(jsq(J.s(f, "name"))).append("')\">购买</button></li>");
            }
            b.append("</ul>");
        }
        b.append("</body></html>");
        return Reply.html(b.toString());
    }

    private Object chat(Req r) {
        String uid = r.str("userId", "");
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>在线客服</title></head><body><h1>在线客服</h1>");
        b.append("<p>您好，").append(esc(r.str("userName", ""))).append("，请问有什么可以帮您？</p><ul id=\"messages\">");
        for (JsonObject m : st.table("chats").where("userId", uid)) {
            b.append("<li class=\"").append(esc(J.s(m, "from"))).append("\">").append(esc(J.s(m, "content"))).append("</li>");
        }
        b.append("</ul><form method=\"post\" action=\"").append(st.origin).append("/dmt/ChatClient/send\">")
                .append("<input type=\"hidden\" name=\"userId\" value=\"").append(esc(uid)).append("\">")
                .append("<input type=\"hidden\" name=\"userName\" value=\"").append(esc(r.str("userName", ""))).append("\">")
                .append("<input name=\"content\" placeholder=\"请输入您的问题\"><button type=\"submit\">发送</button></form></body></html>");
        return Reply.html(b.toString());
    }

    private Object weather(Req r) {
        String city = r.str("city", r.str("position", J.s(st.settings(), "defaultCity", "北京市")));
        JsonObject w = st.table("weather").first("position", city);
        if (w == null && st.table("weather").size() > 0) w = st.table("weather").all().get(0);
        return J.o("weatherInfo", w == null ? null : J.pub(w));
    }

    /** The weather with the coming days (today first), each with its date as the app shows it (MM月dd日). */
    private Object weatherDetail(Req r) {
        JsonObject o = (JsonObject) weather(r);
        JsonObject w = o.getAsJsonObject("weatherInfo");
        if (w == null) return o;
        String city = J.s(w, "position");
        JsonObject kept = st.table("weather").first("position", city);
        com.google.gson.JsonArray days = new com.google.gson.JsonArray();
        java.util.Calendar day = java.util.Calendar.getInstance();
        for (com.google.gson.JsonElement e : J.arr(kept, "forecast")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("date", new java.text.SimpleDateFormat("MM月dd日", java.util.Locale.CHINA).format(day.getTime()));
            days.add(d);
            day.add(java.util.Calendar.DATE, 1);
        }
        w.add("weatherInfoList", days);
        return o;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String jsq(String s) {
        return esc(s).replace("'", "\\'");
    }
}

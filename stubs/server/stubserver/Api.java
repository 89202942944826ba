// Stands in for the app's backend: base of the per-area handler classes of the stand-in server.
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

abstract class Api {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    Store st;
    Map<String, Handler> routes;

    abstract void register();

    final void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** Paths served by pattern rather than by name: pages (*.html), stored files and pictures. */
    static Handler fallback(Map<String, Handler> routes, Req r, String full) {
        if (full.endsWith(".html") || full.endsWith(".htm")) return routes.get("#page");
        if (full.contains("/files/")) return routes.get("#file");
        if (full.contains("/img/")) return routes.get("#img");
        if (full.equals("/upload") || full.equals("/")) return "POST".equals(r.method) ? routes.get("common/upload") : null;
        return null;
    }

    // ---- shared helpers ----

    static JsonObject page(List<JsonObject> rows, Req r) {
        return Store.page(rows, r, 10);
    }

    static Reply.Fail fail(String msg) {
        return new Reply.Fail(1, msg);
    }

    /** A required parameter (any of the names); answers code 1 when it is missing. */
    static String req(Req r, String... keys) {
        String v = r.p(keys);
        if (v == null || v.trim().isEmpty()) throw fail("参数缺失: " + keys[0]);
        return v.trim();
    }

    JsonObject row(String table, Object id, String what) {
        JsonObject o = st.table(table).get(id);
        if (o == null) throw fail(what + "不存在");
        return o;
    }

    /** The small author block that feeds, comments and lists show for a user. */
    JsonObject author(Object userId) {
        JsonObject u = st.users().get(userId);
        if (u == null) return J.o("userId", userId, "nickName", "已注销用户", "headImage", "", "headFrame", "", "isVerified", 0,
                "autoList", J.o("p1", 0, "p3", 0));
        return J.o("userId", J.l(u, "userId", 0), "nickName", J.s(u, "nickName"), "headImage", J.s(u, "headImage", ""),
                "headFrame", J.s(u, "headFrame", ""), "isVerified", "0".equals(J.s(u, "regStatus")) ? 1 : 0,
                "autoList", J.o("p1", J.i(u, "p1", 0), "p3", J.i(u, "p3", 0)));
    }

    /** Follow status of me toward target: 0 none, 1 following, 2 mutual, -1 oneself. */
    int followStatus(String me, Object target) {
        if (me == null || target == null) return 0;
        if (me.equals(String.valueOf(target))) return -1;
        boolean a = !st.table("follows").where(f -> J.eq(f, "userId", me) && J.eq(f, "targetUserId", target)).isEmpty();
        if (!a) return 0;
        boolean b = !st.table("follows").where(f -> J.eq(f, "userId", target) && J.eq(f, "targetUserId", me)).isEmpty();
        return b ? 2 : 1;
    }

    /** Adds a message for the user (or for everyone when userId is null) to a list of the message centre. */
    JsonObject message(String userId, String category, String title, String content, JsonObject extra) {
        JsonObject m = J.o("userId", userId, "category", category, "title", title, "content", content, "pushContent", content,
                "pushTime", Store.now(), "createTime", Store.now(), "updateTime", Store.now(), "type", category);
        if (extra != null) J.merge(m, extra);
        return st.table("messages").add(m);
    }

    boolean blocked(String me, Object other) {
        return me != null && !st.table("blacks").where(b -> J.eq(b, "userId", me) && J.eq(b, "blackUserId", other)).isEmpty();
    }
}

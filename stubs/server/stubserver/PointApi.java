// Stands in for the app's backend: points, daily sign-in, task centre, sign-in gift boxes, invitations, shipping addresses, gift orders and feedback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class PointApi extends Api {
    /** The sign-in gift boxes: days of sign-in that open them, and the task-centre field of each. */
    private static final int[] GIFT_DAYS = {30, 100, 365, 730};
    private static final String[] GIFT_FIELDS = {"thirtyGiftStatus", "hundredGiftStatus", "yearsGiftStatus", "sevenGiftStatus"};
    private static final String[] GIFT_DAY_FIELDS = {"thirtyDays", "hundredDays", "threeHundredDays", "sevenHundredDays"};
    /** One-off tasks claimed with point/receiveTask: type -> name in seed "taskScores". */
    private static final String[] TASKS = {null, "register", "improvePersonal", "boundVehicle", "top", "realName"};
    /** The kind each task's points are recorded as in the points history (0: a kind the history has no name for). */
    private static final int[] TASK_KINDS = {0, 12, 7, 9, 0, 8};
    /** Days the make-up sign-in calendar shows, today included; a missed one of them can be made up with a card. */
    private static final int SIGN_WINDOW = 30;

    @Override
    void register() {
        on("point/taskCenterInfo", r -> taskCenter(r.needUser()));
        on("point/receiveTask", r -> {
            JsonObject u = r.needUser();
            int type = r.i("type", 0);
            if (type <= 0 || type >= TASKS.length) throw fail("任务不存在");
            if (taskStatus(u, type) != 1) throw fail(taskStatus(u, type) == 2 ? "奖励已领取" : "任务未完成");
            u.addProperty("_task" + type, 1);
            st.points(J.s(u, "userId"), score(TASKS[type]), TASK_KINDS[type]);
            return null;
        });
        on("point/pointSign", r -> {
            JsonObject u = r.needUser();
            String uid = J.s(u, "userId");
            if (signed(uid, Store.today())) throw fail("今日已签到");
            st.table("signs").add(J.o("userId", uid, "date", Store.today(), "reissue", 0));
            int days = signDays(uid);
            st.points(uid, score("sign"), 1);
            return J.o("signInDays", days, "point", score("sign"), "giftStatus", giftReady(u, days) ? 1 : 0);
        });
        on("point/signList", r -> {
            // the make-up sign-in calendar reads one status per day of the last SIGN_WINDOW days, today last: 1 signed, 0 not
            String uid = r.need();
            JsonArray days = new JsonArray();
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.add(Calendar.DAY_OF_MONTH, 1 - SIGN_WINDOW);
            for (int i = 0; i < SIGN_WINDOW; i++) {
                days.add(signed(uid, Store.day(c.getTimeInMillis())) ? 1 : 0);
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            return J.o("list", days, "reissueCard", reissueCards(uid));
        });
        on("point/reissue", r -> {
            String uid = r.need();
            String date = req(r, "reissueDate");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw fail("日期格式错误");
            if (date.compareTo(Store.today()) >= 0) throw fail("只能补签今天之前的日期");
            Calendar first = Calendar.getInstance(Locale.CHINA);
            first.add(Calendar.DAY_OF_MONTH, 1 - SIGN_WINDOW);
            if (date.compareTo(Store.day(first.getTimeInMillis())) < 0) throw fail("只能补签最近" + SIGN_WINDOW + "天内的日期");
            if (signed(uid, date)) throw fail("该日已签到");
            if (reissueCards(uid) <= 0) throw fail("补签卡不足");
            st.table("signs").add(J.o("userId", uid, "date", date, "reissue", 1, "reissuedOn", Store.today()));
            // a make-up sign-in earns what a sign-in earns (points record kind 11, 补签 in the app's list)
            st.points(uid, score("sign"), 11);
            return null;
        });
        on("point/getMyPointList", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> l = st.table("pointRecords").where("userId", J.s(u, "userId"));
            l.sort((a, b) -> Long.compare(J.l(b, "id", 0), J.l(a, "id", 0)));
            JsonObject p = page(l, r);
            p.addProperty("pointBalance", J.i(u, "pointBalance", 0));
            p.addProperty("expirationPoint", 0);
            p.addProperty("pointsRuleUrl", st.origin + "/res/sharePage/pointsRule.html");
            return p;
        });
        on("point/getSignGifts", r -> {
            JsonObject u = r.needUser();
            int pool = pool(r.i("giftPool", 30));
            JsonObject o = J.o("list", J.pub(st.table("signGifts").where("pool", pool)));
            JsonObject got = st.table("giftOrders").first(g -> J.eq(g, "userId", J.s(u, "userId")) && J.eq(g, "pool", pool));
            o.addProperty("giftGetStatus", got == null ? 0 : 1);
            o.addProperty("hasAddr", st.table("addresses").where("userId", J.s(u, "userId")).isEmpty() ? 0 : 1);
            if (got != null) {
                o.add("gotGift", J.pick(got, "coverUrl", "giftName", "giftType", "realPrice", "id", "gotPoint", "orderId"));
                o.addProperty("gotPoint", J.i(got, "gotPoint", 0));
                o.addProperty("orderId", J.s(got, "orderId"));
            }
            return o;
        });
        on("point/getRandomGift", r -> openGift(r.needUser(), pool(r.i("type", r.i("giftPool", 30)))));
        on("point/getGift", r -> openGift(r.needUser(), pool(r.i("type", 30))));
        on("point/getGiftOrderProgress", r -> {
            String uid = r.need();
            JsonObject g = st.table("giftOrders").first(o -> J.eq(o, "orderId", r.p("orderId")) && J.eq(o, "userId", uid));
            if (g == null) throw fail("订单不存在");
            return J.o("list", J.arr(g, "progress"));
        });
        on("point/syncGiftOrderAddress", r -> fillAddress(st, r));
        on("invitation/fillInAddress", r -> fillAddress(st, r));
        on("point/feedback", r -> {
            String uid = r.need();
            String text = r.p("feedbackContent", "content", "feedback", "text", "description");
            if ((text == null || text.trim().isEmpty()) && r.files.isEmpty()) throw fail("请输入反馈内容");
            st.table("feedback").add(J.o("userId", uid, "content", text, "params", J.v(r.params), "images", CommonApi.saveFiles(st, r),
                    "createTime", Store.now()));
            return null;
        });

        // ---- invitations ----
        on("invitation/getLink", r -> {
            JsonObject u = r.needUser();
            return J.o("invitation_link", st.origin + "/res/invitation/invite.html?code=" + inviteCode(u));
        });
        on("invitation/accept", r -> {
            // the invitation page's form (not an app call): a friend leaves a phone number under the code
            String code = req(r, "code");
            String phone = req(r, "phone", "phoneNum");
            JsonObject inviter = st.users().first("_inviteCode", code);
            if (inviter == null) throw fail("邀请码无效");
            if (st.table("invitations").first("phone", phone) != null || st.userByPhone(phone) != null) throw fail("该手机号已被邀请或已注册");
            st.table("invitations").add(J.o("inviterId", J.s(inviter, "userId"), "phone", phone, "createTime", Store.now()));
            return null;
        });
        on("invitation/list", r -> {
            String uid = r.need();
            int status = r.i("status", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject inv : st.table("invitations").where("inviterId", uid)) {
                JsonObject friend = st.userByPhone(J.s(inv, "phone"));
                int s = friend == null ? 0 : "0".equals(J.s(friend, "regStatus")) ? 2 : 1;
                if (status != s && !(status == 1 && s >= 1 && r.p("levelId") != null)) continue;
                String phone = J.s(inv, "phone");
                JsonObject o = friend == null ? J.o("nickName", "", "headImage", "") : author(J.s(friend, "userId"));
                o.addProperty("tel", phone.substring(0, 3) + "****" + phone.substring(7));
                o.addProperty("regTime", friend == null ? "" : J.s(friend, "createdTime"));
                l.add(o);
            }
            return page(l, r);
        });
        on("invitation/levelList", r -> {
            JsonObject u = r.needUser();
            int n = registeredInvites(J.s(u, "userId"));
            JsonArray levels = new JsonArray();
            int top = 0;
            for (JsonObject lv : st.table("inviteLevels").all()) {
                int status = levelStatus(u, lv, n);
                if (status > 0) top = Math.max(top, J.i(lv, "level", 0));
                levels.add(J.o("id", J.l(lv, "id", 0), "level", J.i(lv, "level", 0), "status", appStatus(status)));
            }
            return J.o("topLevel", top, "headImage", J.s(u, "headImage", ""), "levelList", levels);
        });
        on("invitation/levelDetail", r -> {
            JsonObject u = r.needUser();
            JsonObject lv = row("inviteLevels", r.p("id"), "关卡");
            int n = registeredInvites(J.s(u, "userId"));
            JsonObject got = st.table("giftOrders").first(g -> J.eq(g, "userId", J.s(u, "userId")) && J.eq(g, "levelId", J.s(lv, "id")));
            return J.o("status", appStatus(levelStatus(u, lv, n)), "gateNum", J.i(lv, "gateNum", 0), "registerCount", n,
                    "coverUrl", J.s(lv, "coverUrl"), "giftType", appGiftType(J.i(lv, "giftType", 1)), "giftName", J.s(lv, "giftName"),
                    "orderId", got == null ? "" : J.s(got, "orderId"));
        });
        on("invitation/getInvitationGift", r -> {
            JsonObject u = r.needUser();
            String uid = J.s(u, "userId");
            JsonObject lv = row("inviteLevels", r.p("levelId"), "关卡");
            int status = levelStatus(u, lv, registeredInvites(uid));
            if (status == 0) throw fail("邀请人数未达到");
            if (status == 2) throw fail("奖励已领取");
            int type = J.i(lv, "giftType", 1);
            JsonObject g = J.o("userId", uid, "levelId", J.s(lv, "id"), "orderId", orderNo("I"), "giftName", J.s(lv, "giftName"),
                    "coverUrl", J.s(lv, "coverUrl"), "giftType", type, "createTime", Store.now(), "source", "invitation",
                    "prizeType", type, "isFillAddress", 0);
            progress(g, "领取成功", "奖励已领取" + (type == 1 ? "，请填写收货地址" : ""));
            st.table("giftOrders").add(g);
            if (type == 2) st.points(uid, J.i(lv, "giftPoint", 0), 23);
            return J.o("status", appStatus(2), "giftPoint", type == 2 ? J.i(lv, "giftPoint", 0) : 0, "giftType", appGiftType(type), "orderId", J.s(g, "orderId"));
        });

        // ---- addresses ----
        on("address/addressList", r -> {
            String uid = r.need();
            List<JsonObject> l = st.table("addresses").where("userId", uid);
            l.sort((a, b) -> J.i(b, "isMain", 0) - J.i(a, "isMain", 0));
            return page(l, r);
        });
        on("address/getAddress", r -> mine(r.need(), r.p("id")));
        on("address/addAddress", r -> {
            String uid = r.need();
            JsonObject a = J.o("userId", uid);
            fillFields(a, r);
            if (st.table("addresses").where("userId", uid).isEmpty()) a.addProperty("isMain", 1);
            st.table("addresses").add(a);
            main(uid, a);
            return J.o("id", J.l(a, "id", 0));
        });
        on("address/updateAddress", r -> {
            String uid = r.need();
            JsonObject a = mine(uid, r.p("id"));
            fillFields(a, r);
            main(uid, a);
            return null;
        });
        on("address/deleteAddress", r -> {
            String uid = r.need();
            JsonObject a = mine(uid, r.p("id"));
            st.table("addresses").remove(J.l(a, "id", 0));
            if (J.i(a, "isMain", 0) == 1) {
                List<JsonObject> rest = st.table("addresses").where("userId", uid);
                if (!rest.isEmpty()) rest.get(0).addProperty("isMain", 1);
            }
            return null;
        });
    }

    private int score(String task) {
        return J.i(J.obj(st.seed, "taskScores"), task, 0);
    }

    // ---- sign-in ----

    private boolean signed(String uid, String date) {
        return st.table("signs").first(s -> J.eq(s, "userId", uid) && J.eq(s, "date", date)) != null;
    }

    /** Days signed in a row, ending today (or yesterday when today is not signed yet). */
    int signDays(String uid) {
        Set<String> dates = new HashSet<>();
        for (JsonObject s : st.table("signs").where("userId", uid)) dates.add(J.s(s, "date"));
        Calendar c = Calendar.getInstance(Locale.CHINA);
        if (!dates.contains(Store.today())) c.add(Calendar.DAY_OF_MONTH, -1);
        int n = 0;
        while (dates.contains(Store.day(c.getTimeInMillis()))) {
            n++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return n;
    }

    private int reissueCards(String uid) {
        String month = Store.today().substring(0, 7);
        int used = st.table("signs").where(s -> J.eq(s, "userId", uid) && J.i(s, "reissue", 0) == 1 && J.s(s, "reissuedOn", "").startsWith(month)).size();
        return Math.max(0, J.i(st.settings(), "reissueCardsPerMonth", 2) - used);
    }

    private int giftStatus(JsonObject u, int i, int days) {
        String uid = J.s(u, "userId");
        if (st.table("giftOrders").first(g -> J.eq(g, "userId", uid) && J.eq(g, "pool", GIFT_DAYS[i])) != null) return 2;
        return days >= GIFT_DAYS[i] ? 1 : 0;
    }

    private boolean giftReady(JsonObject u, int days) {
        for (int i = 0; i < GIFT_DAYS.length; i++) if (giftStatus(u, i, days) == 1) return true;
        return false;
    }

    /** The app names a box by its type 1-4 (30, 100, 365, 730 days); the days themselves are taken too. */
    private static int pool(int typeOrDays) {
        return typeOrDays >= 1 && typeOrDays <= GIFT_DAYS.length ? GIFT_DAYS[typeOrDays - 1] : typeOrDays;
    }

    /** Opens a sign-in gift box of the pool: a gift of the pool drawn by weight. */
    private Object openGift(JsonObject u, int pool) {
        String uid = J.s(u, "userId");
        int i = -1;
        for (int k = 0; k < GIFT_DAYS.length; k++) if (GIFT_DAYS[k] == pool) i = k;
        if (i < 0) throw fail("礼包不存在");
        int status = giftStatus(u, i, signDays(uid));
        if (status == 2) throw fail("礼包已领取");
        if (status == 0) throw fail("连续签到" + pool + "天后可领取");
        List<JsonObject> gifts = st.table("signGifts").where("pool", pool);
        if (gifts.isEmpty()) throw fail("礼包已领完");
        int total = 0;
        for (JsonObject g : gifts) total += J.i(g, "weight", 1);
        int roll = Store.RANDOM.nextInt(Math.max(1, total));
        JsonObject won = gifts.get(0);
        for (JsonObject g : gifts) {
            roll -= J.i(g, "weight", 1);
            if (roll < 0) {
                won = g;
                break;
            }
        }
        int type = J.i(won, "giftType", 1);
        JsonObject order = J.o("userId", uid, "pool", pool, "orderId", orderNo("S"), "giftName", J.s(won, "giftName"),
                "coverUrl", J.s(won, "coverUrl"), "giftType", type, "realPrice", J.d(won, "realPrice", 0), "giftId", J.l(won, "id", 0),
                "gotPoint", type == 2 ? J.i(won, "point", 0) : 0, "createTime", Store.now(), "source", "sign", "prizeType", type,
                "isFillAddress", 0);
        progress(order, "礼包已开启", "恭喜获得" + J.s(won, "giftName"));
        st.table("giftOrders").add(order);
        if (type == 2) st.points(uid, J.i(won, "point", 0), 24);
        return J.o("id", J.l(order, "id", 0), "gotPoint", J.i(order, "gotPoint", 0), "orderId", J.s(order, "orderId"),
                "coverUrl", J.s(won, "coverUrl"), "giftName", J.s(won, "giftName"), "realPrice", J.d(won, "realPrice", 0));
    }

    // ---- task centre ----

    /** A one-off task: 0 not done, 1 done and not claimed, 2 claimed. */
    private int taskStatus(JsonObject u, int type) {
        if (J.i(u, "_task" + type, 0) == 1) return 2;
        String uid = J.s(u, "userId");
        boolean done;
        switch (type) {
            case 1:
                done = true;
                break;
            case 2:
                done = J.i(u, "gender", -1) >= 0 && !J.s(u, "birthday", "").isEmpty() && !J.s(u, "area", "").isEmpty();
                break;
            case 3:
                done = !st.cars.bindings(uid).isEmpty();
                break;
            case 4:
                done = st.table("posts").first(p -> J.eq(p, "userId", uid) && J.i(p, "isTop", 0) == 1) != null;
                break;
            case 5:
                done = "0".equals(J.s(u, "regStatus"));
                break;
            default:
                done = false;
        }
        return done ? 1 : 0;
    }

    private JsonObject taskCenter(JsonObject u) {
        String uid = J.s(u, "userId");
        String today = Store.today();
        int days = signDays(uid);
        JsonObject limits = J.obj(st.seed, "taskLimits");
        int posts = st.table("posts").where(p -> J.eq(p, "userId", uid) && J.s(p, "createTime", "").startsWith(today)).size();
        int comments = st.table("comments").where(c -> J.eq(c, "userId", uid) && J.s(c, "createTime", "").startsWith(today)).size();
        int shares = st.table("shares").where(s -> J.eq(s, "userId", uid) && J.s(s, "createTime", "").startsWith(today)).size();
        int likes = 0;
        for (JsonObject rec : st.table("pointRecords").where(p -> J.eq(p, "userId", uid) && J.i(p, "earnPointsType", 0) == 4
                && J.s(p, "createTime", "").startsWith(today))) likes++;
        int todayPoint = 0;
        for (JsonObject rec : st.table("pointRecords").where(p -> J.eq(p, "userId", uid) && J.s(p, "createTime", "").startsWith(today))) {
            todayPoint += Math.max(0, J.i(rec, "point", 0));
        }
        JsonObject o = J.o("signDays", days, "signStatus", signed(uid, today) ? 1 : 0, "todayPoint", todayPoint,
                "totalPoint", J.i(u, "pointBalance", 0),
                "registerStatus", taskStatus(u, 1), "improvePersonalStatus", taskStatus(u, 2), "boundVehicleStatus", taskStatus(u, 3),
                "topStatus", taskStatus(u, 4), "realNameStatus", taskStatus(u, 5),
                "publishContentCount", posts, "publishContentStatus", posts >= J.i(limits, "publishContent", 3) ? 1 : 0,
                "publishCommentCount", comments, "publishCommentStatus", comments >= J.i(limits, "comment", 5) ? 1 : 0,
                "likeCount", likes, "likeCountStatus", likes >= J.i(limits, "like", 5) ? 1 : 0,
                "shareCount", shares, "shareCountStatus", shares >= J.i(limits, "share", 3) ? 1 : 0,
                "topCount", st.table("posts").where(p -> J.eq(p, "userId", uid) && J.i(p, "isTop", 0) == 1).size(),
                "registerScore", score("register"), "personScore", score("improvePersonal"), "boundScore", score("boundVehicle"),
                "realNameScore", score("realName"), "likeScore", score("like"), "commentScore", score("comment"),
                "publishContentScore", score("publishContent"), "topScore", score("top"), "shareScore", score("share"),
                "signScore", score("sign"), "invitationScore", score("invitation"),
                "giftStatus", giftReady(u, days) ? 1 : 0,
                "todayTaskTips", J.s(st.settings(), "todayTaskTips", ""),
                "backgroundImgList", J.arr(st.settings(), "taskBackgrounds"));
        for (int i = 0; i < GIFT_DAYS.length; i++) {
            o.addProperty(GIFT_FIELDS[i], giftStatus(u, i, days));
            o.addProperty(GIFT_DAY_FIELDS[i], GIFT_DAYS[i]);
        }
        return o;
    }

    // ---- invitations ----

    private String inviteCode(JsonObject u) {
        String code = J.s(u, "_inviteCode");
        if (code == null) {
            code = Store.hex(4);
            u.addProperty("_inviteCode", code);
        }
        return code;
    }

    private int registeredInvites(String uid) {
        int n = 0;
        for (JsonObject inv : st.table("invitations").where("inviterId", uid)) if (st.userByPhone(J.s(inv, "phone")) != null) n++;
        return n;
    }

    /** A level's state as the app reads it: 1 not reached, 2 reached (the reward can be claimed), 3 claimed. */
    private static int appStatus(int status) {
        return status + 1;
    }

    /** A reward's kind as the app reads it: "0" a thing sent to an address, "1" points. */
    private static String appGiftType(int type) {
        return type == 2 ? "1" : "0";
    }

    /** 0 not reached, 1 reached and not claimed, 2 claimed. */
    private int levelStatus(JsonObject u, JsonObject lv, int registered) {
        String uid = J.s(u, "userId");
        if (st.table("giftOrders").first(g -> J.eq(g, "userId", uid) && J.eq(g, "levelId", J.s(lv, "id"))) != null) return 2;
        return registered >= J.i(lv, "gateNum", 0) ? 1 : 0;
    }

    // ---- addresses and gift orders ----

    private JsonObject mine(String uid, String id) {
        JsonObject a = st.table("addresses").get(id);
        if (a == null || !J.eq(a, "userId", uid)) throw fail("地址不存在");
        return a;
    }

    private static void fillFields(JsonObject a, Req r) {
        String name = req(r, "userName");
        String phone = req(r, "phone");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        a.addProperty("userName", name);
        a.addProperty("phone", phone);
        a.addProperty("areaInfo", req(r, "areaInfo"));
        a.addProperty("detailInfo", req(r, "detailInfo"));
        a.addProperty("isMain", r.i("isMain", J.i(a, "isMain", 0)));
    }

    /** Keeps one default address per user. */
    private void main(String uid, JsonObject a) {
        if (J.i(a, "isMain", 0) != 1) return;
        for (JsonObject o : st.table("addresses").where("userId", uid)) if (o != a) o.addProperty("isMain", 0);
    }

    static String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new java.util.Date())
                + String.format(Locale.ROOT, "%04d", Store.RANDOM.nextInt(10000));
    }

    static void progress(JsonObject order, String title, String message) {
        JsonArray p = J.arr(order, "progress");
        p.add(J.o("title", title, "message", message, "operationTime", Store.now(), "imageUrlList", ""));
        order.add("progress", p);
    }

    /** Gives a prize/gift order its shipping address (the prize, sign-in gift and invitation flows share it). */
    static Object fillAddress(Store st, Req r) {
        String uid = r.need();
        JsonObject g = st.table("giftOrders").first(o -> J.eq(o, "orderId", r.p("orderId")) && J.eq(o, "userId", uid));
        if (g == null) throw fail("订单不存在");
        if (J.i(g, "isFillAddress", 0) == 1) throw fail("已填写过收货地址");
        JsonObject a = st.table("addresses").get(r.p("addressId"));
        if (a == null || !J.eq(a, "userId", uid)) throw fail("地址不存在");
        g.add("address", J.pick(a, "userName", "phone", "areaInfo", "detailInfo"));
        g.addProperty("isFillAddress", 1);
        progress(g, "已填写收货地址", J.s(a, "userName") + " " + J.s(a, "areaInfo") + J.s(a, "detailInfo") + "，等待发货");
        return null;
    }
}

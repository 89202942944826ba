// Stands in for the app's backend: the user's vehicles and the remote control of the simulated car (state published over MQTT), scenes, fences, charging.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class VehicleApi extends Api {

    @Override
    void register() {
        on("personalCenter/vehicleList", r -> {
            JsonObject u = r.needUser();
            JsonArray list = new JsonArray();
            for (JsonObject b : st.cars.bindings(J.s(u, "userId"))) list.add(vehicleInfo(b));
            // cars the user bought and has not bound yet (isBind 0): the list offers to bind them
            for (JsonObject p : st.table("vehiclePool").where("buyerId", J.s(u, "userId"))) {
                if (st.table("userVehicles").first("vin", J.s(p, "vin")) != null) continue;
                JsonObject o = vehicleInfo(J.o("vin", J.s(p, "vin")));
                o.addProperty("isBind", 0);
                list.add(o);
            }
            return J.o("regStatus", Integer.parseInt(J.s(u, "regStatus", "1")), "status", Integer.parseInt(J.s(u, "regStatus", "1")),
                    "vehicleInfoList", list);
        });
        on("personalCenter/setDefaultVehicle", r -> {
            JsonObject u = r.needUser();
            String uid = J.s(u, "userId");
            String vin = req(r, "vin", "vinCode");
            JsonObject mine = st.table("userVehicles").first(b -> J.eq(b, "userId", uid) && J.eq(b, "vin", vin));
            if (mine == null) throw fail("车辆不存在");
            for (JsonObject b : st.cars.bindings(uid)) b.addProperty("isDefault", b == mine ? 1 : 0);
            JsonObject login = st.login(u, r.deviceId());
            return J.pick(login, "token", "loginToken", "tspFlag", "carType", "defaultCarType", "userId");
        });
        on("personalCenter/bindVehicleNew", this::bind);
        on("vehicleState/reqVehicleInfo", r -> {
            JsonObject s = st.cars.need(r.need());
            // code 9: the car is waking up (the state is still sent)
            return st.cars.waking(s) ? Reply.json(Reply.envelope(9, "车辆唤醒中", J.pub(s))) : J.pub(s);
        });
        on("powerManager/reqPowerInfoNew", r -> {
            JsonObject s = st.cars.need(r.need());
            JsonObject c = s.getAsJsonObject("allCarData");
            JsonObject power = J.o("remainPower", (int) Math.round(J.d(c, "fSoc", 0)), "drivingDist", J.l(s, "remainingMileage", 0),
                    "inRecharge", J.i(s, "inRecharge", 0), "rechargeType", J.i(s, "_rechargeType", 0),
                    "charginTime", J.i(c, "iChrgngTm", 0));
            return st.cars.waking(s) ? Reply.json(Reply.envelope(9, "车辆唤醒中", power)) : power;
        });
        on("common/wakeup", r -> {
            JsonObject s = st.cars.need(r.need());
            st.cars.wake(s);
            return J.o("onLineStatus", J.i(s, "onLineStatus", 0));
        });
        on("vehicleState/getRemainSeconds", r -> {
            JsonObject u = r.needUser();
            long until = J.l(u, "_gestureLockUntil", 0);
            long left = Math.max(0, until - System.currentTimeMillis()) / 1000;
            return J.o("isLock", left > 0 ? 1 : 0, "remainSec", left, "times", left > 0 ? 0 : GESTURE_TRIES - J.i(u, "_gestureWrong", 0));
        });
        on("vehicleState/reqRemoteControlNew", this::checkGesture);
        on("vehicleState/ctrDoor", r -> control(r, s -> st.cars.door(s, r.i("switchs", 3)), "车门" + doorText(r.i("switchs", 3))));
        on("vehicleState/ctrAirCondition", r -> control(r, s -> st.cars.air(s, r.str("switchs", "0"), r.i("ctrlModel", 4),
                r.i("temperaGrade", 0), r.i("airGrade", 0)), "空调" + ("1".equals(r.p("switchs")) ? "已开启" : "已关闭")));
        on("vehicleState/ctrLamp", r -> control(r, s -> st.cars.lamp(s, r.str("switchs", "0")), "车灯" + ("1".equals(r.p("switchs")) ? "已打开" : "已关闭")));
        on("vehicleState/ctrFlashLight", r -> control(r, s -> st.cars.flash(s, r.str("switchs", "1")), "寻车闪灯鸣笛已执行"));
        on("vehicleState/ctrSearchLamp", r -> control(r, s -> st.cars.flash(s, r.str("switchs", "1")), "寻车闪灯已执行"));
        on("vehicleState/ctrBurglarAlarm", r -> control(r, s -> st.cars.alarm(s, r.str("switchs", "1")), "防盗报警" + ("1".equals(r.p("switchs")) ? "已开启" : "已关闭")));
        on("vehicleState/ctrVehicleWindow", r -> control(r, s -> st.cars.window(s, r.i("switchs", 0) == 1 ? 100 : 0), "车窗" + (r.i("switchs", 0) == 1 ? "已打开" : "已关闭")));
        on("vehicleState/ctrMoonroof", r -> control(r, s -> st.cars.sunroof(s, r.i("switchs", 0) == 1 ? 100 : 0), "天窗" + (r.i("switchs", 0) == 1 ? "已打开" : "已关闭")));
        on("sceneCon/getScene", r -> scene(r.need()));
        on("sceneCon/updateScene", r -> {
            JsonObject sc = scene(r.need());
            // one request shape for the three scenes: the find-car scene sends the horn's switch and seconds as air/airModel
            boolean findCar = "1".equals(r.p("eventType"));
            for (String k : r.params.keySet()) {
                if (k.startsWith("_") || "vinCode".equals(k) || "eventType".equals(k)) continue;
                String key = !findCar ? k : "air".equals(k) ? "burglar" : "airModel".equals(k) ? "burglarTime" : k;
                sc.addProperty(key, r.params.get(k));
            }
            return null;
        });
        on("vehicleState/queryElecFence", r -> {
            String uid = r.need();
            JsonObject car = st.cars.defaultCar(uid);
            if (car == null) throw fail("您还未绑定车辆");
            return J.o("fenceList", J.pub(st.table("fences").where("vinCode", J.s(car, "vin"))));
        });
        on("vehicleState/setElecFence", this::setFence);
        on("navigationMap/getCarPosition", r -> {
            JsonObject p = st.cars.need(r.need()).getAsJsonObject("posData");
            return J.o("lat", J.d(p, "fLat", 0), "lng", J.d(p, "fLng", 0));
        });
        on("navigationMap/latLngToAddress", r -> {
            double lat = Double.parseDouble(r.str("lat", "0"));
            double lng = Double.parseDouble(r.str("lng", "0"));
            JsonObject place = nearest(st.table("places").all(), lat, lng);
            if (place == null) throw fail("无法解析位置");
            return J.o("position", J.s(place, "city"), "detailPosition", J.s(place, "address"));
        });
        on("powerManager/mgrRecharge", r -> {
            JsonObject s = st.cars.need(r.need());
            String start = r.str("startTime", "0");
            String minutes = r.str("time", "0");
            boolean stop = "0".equals(start) && "0".equals(minutes);
            if (!stop && J.i(s.getAsJsonObject("allCarData"), "fSoc", 0) >= 100) {
                throw new Reply.Fail(1, "电量已满", J.o("type", "0", "startTime", start, "time", minutes));
            }
            if (stop) {
                st.cars.charge(s, false);
                s.remove("_chargePlan");
            } else if ("0".equals(start)) {
                st.cars.charge(s, true);
            } else {
                s.add("_chargePlan", J.o("startTime", start, "time", minutes));
            }
            return J.o("type", String.valueOf(stop ? 0 : "0".equals(start) ? 1 : 2), "startTime", start, "time", minutes);
        });
        on("travel/getChargingStationList", r -> {
            double lat = Double.parseDouble(r.str("latitude", "0"));
            double lng = Double.parseDouble(r.str("longitude", "0"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.table("chargingStations").all()) {
                JsonObject o = J.pub(c);
                double km = km(lat, lng, J.d(c, "latitude", 0), J.d(c, "longitude", 0));
                o.addProperty("distance", Math.round(km * 10) / 10.0);
                list.add(o);
            }
            int sort = r.i("sort", 0);
            list.sort((a, b) -> sort == 1 ? Double.compare(J.d(a, "minPrice", 0), J.d(b, "minPrice", 0))
                    : Double.compare(J.d(a, "distance", 0), J.d(b, "distance", 0)));
            return page(list, r);
        });
        // vehicle and system messages (the message centre's "0001" system and "0002" vehicle lists, "0006" the summary)
        on("vehicleState/pushRecordList301New", this::pushRecords);
        on("vehicleState/setMsgReadStatus", r -> {
            String uid = r.need();
            JsonObject m = row("messages", r.p("id"), "消息");
            markRead(m, uid);
            return null;
        });
    }

    static final int GESTURE_TRIES = 5;

    private static String doorText(int sw) {
        return sw == 2 ? "尾门已操作" : sw == 3 ? "已上锁" : "已解锁";
    }

    private JsonObject vehicleInfo(JsonObject b) {
        JsonObject p = st.cars.pool(J.s(b, "vin"));
        JsonObject s = st.cars.state(J.s(b, "vin"));
        return J.o("vin", J.s(b, "vin"), "plateNum", J.s(b, "plateNum", J.s(p, "plateNum")), "nickNanme", J.s(b, "nickName", J.s(p, "carTypeName")),
                "status", J.i(b, "status", 1), "isBind", 1, "isDefault", J.i(b, "isDefault", 0), "carTypeName", J.s(p, "carTypeName"),
                "isCharge", s == null ? 0 : J.i(s, "inRecharge", 0), "remainingMileage", s == null ? 0 : J.l(s, "remainingMileage", 0),
                "componentId", J.s(p, "componentId"), "vehicleTypeImage", J.s(p, "vehicleTypeImage"),
                "isNeedWakeUp", J.i(p, "isNeedWakeUp", 0), "isIntelligenceScene", J.i(p, "isIntelligenceScene", 0),
                "isSupportOneClickSearch", J.i(p, "isSupportOneClickSearch", 0));
    }

    /** Binds a car of the demo pool: VIN, plate and a photo of the driving licence. */
    private Object bind(Req r) {
        JsonObject u = r.needUser();
        String uid = J.s(u, "userId");
        String vin = req(r, "vinCode", "vin").toUpperCase();
        JsonObject p = st.cars.pool(vin);
        if (p == null) throw fail("车架号不存在，请核对后重新输入");
        if (r.files.isEmpty()) throw fail("请上传行驶证照片");
        JsonObject owner = st.table("userVehicles").first("vin", vin);
        if (owner != null) throw fail(J.eq(owner, "userId", uid) ? "您已绑定该车辆" : "该车辆已被其他用户绑定");
        JsonArray photos = CommonApi.saveFiles(st, r);
        boolean first = st.cars.bindings(uid).isEmpty();
        st.table("userVehicles").add(J.o("userId", uid, "vin", vin, "plateNum", r.str("plateNo", J.s(p, "plateNum")),
                "isDefault", first ? 1 : 0, "status", 1, "licenceUrl", photos.get(0).getAsString(), "bindTime", Store.now()));
        st.cars.changed(st.cars.state(vin));
        return null;
    }

    /** Checks the control password (gesture); five wrong tries lock it for the configured minutes. */
    private Object checkGesture(Req r) {
        JsonObject u = r.needUser();
        String kept = J.s(u, "_gesture");
        if (kept == null) throw fail("请先设置控车密码");
        long until = J.l(u, "_gestureLockUntil", 0);
        if (until > System.currentTimeMillis()) {
            throw new Reply.Fail(1, "控车密码已锁定", J.o("lenveWrongTimes", 0, "remainSec", (until - System.currentTimeMillis()) / 1000, "time", ""));
        }
        if (!AccountApi.samePassword(kept, r.p("ctrPassword"), r.deviceId())) {
            int wrong = J.i(u, "_gestureWrong", 0) + 1;
            int left = GESTURE_TRIES - wrong;
            long lockSec = 0;
            if (left <= 0) {
                lockSec = st.setting("gestureLockMinutes", 30) * 60;
                u.addProperty("_gestureLockUntil", System.currentTimeMillis() + lockSec * 1000);
                wrong = 0;
                left = 0;
            }
            u.addProperty("_gestureWrong", wrong);
            throw new Reply.Fail(1, left > 0 ? "控车密码错误" : "控车密码已锁定", J.o("lenveWrongTimes", left, "remainSec", lockSec, "time", ""));
        }
        u.addProperty("_gestureWrong", 0);
        long valid = st.setting("gestureValidMinutes", 5) * 60_000L;
        u.addProperty("_gestureValidUntil", System.currentTimeMillis() + valid);
        // "time" is when the password was accepted; it stays valid for the set minutes
        return J.o("time", Store.now(), "lenveWrongTimes", GESTURE_TRIES, "remainSec", 0);
    }

    interface Command {
        void run(JsonObject state);
    }

    /** A control command: the control password must be right, the car bound, on line and standing still. */
    private Object control(Req r, Command c, String what) {
        JsonObject u = r.needUser();
        String uid = J.s(u, "userId");
        if (!"0".equals(J.s(u, "regStatus"))) throw fail("请先完成实名认证");
        String kept = J.s(u, "_gesture");
        if (kept == null) throw fail("请先设置控车密码");
        if (!AccountApi.samePassword(kept, r.p("ctrPassword"), r.deviceId())) throw fail("控车密码错误");
        if (J.l(u, "_gestureValidUntil", 0) < System.currentTimeMillis()) throw fail("控车密码已过期，请重新输入");
        JsonObject s = st.cars.need(uid);
        if (!st.cars.online(s)) throw new Reply.Fail(1, st.cars.waking(s) ? "车辆唤醒中，请稍后" : "车辆不在线，请先唤醒车辆");
        if (!"0".equals(J.s(s, "carState"))) throw fail("车辆行驶中，无法远程控制");
        c.run(s);
        message(uid, "0002", "远程控车", what, null);
        return J.pub(s);
    }

    private JsonObject scene(String uid) {
        JsonObject car = st.cars.defaultCar(uid);
        if (car == null) throw fail("您还未绑定车辆");
        String vin = J.s(car, "vin");
        JsonObject sc = st.table("scenes").first("vinCode", vin);
        if (sc == null) {
            sc = J.copy(J.obj(st.seed, "sceneDefaults"));
            if (sc == null) sc = new JsonObject();
            sc.addProperty("vinCode", vin);
            st.table("scenes").add(sc);
        }
        return sc;
    }

    private Object setFence(Req r) {
        String uid = r.need();
        JsonObject car = st.cars.defaultCar(uid);
        if (car == null) throw fail("您还未绑定车辆");
        String vin = J.s(car, "vin");
        double radius = Double.parseDouble(r.str("radius", "500"));
        if (radius < 100 || radius > 50000) throw fail("围栏半径需在100米到50公里之间");
        String areaId = r.p("areaID", "areaId");
        JsonObject f = areaId == null || areaId.isEmpty() || "0".equals(areaId) ? null : st.table("fences").first("areaId", areaId);
        if (f == null) {
            f = J.o("vinCode", vin);
            f.addProperty("areaId", st.table("fences").nextId());
            st.table("fences").add(f);
        }
        f.addProperty("operation", r.i("operation", 1));
        f.addProperty("latitude", r.str("lat", "0"));
        f.addProperty("longitude", r.str("lng", "0"));
        f.addProperty("radius", (float) radius);
        f.addProperty("mapLevel", r.str("mapLevel", "15"));
        f.addProperty("areaType", r.i("areaType", 1));
        f.addProperty("fenceName", r.str("fenceName", "电子围栏"));
        f.addProperty("areaProperty", r.i("areaProperty", 1));
        // a car already outside an open fence raises a vehicle message
        JsonObject pos = st.cars.state(vin).getAsJsonObject("posData");
        if (J.i(f, "operation", 0) == 1 && km(J.d(pos, "fLat", 0), J.d(pos, "fLng", 0),
                Double.parseDouble(J.s(f, "latitude")), Double.parseDouble(J.s(f, "longitude"))) * 1000 > radius) {
            message(uid, "0002", "电子围栏提醒", "您的车辆当前位于电子围栏之外", null);
        }
        return J.o("areaId", J.l(f, "areaId", 0));
    }

    private Object pushRecords(Req r) {
        String uid = r.need();
        String type = r.str("type", "0001");
        if ("0006".equals(type)) return summary(uid);
        List<JsonObject> mine = messages(st, uid, type);
        JsonObject p = page(render(mine, uid), r);
        p.add("pushRecordList", p.get("list"));
        return p;
    }

    /** The message centre's front page: unread counts and latest titles of the four lists. */
    private JsonObject summary(String uid) {
        JsonObject o = new JsonObject();
        String[][] cats = {{"0003", "active"}, {"0002", "alarm"}, {"0001", "atten"}};
        for (String[] c : cats) {
            List<JsonObject> l = messages(st, uid, c[0]);
            int unread = 0;
            for (JsonObject m : l) if (!read(m, uid)) unread++;
            o.addProperty(c[1] + "UnReadNum", String.valueOf(unread));
            o.addProperty(c[1] + "UnReadTitle", l.isEmpty() ? "" : J.s(l.get(0), "title", ""));
        }
        List<JsonObject> community = messages(st, uid, "0004");
        int unread = 0;
        for (JsonObject m : community) if (!read(m, uid)) unread++;
        o.addProperty("unReadCount", unread);
        o.addProperty("unReadCountTitle", community.isEmpty() ? "" : J.s(community.get(0), "title", ""));
        JsonObject u = st.users().get(uid);
        o.addProperty("isSetPass", u != null && J.s(u, "_gesture") != null ? "1" : "0");
        o.add("pushRecordList", new JsonArray());
        return o;
    }

    /** The user's messages of a category, newest first (broadcasts have no userId). */
    static List<JsonObject> messages(Store st, String uid, String category) {
        List<JsonObject> l = st.table("messages").where(m -> J.eq(m, "category", category)
                && (J.s(m, "userId") == null || J.eq(m, "userId", uid)));
        l.sort((a, b) -> Long.compare(J.l(b, "id", 0), J.l(a, "id", 0)));
        return l;
    }

    static boolean read(JsonObject m, String uid) {
        for (com.google.gson.JsonElement e : J.arr(m, "_readBy")) if (e.getAsString().equals(uid)) return true;
        return false;
    }

    static void markRead(JsonObject m, String uid) {
        if (read(m, uid)) return;
        JsonArray a = J.arr(m, "_readBy");
        a.add(uid);
        m.add("_readBy", a);
    }

    static List<JsonObject> render(List<JsonObject> rows, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) {
            JsonObject o = J.pub(m);
            o.addProperty("isRead", read(m, uid) ? "0" : "1"); // the app reports as read the records whose isRead is "1"
            out.add(o);
        }
        return out;
    }

    static JsonObject nearest(List<JsonObject> places, double lat, double lng) {
        JsonObject best = null;
        double d = Double.MAX_VALUE;
        for (JsonObject p : places) {
            double k = km(lat, lng, J.d(p, "lat", J.d(p, "latitude", 0)), J.d(p, "lng", J.d(p, "longitude", 0)));
            if (k < d) {
                d = k;
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}

// Stands in for the app's backend: the simulated cars (one per VIN of the seed pool) whose state the control endpoints change and the broker publishes.
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Vehicles {
    private final Store st;
    private final Broker broker;
    /** VIN -> the car's state in the shape of the app's VehicleResponse. */
    private final Map<String, JsonObject> state = new HashMap<>();
    private final Map<String, Long> lastActive = new HashMap<>();

    Vehicles(Store st, Broker broker) {
        this.st = st;
        this.broker = broker;
        for (JsonObject car : st.table("vehiclePool").all()) state.put(J.s(car, "vin"), initial(car));
    }

    private static JsonObject initial(JsonObject car) {
        boolean sleeps = J.i(car, "isNeedWakeUp", 0) == 1;
        double soc = J.d(car, "soc", 80);
        return J.o("dataTime", Store.now(), "onLineStatus", sleeps ? 0 : 1, "carState", "0", "inRecharge", 0,
                "doorState", J.o("leftupLoc", 1, "centralLoc", 1, "leftupDoor", 0, "rightupDoor", 0, "leftdownDoor", 0,
                        "rightdownDoor", 0, "frontCover", 0, "tailgateSts", 0, "rightFrontDL", 1, "rightBackDL", 1, "leftBackDL", 1),
                "lampState", J.o("lowBeam", 0, "highBeam", 0, "posLamp", 0, "leftTurnLamp", 0, "rightTurnLamp", 0,
                        "dayTimeRunningLamp", 0, "speaker", 0, "doubleFlash", 0, "lamplet", 0, "alarmLamp", 0, "fogLamp", 0,
                        "readLamp", 0, "burglarAlarm", 0, "antiTheftProtection", 1),
                "airState", J.o("airOpen", 0, "tempGear", 0, "fanGearState", 0, "airCirculationMode", 0, "windFileDefrost", 0,
                        "rearAirHeater", 0, "ctrlMode", 4),
                "windowState", J.o("frontLeftPosition", 0, "frontRightPosition", 0, "rearLeftPosition", 0, "rearRightPosition", 0,
                        "sunroofStatus", 0, "sunroofPosition", 0),
                "allCarData", J.o("iReady", 0, "fSoc", soc, "fSumOdometer", J.i(car, "odometer", 0), "fSpeed", 0, "iChrgngTm", 0,
                        "iGear", 0, "iChrgCnSts", 0, "iChrgSts", 0, "iEngine", 0, "fBatVol12", 12.6,
                        "fDrvngDist", Math.round(soc * J.d(car, "kmPerSoc", 3.2))),
                "posData", J.o("fLat", J.d(car, "lat", 0), "fLng", J.d(car, "lng", 0)),
                "isWakeing", false,
                "remainingMileage", Math.round(soc * J.d(car, "kmPerSoc", 3.2)),
                "componentId", J.s(car, "componentId"),
                "vehicleTypeImage", J.s(car, "vehicleTypeImage"),
                "isNeedWakeUp", J.i(car, "isNeedWakeUp", 0),
                "isIntelligenceScene", J.i(car, "isIntelligenceScene", 0),
                "isSupportOneClickSearch", J.i(car, "isSupportOneClickSearch", 0));
    }

    /** The pool record of a VIN (model, plate, picture), or null when the VIN is not one of the demo cars. */
    JsonObject pool(String vin) {
        return st.table("vehiclePool").first("vin", vin);
    }

    /** The user's bindings, default first. */
    List<JsonObject> bindings(String userId) {
        List<JsonObject> l = st.table("userVehicles").where("userId", userId);
        l.sort((a, b) -> J.i(b, "isDefault", 0) - J.i(a, "isDefault", 0));
        return l;
    }

    /** The pool record of the user's default car (the one the control endpoints act on), or null. */
    JsonObject defaultCar(String userId) {
        List<JsonObject> b = bindings(userId);
        return b.isEmpty() ? null : pool(J.s(b.get(0), "vin"));
    }

    /** The state of the user's default car; answers code 1 when no car is bound. */
    JsonObject need(String userId) {
        JsonObject car = defaultCar(userId);
        if (car == null) throw new Reply.Fail(1, "您还未绑定车辆");
        return state(J.s(car, "vin"));
    }

    JsonObject state(String vin) {
        JsonObject s = state.get(vin);
        if (s == null) return null;
        if (s.has("_wakeUntil") && System.currentTimeMillis() >= J.l(s, "_wakeUntil", 0)) {
            s.remove("_wakeUntil");
            s.addProperty("isWakeing", false);
            s.addProperty("onLineStatus", 1);
            changed(s);
        }
        long idle = st.setting("sleepAfterSeconds", 600) * 1000L;
        Long last = lastActive.get(vin);
        if (J.i(s, "isNeedWakeUp", 0) == 1 && J.i(s, "inRecharge", 0) == 0 && last != null
                && System.currentTimeMillis() - last > idle && J.i(s, "onLineStatus", 0) == 1) {
            s.addProperty("onLineStatus", 0);
        }
        return s;
    }

    boolean online(JsonObject s) {
        return J.i(s, "onLineStatus", 0) == 1;
    }

    /** Wakes the car: it is "waking" for the set seconds, then comes on line and reports its state. */
    void wake(JsonObject s) {
        if (online(s) || s.has("_wakeUntil")) return;
        long secs = st.setting("wakeSeconds", 2);
        if (secs <= 0) {
            s.addProperty("onLineStatus", 1);
            changed(s);
            return;
        }
        s.addProperty("_wakeUntil", System.currentTimeMillis() + secs * 1000);
        s.addProperty("isWakeing", true);
    }

    boolean waking(JsonObject s) {
        return s.has("_wakeUntil");
    }

    /** Records a change: time stamp, activity, and a publish of the whole state on the VIN topic. */
    void changed(JsonObject s) {
        String vin = vinOf(s);
        s.addProperty("dataTime", Store.now());
        lastActive.put(vin, System.currentTimeMillis());
        if (broker != null && vin != null) broker.publish(vin, J.GSON.toJson(J.pub(s)));
    }

    String vinOf(JsonObject s) {
        for (Map.Entry<String, JsonObject> e : state.entrySet()) if (e.getValue() == s) return e.getKey();
        return null;
    }

    // ---- commands ----

    void door(JsonObject s, int sw) {
        JsonObject d = s.getAsJsonObject("doorState");
        if (sw == 2) {
            d.addProperty("tailgateSts", 1 - J.i(d, "tailgateSts", 0));
        } else {
            int lock = sw == 3 ? 1 : 0;
            for (String k : new String[]{"leftupLoc", "centralLoc", "rightFrontDL", "rightBackDL", "leftBackDL"}) d.addProperty(k, lock);
            if (lock == 1) d.addProperty("tailgateSts", 0);
            s.getAsJsonObject("lampState").addProperty("antiTheftProtection", lock);
        }
        changed(s);
    }

    /** ctrlModel: 1 heat, 2 cool, 3 defrost, 4 off. */
    void air(JsonObject s, String on, int mode, int temp, int fan) {
        JsonObject a = s.getAsJsonObject("airState");
        boolean open = "1".equals(on) && mode != 4;
        a.addProperty("airOpen", open ? 1 : 0);
        a.addProperty("ctrlMode", open ? mode : 4);
        a.addProperty("tempGear", open ? temp : 0);
        a.addProperty("fanGearState", open ? Math.max(1, fan) : 0);
        a.addProperty("windFileDefrost", open && mode == 3 ? 1 : 0);
        changed(s);
    }

    void lamp(JsonObject s, String sw) {
        JsonObject l = s.getAsJsonObject("lampState");
        int on = "1".equals(sw) ? 1 : 0;
        l.addProperty("lowBeam", on);
        l.addProperty("posLamp", on);
        changed(s);
    }

    void flash(JsonObject s, String sw) {
        JsonObject l = s.getAsJsonObject("lampState");
        int on = "0".equals(sw) ? 0 : 1;
        l.addProperty("doubleFlash", on);
        l.addProperty("speaker", on);
        changed(s);
        if (on == 1) {
            l.addProperty("doubleFlash", 0);
            l.addProperty("speaker", 0);
        }
    }

    void alarm(JsonObject s, String sw) {
        JsonObject l = s.getAsJsonObject("lampState");
        int on = "1".equals(sw) ? 1 : 0;
        l.addProperty("burglarAlarm", on);
        l.addProperty("alarmLamp", on);
        changed(s);
    }

    void window(JsonObject s, int position) {
        JsonObject w = s.getAsJsonObject("windowState");
        for (String k : new String[]{"frontLeftPosition", "frontRightPosition", "rearLeftPosition", "rearRightPosition"}) w.addProperty(k, position);
        changed(s);
    }

    void sunroof(JsonObject s, int position) {
        JsonObject w = s.getAsJsonObject("windowState");
        w.addProperty("sunroofStatus", position > 0 ? 1 : 0);
        w.addProperty("sunroofPosition", position);
        changed(s);
    }

    /** Starts (minutes > 0) or stops charging. */
    void charge(JsonObject s, boolean on) {
        s.addProperty("inRecharge", on ? 1 : 0);
        JsonObject c = s.getAsJsonObject("allCarData");
        c.addProperty("iChrgSts", on ? 1 : 0);
        c.addProperty("iChrgCnSts", on ? 1 : 0);
        double soc = J.d(c, "fSoc", 0);
        c.addProperty("iChrgngTm", on ? (int) Math.round((100 - soc) * 1.5) : 0);
        changed(s);
    }
}

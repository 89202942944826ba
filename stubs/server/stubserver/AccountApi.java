// Stands in for the app's backend: accounts, SMS codes, log-in/out, passwords, trusted devices, WeChat binding and the user's own profile.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class AccountApi extends Api {

    @Override
    void register() {
        on("common/sendSMSCode", this::sendSms);
        on("common/checkSMSCode", r -> {
            if (!st.smsValid(phone(r), r.i("smsType", -1), r.p("smsVerCode", "verCode", "code"))) throw fail("验证码错误或已过期");
            return null;
        });
        on("common/isTelExist", r -> J.o("isTelExist", st.userByPhone(req(r, "phoneNum", "phone")) != null ? 1 : 0));
        on("loginManager/userLogin", this::passwordLogin);
        on("loginManager/verificationCodeLogin", this::codeLogin);
        on("loginManager/register", this::registerAccount);
        on("loginManager/autoLogin", r -> {
            JsonObject u = st.userByLoginToken(r);
            if (u == null) throw new Reply.Fail(4098, "登录已失效，请重新登录");
            return st.login(u, r.deviceId());
        });
        on("loginManager/addTrustDevice", this::addTrustDevice);
        on("loginManager/resetPassword", this::resetPassword);
        on("loginManager/isCorrectOriginalPassword", r -> {
            JsonObject u = r.needUser();
            if (!samePassword(J.s(u, "_password"), r.p("originalPassword"), r.deviceId())) throw fail("原密码错误");
            return null;
        });
        on("loginManager/updatePassword", this::updatePassword);
        on("loginManager/setRemoteControl", r -> {
            JsonObject u = r.needUser();
            String pwd = req(r, "newPassword", "password", "getPassword");
            if (J.s(u, "_gesture") != null) throw fail("已设置过控车密码");
            u.addProperty("_gesture", plain(pwd, r.deviceId()));
            u.addProperty("_gestureWrong", 0);
            return null;
        });
        on("personalCenter/removeRemoteControl", r -> {
            JsonObject u = r.needUser();
            st.needSms(J.s(u, "phoneNum"), 7, r.p("smsVerCode"));
            u.remove("_gesture");
            return null;
        });
        on("loginManager/personalCenterLogin", r -> {
            String uid = r.need();
            String code = req(r, "qrcode");
            if (!code.contains("yudo") || !code.contains("type=1")) throw fail("无效的二维码");
            if (st.table("qrLogins").first("qrcode", code) != null) throw fail("二维码已使用");
            st.table("qrLogins").add(J.o("qrcode", code, "userId", uid, "time", Store.now()));
            return null;
        });
        on("v2/login/loginOut", r -> {
            String uid = r.need();
            st.logout(uid);
            return null;
        });
        on("wx/weChatLogin", r -> {
            String openId = openId(req(r, "code"));
            JsonObject u = st.users().first("_wxOpenId", openId);
            if (u == null) throw new Reply.Fail(400, "请绑定手机号", J.o("openId", openId, "accessToken", Store.hex(12)));
            trust(u, r);
            return st.login(u, r.deviceId());
        });
        on("wx/register", r -> {
            String phone = req(r, "phoneNum", "checkName");
            st.needSms(phone, 8, r.p("smsVerCode"));
            String openId = req(r, "openId");
            if (st.users().first("_wxOpenId", openId) != null) throw fail("该微信已绑定其他账号");
            JsonObject u = st.userByPhone(phone);
            if (u == null) u = st.newUser(phone);
            if (J.s(u, "_password") == null) {
                String pwd = r.p("loginPassword");
                if (pwd == null || pwd.isEmpty()) throw new Reply.Fail(9, "请设置登录密码");
                u.addProperty("_password", plain(pwd, r.deviceId()));
            }
            u.addProperty("_wxOpenId", openId);
            u.addProperty("isBundWx", 1);
            trust(u, r);
            return st.login(u, r.deviceId());
        });
        on("wx/anewBund", r -> {
            JsonObject u = r.needUser();
            String openId = openId(req(r, "code"));
            JsonObject other = st.users().first("_wxOpenId", openId);
            if (other != null && other != u) throw fail("该微信已绑定其他账号");
            u.addProperty("_wxOpenId", openId);
            u.addProperty("isBundWx", 1);
            return null;
        });
        on("wx/unBund", r -> {
            JsonObject u = r.needUser();
            if (J.s(u, "_wxOpenId") == null) throw fail("未绑定微信");
            u.remove("_wxOpenId");
            u.addProperty("isBundWx", 0);
            return null;
        });

        on("personalCenter/getUserStatus", r -> {
            JsonObject u = r.needUser();
            boolean car = !st.cars.bindings(J.s(u, "userId")).isEmpty();
            return J.o("hasBindCar", car ? 1 : 0, "hasGestureCode", J.s(u, "_gesture") == null ? "0" : "1",
                    "regStatus", J.s(u, "regStatus", "1"));
        });
        on("personalCenter/reqUserInfo", r -> selfInfo(r.needUser()));
        on("personalCenter/updateUserInfo", this::updateUserInfo);
        on("personalCenter/updateUserheadImg", r -> {
            JsonObject u = r.needUser();
            byte[] data = Base64.getMimeDecoder().decode(req(r, "file"));
            String type = r.str("fileType", "jpg");
            String key = "avatar/" + Store.hex(8) + "." + type;
            st.table("files").add(J.o("id", key, "key", key, "contentType", "image/" + ("jpg".equals(type) ? "jpeg" : type),
                    "size", data.length, "url", st.origin + "/files/" + key, "_data", Base64.getEncoder().encodeToString(data)));
            u.addProperty("headImage", st.origin + "/files/" + key);
            return J.o("headImage", J.s(u, "headImage"));
        });
        on("personalCenter/realNameSetting", r -> {
            JsonObject u = r.needUser();
            String id = req(r, "idCard");
            String name = req(r, "name");
            if (r.files.size() < 3) throw fail("请上传身份证正反面及手持照片");
            JsonObject other = st.users().first(x -> x != u && id.equalsIgnoreCase(J.s(x, "_idCard", "")) && "0".equals(J.s(x, "regStatus")));
            if (other != null) throw fail("该身份证已被其他账号认证");
            JsonArray images = CommonApi.saveFiles(st, r);
            u.addProperty("userName", name);
            u.addProperty("_idCard", id);
            u.add("_idImages", images);
            // the review: a well-formed resident ID number passes, any other is rejected with a reason
            if (idCardValid(id)) {
                u.addProperty("regStatus", "0");
                u.addProperty("verifyComment", "");
            } else {
                u.addProperty("regStatus", "3");
                u.addProperty("verifyComment", "身份证号码校验未通过");
            }
            return null;
        });
        on("personalCenter/updateTelephone", r -> {
            JsonObject u = r.needUser();
            String phone = req(r, "newPhoneNum", "phoneNum");
            if (st.userByPhone(phone) != null) throw fail("该手机号已注册");
            st.needSms(phone, 4, r.p("smsVerCode"));
            u.addProperty("phoneNum", phone);
            u.addProperty("loginName", phone);
            return null;
        });
        on("personalCenter/reqTrustDevice", r -> {
            String uid = r.need();
            String me = r.deviceId();
            JsonArray list = new JsonArray();
            // the device asking comes first (the app keeps row 0 from being deleted), then the others, latest first
            java.util.List<JsonObject> rows = new java.util.ArrayList<>(st.table("trustDevices").where("userId", uid));
            java.util.Collections.reverse(rows);
            rows.sort(java.util.Comparator.comparing(d -> me.equals(J.s(d, "deviceId")) ? 0 : 1));
            for (JsonObject d : rows) {
                JsonObject o = J.pick(d, "deviceId", "deviceName", "deviceModel", "deviceType", "createTime");
                o.addProperty("linkState", me.equals(J.s(d, "deviceId")) ? 1 : 0);
                list.add(o);
            }
            return J.o("trustDeviceList", list);
        });
        on("personalCenter/delTrustDevice", r -> {
            String uid = r.need();
            String dev = req(r, "deviceId");
            if (dev.equals(r.deviceId())) throw fail("不能删除当前设备");
            if (st.table("trustDevices").removeWhere(d -> J.eq(d, "userId", uid) && J.eq(d, "deviceId", dev)) == 0) throw fail("设备不存在");
            return null;
        });
    }

    // ---- SMS ----

    private Object sendSms(Req r) {
        String phone = phone(r);
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        int type = r.i("smsType", 0);
        JsonObject u = st.userByPhone(phone);
        switch (type) {
            case 1:
                if (u != null) throw fail("该手机号已注册");
                break;
            case 2:
            case 3:
            case 5:
            case 7:
                if (u == null) throw fail("该手机号未注册");
                break;
            default:
                break;
        }
        st.sendSms(phone, type);
        boolean needsPassword = u == null || J.s(u, "_password") == null;
        if (type == 9 && needsPassword) return Reply.fail(10, "该手机号未设置密码，请验证后设置密码");
        // binding WeChat: a phone whose account has a password is bound after the code alone (9); a new one sets a password
        if (type == 8 && !needsPassword) return Reply.fail(9, "该手机号已注册，验证后即可绑定");
        return Reply.ok(null, "验证码已发送");
    }

    private static String phone(Req r) {
        return r.p("phoneNum", "phone", "phoneNumber", "checkName");
    }

    // ---- log in ----

    private Object passwordLogin(Req r) {
        String name = r.p("loginName", "phoneNum", "phone", "checkName");
        if (name == null) name = r.infoName();
        JsonObject u = st.userByPhone(name);
        String sent = r.p("loginPassword", "password");
        if (u == null || !samePassword(J.s(u, "_password"), sent, r.deviceId())) throw fail("账号或密码错误");
        String dev = r.deviceId();
        if (dev.isEmpty() && open(sent, null)[1] != null) dev = open(sent, null)[1];
        if (!dev.isEmpty()) {
            String uid = J.s(u, "userId");
            boolean none = st.table("trustDevices").where("userId", uid).isEmpty();
            boolean pending = J.l(u, "_trustPendingUntil", 0) >= System.currentTimeMillis();
            if (!none && !trusted(u, dev) && !pending) throw new Reply.Fail(4097, "当前设备不是您的信任设备，请进行短信验证", J.o("phoneNum", J.s(u, "phoneNum")));
            JsonObject p = J.obj(u, "_trustPending");
            trust(u, dev, p == null ? r.str("deviceName", dev) : J.s(p, "deviceName", dev), p == null ? "" : J.s(p, "deviceModel", ""),
                    p == null ? "1" : J.s(p, "deviceType", "1"));
            u.remove("_trustPending");
            u.remove("_trustPendingUntil");
        }
        return st.login(u, dev);
    }

    private Object codeLogin(Req r) {
        String phone = req(r, "phoneNumber", "phoneNum", "phone");
        String code = req(r, "verCode", "smsVerCode");
        if (!st.smsValid(phone, 9, code)) throw fail("验证码错误或已过期");
        JsonObject u = st.userByPhone(phone);
        String pwd = r.p("loginPassword");
        boolean hasPwd = pwd != null && !pwd.isEmpty();
        if ((u == null || J.s(u, "_password") == null) && !hasPwd) throw new Reply.Fail(10, "请设置登录密码");
        st.smsUse(phone, code);
        if (u == null) u = st.newUser(phone);
        if (J.s(u, "_password") == null) u.addProperty("_password", plain(pwd, r.deviceId()));
        trust(u, r);
        return st.login(u, r.deviceId());
    }

    private Object registerAccount(Req r) {
        String phone = req(r, "phoneNum", "checkName");
        if (st.userByPhone(phone) != null) throw fail("该手机号已注册");
        st.needSms(phone, 1, r.p("smsVerCode"));
        JsonObject u = st.newUser(phone);
        u.addProperty("_password", plain(req(r, "loginPassword"), r.deviceId()));
        trust(u, r);
        return st.login(u, r.deviceId());
    }

    /** Trusts the device after an SMS check; without a device id in the request, the account's next password log-in is trusted. */
    private Object addTrustDevice(Req r) {
        String phone = r.p("checkName", "phoneNum");
        if (phone == null || phone.isEmpty()) phone = r.infoName();
        JsonObject u = st.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        st.needSms(J.s(u, "phoneNum"), 3, r.p("smsVerCode"));
        if (!r.deviceId().isEmpty()) {
            trust(u, r);
        } else {
            u.add("_trustPending", J.o("deviceName", r.str("deviceName", ""), "deviceModel", r.str("deviceModel", ""),
                    "deviceType", r.str("deviceType", "1")));
            u.addProperty("_trustPendingUntil", System.currentTimeMillis() + 10 * 60_000L);
        }
        return null;
    }

    private boolean trusted(JsonObject u, String deviceId) {
        for (JsonObject d : st.table("trustDevices").where("userId", J.s(u, "userId"))) if (deviceId.equals(J.s(d, "deviceId"))) return true;
        return false;
    }

    /** Trusts the device the request comes from (its id from a header, or read from the password it sends). */
    private void trust(JsonObject u, Req r) {
        String dev = r.deviceId();
        if (dev.isEmpty()) {
            String d = open(r.p("loginPassword", "password"), null)[1];
            if (d != null) dev = d;
        }
        if (!dev.isEmpty()) trust(u, dev, r.str("deviceName", dev), r.str("deviceModel", ""), r.str("deviceType", "1"));
    }

    private void trust(JsonObject u, String dev, String name, String model, String type) {
        String uid = J.s(u, "userId");
        if (trusted(u, dev)) return;
        st.table("trustDevices").add(J.o("userId", uid, "deviceId", dev, "deviceName", name.isEmpty() ? dev : name,
                "deviceModel", model, "deviceType", type, "createTime", Store.now()));
    }

    // ---- passwords ----

    private Object resetPassword(Req r) {
        String phone = req(r, "phoneNum", "checkName");
        JsonObject u = st.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        int type = r.i("type", 0);
        st.needSms(phone, type == 1 ? 5 : 2, r.p("smsVerCode"));
        String pwd = plain(req(r, "newPassword", "password"), r.deviceId());
        if (type == 1) {
            u.addProperty("_gesture", pwd);
            u.addProperty("_gestureWrong", 0);
            u.remove("_gestureLockUntil");
        } else {
            u.addProperty("_password", pwd);
        }
        return null;
    }

    private Object updatePassword(Req r) {
        JsonObject u = r.needUser();
        int type = r.i("type", 0);
        String key = type == 1 ? "_gesture" : "_password";
        if (!samePassword(J.s(u, key), req(r, "oldPassword"), r.deviceId())) throw fail(type == 1 ? "原控车密码错误" : "原密码错误");
        u.addProperty(key, plain(req(r, "password", "newPassword", "getPassword"), r.deviceId()));
        return null;
    }

    /**
     * The password as the account keeps it. The app sends passwords through PwdCrypto: DES of "password_deviceId"
     * with a key made from the first character of the device id. The server reads it back (trying the device id the
     * request names, else each possible first character), so the account works from any device; a value not in that
     * form is kept as sent. Returns {password, deviceId or null}.
     */
    static String[] open(String sent, String deviceId) {
        if (sent == null) return new String[]{null, null};
        java.util.List<String> firsts = new java.util.ArrayList<>();
        if (deviceId != null && !deviceId.isEmpty()) firsts.add(deviceId.substring(0, 1));
        for (char c = 0x20; c < 0x7f; c++) firsts.add(String.valueOf(c));
        byte[] raw;
        try {
            raw = Base64.getMimeDecoder().decode(sent);
        } catch (IllegalArgumentException e) {
            return new String[]{sent, null};
        }
        if (raw.length == 0 || raw.length % 8 != 0) return new String[]{sent, null};
        for (String first : firsts) {
            try {
                byte[] key = Arrays.copyOf((first + "\u0013\ufffd=\ufffd9\ufffd\ufffd").getBytes(StandardCharsets.UTF_8), 8);
                Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
                String text = new String(c.doFinal(raw), StandardCharsets.UTF_8);
                int cut = text.lastIndexOf("_" + first);
                if (cut >= 0 && (deviceId == null || deviceId.isEmpty() || text.endsWith("_" + deviceId))) {
                    return new String[]{text.substring(0, cut), text.substring(cut + 1)};
                }
            } catch (Exception ignored) {
                // another key
            }
        }
        return new String[]{sent, null};
    }

    static String plain(String sent, String deviceId) {
        return open(sent, deviceId)[0];
    }

    static boolean samePassword(String kept, String sent, String deviceId) {
        return kept != null && sent != null && (kept.equals(plain(sent, deviceId)) || kept.equals(sent));
    }

    /** The WeChat identity behind a log-in code (the WeChat service is not here: the code stands for the account). */
    private static String openId(String code) {
        // Each new code gives a new openId here, so every log-in code acts as a separate WeChat
        // account, whereas WeChat itself returns the same openid for one user and app whatever the
        // code.
        return "wx" + Store.md5("wechat:" + code).substring(0, 24);
    }

    /** Mainland resident ID: 17 digits and a check character (ISO 7064 MOD 11-2). */
    static boolean idCardValid(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String check = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return Character.toUpperCase(id.charAt(17)) == check.charAt(sum % 11);
    }

    // ---- profile ----

    private JsonObject selfInfo(JsonObject u) {
        String uid = J.s(u, "userId");
        JsonObject o = J.pub(u);
        JsonObject car = st.cars.defaultCar(uid);
        o.addProperty("regStatus", Integer.parseInt(J.s(u, "regStatus", "1")));
        o.addProperty("avatarUrl", J.s(u, "headImage", ""));
        o.addProperty("fans", st.table("follows").where("targetUserId", uid).size());
        o.addProperty("follows", st.table("follows").where("userId", uid).size());
        o.addProperty("likes", CommunityApi.likesReceived(st, uid));
        o.addProperty("newFans", st.table("follows").where(f -> J.eq(f, "targetUserId", uid) && J.i(f, "_seen", 0) == 0).size());
        o.addProperty("isVerified", "0".equals(J.s(u, "regStatus")) ? 1 : 0);
        o.addProperty("idCard", mask(J.s(u, "_idCard")));
        o.addProperty("hobbyTitleList", titles("hobbies", "code", "value", J.s(u, "hobby", "")));
        o.addProperty("industryTitleList", titles("industries", "code", "name", J.s(u, "industry", "")));
        o.addProperty("vinCode", car == null ? "" : J.s(car, "vin"));
        o.addProperty("isBundWx", J.s(u, "_wxOpenId") == null ? 0 : 1);
        o.addProperty("tariffCenterNew", st.origin + J.s(st.settings(), "tariffCenterPath", "/res/tariffCenter.html"));
        o.addProperty("tariffCenter", st.origin + J.s(st.settings(), "tariffCenterPath", "/res/tariffCenter.html"));
        JsonArray cars = new JsonArray();
        for (JsonObject b : st.cars.bindings(uid)) {
            JsonObject p = st.cars.pool(J.s(b, "vin"));
            cars.add(J.o("vehicleId", J.s(b, "vin"), "vehicleInfo", p == null ? "" : J.s(p, "carTypeName"),
                    "isUse", J.i(b, "isDefault", 0), "tspFlag", 1));
        }
        o.add("vehicleInfoList", cars);
        o.addProperty("showStatus", 0);
        o.add("showMsg", new JsonArray());
        return o;
    }

    private String titles(String table, String codeKey, String titleKey, String codes) {
        StringBuilder b = new StringBuilder();
        for (String c : codes.split(",")) {
            if (c.isEmpty()) continue;
            JsonObject h = st.table(table).first(codeKey, c);
            if (h == null) continue;
            if (b.length() > 0) b.append(',');
            b.append(J.s(h, titleKey));
        }
        return b.toString();
    }

    private static String mask(String id) {
        return id == null || id.length() < 8 ? "" : id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
    }

    private Object updateUserInfo(Req r) {
        JsonObject u = r.needUser();
        String title = r.p("title");
        String value = r.p("value");
        JsonObject changes = new JsonObject();
        if (title != null) changes.addProperty(title, value == null ? "" : value);
        else for (String k : Arrays.asList("nickName", "signature", "gender", "birthday", "area", "area2", "hobby", "industry",
                "backgroundImage", "isShowLikeRecords")) if (r.params.containsKey(k)) changes.addProperty(k, r.params.get(k));
        for (String k : changes.keySet()) {
            String v = J.s(changes, k);
            switch (k) {
                case "nickName":
                    if (v.trim().isEmpty() || v.length() > 16) throw fail("昵称长度为1-16个字");
                    JsonObject other = st.users().first("nickName", v);
                    if (other != null && other != u) throw fail("该昵称已被使用");
                    break;
                case "signature":
                    if (v.length() > 60) throw fail("签名不能超过60个字");
                    break;
                case "gender":
                case "isShowLikeRecords":
                    if (!v.matches("-?\\d")) throw fail("参数错误");
                    break;
                default:
                    if (!Arrays.asList("birthday", "area", "area2", "hobby", "industry", "backgroundImage").contains(k)) {
                        throw fail("不支持修改: " + k);
                    }
            }
            if ("gender".equals(k) || "isShowLikeRecords".equals(k)) u.addProperty(k, Integer.parseInt(v));
            else u.addProperty(k, v);
        }
        return null;
    }
}

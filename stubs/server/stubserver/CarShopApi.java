// Stands in for the app's backend: buying a car (series, versions, colours, loan plans, deposit orders, instalment applications), stores, test drives, maintenance bookings, car-order refunds and the 498 event appointments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class CarShopApi extends Api {
    // car order states (the app's CarStatus)
    static final int TOBE_PAID = 0, PAID = 1, CANCEL = 4, INVALID = 5, AFTER_SALE = 6, REFUND = 7;
    // maintenance bookings: 1 booked, 3 serviced and waiting for a rating, 4 rated, 5 past its date unserviced
    static final int BOOKED = 1, SERVICED = 3, RATED = 4, OVERTIME = 5;

    @Override
    void register() {
        on("buyCar/carTypeList", r -> page(series(), r));
        on("buyCar/carVersionList", r -> {
            long series = r.l("typeId", 0);
            return J.o("list", J.pub(st.table("carVersions").where(v -> series == 0 || J.l(v, "seriesId", 0) == series)));
        });
        on("buyCar/carLook", r -> {
            JsonObject v = row("carVersions", r.p("id"), "车型");
            String kind = r.i("type", 0) == 1 ? "interior" : "exterior";
            JsonArray out = new JsonArray();
            for (JsonElement c : J.arr(v, kind + "Colors")) {
                JsonObject col = st.table("carColors").get(c.getAsString());
                if (col != null) out.add(J.pub(col));
            }
            return J.o("list", out);
        });
        on("buyCar/financeCarList", r -> finance(r.l("seriesId", 0), r.l("styleId", 0)));
        on("buyCar/carLoanPlan", r -> {
            long id = r.l("styleId", 0);
            JsonObject v = id == 0 ? null : st.table("carVersions").get(id);
            if (v == null) {
                List<JsonObject> all = st.table("carVersions").all();
                if (all.isEmpty()) return J.o("isExist", 0);
                v = all.get(0);
            }
            JsonObject plan = J.obj(st.seed, "defaultLoanPlan");
            int per = J.i(plan, "per", 30);
            int months = J.i(plan, "months", 36);
            double price = J.d(v, "realPrice", 0);
            double down = Math.round(price * per / 100.0);
            JsonObject series = st.table("carSeries").get(J.s(v, "seriesId"));
            return J.o("isExist", 1, "paymentPer", per, "downPayment", down, "monthPayment", monthly(price - down, months),
                    "monthText", months + "期", "typeName", J.s(v, "name"), "vehicleUrl", J.s(v, "imgUrl"),
                    "textUrl", series == null ? "" : J.s(series, "textUrl"));
        });
        on("buyCar/masterRight", r -> J.o("list", J.pub(st.table("ownerRights").all())));
        on("buyCar/cityList", r -> J.o("list", J.pub(st.table("cities").all())));
        on("buyCar/priceAndDeal", r -> {
            long style = r.l("styleId", 0);
            List<JsonObject> deals = st.table("carDeals").where(d -> J.l(d, "styleId", 0) == style);
            if (deals.isEmpty()) deals = st.table("carDeals").where(d -> J.l(d, "styleId", 0) == 0);
            return J.o("list", J.pub(deals));
        });
        on("buyCar/placeOrder", this::placeCarOrder);
        on("buyCar/rePayOrder", r -> {
            JsonObject o = carOrder(r.need(), r.p("orderId"));
            if (J.i(o, "status", 0) != TOBE_PAID) throw fail("订单已支付或已关闭");
            int payType = r.i("payType", 3 - J.i(o, "payType", 2));
            o.addProperty("payType", 3 - payType);
            return mall().payParams(J.s(o, "orderId"), MallApi.money(o, "fee"), payType);
        });
        on("buyCar/cancelOrder", r -> {
            JsonObject o = carOrder(r.need(), r.p("orderId"));
            int s = J.i(o, "status", 0);
            if (s == CANCEL || s == INVALID) throw new Reply.Fail(362, "订单已关闭");
            if (s == TOBE_PAID) {
                o.addProperty("status", CANCEL);
                return null;
            }
            if (s != PAID) throw fail("订单当前状态不能取消");
            if (J.i(o, "expireFlag", 0) == 1) throw new Reply.Fail(425, "定金已过退款期，请填写银行卡申请退款");
            o.addProperty("status", REFUND);
            o.addProperty("refundStatus", 2);
            o.addProperty("afterSaleFlag", 1);
            st.table("carRefunds").add(J.o("orderId", J.s(o, "orderId"), "userId", J.s(o, "userId"), "refundId", PointApi.orderNo("CR"),
                    "fee", J.d(o, "fee", 0), "refundStatus", 2, "progressTime", Store.now(), "refundTime", Store.now(),
                    "bankName", "原路退回", "refundCount", 1));
            return null;
        });
        on("buyCar/orderDetail", r -> carOrderView(carOrder(r.need(), r.p("orderId"))));
        on("buyCar/orderList", r -> {
            String uid = r.need();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : st.table("carOrders").where("userId", uid)) l.add(carOrderView(o));
            l.sort((a, b) -> J.s(b, "createTime", "").compareTo(J.s(a, "createTime", "")));
            return page(l, r);
        });
        on("installment/addOrder", this::instalment);
        on("installment/orderList", r -> {
            // the app's tabs: 0 all, 1 under review, 2 finished. A loan row's type is its car model (loan status 0 under
            // review, 1 approved, 2 refused); an appointment row's type is "2" (state 0/1 under review, 2 booked).
            String uid = r.need();
            int tab = r.i("status", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : st.table("loanOrders").where("userId", uid)) {
                boolean done = J.i(o, "status", 0) != 0;
                if (tab == 1 && done || tab == 2 && !done) continue;
                JsonObject row = J.pick(o, "orderId", "ownerName", "vehicleType", "loanAmount", "loanMonth", "status", "storeName");
                row.addProperty("type", J.s(o, "vehicleType"));
                l.add(row);
            }
            for (JsonObject a : st.table("appointments").where("userId", uid)) {
                boolean done = J.i(a, "state", 0) == 2;
                if (tab == 1 && done || tab == 2 && !done) continue;
                l.add(J.o("orderId", J.s(a, "orderId"), "ownerName", J.s(a, "userName"), "vehicleType", J.s(a, "vehicleType"),
                        "status", done ? 2 : 1, "type", "2", "storeName", J.s(a, "storeName")));
            }
            return page(l, r);
        });
        on("installment/orderDetail", r -> {
            String uid = r.need();
            JsonObject o = st.table("loanOrders").first(x -> J.eq(x, "orderId", r.p("orderId")) && J.eq(x, "userId", uid));
            if (o == null) throw new Reply.Fail(344, "订单不存在");
            return J.pub(o);
        });
        on("v2/498event/selectUserInfo", r -> {
            String uid = r.need();
            String id = r.p("orderId", "id");
            JsonObject a = st.table("appointments").first(x -> J.eq(x, "userId", uid) && (id == null || J.eq(x, "orderId", id)));
            if (a == null) throw new Reply.Fail(344, "暂无预约信息");
            JsonObject o = J.pub(a);
            if (a.has("imageUrl")) o.addProperty("imageUrl", st.fileUrl(J.s(a, "imageUrl")));
            o.addProperty("stateString", J.s(J.obj(st.seed, "appointmentStates"), J.s(a, "state"), ""));
            return o;
        });
        on("v2/498event/uploadInfo", r -> {
            String uid = r.need();
            String id = r.p("orderId", "id");
            JsonObject a = st.table("appointments").first(x -> J.eq(x, "userId", uid) && (id == null || J.eq(x, "orderId", id)));
            if (a == null) throw new Reply.Fail(344, "暂无预约信息");
            String url = req(r, "imageUrl", "url", "image");
            a.addProperty("imageUrl", url);
            a.addProperty("state", 1);
            return null;
        });

        // ---- car-order refunds to a bank card ----
        on("afterSale/fillInBank", r -> {
            String uid = r.need();
            JsonObject o = carOrder(uid, r.p("orderId"));
            if (J.i(o, "status", 0) != PAID || J.i(o, "expireFlag", 0) != 1) throw fail("订单当前状态不能申请退款");
            String card = req(r, "cardNo").replace(" ", "");
            if (!card.matches("\\d{12,19}") || !luhn(card)) throw fail("银行卡号有误");
            o.addProperty("status", AFTER_SALE);
            o.addProperty("afterSaleFlag", 1);
            o.addProperty("refundStatus", 1);
            st.table("carRefunds").add(J.o("orderId", J.s(o, "orderId"), "userId", uid, "refundId", PointApi.orderNo("CR"),
                    "fee", J.d(o, "fee", 0), "bankName", req(r, "bankName"), "cardNo", card, "userName", req(r, "userName"),
                    "phone", r.str("phone", ""), "refundStatus", 1, "progressTime", Store.now(), "refundTime", Store.now(), "refundCount", 1));
            return null;
        });
        on("afterSale/carDetail", r -> {
            String uid = r.need();
            JsonObject o = carOrder(uid, r.p("orderId"));
            JsonObject f = st.table("carRefunds").first("orderId", J.s(o, "orderId"));
            if (f == null) throw new Reply.Fail(424, "暂无退款记录");
            JsonObject v = J.pub(f);
            String card = J.s(f, "cardNo", "");
            v.addProperty("cardNo", card.length() > 4 ? "**** **** **** " + card.substring(card.length() - 4) : card);
            J.merge(v, J.pick(carOrderView(o), "vehicleUrl", "vehicleType", "vehicleConfiguration"));
            v.add("image", J.a(J.s(o, "vehicleUrl")));
            return v;
        });

        // ---- stores, test drives ----
        on("store/storeList", r -> {
            // a city name matches with or without its 市 (the app's pickers append one to the name they show)
            String key = r.str("city", "").trim().replaceAll("市+$", "");
            String type = r.str("type", "");
            List<JsonObject> l = st.table("stores").where(s -> (key.isEmpty() || J.s(s, "city", "").contains(key)
                    || J.s(s, "province", "").contains(key) || J.s(s, "storeName", "").contains(key) || J.s(s, "address", "").contains(key))
                    && (type.isEmpty() || "3".equals(type) || J.s(s, "types", "").contains(type)));
            return J.o("reserveShops", page(l, r).get("list"), "list", page(l, r).get("list"));
        });
        on("tryDrive/carTypeList", r -> J.o("list", J.a(series())));
        on("tryDrive/add", r -> {
            String phone = req(r, "phoneNumber", "phone");
            // the account's own phone needs no code (the app sends none then); another phone is confirmed with the code sent to it
            if (r.uid() == null || !phone.equals(J.s(r.needUser(), "phoneNum"))) st.needSms(phone, 12, r.p("smsVerCode"));
            JsonObject d = J.o("userId", r.uid(), "userName", req(r, "userName"), "phoneNumber", phone, "createTime", Store.now(), "status", 0);
            for (String k : r.params.keySet()) if (!d.has(k) && !"smsVerCode".equals(k)) d.addProperty(k, r.params.get(k));
            if (st.table("stores").get(r.p("storeId")) == null) throw fail("请选择试驾门店");
            st.table("testDrives").add(d);
            if (r.uid() != null) message(r.uid(), "0001", "试驾预约成功", "您已预约" + J.s(d, "carTypeName", "") + "试驾，门店将尽快与您联系", null);
            return null;
        });

        // ---- maintenance ----
        on("maintenance/carList", r -> {
            String uid = r.need();
            JsonArray list = new JsonArray();
            for (JsonObject b : st.cars.bindings(uid)) {
                JsonObject p = st.cars.pool(J.s(b, "vin"));
                JsonObject s = st.cars.state(J.s(b, "vin"));
                list.add(J.o("carId", J.s(b, "id"), "vin", J.s(b, "vin"), "carType", J.s(p, "carTypeName"),
                        "plateNo", J.s(b, "plateNum", J.s(p, "plateNum")), "pictureUrl", J.s(p, "vehicleTypeImage"),
                        "purchaseTime", J.s(p, "purchaseTime", ""),
                        "mileage", s == null ? "0" : String.valueOf(J.i(s.getAsJsonObject("allCarData"), "fSumOdometer", 0))));
            }
            return J.o("list", list);
        });
        on("maintenance/list", r -> {
            String uid = r.need();
            int status = r.i("status", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : st.table("maintenances").where("userId", uid)) {
                settle(m);
                int s = J.i(m, "bookingStatus", BOOKED);
                boolean in = status == 1 ? s == BOOKED : status == 2 ? s == SERVICED || s == RATED : s == OVERTIME;
                if (in) {
                    JsonObject o = J.pub(m);
                    o.addProperty("id", J.s(m, "id"));
                    l.add(o);
                }
            }
            l.sort((a, b) -> J.s(b, "bookingDate", "").compareTo(J.s(a, "bookingDate", "")));
            return page(l, r);
        });
        on("maintenance/detail", r -> {
            JsonObject m = maintenance(r.need(), r.p("id"));
            JsonObject o = J.pub(m);
            o.addProperty("bookingStatus", J.s(m, "bookingStatus"));
            o.addProperty("bookingPeriod", J.s(m, "bookingPeriod"));
            return o;
        });
        on("maintenance/add", r -> {
            String uid = r.need();
            JsonObject store = st.table("stores").get(req(r, "storeId"));
            if (store == null) throw fail("请选择门店");
            String vin = req(r, "vin");
            if (st.table("userVehicles").first(b -> J.eq(b, "userId", uid) && J.eq(b, "vin", vin)) == null) throw fail("请选择您的车辆");
            String date = req(r, "bookingDate").trim();
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || date.compareTo(Store.today()) < 0) throw fail("请选择有效的预约日期");
            int period = r.i("bookingPeriod", 0);
            if (period < 1 || period > 3) throw fail("请选择预约时段");
            if (!st.table("maintenances").where(m -> J.eq(m, "vin", vin) && J.i(m, "bookingStatus", 0) == BOOKED).isEmpty()) {
                throw fail("该车辆已有未完成的保养预约");
            }
            JsonObject m = J.o("userId", uid, "vin", vin, "userName", req(r, "userName"), "contactPerson", r.str("userName", ""),
                    "phoneNumber", req(r, "phoneNumber"), "contactTel", J.s(store, "tel", ""), "plateNo", r.str("plateNo", ""),
                    "carId", r.str("carId", ""), "purchaseTime", r.str("purchaseTime", ""), "mileage", r.str("mileage", ""),
                    "storeId", J.s(store, "id"), "storeName", J.s(store, "storeName"), "storeCode", J.s(store, "storeCode"),
                    "address", J.s(store, "address"), "storeLat", J.s(store, "latitude"), "storeLng", J.s(store, "longitude"),
                    "bookingDate", date, "bookingPeriod", period, "bookingStatus", BOOKED, "createTime", Store.now());
            st.table("maintenances").add(m);
            message(uid, "0002", "保养预约成功", "您已预约" + date + "在" + J.s(store, "storeName") + "保养", null);
            return J.o("id", J.l(m, "id", 0));
        });
        on("keep/list", r -> {
            String uid = r.need();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : st.table("maintenances").where("userId", uid)) {
                settle(m);
                l.add(J.o("id", J.s(m, "id"), "appointmentStatus", J.i(m, "bookingStatus", BOOKED), "appointmentAddress", J.s(m, "address"),
                        "appointmentTime", J.s(m, "bookingDate"), "appointmentCarNo", J.s(m, "plateNo"),
                        "receptionist", J.s(m, "storeName"), "receptionistPhone", J.s(m, "contactTel")));
            }
            return page(l, r);
        });
        on("maintenance/evaluate", r -> {
            JsonObject m = maintenance(r.need(), r.p("id"));
            if (J.i(m, "bookingStatus", 0) != SERVICED) throw fail("当前状态不能评价");
            // four star counts (service, quality, store, delivery) joined by "|", each 1 to 5
            String scores = r.str("evaluate", "");
            if (!scores.matches("[1-5](\\|[1-5]){3}")) throw fail("请选择评分");
            m.addProperty("evaluate", scores);
            m.addProperty("evaluateContent", r.str("evaluateContent", ""));
            m.addProperty("bookingStatus", RATED);
            return null;
        });
    }

    private MallApi mall() {
        MallApi m = new MallApi();
        m.st = st;
        return m;
    }

    private List<JsonObject> series() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.table("carSeries").all()) out.add(J.pub(s));
        return out;
    }

    static double monthly(double principal, int months) {
        // equal instalments at the yearly rate of the plan
        double rate = 0.0399 / 12;
        return Math.round(principal * rate / (1 - Math.pow(1 + rate, -months)));
    }

    private JsonObject finance(long seriesId, long styleId) {
        JsonArray list = new JsonArray();
        JsonArray pers = J.arr(J.obj(st.seed, "loanOptions"), "downPaymentPercents");
        JsonArray terms = J.arr(J.obj(st.seed, "loanOptions"), "months");
        for (JsonObject s : st.table("carSeries").all()) {
            if (seriesId != 0 && J.l(s, "id", 0) != seriesId) continue;
            JsonArray styles = new JsonArray();
            for (JsonObject v : st.table("carVersions").where(v -> J.l(v, "seriesId", 0) == J.l(s, "id", 0))) {
                if (styleId != 0 && J.l(v, "id", 0) != styleId) continue;
                int price = J.i(v, "realPrice", 0);
                JsonArray perList = new JsonArray();
                for (JsonElement p : pers) {
                    int per = p.getAsInt();
                    int down = Math.round(price * per / 100f);
                    JsonArray details = new JsonArray();
                    for (JsonElement m : terms) {
                        int months = m.getAsInt();
                        int monthly = (int) monthly(price - down, months);
                        details.add(J.o("id", v.get("id").getAsString() + "-" + per + "-" + months, "styleId", J.i(v, "id", 0),
                                "typeId", J.i(s, "id", 0), "originalPrice", price, "downPaymentType", 2, "downPaymentPer", per,
                                "finalDownPayment", down, "downPaymentDiscount", 0, "loanNum", months,
                                "monthPayment", monthly, "finalTotalPayment", down + monthly * months));
                    }
                    // perType 2: a down payment of per percent (0 would be none, 1 a low one)
                    perList.add(J.o("per", per, "perType", 2, "list", details));
                }
                styles.add(J.o("styleId", J.i(v, "id", 0), "styleName", J.s(v, "name"), "nedc", J.i(v, "nedc", 0),
                        "originalPrice", price, "isChoose", false, "perList", perList));
            }
            list.add(J.o("typeId", J.i(s, "id", 0), "typeName", J.s(s, "name"), "imgUrl", J.s(s, "imgUrl"), "textUrl", J.s(s, "textUrl"),
                    "styleList", styles));
        }
        return J.o("list", list);
    }

    private JsonObject carOrder(String uid, String id) {
        JsonObject o = st.table("carOrders").first(x -> J.eq(x, "orderId", id) && J.eq(x, "userId", uid));
        if (o == null) throw new Reply.Fail(344, "订单不存在");
        settle(o);
        return o;
    }

    /** Unpaid deposit orders lapse when their time runs out; a paid deposit leaves its refund window after the set days. */
    private void settle(JsonObject o) {
        long now = System.currentTimeMillis();
        if (o.has("bookingStatus")) {
            if (J.i(o, "bookingStatus", 0) == BOOKED && J.s(o, "bookingDate", "9").compareTo(Store.today()) < 0) o.addProperty("bookingStatus", OVERTIME);
            return;
        }
        if (J.i(o, "status", 0) == TOBE_PAID && now > J.l(o, "_payDeadline", Long.MAX_VALUE)) o.addProperty("status", INVALID);
        if (J.i(o, "status", 0) == PAID) {
            long days = st.setting("depositRefundDays", 7);
            o.addProperty("expireFlag", now > J.l(o, "_paidAt", now) + days * 86_400_000L ? 1 : 0);
        }
        // seconds left to pay the deposit (the detail counts them down)
        long left = (J.l(o, "_payDeadline", 0) - now) / 1000;
        o.addProperty("depositTime", J.i(o, "status", 0) == TOBE_PAID ? (int) Math.max(0, left) : 0);
    }

    private JsonObject carOrderView(JsonObject o) {
        settle(o);
        return J.pub(o);
    }

    private Object placeCarOrder(Req r) {
        String uid = r.need();
        int type = r.i("type", 0);
        long style = r.l("styleId", 0);
        // the web page's event orders (style 7) leave the car to the store; every other order names a version
        boolean event = style == 7;
        JsonObject v = st.table("carVersions").get(style);
        if (v == null && !event) throw fail("请选择车型");
        String phone = req(r, "phone");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (type == 0) {
            req(r, "ownerName");
            String cert = req(r, "certificateNo");
            if (r.i("certificateType", 0) == 0 && !AccountApi.idCardValid(cert)) throw fail("证件号码有误");
        } else {
            req(r, "companyName");
            req(r, "companyCode");
        }
        JsonObject store = st.table("stores").first("storeCode", r.p("storeCode"));
        if (store == null) throw fail("请选择交车门店");
        if (!st.table("carOrders").where(o -> J.eq(o, "userId", uid) && J.i(o, "status", 0) == TOBE_PAID
                && System.currentTimeMillis() <= J.l(o, "_payDeadline", 0)).isEmpty()) {
            throw fail("您有未支付的订单，请先完成支付或取消");
        }
        // the deposit the form showed: the form asks for the event's deal (7) or the ordinary one (0)
        List<JsonObject> deals = st.table("carDeals").where(d -> J.l(d, "styleId", 0) == (event ? 7 : 0));
        if (deals.isEmpty()) deals = st.table("carDeals").where(d -> J.l(d, "styleId", 0) == 0);
        int deposit = deals.isEmpty() ? 0 : J.i(deals.get(0), "deposit", 0);
        int payType = r.i("payType", 1);
        // the form sends 1 Alipay, 2 WeChat and its ID types 0 ID card, 1 Hong Kong/Macao/Taiwan card, 2 passport; the
        // order record the app reads has 1 WeChat, 2 Alipay and 1 ID card, 2 passport, other values another document
        int cert = r.i("certificateType", 0);
        JsonObject o = J.o("orderId", PointApi.orderNo("C"), "userId", uid, "type", type, "payType", 3 - payType,
                "vehicleConfiguration", r.str("vehicleConfiguration", ""), "ownerName", r.str("ownerName", ""), "sex", r.i("sex", 0),
                "certificateType", cert == 0 ? 1 : cert == 1 ? 3 : cert, "certificateNo", r.str("certificateNo", ""),
                "companyName", r.str("companyName", ""), "companyCode", r.str("companyCode", ""), "listedCity", r.str("listedCity", ""),
                "deliveryStore", J.s(store, "storeName"), "storeCode", J.s(store, "storeCode"), "styleId", style,
                "colorId", r.i("colorId", 0), "phone", phone, "vehicleType", J.s(v, "name", ""), "vehicleUrl", J.s(v, "imgUrl", ""),
                "vehiclePrice", J.d(v, "realPrice", 0), "fee", deposit, "status", TOBE_PAID, "createTime", Store.now(),
                "expireFlag", 0, "afterSaleFlag", 0, "refundStatus", 0, "signStatus", 0, "isActiveOrder", event ? 1 : 0,
                "_payDeadline", System.currentTimeMillis() + st.setting("carOrderPayMinutes", 30) * 60_000L);
        st.table("carOrders").add(o);
        return mall().payParams(J.s(o, "orderId"), BigDecimal.valueOf(deposit), payType);
    }

    private Object instalment(Req r) {
        String uid = r.need();
        String phone = req(r, "phone");
        // the account's own phone needs no code; another phone is confirmed with the SMS code sent to it
        if (!phone.equals(J.s(r.needUser(), "phoneNum"))) {
            if (!st.smsValid(phone, -1, r.p("smsCode"))) throw fail("验证码错误或已过期");
            st.smsUse(phone, r.p("smsCode"));
        }
        JsonObject v = st.table("carVersions").get(r.p("styleId"));
        if (v == null) throw fail("请选择车型");
        JsonObject store = st.table("stores").first("storeCode", r.p("storeCode"));
        if (store == null) throw fail("请选择交车门店");
        int per = r.i("downPaymentPercent", 30);
        int months = r.i("loanMonth", 36);
        int price = J.i(v, "realPrice", 0);
        int down = Math.round(price * per / 100f);
        int monthly = (int) monthly(price - down, months);
        JsonObject o = J.o("orderId", PointApi.orderNo("L"), "userId", uid, "ownerName", req(r, "ownerName"), "phone", phone,
                "vehicleType", J.s(v, "name"), "vehicleUrl", J.s(v, "imgUrl"), "vehiclePrice", price,
                "vehicleConfiguration", r.str("vehicleConfiguration", ""), "downPaymentType", r.i("downPaymentType", 1),
                "downPaymentPercent", per, "downPayment", down, "loanAmount", price - down, "loanMonth", months,
                "installmentPayment", monthly, "city", r.str("city", ""), "deliveryStore", J.s(store, "storeName"),
                "storeName", J.s(store, "storeName"), "deliveryTime", r.str("deliveryTime", ""), "status", 0,
                "publishTime", Store.now(), "auditPayment", 0, "auditLoanNum", 0, "auditMonthPayment", 0);
        st.table("loanOrders").add(o);
        return J.o("orderId", J.s(o, "orderId"));
    }

    private JsonObject maintenance(String uid, String id) {
        JsonObject m = st.table("maintenances").get(id);
        if (m == null || !J.eq(m, "userId", uid)) throw fail("预约不存在");
        settle(m);
        return m;
    }

    /** Luhn check of a bank card number. */
    static boolean luhn(String n) {
        int sum = 0;
        boolean alt = false;
        for (int i = n.length() - 1; i >= 0; i--) {
            int d = n.charAt(i) - '0';
            if (alt) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            alt = !alt;
        }
        return sum % 10 == 0;
    }
}

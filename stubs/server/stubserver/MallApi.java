// Stands in for the app's backend: the mall (goods, goods orders and their states, payment parameters, logistics, after-sale) and data-traffic orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers route handlers for goods, goods orders, data-traffic orders and after-sale, and they
 * edit rows of the shared Store tables in place. Orders change state only when they are read:
 * settle and settleFlow close unpaid orders past _payDeadline, and settle ships paid goods orders
 * after shipAfterSeconds. Payment happens only through the static paid, which sets _paid and moves
 * the order on. pay checks stock, per-person limits, the address and points; deducted points lower
 * the fee at pointsRate points per unit, so with rate 10, 50 points take 5.00 off. A zero fee goes
 * straight to TOBE_SEND. After-sale requests are answered at once and each step is appended to
 * afterSaleDetail.
 */
final class MallApi extends Api {
    // goods order states (the app's GoodsStatus)
    static final int PAID = 0, TOBE_PAID = 2, TOBE_SEND = 3, TOBE_RECEIVED = 4, COMPLETED = 5, AFTER_SALE = 6, CANCEL = 7;
    // after-sale states (AfterSaleStatus) and progress steps (AfterSaleProgressStatus)
    static final int AS_APPLIED = 0, AS_AGREED = 2, AS_SHIPPED = 3, AS_REVOKED = 5, AS_COMPLETED = 6;
    static final int P_DIRECT_REFUND = 1, P_REVOKED = 2, P_AGREED = 3, P_FILL_IN_SHIPMENT = 4, P_CONFIRM_REFUND = 5;
    // data-traffic order states (FlowStatus)
    static final int FLOW_COMPLETED = 0, FLOW_TOBE_PAID = 1, FLOW_CANCEL = 2;

    @Override
    void register() {
        on("mall/subarea/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : st.table("subareas").all()) {
                JsonObject o = J.pub(a);
                // a section's goods uncut: the app shows 8 of them and "more" past that (GoodsSubarea)
                JsonArray items = new JsonArray();
                for (JsonObject g : onSale(x -> J.eq(x, "subareaId", J.s(a, "subareaId")))) items.add(item(g));
                o.add("goods", items);
                out.add(o);
            }
            return out;
        });
        on("mall/mallGoodList", r -> {
            String sub = r.str("subareaId", "");
            int listType = r.i("listType", 0);
            List<JsonObject> l = onSale(g -> sub.isEmpty() || "0".equals(sub) || J.eq(g, "subareaId", sub));
            if (listType == 1) l.sort((a, b) -> Long.compare(J.l(b, "goodsSaledNum", 0), J.l(a, "goodsSaledNum", 0)));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : l) items.add(item(g));
            return page(items, r);
        });
        on("mall/goodDetail", r -> {
            JsonObject g = row("goods", r.p("goodId"), "商品");
            JsonObject o = J.pub(g);
            long total = 0;
            for (JsonElement spec : J.arr(g, "specs")) total += J.l(spec.getAsJsonObject(), "goodsNum", 0);
            o.addProperty("goodsNum", total);
            o.add("optionsList", J.a(J.o("name", J.s(g, "optionName", "规格"), "relationOptions", "",
                    "jsonObjectList", J.arr(g, "specs"))));
            JsonArray specsList = new JsonArray();
            for (JsonElement spec : J.arr(g, "specs")) {
                JsonObject s = spec.getAsJsonObject();
                specsList.add(J.o("specs", J.s(g, "optionName", "规格"), "options", J.s(s, "options"), "goodsNum", J.l(s, "goodsNum", 0)));
            }
            o.add("specsList", specsList);
            o.remove("specs");
            // the points the logged-in user may deduct (GoodsDetailActivity reads them here)
            JsonObject u = r.user();
            o.addProperty("pointBalance", u == null ? 0 : J.l(u, "pointBalance", 0));
            return o;
        });
        on("mall/pay", this::pay);
        on("mall/orderList", r -> {
            String uid = r.need();
            int status = r.i("orderStatus", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : st.table("goodsOrders").where("userId", uid)) {
                settle(o);
                if (status <= 1 || J.i(o, "orderStatus", 0) == status) l.add(orderItem(o));
            }
            // data-traffic orders (orderType 1, their own states) are listed with all the orders
            if (status <= 1) for (JsonObject f : st.table("flowOrders").where("userId", uid)) {
                settleFlow(f);
                l.add(J.o("orderId", J.s(f, "orderId"), "orderType", 1, "status", J.i(f, "status", 0), "goodName", "流量套餐",
                        "orderFee", money(f, "orderFee"), "goodCount", 1, "orderPoint", 0, "time", J.l(f, "time", 0),
                        "orderTime", Store.fmt(J.l(f, "orderTime", 0))));
            }
            l.sort((a, b) -> J.s(b, "orderTime", "").compareTo(J.s(a, "orderTime", "")));
            return page(l, r);
        });
        on("mall/orderDetail", r -> {
            JsonObject o = myOrder(r.need(), r.p("orderId"));
            return orderDetail(o);
        });
        on("mall/cancelOrder", r -> {
            JsonObject o = myOrder(r.need(), r.p("orderId"));
            if (J.i(o, "orderStatus", 0) != TOBE_PAID) throw fail("订单当前状态不能取消");
            cancel(o);
            return null;
        });
        on("mall/noPayOrderInfo", r -> {
            JsonObject o = myOrder(r.need(), r.p("orderId"));
            if (J.i(o, "orderStatus", 0) != TOBE_PAID) throw fail("订单已支付或已关闭");
            JsonObject pay = payParams(J.s(o, "orderId"), money(o, "orderFee"), r.i("payType", 1));
            return r.i("payType", 1) == 2 ? J.GSON.toJson(pay.get("weiOrderInfo")) : J.s(pay, "aliOrderInfo");
        });
        on("mall/confirmReceipt", r -> {
            JsonObject o = myOrder(r.need(), r.p("orderId"));
            if (J.i(o, "orderStatus", 0) != TOBE_RECEIVED) throw fail("订单当前状态不能确认收货");
            o.addProperty("orderStatus", COMPLETED);
            o.addProperty("deliverStatus", 2);
            o.addProperty("receiveTime", Store.now());
            return "收货成功";
        });
        on("mall/logisticsInfo", r -> {
            JsonObject o = myOrder(r.need(), r.p("orderId"));
            if (J.s(o, "logisticsNum") == null) throw fail("暂无物流信息");
            return J.GSON.toJson(logistics(o));
        });
        on("mall/order/paid", r -> {
            String uid = r.need();
            String id = req(r, "orderId");
            JsonObject o = anyOrder(id);
            if (o == null || !J.eq(o, "userId", uid)) throw new Reply.Fail(344, "订单不存在");
            if (J.i(o, "_paid", 0) != 1) throw fail("订单未支付");
            return null;
        });

        // ---- data-traffic orders ----
        on("tariffCenter/addOrder.do", this::flowOrder);
        on("tariffCenter/getPayResult.do", r -> {
            String uid = r.need();
            JsonObject o = st.table("flowOrders").first(f -> J.eq(f, "orderId", r.p("order_id", "orderId")) && J.eq(f, "userId", uid));
            if (o == null) throw new Reply.Fail(344, "订单不存在");
            boolean paid = J.i(o, "_paid", 0) == 1;
            return J.o("status", paid ? "1" : "0", "message", paid ? "支付成功" : "未支付", "order_id", J.s(o, "orderId"));
        });
        on("mall/orderFlowDetail", r -> {
            String uid = r.need();
            JsonObject o = st.table("flowOrders").first(f -> J.eq(f, "orderId", r.p("orderId")) && J.eq(f, "userId", uid));
            if (o == null) throw new Reply.Fail(344, "订单不存在");
            settleFlow(o);
            return J.pub(o);
        });
        on("mall/cancelFlowOrder", r -> {
            String uid = r.need();
            JsonObject o = st.table("flowOrders").first(f -> J.eq(f, "orderId", r.p("orderId")) && J.eq(f, "userId", uid));
            if (o == null) throw new Reply.Fail(344, "订单不存在");
            settleFlow(o);
            if (J.i(o, "status", 0) != FLOW_TOBE_PAID) throw fail("订单当前状态不能取消");
            o.addProperty("status", FLOW_CANCEL);
            return null;
        });

        // ---- after-sale of goods orders ----
        on("afterSale/apply", this::applyAfterSale);
        on("afterSale/addShipment", r -> {
            String uid = r.need();
            JsonObject a = afterSale(uid, req(r, "afterSaleId"));
            if (J.i(a, "status", 0) != AS_AGREED) throw fail("当前状态不能填写物流");
            a.addProperty("shipmentNumber", req(r, "shipmentNumber"));
            a.addProperty("shipmentName", req(r, "shipmentName"));
            a.addProperty("status", AS_SHIPPED);
            step(a, P_FILL_IN_SHIPMENT, "已寄回商品：" + J.s(a, "shipmentName") + " " + J.s(a, "shipmentNumber"));
            // the merchant receives the goods back and refunds
            refund(a);
            return null;
        });
        on("afterSale/cancel", r -> {
            String uid = r.need();
            JsonObject a = afterSale(uid, req(r, "afterSaleId"));
            int s = J.i(a, "status", 0);
            if (s != AS_APPLIED && s != AS_AGREED) throw fail("当前状态不能撤销");
            a.addProperty("status", AS_REVOKED);
            step(a, P_REVOKED, "您已撤销售后申请");
            JsonObject o = anyOrder(J.s(a, "orderId"));
            o.addProperty("orderStatus", J.i(o, "_statusBeforeAfterSale", COMPLETED));
            // the app's afterSaleStatus 1: the order may apply again
            o.addProperty("afterSaleStatus", 1);
            return null;
        });
        on("afterSale/goodsDetail", r -> {
            String uid = r.need();
            JsonObject o = myOrder(uid, r.p("orderId"));
            List<JsonObject> list = st.table("afterSales").where("orderId", J.s(o, "orderId"));
            if (list.isEmpty()) throw new Reply.Fail(424, "暂无售后记录");
            list.sort((a, b) -> Long.compare(J.l(b, "id", 0), J.l(a, "id", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject a : list) {
                JsonObject x = J.pub(a);
                x.addProperty("id", J.s(a, "id"));
                out.add(x);
            }
            return J.o("goodId", J.l(o, "goodId", 0), "goodName", J.s(o, "goodName"), "specification", J.s(o, "specification"),
                    "goodsFee", money(o, "orderFee"), "goodsPoints", J.i(o, "orderPoint", 0), "goodsCount", J.i(o, "goodCount", 1),
                    "afterSale", out, "afterSales", out, "image", J.arr(o, "image"));
        });
    }

    // ---- goods ----

    private List<JsonObject> onSale(java.util.function.Predicate<JsonObject> p) {
        return st.table("goods").where(g -> J.i(g, "isOnSale", 1) == 1 && p.test(g));
    }

    private static JsonObject item(JsonObject g) {
        JsonObject o = J.pick(g, "id", "name", "realPrice", "originalPrice", "coverUrl", "image");
        return o;
    }

    // ---- orders ----

    private JsonObject myOrder(String uid, String id) {
        JsonObject o = st.table("goodsOrders").first(x -> J.eq(x, "orderId", id) && J.eq(x, "userId", uid));
        if (o == null) throw new Reply.Fail(344, "订单不存在");
        settle(o);
        return o;
    }

    JsonObject anyOrder(String id) {
        return anyOrder(st, id);
    }

    static JsonObject anyOrder(Store st, String id) {
        for (String t : new String[]{"goodsOrders", "flowOrders", "carOrders", "giftOrders"}) {
            JsonObject o = st.table(t).first("orderId", id);
            if (o != null) return o;
        }
        return null;
    }

    /** Time-driven steps: an unpaid order closes when its payment time runs out; a paid one is shipped after the set delay. */
    private void settle(JsonObject o) {
        long now = System.currentTimeMillis();
        int s = J.i(o, "orderStatus", 0);
        if (s == TOBE_PAID && now > J.l(o, "_payDeadline", Long.MAX_VALUE)) cancel(o);
        if (s == TOBE_SEND && now >= J.l(o, "_paidAt", now) + st.setting("shipAfterSeconds", 300) * 1000) {
            JsonObject carrier = J.obj(st.settings(), "carrier");
            o.addProperty("orderStatus", TOBE_RECEIVED);
            o.addProperty("deliverStatus", 1);
            o.addProperty("deliveryTime", Store.now());
            o.addProperty("_shippedAt", now);
            o.addProperty("logisticsName", J.s(carrier, "name", "顺丰速运"));
            o.addProperty("logisticsNum", J.s(carrier, "prefix", "SF") + (1000000000L + Store.RANDOM.nextInt(900000000)));
            o.addProperty("shipmentNum", J.s(o, "logisticsNum"));
        }
    }

    private void cancel(JsonObject o) {
        o.addProperty("orderStatus", CANCEL);
        JsonObject g = st.table("goods").get(J.s(o, "goodId"));
        if (g != null) for (JsonElement spec : J.arr(g, "specs")) {
            JsonObject s = spec.getAsJsonObject();
            if (J.eq(s, "id", J.s(o, "specificationId"))) s.addProperty("goodsNum", J.l(s, "goodsNum", 0) + J.l(o, "goodCount", 1));
        }
        st.points(J.s(o, "userId"), J.i(o, "orderPoint", 0), 10);
    }

    private JsonObject orderItem(JsonObject o) {
        JsonObject x = J.pick(o, "orderId", "orderType", "orderStatus", "deliverStatus", "goodId", "orderPoint", "orderTime",
                "image", "goodName", "payPoints", "realPrice", "orderFee", "goodCount", "shipmentNum");
        x.addProperty("status", J.i(o, "orderStatus", 0));
        long left = (J.l(o, "_payDeadline", 0) - System.currentTimeMillis()) / 1000;
        x.addProperty("time", J.i(o, "orderStatus", 0) == TOBE_PAID ? Math.max(0, left) : 0);
        return x;
    }

    private JsonObject orderDetail(JsonObject o) {
        JsonObject x = orderItem(o);
        J.merge(x, J.pick(o, "specification", "specificationId", "deliveryTime", "payTime", "perform", "logisticsName", "logisticsNum",
                "afterSaleStatus", "afterSaleId", "addressId", "userName", "areaInfo", "phoneNumber"));
        // the app puts the area (areaInfo) in front of it itself
        x.addProperty("shippingAddress", J.s(o, "detailInfo", ""));
        // an order that was sent and has no after-sale yet may apply for one (the app's afterSaleStatus 1)
        int s = J.i(o, "orderStatus", 0);
        if (!o.has("afterSaleStatus") && (s == TOBE_SEND || s == TOBE_RECEIVED || s == COMPLETED)) x.addProperty("afterSaleStatus", 1);
        return x;
    }

    /** Places a goods order (or gives the pay parameters of an unpaid one again). */
    private Object pay(Req r) {
        String uid = r.need();
        JsonObject u = st.users().get(uid);
        String existing = r.p("orderId");
        int payType = r.i("payType", 1);
        if (existing != null && !existing.isEmpty()) {
            JsonObject o = myOrder(uid, existing);
            if (J.i(o, "orderStatus", 0) != TOBE_PAID) throw fail("订单已支付或已关闭");
            o.addProperty("perform", perform(payType));
            return payParams(J.s(o, "orderId"), money(o, "orderFee"), payType);
        }
        JsonObject g = row("goods", r.p("goodId"), "商品");
        if (J.i(g, "isOnSale", 1) != 1) throw fail("商品已下架");
        JsonObject spec = null;
        for (JsonElement e : J.arr(g, "specs")) if (J.eq(e.getAsJsonObject(), "id", r.p("specificationId"))) spec = e.getAsJsonObject();
        if (spec == null) throw fail("请选择规格");
        final String specId = J.s(spec, "id");
        long count = Math.max(1, r.l("goodCount", 1));
        if (J.l(spec, "goodsNum", 0) < count) throw new Reply.Fail(345, "库存不足");
        long limit = J.l(spec, "personLimitNum", 0);
        if (limit > 0) {
            long bought = 0;
            for (JsonObject o : st.table("goodsOrders").where(o -> J.eq(o, "userId", uid) && J.eq(o, "specificationId", specId)
                    && J.i(o, "orderStatus", 0) != CANCEL)) bought += J.l(o, "goodCount", 0);
            if (bought + count > limit) throw new Reply.Fail(345, "超出限购数量");
        }
        JsonObject addr = st.table("addresses").get(r.p("addressId"));
        if (addr == null || !J.eq(addr, "userId", uid)) throw fail("请选择收货地址");
        BigDecimal price = BigDecimal.valueOf(J.d(spec, "realPrice", J.d(g, "realPrice", 0))).multiply(BigDecimal.valueOf(count));
        long points = J.l(spec, "payPoints", 0) * count;
        long rate = Math.max(1, st.setting("pointsRate", 10));
        long deduct = 0;
        if (r.i("pointDeductionFlag", 0) == 1) {
            deduct = Math.min(r.l("point", 0), price.multiply(BigDecimal.valueOf(rate)).longValue());
        }
        if (points + deduct > J.l(u, "pointBalance", 0)) throw fail("积分不足");
        BigDecimal fee = price.subtract(BigDecimal.valueOf(deduct).divide(BigDecimal.valueOf(rate), 2, RoundingMode.HALF_UP)).max(BigDecimal.ZERO);
        spec.addProperty("goodsNum", J.l(spec, "goodsNum", 0) - count);
        g.addProperty("goodsSaledNum", J.l(g, "goodsSaledNum", 0) + count);
        st.points(uid, (int) -(points + deduct), 10);
        long now = System.currentTimeMillis();
        JsonObject o = J.o("orderId", PointApi.orderNo("M"), "userId", uid, "orderType", 0, "goodId", J.l(g, "id", 0),
                "goodName", J.s(g, "name"), "image", J.arr(g, "image"), "specificationId", J.l(spec, "id", 0),
                "specification", J.s(spec, "options"), "goodCount", count, "realPrice", J.d(spec, "realPrice", 0),
                "payPoints", points, "orderPoint", points + deduct, "orderFee", fee, "orderTime", Store.now(),
                "orderStatus", TOBE_PAID, "deliverStatus", 0, "perform", perform(payType),
                "addressId", J.l(addr, "id", 0), "userName", J.s(addr, "userName"), "phoneNumber", J.s(addr, "phone"),
                "areaInfo", J.s(addr, "areaInfo"), "detailInfo", J.s(addr, "detailInfo"),
                "_payDeadline", now + st.setting("orderPayMinutes", 30) * 60_000L);
        st.table("goodsOrders").add(o);
        if (fee.signum() == 0) {
            // nothing left to pay (points cover it): the order goes on without the payment service
            o.addProperty("orderStatus", TOBE_SEND);
            o.addProperty("_paidAt", now);
            o.addProperty("payTime", Store.now());
        }
        JsonObject pay = payParams(J.s(o, "orderId"), fee, payType);
        pay.addProperty("showPresentMsg", 0);
        pay.addProperty("showCouponStatus", 0);
        return pay;
    }

    /**
     * The pay type the app sends (1 Alipay, 2 WeChat, 0 points only) as the order details read the stored "perform"
     * (OrderDetail, FlowOrderDetail: 1 WeChat, 2 Alipay, 3 points).
     */
    static String perform(int payType) {
        return payType == 1 ? "2" : payType == 2 ? "1" : "3";
    }

    /**
     * The parameters the app hands to the payment SDK (Alipay order string or WeChat PayReq fields). The payment
     * service is not here: nothing pays the order until a test calls {@link StubServer#markPaid}.
     */
    JsonObject payParams(String orderId, BigDecimal fee, int payType) {
        st.table("payments").add(J.o("orderId", orderId, "fee", fee, "payType", payType, "createTime", Store.now()));
        String nonce = Store.hex(8);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String ali = "app_id=" + J.s(st.settings(), "alipayAppId", "") + "&biz_content={\"out_trade_no\":\"" + orderId
                + "\",\"total_amount\":\"" + fee.setScale(2, RoundingMode.HALF_UP) + "\"}&method=alipay.trade.app.pay&timestamp=" + ts
                + "&sign=" + Store.md5(orderId + nonce);
        JsonObject wx = J.o("appid", J.s(st.settings(), "wechatAppId", ""), "partnerid", J.s(st.settings(), "wechatPartnerId", ""),
                "prepayid", "wx" + Store.hex(10), "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay",
                "sign", Store.md5(orderId + nonce + ts).toUpperCase());
        return J.o("orderNo", orderId, "order_id", orderId, "aliOrderInfo", payType == 2 ? null : ali,
                "weiOrderInfo", payType == 2 ? wx : null);
    }

    static BigDecimal money(JsonObject o, String k) {
        return BigDecimal.valueOf(J.d(o, k, 0)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Marks an order paid (goods, data traffic, car deposit or gift). The server never calls this itself. */
    static boolean paid(Store st, String orderId) {
        JsonObject o = anyOrder(st, orderId);
        if (o == null || J.i(o, "_paid", 0) == 1) return false;
        o.addProperty("_paid", 1);
        o.addProperty("_paidAt", System.currentTimeMillis());
        o.addProperty("payTime", Store.now());
        if (st.table("goodsOrders").first("orderId", orderId) == o) {
            if (J.i(o, "orderStatus", 0) != TOBE_PAID) return false;
            o.addProperty("orderStatus", TOBE_SEND);
        } else if (st.table("flowOrders").first("orderId", orderId) == o) {
            o.addProperty("status", FLOW_COMPLETED);
        } else if (st.table("carOrders").first("orderId", orderId) == o) {
            o.addProperty("status", CarShopApi.PAID);
        }
        return true;
    }

    private JsonObject logistics(JsonObject o) {
        long shipped = J.l(o, "_shippedAt", System.currentTimeMillis());
        JsonArray traces = new JsonArray();
        JsonArray steps = J.arr(st.settings(), "logisticsSteps");
        long hours = (System.currentTimeMillis() - shipped) / 3_600_000L;
        for (int i = 0; i < steps.size() && i <= hours; i++) {
            traces.add(J.o("AcceptStation", steps.get(i).getAsString(), "AcceptTime", Store.fmt(shipped + i * 3_600_000L), "Remark", "", "Action", ""));
        }
        boolean signed = J.i(o, "orderStatus", 0) == COMPLETED;
        return J.o("ShipperCode", J.s(J.obj(st.settings(), "carrier"), "code", "SF"), "LogisticCode", J.s(o, "logisticsNum"),
                "State", signed ? "3" : "2", "StateEx", signed ? "301" : "201", "Traces", traces);
    }

    // ---- data traffic ----

    private Object flowOrder(Req r) {
        String uid = r.need();
        int payType = r.i("payType", 1);
        String existing = r.p("orderId");
        JsonObject o;
        if (existing != null && !existing.isEmpty()) {
            o = st.table("flowOrders").first(f -> J.eq(f, "orderId", existing) && J.eq(f, "userId", uid));
            if (o == null) throw new Reply.Fail(344, "订单不存在");
            settleFlow(o);
            if (J.i(o, "status", 0) != FLOW_TOBE_PAID) throw fail("订单已支付或已关闭");
        } else {
            JsonObject pkg = row("flowPackages", r.p("pakeageId", "packageId", "mealId"), "套餐");
            String vin = r.str("vinCode", "");
            JsonObject bind = st.table("userVehicles").first(b -> J.eq(b, "userId", uid) && J.eq(b, "vin", vin));
            if (bind == null) throw fail("请选择您的车辆");
            JsonObject pool = st.cars.pool(vin);
            o = J.o("orderId", PointApi.orderNo("F"), "userId", uid, "mealId", J.s(pkg, "id"), "flowSize", J.l(pkg, "flowSize", 0),
                    "mealMonth", J.i(pkg, "mealMonth", 1), "orderFee", J.d(pkg, "fee", 0), "orderTime", System.currentTimeMillis(),
                    "status", FLOW_TOBE_PAID, "perform", perform(payType), "carName", J.s(pool, "carTypeName"),
                    "plateNo", J.s(bind, "plateNum", J.s(pool, "plateNum")), "vinCode", vin,
                    "_payDeadline", System.currentTimeMillis() + st.setting("orderPayMinutes", 30) * 60_000L);
            st.table("flowOrders").add(o);
        }
        JsonObject pay = payParams(J.s(o, "orderId"), money(o, "orderFee"), payType);
        JsonObject body = J.merge(J.o("status", "0", "message", "下单成功", "orderInfo", pay.get(payType == 2 ? "weiOrderInfo" : "aliOrderInfo")), pay);
        return Reply.json(J.merge(Reply.envelope(0, "下单成功", body), pay));
    }

    private void settleFlow(JsonObject o) {
        long left = (J.l(o, "_payDeadline", 0) - System.currentTimeMillis()) / 1000;
        if (J.i(o, "status", 0) == FLOW_TOBE_PAID && left <= 0) o.addProperty("status", FLOW_CANCEL);
        o.addProperty("time", J.i(o, "status", 0) == FLOW_TOBE_PAID ? Math.max(0, left) : 0);
    }

    // ---- after-sale ----

    private JsonObject afterSale(String uid, String id) {
        JsonObject a = st.table("afterSales").get(id);
        if (a == null || !J.eq(a, "userId", uid)) throw new Reply.Fail(424, "售后单不存在");
        return a;
    }

    private Object applyAfterSale(Req r) {
        String uid = r.need();
        JsonObject o = myOrder(uid, r.p("orderId"));
        int s = J.i(o, "orderStatus", 0);
        if (s != TOBE_SEND && s != TOBE_RECEIVED && s != COMPLETED) throw fail("订单当前状态不能申请售后");
        String reason = req(r, "applyReason");
        JsonObject a = J.o("userId", uid, "orderId", J.s(o, "orderId"), "refundNo", PointApi.orderNo("R"), "status", AS_APPLIED,
                "refundFee", money(o, "orderFee"), "reason", reason, "applicationInstruction", r.str("applicationInstruction", ""),
                "saleImage", CommonApi.saveFiles(st, r), "createTime", Store.now(), "refundCount", J.i(o, "goodCount", 1),
                "afterSaleDetail", new JsonArray());
        st.table("afterSales").add(a);
        step(a, 0, "您已提交售后申请，原因：" + reason);
        o.addProperty("_statusBeforeAfterSale", s);
        o.addProperty("orderStatus", AFTER_SALE);
        o.addProperty("afterSaleId", J.s(a, "id"));
        // the merchant's answer: an order not yet shipped is refunded at once, a shipped one is agreed for return
        if (s == TOBE_SEND) {
            step(a, P_DIRECT_REFUND, "商品未发货，已直接退款");
            refund(a);
        } else {
            a.addProperty("status", AS_AGREED);
            o.addProperty("afterSaleStatus", AS_AGREED);
            step(a, P_AGREED, "商家已同意退货，请寄回商品并填写物流单号");
        }
        return J.o("afterSaleId", J.s(a, "id"));
    }

    private void refund(JsonObject a) {
        a.addProperty("status", AS_COMPLETED);
        step(a, P_CONFIRM_REFUND, "退款 ￥" + J.s(a, "refundFee") + " 已原路退回");
        JsonObject o = anyOrder(J.s(a, "orderId"));
        // the app's afterSaleStatus 0 with the afterSaleId: the order's after-sale button opens this detail
        o.addProperty("afterSaleStatus", 0);
        st.points(J.s(o, "userId"), J.i(o, "orderPoint", 0), 10);
    }

    private void step(JsonObject a, int type, String msg) {
        JsonArray d = J.arr(a, "afterSaleDetail");
        d.add(J.o("id", d.size() + 1, "operationType", type, "operationTime", Store.now(), "message", msg, "imageUrlList", new JsonArray()));
        a.add("afterSaleDetail", d);
    }
}

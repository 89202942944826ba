// Stands in for the app's backend: the HTTP API (every endpoint of the app's Retrofit interfaces) and the MQTT broker, on this machine.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in backend: one instance per JVM.
 * <ul>
 * <li>{@link #start()} reads the system properties {@code api.url} (default {@code http://127.0.0.1:18080/api/}) and
 * {@code mqtt.url} (default {@code tcp://127.0.0.1:18830}), serves the API under the path of api.url and starts the MQTT
 * broker on the port of mqtt.url; it is idempotent. {@link #stop()} ends both. {@code main} starts it by hand.</li>
 * <li>State lives in memory ({@link Store}); seed data (goods, car series, topics, stores, banners, version, VIN pool ...)
 * comes from {@code seed.json} beside this file.</li>
 * <li>Hooks for tests: {@link #lastSmsCode}, {@link #markPaid}, {@link #expireSessions}, {@link #vehicleState},
 * {@link #addRecord}, {@link #updateRecord} (the back office's part: a new version, a serviced booking ...).</li>
 * </ul>
 * How to add an endpoint: in the handler class of its area ({@link AccountApi}, {@link VehicleApi}, {@link CommunityApi},
 * {@link MallApi}, {@link PointApi}, {@link CarShopApi}, {@link CommonApi}) add a line to {@code register()}:
 * {@code on("area/path", r -> ...)}. The lambda gets a {@link Req} (query, form, JSON and multipart parameters merged in
 * {@code r.params}; {@code r.need()} is the logged-in user's id or answers 4098/4099) and returns the payload (a Gson tree,
 * wrapped in the envelope {@code code/message/body}), or a {@link Reply}; {@code throw new Reply.Fail(code, msg)} answers
 * a failure. Records of one kind are rows of {@code st.table("name")}; their first rows belong in seed.json.
 */
public final class StubServer {
    private static StubServer instance;

    final Store st;
    final Broker broker;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String prefix;
    private final Map<String, Api.Handler> routes = new HashMap<>();

    private StubServer(URI api, URI mqtt) throws IOException {
        String host = api.getHost() == null ? "127.0.0.1" : api.getHost();
        int port = api.getPort() < 0 ? 80 : api.getPort();
        String path = api.getPath() == null || api.getPath().isEmpty() ? "/" : api.getPath();
        this.prefix = path.endsWith("/") ? path : path + "/";
        String origin = api.getScheme() + "://" + host + ":" + port;
        this.broker = new Broker(mqtt.getHost() == null ? "127.0.0.1" : mqtt.getHost(), mqtt.getPort() < 0 ? 1883 : mqtt.getPort());
        this.st = new Store(origin, origin + prefix, broker);
        for (Api a : new Api[]{new CommonApi(), new AccountApi(), new VehicleApi(), new CommunityApi(), new MallApi(),
                new PointApi(), new CarShopApi()}) {
            a.st = st;
            a.routes = routes;
            a.register();
        }
        this.http = HttpServer.create(new InetSocketAddress(host, port), 64);
        this.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Marks the JVM's running server (its class, which may belong to another class loader, e.g. another test sandbox). */
    private static final String SHARED = "stubserver.running";

    /** Starts the server and the broker once per JVM; later calls (from any class loader) leave the running one. */
    public static synchronized void start() {
        if (instance != null || System.getProperties().get(SHARED) != null) return;
        try {
            StubServer s = new StubServer(URI.create(System.getProperty("api.url", "http://127.0.0.1:18080/api/")),
                    URI.create(System.getProperty("mqtt.url", "tcp://127.0.0.1:18830")));
            s.broker.onSubscribe = topic -> {
                synchronized (s.st) {
                    JsonObject state = s.st.cars.state(topic);
                    if (state != null) s.broker.publish(topic, J.GSON.toJson(J.pub(state)));
                }
            };
            s.broker.start();
            s.http.start();
            Cloud.start(s.http.getAddress().getHostString(), s.http.getAddress().getPort());
            instance = s;
            System.getProperties().put(SHARED, StubServer.class);
            System.out.println("[stub-server] API at " + s.st.apiBase + ", MQTT at tcp://" + s.broker.host + ":" + s.broker.port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    public static synchronized void stop() {
        if (instance == null) {
            if (System.getProperties().get(SHARED) != null) remote("stop", new Class<?>[0]);
            return;
        }
        instance.http.stop(0);
        instance.pool.shutdownNow();
        instance.broker.stop();
        instance = null;
        System.getProperties().remove(SHARED);
    }

    /** Calls a hook on the server that another class loader of this JVM started. */
    private static Object remote(String method, Class<?>[] types, Object... args) {
        Object c = System.getProperties().get(SHARED);
        if (!(c instanceof Class) || c == StubServer.class) throw new IllegalStateException("stub server not started");
        try {
            return ((Class<?>) c).getMethod(method, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        Thread.currentThread().join();
    }

    private static Store store() {
        return instance == null ? null : instance.st;
    }

    /** The last SMS code sent to the phone (any type), or null: what the user would read on the phone. */
    public static String lastSmsCode(String phone) {
        if (store() == null) return (String) remote("lastSmsCode", new Class<?>[]{String.class}, phone);
        return store().lastSms.get(phone);
    }

    /**
     * Marks an order paid, as the payment service's notice would (goods, data-traffic, car-deposit and gift orders).
     * For tests only: nothing in the server calls it. Returns whether such an unpaid order existed.
     */
    public static boolean markPaid(String orderId) {
        Store st = store();
        if (st == null) return (Boolean) remote("markPaid", new Class<?>[]{String.class}, orderId);
        synchronized (st) {
            return MallApi.paid(st, orderId);
        }
    }

    /** Lets the sessions of the account with this phone lapse, as the passing of time would. */
    public static void expireSessions(String phone) {
        Store st = store();
        if (st == null) {
            remote("expireSessions", new Class<?>[]{String.class}, phone);
            return;
        }
        synchronized (st) {
            JsonObject u = st.userByPhone(phone);
            if (u != null) st.expireSessions(J.s(u, "userId"));
        }
    }

    /**
     * Adds a record to a table (a JSON object), as the back office would: a newer app version, a banner, a message.
     * Returns the record's id.
     */
    public static String addRecord(String table, String json) {
        Store st = store();
        if (st == null) return (String) remote("addRecord", new Class<?>[]{String.class, String.class}, table, json);
        synchronized (st) {
            JsonObject row = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            st.table(table).add(row);
            return J.s(row, st.table(table).idKey);
        }
    }

    /**
     * Changes fields of a record, as the back office would (a store finishing a maintenance booking, a loan being
     * approved). Returns whether the record exists.
     */
    public static boolean updateRecord(String table, String id, String json) {
        Store st = store();
        if (st == null) return (Boolean) remote("updateRecord", new Class<?>[]{String.class, String.class, String.class}, table, id, json);
        synchronized (st) {
            JsonObject row = st.table(table).get(id);
            if (row == null) row = st.table(table).first("orderId", id);
            if (row == null) return false;
            J.merge(row, com.google.gson.JsonParser.parseString(json).getAsJsonObject());
            return true;
        }
    }

    /** The records of a table (a JSON array), as the back office would read them: the feedback users sent. */
    public static String records(String table) {
        Store st = store();
        if (st == null) return (String) remote("records", new Class<?>[]{String.class}, table);
        synchronized (st) {
            return J.GSON.toJson(J.pub(st.table(table).all()));
        }
    }

    /** The simulated car's state (the JSON the broker publishes), or null for an unknown VIN. */
    public static String vehicleState(String vin) {
        Store st = store();
        if (st == null) return (String) remote("vehicleState", new Class<?>[]{String.class}, vin);
        synchronized (st) {
            JsonObject s = st.cars.state(vin);
            return s == null ? null : J.GSON.toJson(J.pub(s));
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String full = ex.getRequestURI().getPath();
            String path = full.startsWith(prefix) ? full.substring(prefix.length()) : full.replaceFirst("^/", "");
            Req r = new Req(st, ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            reply = dispatch(r, full);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.fail(500, "服务器错误: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private Reply dispatch(Req r, String full) {
        Api.Handler h = routes.get(r.path);
        if (h == null) h = Api.fallback(routes, r, full);
        if (h == null) {
            System.out.println("[stub-server] no endpoint: " + r.method + " " + full);
            return Reply.notFound(full);
        }
        synchronized (st) {
            try {
                Object out = h.handle(r);
                return out instanceof Reply ? (Reply) out : Reply.ok(out);
            } catch (Reply.Fail f) {
                return Reply.fail(f.code, f.getMessage(), f.data);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

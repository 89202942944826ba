// Stands in for the app's backend: an answer of the stand-in server (the JSON envelope the app's BaseResponse reads, or a page/file).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class Reply {
    /** Envelope keys as the app's BaseResponse reads them: the code (0 = success), the message and the payload. */
    static final String CODE = "code";
    static final String[] MESSAGE = {"message"};
    static final String[] BODY = {"body"};

    final int status;
    final String contentType;
    final byte[] bytes;

    private Reply(int status, String contentType, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty(CODE, code);
        for (String k : MESSAGE) o.addProperty(k, msg);
        JsonElement d = J.v(data);
        for (String k : BODY) o.add(k, d);
        return o;
    }

    static Reply ok(Object data) {
        return ok(data, "操作成功");
    }

    static Reply ok(Object data, String msg) {
        return json(envelope(0, msg, data));
    }

    static Reply fail(int code, String msg) {
        return json(envelope(code, msg, null));
    }

    static Reply fail(int code, String msg, Object data) {
        return json(envelope(code, msg, data));
    }

    /** A whole JSON answer, for the replies whose model extends BaseResponse and adds its own top-level fields. */
    static Reply json(JsonObject whole) {
        return new Reply(200, "application/json;charset=UTF-8", J.GSON.toJson(whole).getBytes(StandardCharsets.UTF_8));
    }

    static Reply html(String html) {
        return new Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Reply file(String contentType, byte[] bytes) {
        return new Reply(200, contentType == null ? "application/octet-stream" : contentType, bytes);
    }

    /** A failure as the cloud storage answers it: an HTTP status and {"error": message}. */
    static Reply error(int status, String msg) {
        return new Reply(status, "application/json;charset=UTF-8", J.GSON.toJson(J.o("error", msg)).getBytes(StandardCharsets.UTF_8));
    }

    static Reply notFound(String path) {
        JsonObject o = envelope(404, "接口不存在: " + path, null);
        return new Reply(404, "application/json;charset=UTF-8", J.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** Thrown by a handler to answer with a failure code at once. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, Object data) {
            super(msg, null, false, false);
            this.code = code;
            this.data = data;
        }
    }
}

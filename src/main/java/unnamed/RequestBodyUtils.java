package unnamed;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns request parameters (a map or a request object) into a JSON request body.
 */
public class RequestBodyUtils {

    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");

    public static RequestBody getRequestBody(Object params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}

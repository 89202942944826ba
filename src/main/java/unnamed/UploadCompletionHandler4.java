/*
 * Handles the end of one upload request. It first records the request's metrics on the client,
 * then either resends the same request to the next server or reports the final result through
 * completeAction. A retry needs the retry policy, the client's regionRetry setting and the
 * response itself to allow it, and a server must be left. In every branch the request body held by
 * context is cleared after use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>上传结束,包括上传成功和上传失败</p>
 */
class UploadCompletionHandler4 implements SingleRequest.CompletionHandler {
    final UploadClient client;
    final RetryPolicy retryPolicy;
    final String key;
    final boolean retry;
    final HttpRequest context;
    final Map headers;
    final String token;
    final UploadListener listener;
    final UploadClient.UploadCompletionListener callback;

    UploadCompletionHandler4(UploadClient uploadClient,
                             RetryPolicy retryPolicy,
                             String key,
                             boolean retry,
                             HttpRequest context,
                             Map headers,
                             String token,
                             UploadListener listener,
                             UploadClient.UploadCompletionListener callback) {
        this.client = uploadClient;
        this.retryPolicy = retryPolicy;
        this.key = key;
        this.retry = retry;
        this.context = context;
        this.headers = headers;
        this.token = token;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * 请求完成时调用
     *
     * @param info     响应信息
     * @param response 响应内容
     */
    @Override
    public void complete(com.qiniu.android.http.ResponseInfo info,
                         ArrayList<UploadResponse2> metricsList,
                         JSONObject response) {
        // Metrics are added before the retry decision, so every attempt is counted, including ones
        // that lead to a retry.
        client.metrics.addMetricsList(metricsList);

        // All three conditions must hold: the policy wants a retry, region retry is enabled, and
        // the response allows it.
        if (retryPolicy.shouldRetry(info, response)
                && client.config.regionRetry
                && info.couldRegionRetry()) {
            // A null server means none is left, so the current failure becomes the final result.
            ServerAddress server = client.getNextServer(info);
            if (server != null) {
                // Only the target server changes between attempts; key, body, headers, token,
                // policy, listener and callback are passed on unchanged.
                client.performRequest(
                        server, key, retry, context.body,
                        headers, token, retryPolicy, listener, callback);
                // context.body was already passed as an argument, so clearing the field here does
                // not take the body away from the call just made.
                context.body = null;
            } else {
                context.body = null;
                client.completeAction(info, response, callback);
            }
        } else {
            context.body = null;
            client.completeAction(info, response, callback);
        }
    }
}

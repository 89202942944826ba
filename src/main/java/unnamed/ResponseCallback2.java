/*
 * OkHttp callback for a RequestTask. A failure is turned into a status code and message for the
 * task's handleError; a response is passed to a ResponseDispatcher.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 拿到响应的时候，回调到这里，这里先放到异步后台线程里面去做.
 */

class ResponseCallback2 implements Callback {
    final RequestTask request;

    ResponseCallback2(RequestTask request) {
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        String error = e.getMessage();
        int code = request.getStatusCodeByException(e);
        // A cancelled call reports -2 and a fixed message, overriding the code mapped from the
        // exception.
        if (call.isCanceled()) {
            code = -2;
            error = "user cancelled";
        }
        request.handleError(request.currentRequest, code, error, request.completionHandler);
    }

    @Override
    public void onResponse(Call call, final Response resp) throws IOException {
        com.qiniu.android.utils.AsyncRun.runInBack(new ResponseDispatcher(this, resp));
    }
}

/*
 * Callback that receives a key, the Qiniu response info and a JSON body.
 */
package unnamed;

import org.json.JSONObject;

public interface CompleteListener {
    void complete(String key, com.qiniu.android.http.ResponseInfo responseInfo, JSONObject response);
}

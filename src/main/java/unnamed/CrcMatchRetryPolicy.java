/*
 * Decides whether an upload response calls for another attempt. It skips a retry only when the
 * response is OK, holds both ctx and crc32, and the crc32 equals the checksum given at
 * construction.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

class CrcMatchRetryPolicy implements RetryPolicy {

    CrcMatchRetryPolicy(UploadTask owner, String crc32) {
        this.owner = owner;
        this.crc32 = crc32;
    }

    final UploadTask owner;
    final String crc32;
    
    @Override
    public boolean shouldRetry(ResponseInfo info, JSONObject response) {
        if (response == null) return true;
        String ctx=null, crc32=null;
        boolean need = true;
        try {
            ctx = response.getString("ctx");
            crc32 = String.valueOf(response.getLong("crc32"));
        } catch (JSONException e) { }
        // Example: expected "12345" and a response crc32 of 12345 becomes "12345", so they match
        // and no retry is requested.
        if(info.isOK() && ctx != null && crc32 != null && this.crc32.equals(crc32)) need = false;
        return need;
    }
}

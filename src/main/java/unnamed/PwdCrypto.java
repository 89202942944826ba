/*
 * Encrypts a password joined with the id from DeviceUtils.getImei, through DataCipher, using a key
 * built from that same id.
 */
package unnamed;

import android.text.TextUtils;

import com.zalvitro.pi.utils.DeviceUtils;

import java.io.UnsupportedEncodingException;

public class PwdCrypto {
    public static String desPwdData(String pwdString) {
        String key = DeviceUtils.getImei();
        String tempStr = pwdString + "_" + key;
        String PwdKey = "";
        // The substring needs a non-empty id, so with a null or empty id the key stays empty.
        if (!TextUtils.isEmpty(key)) {
            PwdKey = key.substring(0, 1) + "\u0013\ufffd=\ufffd9\ufffd\ufffd";
        }
        String encryptResult = "";
        try {
            encryptResult = DataCipher.dataEncrypt(tempStr, PwdKey.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encryptResult;
    }
}

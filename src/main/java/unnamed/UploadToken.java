/*
 * Parses an upload token made of three colon-separated parts into an UploadToken. The third part
 * is URL-safe Base64 JSON whose scope and deadline must be present. parse returns null for any
 * malformed input. The first part becomes accessKey, and the segment of the policy scope before
 * its first colon becomes scope.
 */
package unnamed;

import com.qiniu.android.utils.UrlSafeBase64;

import org.json.JSONObject;

public final class UploadToken {
  public final String token;
  public final String accessKey;
  public final String scope;
  
  private String returnUrl = null;
  
  private UploadToken(String returnUrl, String token, String accessKey, String scope){
    this.returnUrl = returnUrl;
    this.token = token; this.accessKey = accessKey; this.scope = scope;
  }
  
  public boolean hasReturnUrl() {
    return !this.returnUrl.equals("");
  }
  
  public static boolean isInvalid(UploadToken uploadToken) {
    return uploadToken == null || !uploadToken.isValid();
  }
  
  /**
   * Concatenates without a separator, so accessKey "AK" and scope "photos" give "AKphotos"; null
   * parts are skipped.
   */
  public String index() {
    String str = "";
    if (this.accessKey != null) {
      str = str + this.accessKey;
    }
    if (this.scope != null) {
      str = str + this.scope;
    }
    return str;
  }
  
  public boolean isValid() {
    if ((this.accessKey != null) && (!this.accessKey.isEmpty()) && (this.scope != null) && (!this.scope.isEmpty())) {
      return true;
    }
    return false;
  }
  
  @Override
  public String toString() {
    return this.token;
  }
  
  // 解析 token
  public static UploadToken parse(String token)
  {
    if (token == null)
      return null; 
    String[] parts = null;
    try
    {
      parts = token.split(":");
    }
    catch (Exception e)
    {
      return null;
    }
    // Exactly three parts are required; the middle part is never read.
    if (parts.length != 3) {
      return null;
    }
    byte[] policyBytes = UrlSafeBase64.decode(parts[2]);
    JSONObject policy;
    try
    {
      String policyJson = new String(policyBytes);
      policy = new JSONObject(policyJson);
    }
    catch (Exception e)
    {
      return null;
    }
    String scope = policy.optString("scope");
    if (scope.equals("")) {
      return null;
    }
    String[] scopeParts = new String[2];
    try
    {
      // A scope of "photos:cat.jpg" yields bucket "photos", while a scope without a colon is used
      // whole.
      scopeParts = scope.split(":");
    }
    catch (Exception e)
    {
    }
    String bucket = "";
    if (scopeParts.length > 0) {
      bucket = scopeParts[0];
    }
    int deadline = policy.optInt("deadline");
    // optInt yields 0 both for a missing deadline and for an explicit zero, so either one rejects
    // the token.
    if (deadline == 0) {
      return null;
    }
    // optString returns an empty string when returnUrl is absent, which hasReturnUrl treats as
    // having no URL.
    return new UploadToken(policy.optString("returnUrl"), token, parts[0], bucket);
  }
}

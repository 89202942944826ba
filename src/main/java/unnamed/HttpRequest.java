/*
 * Holds one outgoing HTTP request with its defaults filled in, plus an optional host pair that
 * getInetAddress turns into an InetAddress.
 */
package unnamed;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public byte[] body;
    public final int timeoutMs;

    public String hostName;
    public String hostAddress;

    public HttpRequest(String url, String method, Map<String, String> headers, byte[] body, int timeoutMs) {
        this.url = url;
        // A null method, headers or body becomes GET, an empty HashMap or an empty array, so
        // readers need no null checks.
        if (method == null) {
            method = "GET";
        }
        this.method = method;
        if (headers == null) {
            headers = new HashMap<>();
        }
        this.headers = headers;
        if (body == null) {
            body = new byte[0];
        }
        this.body = body;
        this.timeoutMs = timeoutMs;
    }

    /**
     * Returns null if either host field is missing, the address is empty or resolution throws;
     * otherwise the address bytes are labelled with hostName, which getByAddress does not look up.
     */
    public java.net.InetAddress getInetAddress() {
        if (hostName == null
                || hostAddress == null
                || hostAddress.length() == 0) {
            return null;
        }
        try {
            InetAddress address = InetAddress.getByName(hostAddress);
            return InetAddress.getByAddress(hostName, address.getAddress());
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * OkHttp event listener that records when each phase of a call happens, writing into a
 * RequestTask's timing object. OkHttp calls these methods in call order, from callStart through
 * DNS, connect, TLS, request and response to callEnd or callFailed, and each method writes the
 * current time into its own field. A failure callback writes the same end field as its success
 * partner, so that end time is set on either outcome. A callback that fires more than once, such
 * as connectStart on a new attempt, overwrites the earlier value.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

class TimingEventListener extends EventListener {
    /**
     * Every callback writes into recorder.timing, so one listener serves one recorder.
     */
    final RequestTask recorder;

    TimingEventListener(RequestTask recorder) {
        this.recorder = recorder;
    }

    @Override
    public void callEnd(Call call) {
        recorder.timing.callEndTime = new Date();
    }

    /**
     * Writes callEndTime just as callEnd does, so the field is set whether the call succeeds or
     * fails.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        recorder.timing.callEndTime = new Date();
    }

    @Override
    public void callStart(Call call) {
        recorder.timing.callStartTime = new Date();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        recorder.timing.connectEndTime = new Date();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        // Uses a separate field, so a failed attempt leaves connectEndTime unset.
        recorder.timing.connectFailedTime = new Date();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        recorder.timing.connectStartTime = new Date();
        // Address and port of the peer being connected to.
        recorder.timing.remoteAddress = inetSocketAddress.getAddress().getHostAddress();
        recorder.timing.port = inetSocketAddress.getPort();
        // hostIp is whatever com.qiniu.android.utils.a.getHostIP() returns.
        recorder.timing.hostIp = com.qiniu.android.utils.a.getHostIP();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> list) {
        recorder.timing.dnsEndTime = new Date();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        recorder.timing.dnsStartTime = new Date();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        recorder.timing.requestBodyEndTime = new Date();
        // byteCount is the number of body bytes OkHttp reports as written.
        recorder.timing.requestBodyBytes = byteCount;
    }

    @Override
    public void requestFailed(Call call, IOException ioe) {
        recorder.timing.requestBodyEndTime = new Date();
        // A failed request records zero bytes, replacing any count from an earlier requestBodyEnd.
        recorder.timing.requestBodyBytes = 0;
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        // Counts characters in the headers' string form, one "name: value" line per header, not
        // bytes on the wire; the single header "Host: x.com" gives 12, newline included.
        recorder.timing.requestHeadersLength = request.headers().toString().length();
    }

    @Override
    public void requestHeadersStart(Call call) {
        recorder.timing.requestHeadersStartTime = new Date();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        // Only the end time is kept; the response body size is not recorded.
        recorder.timing.responseBodyEndTime = new Date();
    }

    @Override
    public void responseFailed(Call call, IOException ioe) {
        // Writes the same field as responseBodyEnd.
        recorder.timing.responseBodyEndTime = new Date();
    }

    @Override
    public void responseHeadersStart(Call call) {
        recorder.timing.responseHeadersStartTime = new Date();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        recorder.timing.secureConnectEndTime = new Date();
    }

    @Override
    public void secureConnectStart(Call call) {
        recorder.timing.secureConnectStartTime = new Date();
    }

    /**
     * This callback and the four after it record nothing.
     */
    @Override
    public void requestBodyStart(Call call) {
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
    }

    @Override
    public void responseBodyStart(Call call) {
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
    }
}

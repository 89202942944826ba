/*
 * Hostname verifier that hands each check to the default HttpsURLConnection verifier, read at the
 * moment of the call.
 */
package com.zalvitro.pi.ui.my.about;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class SystemHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}

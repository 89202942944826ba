/*
 * Sends an HTTP GET and returns the response body decoded as UTF-8, including the body of an error
 * page.
 */
package com.zalvitro.pi.my;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Reads a page as a browser would (what the app's web view shows). */
final class Http {
    private Http() {
    }

    static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // For status 400 and above, getInputStream would throw, so the error stream is read to
        // still return the page text.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}

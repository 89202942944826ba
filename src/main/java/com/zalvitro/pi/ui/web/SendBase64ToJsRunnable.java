/*
 * Runs on the main thread to deliver a Base64 image to the page. It calls the JavaScript function
 * getBase64FromApp with a JSON object whose img field holds the data.
 */
package com.zalvitro.pi.ui.web;

import org.json.JSONException;
import org.json.JSONObject;

class SendBase64ToJsRunnable implements Runnable {

    final ImageEncodeRunnable imageEncoder;
    final String encodedImage;

    SendBase64ToJsRunnable(ImageEncodeRunnable imageEncoder, String encodedImage) {
        this.imageEncoder = imageEncoder;
        this.encodedImage = encodedImage;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        try {
            // On a JSONException the object stays empty, and {} is sent.
            json.put("img", encodedImage);
        } catch (JSONException e) {
        }
        // The JSON text sits inside single quotes, so the page function receives it as a string to
        // parse.
        String url = "javascript:getBase64FromApp('" + json + "')";

        this.imageEncoder.webView.loadUrl(url);
    }

}

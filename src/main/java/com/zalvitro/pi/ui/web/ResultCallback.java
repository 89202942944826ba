/*
 * Two-outcome callback for a typed result, each call carrying the pay type the request was made
 * for.
 */
package com.zalvitro.pi.ui.web;

public interface ResultCallback<T>{
    void onSuccessCallback(String payType,T result);
    void onFailureCallback(String payType,T result);
}

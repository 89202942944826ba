/*
 * Hands every client and server certificate check, and the list of accepted issuers, to the
 * platform's default X509 trust manager, which the constructor looks up once and keeps. A rejected
 * chain surfaces as the delegate's CertificateException.
 */
package com.zalvitro.pi.ui.web;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of the web screens' TLS socket factory: it trusts what the platform's default
 * trust store trusts.
 */
class CertTrustManager implements X509TrustManager {

    final ActivityMostBase activity;
    private final X509TrustManager systemTrustManager;

    CertTrustManager(ActivityMostBase activity) {
        this.activity = activity;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            // The first X509TrustManager among the factory's managers is used; if there is none,
            // construction throws IllegalStateException.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new IllegalStateException("no X509TrustManager in the platform trust store");
            }
            systemTrustManager = found;
        } catch (java.security.GeneralSecurityException e) {
            // Checked lookup failures are rethrown unchecked, so construction either yields a
            // working delegate or fails.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }
}

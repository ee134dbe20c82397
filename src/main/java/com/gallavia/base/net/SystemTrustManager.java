/*
 * Wraps the platform's default X.509 trust manager so ApiClient can install it on both its
 * SSLContext and OkHttp. The delegate is looked up once per instance, and client checks, server
 * checks and the accepted-issuer list all forward to it.
 */
package com.gallavia.base.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class SystemTrustManager implements X509TrustManager {

	final ApiClient client;

	private final X509TrustManager platformTrustManager;

	SystemTrustManager(ApiClient apiClient){
		this.client = apiClient;
		this.platformTrustManager = findPlatformTrustManager();
	}

	// Looks up the platform's default X.509 trust manager.
	private static X509TrustManager findPlatformTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		// Reached when the factory fails or yields no X509TrustManager. The checks below then
		// reject every certificate chain.
		return null;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain,
			String authType) throws CertificateException {
		if (platformTrustManager == null) {
			throw new CertificateException("No platform trust manager available");
		}
		platformTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain,
			String authType) throws CertificateException {
		if (platformTrustManager == null) {
			throw new CertificateException("No platform trust manager available");
		}
		platformTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		if (platformTrustManager == null) {
			// Returns an empty array rather than null when no delegate exists.
			return new X509Certificate[0];
		}
		return platformTrustManager.getAcceptedIssuers();
	}
}

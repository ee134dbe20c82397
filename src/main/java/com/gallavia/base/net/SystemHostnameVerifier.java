/*
 * Passes host name checks to the default verifier that HttpsURLConnection holds when verify runs
 * and returns its answer unchanged. ApiClient installs it on every OkHttp client it builds.
 */
package com.gallavia.base.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class SystemHostnameVerifier implements HostnameVerifier {

	final ApiClient client;

	SystemHostnameVerifier(ApiClient apiClient){
		this.client = apiClient;
	}

	@Override
	public boolean verify(String paramString, SSLSession paramSSLSession) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(paramString, paramSSLSession);
	}
}

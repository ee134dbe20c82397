/*
 * Rewrites cache headers for each OkHttp call. With caching on, the request accepts stored copies
 * up to a year stale; with it off, only the response header changes.
 */
package com.gallavia.base.net;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

class CacheInterceptor implements Interceptor {

	final ApiClient client;

	final boolean useCache;

	CacheInterceptor(ApiClient apiClient, boolean userCache){
		this.client = apiClient;
		this.useCache = userCache;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		CacheControl.Builder builder = new CacheControl.Builder();
		// Zero max-age makes every stored copy count as stale, so max-stale alone decides whether
		// it may be served.
		builder.maxAge(0, TimeUnit.SECONDS);
		builder.maxStale(365, TimeUnit.DAYS);
		CacheControl cacheControl = builder.build();
		Request request = chain.request();
		Request updateRequest = useCache ? request.newBuilder().cacheControl(cacheControl).build() : request;
		Response response = chain.proceed(updateRequest);
		// Cached responses may be up to four weeks stale.
		return useCache ? response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, only-if-cached, max-stale=" + 2419200).build() :
				response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public ,max-age=" + 0).build();
	}
}

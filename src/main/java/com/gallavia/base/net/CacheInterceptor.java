package com.gallavia.base.net;

import e.ak;
import e.as;
import e.ay;
import e.i;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

class CacheInterceptor implements ak {

	final ApiClient client;

	final boolean useCache;

	CacheInterceptor(ApiClient apiClient, boolean userCache){
		this.client = apiClient;
		this.useCache = userCache;
	}

	@Override
	public ay a(ak.a_2 chain) throws IOException {
		i.a_2 builder = new i.a_2();
		builder.a(0, TimeUnit.SECONDS);
		builder.b(365, TimeUnit.DAYS);
		i cacheControl = builder.e();
		as request = chain.a();
		as updateRequest = useCache ? request.f().a(cacheControl).d() : request;
		ay response = chain.a(updateRequest);
		// Cached responses may be up to four weeks stale.
		return useCache ? response.i().b("Pragma").a("Cache-Control", "public, only-if-cached, max-stale=" + 2419200).a() :
				response.i().b("Pragma").a("Cache-Control", "public ,max-age=" + 0).a();
	}
}

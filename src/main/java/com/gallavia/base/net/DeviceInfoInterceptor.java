package com.gallavia.base.net;

import android.os.Build;

import com.gallavia.base.util.DeviceInfo;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

class DeviceInfoInterceptor implements Interceptor {
	
	final ApiClient client;

	DeviceInfoInterceptor(ApiClient apiClient){
		this.client = apiClient;
	}
	
	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		
		Request request = chain.request();
		HttpUrl originalHttpUrl = request.url();
		// Only this exact host string matches, so a request to localhost still gets the
		// parameters.
		if(originalHttpUrl.host().equals("127.0.0.1")){
			Response response = chain.proceed(chain.request());
			return response;
		}else{
			// addQueryParameter appends, so a URL like .../detail.php?type=song gains thirteen
			// more pairs ending in os=android. Any parameter of the same name already present is
			// kept alongside the new one.
			HttpUrl url = originalHttpUrl.newBuilder()
					.addQueryParameter("device_id", DeviceInfo.getInstance().deviceId)
					.addQueryParameter("brand", DeviceInfo.getInstance().brand)
					.addQueryParameter("sdk_version", DeviceInfo.getInstance().sdkVersion)
					.addQueryParameter("system_version", Build.VERSION.RELEASE)
					.addQueryParameter("product", DeviceInfo.getInstance().product)
					.addQueryParameter("model", DeviceInfo.getInstance().model)
					.addQueryParameter("hardware", DeviceInfo.getInstance().hardware)
					.addQueryParameter("system_id",DeviceInfo.getInstance().buildId)
					.addQueryParameter("manufacturer",DeviceInfo.getInstance().manufacturer)
					.addQueryParameter("version_code",DeviceInfo.getInstance().screenSize)
					.addQueryParameter("ver",DeviceInfo.getInstance().networkName)
					.addQueryParameter("market",DeviceInfo.getInstance().channel)
					.addQueryParameter("os","android")
					.build();
			Request updateRequest = request.newBuilder().url(url).build();
			Response response = chain.proceed(updateRequest);
			return response;
		}
	}
}

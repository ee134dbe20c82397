package com.gallavia.base.net;

import android.os.Build;

import com.gallavia.base.util.DeviceInfo;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.URLEncoder;

class DeviceInfoInterceptor implements Interceptor {
	
	final ApiClient client;

	DeviceInfoInterceptor(ApiClient apiClient){
		this.client = apiClient;
	}
	
	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		
		Request request = chain.request();
		HttpUrl originalHttpUrl = request.url();
		if(originalHttpUrl.host().equals("127.0.0.1")){
			Response response = chain.proceed(chain.request());
			return response;
		}else{
			HttpUrl url = originalHttpUrl.newBuilder()
					.addQueryParameter("device_id", URLEncoder.encode(DeviceInfo.getInstance().deviceId))
					.addQueryParameter("brand", URLEncoder.encode(DeviceInfo.getInstance().brand))
					.addQueryParameter("sdk_version", URLEncoder.encode(DeviceInfo.getInstance().sdkVersion))
					.addQueryParameter("system_version", URLEncoder.encode(Build.VERSION.RELEASE))
					.addQueryParameter("product", URLEncoder.encode(DeviceInfo.getInstance().product))
					.addQueryParameter("model", URLEncoder.encode(DeviceInfo.getInstance().model))
					.addQueryParameter("hardware", URLEncoder.encode(DeviceInfo.getInstance().hardware))
					.addQueryParameter("system_id",URLEncoder.encode(DeviceInfo.getInstance().buildId))
					.addQueryParameter("manufacturer",URLEncoder.encode(DeviceInfo.getInstance().manufacturer))
					.addQueryParameter("version_code",URLEncoder.encode(DeviceInfo.getInstance().screenSize))
					.addQueryParameter("ver",URLEncoder.encode(DeviceInfo.getInstance().networkName))
					.addQueryParameter("market",URLEncoder.encode(DeviceInfo.getInstance().channel))
					.addQueryParameter("os","android")
					.build();
			Request updateRequest = request.newBuilder().url(url).build();
			Response response = chain.proceed(updateRequest);
			return response;
		}
	}
}

package com.gallavia.base.net;

import android.os.Build;

import com.gallavia.base.util.DeviceInfo;

import e.ai;
import e.ak;
import e.as;
import e.ay;

import java.io.IOException;
import java.net.URLEncoder;

class DeviceInfoInterceptor implements ak {
	
	final ApiClient client;

	DeviceInfoInterceptor(ApiClient apiClient){
		this.client = apiClient;
	}
	
	@Override
	public ay a(ak.a_2 chain) throws IOException {
		
		as request = chain.a();
		ai originalHttpUrl = request.a();
		if(originalHttpUrl.i().equals("127.0.0.1")){
			ay response = chain.a(chain.a());
			return response;
		}else{
			ai url = originalHttpUrl.u()
					.a("device_id", URLEncoder.encode(DeviceInfo.getInstance().deviceId))
					.a("brand", URLEncoder.encode(DeviceInfo.getInstance().brand))
					.a("sdk_version", URLEncoder.encode(DeviceInfo.getInstance().sdkVersion))
					.a("system_version", URLEncoder.encode(Build.VERSION.RELEASE))
					.a("product", URLEncoder.encode(DeviceInfo.getInstance().product))
					.a("model", URLEncoder.encode(DeviceInfo.getInstance().model))
					.a("hardware", URLEncoder.encode(DeviceInfo.getInstance().hardware))
					.a("system_id",URLEncoder.encode(DeviceInfo.getInstance().buildId))
					.a("manufacturer",URLEncoder.encode(DeviceInfo.getInstance().manufacturer))
					.a("version_code",URLEncoder.encode(DeviceInfo.getInstance().screenSize))
					.a("ver",URLEncoder.encode(DeviceInfo.getInstance().networkName))
					.a("market",URLEncoder.encode(DeviceInfo.getInstance().channel))
					.a("os","android")
					.c();
			as updateRequest = request.f().a(url).d();
			ay response = chain.a(updateRequest);
			return response;
		}
	}
}

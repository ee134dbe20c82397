/*
 * Keeps a process-wide map of endpoint URLs fetched from the configuration service and resolves
 * keys against it, falling back to UrlConstants.defaultUrls.
 */
package com.gallavia.base.net;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlConfigManager {

	
	public static UrlConfigManager getInstance(){
		return UrlConfigHolder.instance;
	}
	
	private static class UrlConfigHolder{
		public static UrlConfigManager instance = new UrlConfigManager();
	}
	
	Map<String, String> urlMap = new HashMap<>();
	
	/**
	 * Starts both fetches at once without waiting. Replies can arrive in either order, and both
	 * merge into urlMap, with the later one overwriting shared keys.
	 */
	public void refresh(){
        fetchConfig(true);
        fetchConfig(false);
	}
	
	public void fetchConfig(boolean cache){
        ApiClient.getApi(cache).urlConfig("http://api.songconfig.example/api/getconfig.php", "")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new UrlConfigSubscriber(this));
	}
	
	public String getUrl(String key){
		String url = "";
		if (null != urlMap && urlMap.size() > 0)
			url = urlMap.get(key);
		// An absent or empty fetched value falls back to the default. A key found in neither map
		// yields null.
		if(TextUtils.isEmpty(url) && UrlConstants.defaultUrls != null)
			url = UrlConstants.defaultUrls.get(key);
		return url;
	}
}

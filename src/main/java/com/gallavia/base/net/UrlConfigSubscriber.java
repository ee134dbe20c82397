/*
 * Merges a configuration reply into UrlConfigManager.urlMap. Errors and completion are ignored, so
 * a failed fetch leaves the earlier entries and the defaults in use.
 */
package com.gallavia.base.net;

import com.gallavia.base.net.resp.RespBody;

import java.util.HashMap;
import java.util.Set;

import rx.Subscriber;

class UrlConfigSubscriber extends Subscriber {
	
	final UrlConfigManager client;
	
	UrlConfigSubscriber(UrlConfigManager client){
		super();
        this.client = client;
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
	}

	@Override
	public void onNext(Object t) {
        handleConfig((RespBody.UrlConfig) t);
	}
	
	public void handleConfig(RespBody.UrlConfig resp){
		if(resp == null || resp.getContent() == null || resp.getContent().size() <= 0)
			return;
		Set<String> outerKeys = resp.getContent().keySet();
		
		for (String outerKey : outerKeys) {
			HashMap<String, String> urlMap = (HashMap<String, String>) resp.getContent().get(outerKey);
			if(urlMap == null || urlMap.size() <=0)
				continue;
			for (String innerKey : urlMap.keySet()) {
				// Keys flatten to outer_inner, so outer "hot" with inner "hot_album" gives
				// hot_hot_album, matching UrlConstants.HOT_HOT_ALBUM. handleConfig only adds or
				// overwrites entries.
				String key = outerKey + "_" + innerKey;
				client.urlMap.put(key, (String) urlMap.get(innerKey));
			}
		}
		
	}
	
}

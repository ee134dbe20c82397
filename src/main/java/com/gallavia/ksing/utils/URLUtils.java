/*
 * Turns a link's query string into a GuangChang.Item and offers small string helpers for URLs and
 * paths. parseItem passes the link to parseParams, which uses extractQuery to take the text after
 * the first '?'. parseItem then checks each UrlParam against the resulting map, decodes some of
 * the values, and returns null when a required key is missing or isSupport fails. getBaseUrl,
 * splitPath and replaceHost each work only on their own arguments and share no state.
 */
package com.gallavia.ksing.utils;

import android.text.TextUtils;

import com.gallavia.ksing.bean.GuangChang;

import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses a query string into a GuangChang.Item. Note that parseParams lowercases every key;
 * values keep their case.
 */
public class URLUtils {

	private final static String TAG	= "URLUtils";

	/**
	 * Each constant names a query key. optional false marks the keys whose absence or empty value
	 * makes parseItem return null: url, data_type and access_type.
	 */
	enum UrlParam{
		TITLE("title", true),
		IMAGE("image", true),
		IMG("img", true),
		URL("url", false),
		DATA_TYPE("data_type", false),
		ACCESS_TYPE("access_type", false),
		KEYWORDS("keywords", true),
		VIEW_TYPE("view_type", true),
		CLOSE_VIEW("close_view", true),
		CONTENTS("contents", true),
		AUTOFOCUS("autofocus",true);

		private String key = "title";
		private boolean optional = false;
		UrlParam(String key, boolean optional){
			this.key = key;
			this.optional	= optional;
		}
	}

	public static GuangChang.Item parseItem(String param){
		GuangChang.Item item = null;

		// Null and empty input return null here. Input without a '?' also ends in null, because
		// the resulting empty map lacks every required key.
		if(TextUtils.isEmpty(param)){
			return item;
		}

		try{
			Map<String, String> params = parseParams(param);
			item = new GuangChang.Item();

			String temp	= params.get(UrlParam.CLOSE_VIEW.key);
			if (!TextUtils.isEmpty(temp) && temp.equalsIgnoreCase("1")) { // when close_view == "1", we do not need parse others
				item.isClose	= true;
				return item;
			}

			// Values are read in declaration order, so when both image and img are present, the
			// later img value overwrites image.
			for( UrlParam urlParam: UrlParam.values()){
				if(urlParam == null || TextUtils.isEmpty(urlParam.key))
					return null;

				String value	= params.get(urlParam.key);

				if(!TextUtils.isEmpty(value)){

					Logger.error(TAG, value);

					switch (urlParam){

						case TITLE:
							// UTF-8 decoding turns %3A%2F into :/ and + into a space. A malformed
							// escape throws IllegalArgumentException, which the catch below turns
							// into a null result.
							item.title	= URLDecoder.decode(value, "UTF-8");
							break;
						case IMAGE:
							item.image	= URLDecoder.decode(value, "UTF-8");
							break;
						case IMG:
							item.image	= URLDecoder.decode(value, "UTF-8");
							break;
						case KEYWORDS:
							item.keywords	= URLDecoder.decode(value, "UTF-8");
							break;
						case URL:
							item.url	= URLDecoder.decode(value, "UTF-8");
							break;
						case ACCESS_TYPE:
							// The type fields keep their raw, undecoded text.
							item.access_type	= value;
							break;
						case DATA_TYPE:
							item.datatype	= value;
							break;
						case VIEW_TYPE:
							item.view_type	= value;
							break;
						case CONTENTS:
							item.mContents	= URLDecoder.decode(value, "UTF-8");
							break;
						case CLOSE_VIEW:
							if ("1".equalsIgnoreCase(value)) {
								item.isClose	= true;
							}
							break;
						case AUTOFOCUS:
							item.autoFocus=value;
							break;
						default:
							break;
					}
				}else if(!urlParam.optional){
					return null;
				}
			}

			// Even with every required key present, the item is kept only if isSupport returns
			// true.
			if (item.isSupport()) {
				return item;
			} else {
				return null;
			}

		}catch (Exception e){
			e.printStackTrace();
		}

		return null;
	}

	// 得到获取URL的base路径
	public static String getBaseUrl(String url) {
		String baseUrl = null;
		url = url.trim().toLowerCase();
		String[] rets = url.split("[?]");
		if ((url.length() > 0) && (rets.length > 1) && (rets[0] != null)) {
			baseUrl = rets[0];
		}
		return baseUrl;
	}

	public static String[] splitPath(String str) {
		// Splits at the last '/', which must be neither the first nor the last character; null or
		// strings shorter than four give null. Example: "/sd/a.mp3" gives "/sd" and "a.mp3", while
		// "abc/" gives null because its slash is the last character.
		String[] strings = null;
		if (str == null ||str.length() < 4) {
			return strings;
		}
        int index = str.lastIndexOf("/");
        strings = new String[2];
        if (index > 0 && index <= str.length() -2) {
        	strings[0] = str.substring(0, index);
        	strings[1] = str.substring(index + 1);
            System.out.println("ret_0: " + strings[0]);
            System.out.println("ret_1: " + strings[1]);
        }else {
        	strings = null;
        }
        return strings;
	}
	
	public static String checkProtocol(String url) {
		try {
			String httpUrl = url.replaceFirst(url.substring(0,url.indexOf("://")), "http");
			URL httpurl = new URL(httpUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String replaceHost(String url, String newHost) {
		try {
			int protocalPos = url.indexOf("://");
			String protocol = url.substring(0,protocalPos);
			String httpUrl = url.replaceFirst(protocol, "http");
			URL httpurl = new URL(httpUrl);
			System.out.println("URL is " + httpurl.toString());
			System.out.println("protocol is " + httpurl.getProtocol());
			System.out.println("authority is " + httpurl.getAuthority());
			System.out.println("file name is " + httpurl.getFile());
			System.out.println("host is " + httpurl.getHost());
			System.out.println("path is " + httpurl.getPath());
			System.out.println("port is " + httpurl.getPort());
			System.out.println("default port is " + httpurl.getDefaultPort());
			System.out.println("query is " + httpurl.getQuery());
			System.out.println("ref is " + httpurl.getRef());
			url = protocol + "://" + newHost + httpurl.getFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}
	// 得到获取URL的query
	private static String extractQuery(String url) {
		String query = null;
		// Returns only the text between the first and second '?', or null when there is no '?' or
		// nothing follows it; a null url throws.
		url = url.trim();
		String[] rets = url.split("[?]");
		if ((url.length() > 1) && (rets.length > 1) && (rets[1] != null)) {
			query = rets[1];
		}
		return query;
	}

	// 输入url的param参数, 返回各个参数名和值的键值对象
	public static Map<String, String> parseParams(String url) {
		Map<String, String> params = new HashMap<String, String>();
		// param&param1=12345&param2=54321
		String query = extractQuery(url);
		if (query != null) {
			// Example: "p?a=1&&B=2&c&k=x=y" gives a→1, b→2, c→"" and k→x. The empty segment is
			// skipped, a value stops at its next '=', and a later duplicate key overwrites an
			// earlier one.
			String[] result = query.split("[&]");
			for (String param : result) {
				String[] f = param.split("[=]");
				if (f.length > 1) {
					params.put(f[0].toLowerCase(), f[1]);
				} else {
					if (!"".equals(f[0])) {
						params.put(f[0].toLowerCase(), "");
					}
				}
			}
		}
		return params;
	}
}

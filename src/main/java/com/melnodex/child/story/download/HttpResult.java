/*
 * Holds the outcome of one HTTP request: status code, raw body bytes, timing values, metadata
 * strings and a success flag, all public fields that the request code fills in. From these fields
 * it decodes the body as text and computes a transfer rate.
 */
package com.melnodex.child.story.download;

import java.io.UnsupportedEncodingException;

import com.melnodex.utils.text.TextDecoder;

public class HttpResult {

	public HttpResult() {
		createdTime = System.currentTimeMillis();
		updatedTime = createdTime;
	}
	
	public int statusCode = 0;
	public byte[] data;
	public long createdTime;
	public long updatedTime;
	public long elapsed = 0;
	public long startTime;
	public long endTime;
	public String errorMessage = "";
	public String url = "";
	public String contentType = "";
	public String encoding = "";
	public String md5 = "";
	public String cacheKey = "";
	/**
	 * request result, true means statusCode >= 200 && statusCode <= 299
	 */
	public boolean success = false;

	public boolean isSuccess() {
		return success;
	}
	public String getText() {
		return decodeText("UTF-8");
	}

	public String decodeText(String charset) {
		String value = null;
		// Gives null when the request did not succeed, when data is null, or when decoding throws.
		if (isSuccess() && data != null) {
			TextDecoder decoder = new TextDecoder();
			try {
				value = decoder.decode(data, charset);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Throwable e) {
			}
		}
		return value;
	}

	public long getRate() {
		if (data != null) {
			// Bytes per second when elapsed is a positive number of milliseconds, for example 4096
			// bytes over 500 ms gives 8192. When elapsed is 0, the raw length is returned.
			return elapsed > 0 ? (data.length * 1000L / elapsed) : data.length;
		}
		return 0;
	}
	
}

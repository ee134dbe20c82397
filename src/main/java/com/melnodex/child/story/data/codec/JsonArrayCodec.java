/*
 * Eagerly created singleton codec for JSON arrays: encode and decode move between arrays and bytes
 * in the platform charset, while parseResponse first unwraps server text and then wraps the array
 * in a Response2.
 */
package com.melnodex.child.story.data.codec;

import com.melnodex.common.util.StringUtils;
import com.melnodex.core.text.ResponseDecoder;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayCodec implements Codec<JSONArray> {

	private JsonArrayCodec() {
	}

	private static JsonArrayCodec instance = new JsonArrayCodec();

	public static JsonArrayCodec getInstance() {
		return instance;
	}

	public byte[] encode(JSONArray t) {
		byte[] byteValue = null;
		// A null array, or an OutOfMemoryError while building the string, yields null.
		if (t == null) {
			return null;
		}
		try {
			String jsonStr = t.toString();
			byteValue = jsonStr.getBytes();
		} catch (OutOfMemoryError e) {

		}
		return byteValue;
	}

	@Override
	public Response2<JSONArray> parseResponse(byte[] valueBytes) {
		JSONArray t = null;
		Response2<JSONArray> result = null;
		// Bytes must be non-null; empty text gives a null Response2 rather than an empty one.
		String s = new String(valueBytes);
		if (!StringUtils.isEmpty(s)) {
			result = new Response2<JSONArray>();
			try {
				s = ResponseDecoder.decode(s);
				int pos = s.indexOf("<script");
				// A script tag at index 0 is not cut, since only positions above zero trim.
				if (pos > 0) {
					s = s.substring(0, pos);
				}
			} catch (Exception e) {
			}
			try {
				t = new JSONArray(s);
				result.data = t;
				// Arrays carry no sign or status, so success fixes sign empty and code 200; on a
				// parse error data stays null, sign null and code 0.
				result.sign = "";
				result.code = 200;
			} catch (JSONException e) {
				result.sign = null;
			}

		}

		return result;
	}

	@Override
	public JSONArray decode(byte[] valueBytes) {
		return decodeJsonArray(valueBytes);
	}

	public JSONArray decodeJsonArray(byte[] valueBytes) {

		JSONArray result = null;
		// Unlike parseResponse, the raw text is parsed with no decoding or script trimming; empty
		// or invalid input gives null.
		String s = new String(valueBytes);
		if (!StringUtils.isEmpty(s)) {
			try {
				JSONArray t = new JSONArray(s);
				result =t;
			} catch (Exception e) {
				result = null;
			}
		}
		return result;
	}
}

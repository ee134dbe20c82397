/*
 * Singleton codec for JSON objects whose parseResponse cleans server text before parsing: it trims
 * a trailing script block, runs ResponseDecoder and then ResponseFilter, and reads sign and
 * retCode from the object into a Response2. decode parses raw bytes only, returning null on empty
 * or invalid input.
 */
package com.melnodex.child.story.data.codec;

import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.base.text.ResponseFilter;
import com.melnodex.core.text.ResponseDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectCodec implements Codec<JSONObject> {

	private JsonObjectCodec() {
	}

	private static JsonObjectCodec instance = new JsonObjectCodec();

	public static JsonObjectCodec getInstance() {
		return instance;
	}

	public byte[] encode(JSONObject t) {
		byte[] byteValue = null;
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
	public Response2<JSONObject> parseResponse(byte[] valueBytes) {
		JSONObject t = null;
		Response2<JSONObject> result = null;
		String s = new String(valueBytes);

		if (!StringUtils.isEmpty(s)) {
			result = new Response2<JSONObject>();
			try {
				// cut off any trailing script block before decoding
				int pos = s.indexOf("<script");
				if (pos > 0) {
					s = s.substring(0, pos);
				}
				// If decoding or filtering throws, parsing goes on with the text as last assigned,
				// e.g. trimmed but undecoded.
				s = ResponseDecoder.decode(s);
				s = ResponseFilter.filter(s);
			} catch (Exception e) {
			}
			try {
				t = new JSONObject(s);
				result.data = t;
				// Missing fields default to an empty sign and code 200.
				result.sign = JsonUtils.getString(t, "sign", "");
				result.code = JsonUtils.getInt(t, "retCode", 200);
			} catch (JSONException e) {
				// A null sign with null data marks text that is not a JSON object; code then keeps
				// its default of 0.
				result.sign = null;
			} catch (Exception e) {
				
			}

		}

		return result;
	}
	
	@Override
	public JSONObject decode(byte[] valueBytes) {
		return decodeJsonObject(valueBytes);
	}

	public JSONObject decodeJsonObject(byte[] valueBytes) {
		JSONObject result = null;
		String s = new String(valueBytes);
		if (!StringUtils.isEmpty(s)) {
			try {
				JSONObject t = new JSONObject(s);
				result = t;
			} catch (Exception e) {
				result = null;
			}
		}
		return result;
	}

}

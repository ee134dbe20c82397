/*
 * Singleton JSON object codec that matches JsonObjectCodec except in parseResponse, which decodes
 * before trimming a script block, skips ResponseFilter and takes the status from a ret field
 * instead of retCode.
 */
package com.melnodex.child.story.data.codec;

import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.core.text.ResponseDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LegacyJsonObjectCodec implements Codec<JSONObject> {

	private LegacyJsonObjectCodec() {
	}

	private static LegacyJsonObjectCodec instance = new LegacyJsonObjectCodec();

	public static LegacyJsonObjectCodec getInstance() {
		return instance;
	}

	public byte[] encode(JSONObject t) {
		byte[] byteValue = null;
		// Null input, or running out of memory while serializing, returns null.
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
				// Decoding runs on the whole text first, so the script search sees decoded
				// content; if decode throws, the raw text is parsed.
				s = ResponseDecoder.decode(s);
				int pos = s.indexOf("<script");
				if (pos > 0) {
					s = s.substring(0, pos);
				}
			} catch (Exception e) {
			}
			try {
				t = new JSONObject(s);
				result.data = t;
				result.sign = JsonUtils.getString(t, "sign", "");
				result.code = JsonUtils.getInt(t, "ret", 200);
			} catch (JSONException e) {
				// On a JSON error data stays null, sign becomes null and code keeps its default of
				// 0; other exceptions are not caught here.
				result.sign = null;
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

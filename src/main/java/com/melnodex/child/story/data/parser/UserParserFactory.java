package com.melnodex.child.story.data.parser;

import org.json.JSONException;
import org.json.JSONObject;

import com.melnodex.child.story.data.user.DuoUser;

/**
 * Converters for the user items of the rank, fans and follow lists.
 */
public class UserParserFactory {

    /**
     * @param decode whether name and intro come encoded (DuoUser.fromJsonDecoded)
     */
    public static JsonConverter create(final boolean decode) {
        return new JsonConverter() {
            @Override
            public JSONObject toJson(Object bean) {
                // DuoUser.toString is its JSON, or null when that fails
                String json = bean == null ? null : bean.toString();
                try {
                    return json == null ? null : new JSONObject(json);
                } catch (JSONException e) {
                    return null;
                }
            }

            @Override
            public Object fromJson(JSONObject obj) throws JSONException {
                return DuoUser.fromJsonDecoded(obj, decode);
            }
        };
    }
}

package com.melnodex.child.story.data.parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts one list item between its bean and its JSON object.
 */
public interface JsonConverter {

    JSONObject toJson(Object bean);

    Object fromJson(JSONObject obj) throws JSONException;
}

/*
 * Lets Gson read a Date from a JSON number holding milliseconds since the epoch, so 1000 becomes
 * one second after the epoch. A JSON object or array is not a primitive and makes parsing throw.
 */
package com.gallavia.base.net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

class DateDeserializer implements JsonDeserializer<Date> {

	final ApiClient client;

	DateDeserializer(ApiClient apiClient){
		this.client = apiClient;
	}

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		return parseDate(json, typeOfT, context);
	}

	public Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		return new Date(json.getAsJsonPrimitive().getAsLong());
	}
}

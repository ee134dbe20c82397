package com.gallavia.base.net;

import com.b.a.aa;
import com.b.a.u;
import com.b.a.v;
import com.b.a.w;

import java.lang.reflect.Type;
import java.util.Date;

class DateDeserializer implements v<Date> {

	final ApiClient client;

	DateDeserializer(ApiClient apiClient){
		this.client = apiClient;
	}

	@Override
	public Date b(w json, Type typeOfT, u context)
			throws aa {
		return parseDate(json, typeOfT, context);
	}

	public Date parseDate(w json, Type typeOfT, u context)
			throws aa {
		return new Date(json.v().i());
	}
}

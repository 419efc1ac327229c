/*
 * Converts any input into an instance of a fixed target class using Gson.
 */
package com.jalnevel.websocket.protocol.parser;

import com.google.gson.Gson;

public class ObjectJsonParser<T> implements Parser<T> {

	private final Gson gson = new Gson();
	private Class<T> clazz;

	public ObjectJsonParser(final Class<T> targetClazz) {
		clazz = targetClazz;
	}

	@Override
	public T parse(final Object input) {
		// Non-string inputs are serialized to JSON first, then read back into the target class.
		final String json = input instanceof String ? (String) input : gson.toJson(input);
		return gson.fromJson(json, clazz);
	}

	@Override
	public Class<T> getTargetClass() {
		return clazz;
	}

}

/*
 * Defines converting a raw input object into a typed value, and exposing that target type.
 */
package com.jalnevel.websocket.protocol.parser;

public interface Parser<T> {

	T parse(Object input);

	Class<T> getTargetClass();

}

/*
 * Converts values to and from bytes and parses bytes into Response2 wrappers.
 */
package com.melnodex.child.story.data.codec;

public interface Codec<T> {
	byte[] encode(T t);

	T decode(byte[] valueBytes);

	Response2<T> parseResponse(byte[] valueBytes);
}

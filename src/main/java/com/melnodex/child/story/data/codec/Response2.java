package com.melnodex.child.story.data.codec;

/**
 * A null sign means the body could not be parsed. In that case data is null and code is 0.
 */
public class Response2<T> {
	public T data;//数据
	public String sign;//签名
	public int code;//状态码
}

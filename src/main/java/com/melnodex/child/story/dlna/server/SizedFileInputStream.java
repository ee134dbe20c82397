package com.melnodex.child.story.dlna.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * File stream that reports a fixed length as the number of available bytes.
 */
class SizedFileInputStream extends FileInputStream {
	final HttpServer server;
	final long length;

	SizedFileInputStream(HttpServer hs, File f, long len)
			throws FileNotFoundException {
		super(f);
		server = hs;
		length = len;
	}

	@Override
	public int available() throws IOException {
		// Always reports the length given at construction, not the bytes left. Lengths above
		// Integer.MAX_VALUE wrap when cast to int.
		return (int) length;
	}
}

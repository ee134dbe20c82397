/*
 * Carries the result of one XML download: its file, content type, connect result, error text, URL,
 * and cancel and success flags.
 */
package com.melnodex.child.story.data;

import java.io.File;

public class XmlDownloadResult {
	public File xmlFile;
	public String contentType;
	public int connectResult;
	public String errorMessage;
	public String url;
	public boolean cancelled;
	public boolean success;

	@Override
	public String toString() {
		return "mXmlFile: " + xmlFile + "; connRet: " + connectResult;
	}
}

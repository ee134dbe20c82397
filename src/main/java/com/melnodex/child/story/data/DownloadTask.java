/*
 * Mutable record of one download: where the file goes, how much of it is fetched, its status,
 * priority and retry count. All fields are public and freely set, and the constructors only give
 * starting values.
 */
package com.melnodex.child.story.data;

public class DownloadTask {

	public int rid;
	public String name;
	public int status;
	public int progress;
	public long fileLength;
	public int retryCount;
	public long downLength;
	public int priority;
	public String directory;
	public String sig;

	public String format;
	public String remark = "";
	public String url;
	public int tableId;
	public String artist;
	public int duration;
	public int book;
	public String filePath;

	public DownloadTask() {
	}

	public DownloadTask(int tab_id, int cid, String path, String fileName,
			int status, int length, int curLength, String md5, int process,
			String format, String url, int priority, int retryCount) {

		this.tableId = tab_id;
		this.rid = cid;
		this.directory = path;
		this.name = fileName;
		this.status = status;
		// length and curLength come in as int and widen to the long fields, so a size beyond int
		// range must be written to the fields directly.
		this.fileLength = length;
		this.downLength = curLength;
		this.sig = md5;
		this.progress = process;
		this.format = format;
		this.url = url;
		this.priority = priority;
		this.retryCount = retryCount;
	}

	@Override
	public String toString() {
		// url, remark, artist, duration, book, filePath, priority and retryCount are left out of
		// this text.
		return "rid = " + rid + "; tableId = " + tableId + "; directory = "
				+ directory + "; name = " + name + "; status = " + status
				+ "; filelength = " + fileLength + "; downlength = "
				+ downLength + "; sig = " + sig +"; format = "+ format + "; "+
				"progress = " + progress + ";";
	}
}

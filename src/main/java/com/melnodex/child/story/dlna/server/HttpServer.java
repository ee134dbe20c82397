/*
 * Runs a minimal HTTP/1.1 file server on a port the system picks. The constructor binds the socket
 * and starts an accept thread running AcceptLoop. Each ConnectionHandler runs on its own thread:
 * it reads the request line and headers, maps the path with resolveFile, narrows the bytes with
 * parseRange and streams them with copy. Every response is labelled video/mp4 and closes the
 * connection. If binding fails, stopped is set and getPort reports 0.
 */
package com.melnodex.child.story.dlna.server;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.data.config.DataPathProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;

/**
 * Serves the app's downloaded and cached videos to renderers on the network: GET or HEAD of
 * /<url-encoded file path>, with Range requests. Other files are not served.
 */
class HttpServer {
	private static final String TAG = "DlnaHttpServer";

	boolean stopped = false;
	ServerSocket serverSocket;

	HttpServer() {
		try {
			// Port 0 lets the system choose a free port, which getPort then reports.
			serverSocket = new ServerSocket(0);
			new Thread(new AcceptLoop(this), TAG).start();
		} catch (IOException e) {
			stopped = true;
			Logger.error(TAG, "cannot listen: " + e);
		}
	}

	int getPort() {
		return serverSocket == null ? 0 : serverSocket.getLocalPort();
	}

	void stop() {
		stopped = true;
		try {
			if (serverSocket != null)
				serverSocket.close();
		} catch (IOException e) {
			// already closed
		}
	}

	/**
	 * Only the download and video cache folders are shared.
	 */
	static File resolveFile(String path) throws IOException {
		// substring(1) drops the leading slash before decoding. Canonical paths are compared
		// against a folder path ending in a separator, so a sibling folder whose name merely
		// starts with a shared folder's name does not match.
		File file = new File(URLDecoder.decode(path.substring(1), "UTF-8")).getCanonicalFile();
		String name = file.getPath();
		for (int dir : new int[] { 2, 13 }) {
			String shared = new File(DataPathProvider.getPath(dir)).getCanonicalPath() + File.separator;
			// A directory inside a shared folder is refused as well, since only regular files
			// pass.
			if (name.startsWith(shared) && file.isFile())
				return file;
		}
		return null;
	}

	/**
	 * "bytes=100-199" of 1000 gives {100, 199}; "bytes=100-" runs to the end, "bytes=-100" is the
	 * last 100 bytes. Null when the range cannot be served.
	 */
	static long[] parseRange(String range, long length) {
		if (range == null)
			return new long[] { 0, length - 1 };
		if (!range.startsWith("bytes="))
			return null;
		String spec = range.substring(6);
		// Only the first of several comma-separated ranges is served.
		int comma = spec.indexOf(',');
		if (comma >= 0)
			spec = spec.substring(0, comma);
		int dash = spec.indexOf('-');
		if (dash < 0)
			return null;
		try {
			String from = spec.substring(0, dash).trim();
			String to = spec.substring(dash + 1).trim();
			long start, end;
			if (from.length() == 0) {
				// Suffix form: of 1000 bytes, "-100" gives start 900 and "-5000" gives start 0;
				// the end is the last byte.
				start = Math.max(0, length - Long.parseLong(to));
				end = length - 1;
			} else {
				start = Long.parseLong(from);
				// An end past the file is clipped: "bytes=900-2000" of 1000 gives {900, 999}.
				end = to.length() == 0 ? length - 1 : Math.min(Long.parseLong(to), length - 1);
			}
			// A start at or beyond the length, or after the end, yields null and so a 416 answer.
			return start > end || start >= length ? null : new long[] { start, end };
		} catch (NumberFormatException e) {
			return null;
		}
	}

	class ConnectionHandler implements Runnable {
		private final Socket socket;

		ConnectionHandler(Socket s) {
			socket = s;
			new Thread(this, TAG + "-conn").start();
		}

		@Override
		public void run() {
			try {
				InputStream in = socket.getInputStream();
				OutputStream out = socket.getOutputStream();
				String request = readLine(in);
				String range = null;
				String line;
				// Headers are read up to the blank line; only Range is kept, matched
				// case-insensitively.
				while ((line = readLine(in)) != null && line.length() > 0) {
					if (line.toLowerCase().startsWith("range:"))
						range = line.substring(6).trim();
				}
				String[] parts = request == null ? new String[0] : request.split(" ");
				if (parts.length < 2 || !(parts[0].equals("GET") || parts[0].equals("HEAD"))) {
					writeHead(out, "400 Bad Request", 0, null);
					return;
				}
				// A bare "/" names no file and is answered 404.
				File file = parts[1].length() > 1 ? resolveFile(parts[1]) : null;
				if (file == null) {
					writeHead(out, "404 Not Found", 0, null);
					return;
				}
				long length = file.length();
				long[] span = parseRange(range, length);
				if (span == null) {
					writeHead(out, "416 Range Not Satisfiable", 0, "bytes */" + length);
					return;
				}
				// Span {100, 199} sends 100 bytes.
				long count = span[1] - span[0] + 1;
				writeHead(out, range == null ? "200 OK" : "206 Partial Content", count,
						range == null ? null : "bytes " + span[0] + "-" + span[1] + "/" + length);
				// HEAD gets the same head with no body.
				if (parts[0].equals("GET"))
					copy(new SizedFileInputStream(HttpServer.this, file, count), out, span[0], count);
			} catch (IOException e) {
				Logger.debug(TAG, "connection: " + e.getMessage());
			} finally {
				try {
					socket.close();
				} catch (IOException e) {
					// already closed
				}
			}
		}

		private void copy(SizedFileInputStream in, OutputStream out, long start, long count) throws IOException {
			try {
				long skipped = 0;
				while (skipped < start) {
					// skip may move less than asked, so it loops; a skip that moves nothing ends
					// the transfer with an IOException.
					long n = in.skip(start - skipped);
					if (n <= 0)
						throw new IOException("cannot skip to " + start);
					skipped += n;
				}
				byte[] buffer = new byte[32 * 1024];
				long left = count;
				int n;
				// Each read is capped at the bytes still due, so no more than count bytes leave
				// even if the stream holds more.
				while (left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
					out.write(buffer, 0, n);
					left -= n;
				}
				out.flush();
			} finally {
				in.close();
			}
		}

		private void writeHead(OutputStream out, String status, long length, String contentRange) throws IOException {
			StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
			head.append("Content-Type: video/mp4\r\n");
			head.append("Accept-Ranges: bytes\r\n");
			head.append("Content-Length: ").append(length).append("\r\n");
			if (contentRange != null)
				head.append("Content-Range: ").append(contentRange).append("\r\n");
			head.append("Connection: close\r\n\r\n");
			out.write(head.toString().getBytes("ISO-8859-1"));
		}

		private String readLine(InputStream in) throws IOException {
			StringBuilder sb = new StringBuilder();
			int c;
			while ((c = in.read()) != -1 && c != '\n') {
				if (c != '\r')
					sb.append((char) c);
			}
			// CR is dropped and LF ends the line; the result is null only when the stream ended
			// before any character.
			return c == -1 && sb.length() == 0 ? null : sb.toString();
		}
	}
}

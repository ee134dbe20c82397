/*
 * Static HTTP helpers that open HttpURLConnections, with retries, an optional proxy and an
 * optional start offset, and that fetch text or bytes, post forms, open possibly gzipped streams
 * and save downloads to files. The public static timeout fields are shared mutable settings read
 * by every openRangeConnection call. Almost every failure is reported as a null or false return
 * instead of an exception. The one exception is a null url passed to openRangeConnection, which
 * throws.
 */
package com.melnodex.child.story.download;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

import com.melnodex.core.file.IoUtil;
import com.melnodex.base.log.Logger;

public class HttpUtil {

	private static final String TAG = "HttpUtil";

	/** carrige return and line feed bytes */
	public final static byte[] CRLF = { '\r', '\n' };

	public static boolean NEED_HOST_RESOVLING = false;
	/**
	 * These are connect and read timeouts in milliseconds. Because they are public and not final,
	 * a change affects every later connection opened through openRangeConnection, in any thread.
	 */
	public static int SOCKET_CONNECT_TIMEOUT = 8 * 1000;
	public static int SOCKET_READ_TIMEOUT = 30 * 1000;

	public static final int CONNECT_TRY = 3;

	/**
	 * open an http connection
	 * 
	 * @param url
	 *            http url
	 * @return HttpURLConnection instance
	 */
	public static HttpURLConnection openConnection2(String url) {
		// A range of 0 sends no Range header, so the whole resource is requested.
		return openRangeConnection(url, 0, null);
	}

	/**
	 * open an http connection with a proxy server
	 * 
	 * @param url
	 *            http url
	 * @param proxyAddress
	 *            socket address of an proxy server
	 * @return HttpURLConnection instance
	 */
	public static HttpURLConnection openProxyConnection(String url,
			InetSocketAddress proxyAddress) {
		return openRangeConnection(url, 0, proxyAddress);
	}

	/**
	 * open an http connection with a range requesting
	 * 
	 * @param url
	 *            url request url
	 * @param range
	 *            request start position
	 * @param proxyAddress
	 *            socket address of an proxy server
	 * @return HttpURLConnection instance
	 */
	public static HttpURLConnection openRangeConnection(String url, long range,
			InetSocketAddress proxyAddress) {
		// The null check comes first, so a null url fails at once instead of being retried.
		if (url == null) {
			throw new NullPointerException("parameter url is null!");
		}

		HttpURLConnection conn = null;

		// The loop stops at the first attempt that builds a connection. openConnection does not
		// contact the server, so the retries only cover errors while creating and configuring the
		// object; a malformed URL fails all three attempts.
		for (int i = 0; i < CONNECT_TRY && conn == null; ++i) {
			try {
				URL httpLink;
				httpLink = new URL(url);

				if (proxyAddress == null) {
					conn = (HttpURLConnection) httpLink.openConnection();
				} else {
					Logger.debug(TAG, "proxy: " + proxyAddress);
					Proxy proxy = new Proxy(Proxy.Type.HTTP, proxyAddress);
					conn = (HttpURLConnection) httpLink.openConnection(proxy);
					conn.setDoInput(true);
				}

				// For a range of 1024 the header is "bytes=1024-", which asks for everything from
				// that offset on; 0 or a negative value sends no header.
				if (range > 0) {
					conn.setRequestProperty("RANGE", "bytes=" + range + "-");
				}

				conn.setConnectTimeout(SOCKET_CONNECT_TIMEOUT);// 设置连接超时时间
				conn.setReadTimeout(SOCKET_READ_TIMEOUT);// 设置读取流的等待时间

			} catch (Exception e) {
				Logger.log(TAG, e);
				// Resetting conn to null keeps the loop going, and after CONNECT_TRY failures null
				// is returned.
				conn = null;
			}
		}

		return conn;
	}

	public static class TextRequest {
		public String url;
		public String charset = "utf-8";
		/**
		 * Set only while readText is reading the body and cleared afterwards; it is volatile so
		 * other threads see its current value.
		 */
		public volatile InputStream stream;

		public TextRequest(String url) {
			this.url = url;
		}

		public TextRequest(String url, String charset) {
			this.url = url;
			this.charset = charset;
		}
	}

	public static String getText(String url) {
		return readText(new TextRequest(url));
	}

	public static String getTextWithCharset(String url, String charset) {
		return readText(new TextRequest(url, charset));
	}

	/**
	 * Returns null for a null request, a status other than 200, a missing entity or any exception.
	 */
	public static String readText(TextRequest tr) {
		String ret = null;
		if (tr == null)
			return ret;

		HttpClient httpclient = new DefaultHttpClient(); // http请求

		try {
			HttpGet httpget = new HttpGet(tr.url); // 取得HttpGet对象
			HttpResponse response;
			response = httpclient.execute(httpget); // 请求HttpGet对象

			StatusLine state = response.getStatusLine();
			if (state != null && state.getStatusCode() == 200) // 判断请求是否成功
			{
				HttpEntity entity = response.getEntity(); // 取得返回的数据

				if (entity != null) {
					InputStream is = entity.getContent();
					// The stream is published before the read, and the finally block clears it and
					// closes it even if readString throws.
					tr.stream = is;
					try {
						ret = IoUtil.readString(is, tr.charset);
					} finally {
						tr.stream = null;
						is.close();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Uses the same 200-only pattern as readText and returns null on any failure.
	 */
	public static byte[] getBytes(String address) {
		byte[] ret = null;
		HttpClient httpclient = new DefaultHttpClient();
		try {
			HttpGet httpget = new HttpGet(address); // 取得HttpGet对象
			HttpResponse response;
			response = httpclient.execute(httpget); // 请求HttpGet对象
			StatusLine state = response.getStatusLine();

			if (state != null && state.getStatusCode() == 200) // 判断请求是否成功
			{
				HttpEntity httpentity = response.getEntity();// 取得返回的数据
				if (httpentity != null) {
					InputStream is = httpentity.getContent();
					try {
						ret = IoUtil.readBytes(is);
					} finally {
						is.close();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns the response only for status 200 and null otherwise.
	 */
	public static HttpResponse postForm(String url,
			List<NameValuePair> parameters) {

		DefaultHttpClient httpClient = null;
		UrlEncodedFormEntity formEntity = null;
		HttpPost httpPost = null;

		// 构造请求参数
		try {
			// An encoding failure returns before any client is created.
			formEntity = new UrlEncodedFormEntity(parameters, "utf-8");
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
			return null;
		}

		httpPost = new HttpPost(url);
		httpPost.setEntity(formEntity);
		httpClient = new DefaultHttpClient();
		try {
			HttpResponse response;
			response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == 200) {
				Log.i("http", "httpclient");
				// The response is returned before the shutdown below, so the client's connection
				// stays open while the caller reads the entity.
				return response;
			}
			// For a status other than 200 the client is shut down, and control falls through to
			// the null return.
			httpClient.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public static InputStream openStream(String strUrl, boolean bTryZip,
			int connTimeout, int timeout) {
		InputStream in = null;
		try {
			URL url = new URL(strUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			if (bTryZip) {
				conn.setRequestProperty("Accept-Encoding", "gzip");// gzip;
			}
			conn.setConnectTimeout(connTimeout);
			if (timeout > 0) {
				conn.setReadTimeout(timeout);// 设置读取流的等待时间
			}
			// getContentEncoding reads the response headers, which opens the connection, so the
			// request properties and timeouts have to be set before this line.
			String ce = conn.getContentEncoding();
			// 获取gzip压缩方式，解压缩
			if ("gzip".equalsIgnoreCase(ce)) {
				in = new GZIPInputStream(conn.getInputStream());
			} else {
				in = conn.getInputStream();
			}
		} catch (Exception e) {
			// Any failure, including an error status raised by getInputStream, leaves in as null.
			System.out.println(e.getMessage());
		}
		return in;
	}

	/**
	 * Returns true only when the stream opened and every byte was copied and flushed without an
	 * exception.
	 */
	public static boolean downloadToFile(String strUrl, String strFile,
			boolean bTryZip, int connTimeout, int timeout) {
		boolean bSucc = false;
		InputStream in = null;
		OutputStream out = null;
		try {
			in = openStream(strUrl, bTryZip, connTimeout, timeout);
			if (in != null) {
				byte[] buf = new byte[4 * 1024];
				int size = 0;

				File file = new File(strFile);
				// An existing file is deleted first; otherwise the missing parent directories are
				// created.
				if (file.exists()) {
					file.delete();
				} else {
					String path = file.getAbsoluteFile().getParent();
					File fPath = new File(path);
					if (!fPath.exists())
						fPath.mkdirs();
				}

				file.createNewFile();
				out = new FileOutputStream(file);
				// Copies in chunks of up to 4096 bytes until read returns 0 or -1.
				while (in != null && (size = in.read(buf)) > 0) {
					out.write(buf, 0, size);
				}
				out.flush();
				bSucc = true;
			}
		} catch (Exception e) {
		} finally {
			// Both streams are closed here, and errors while closing are ignored without changing
			// bSucc.
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (Exception e2) {
			}
		}
		return bSucc;
	}
}

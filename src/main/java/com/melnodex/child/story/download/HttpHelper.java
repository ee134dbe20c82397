/*
 * Static HTTP helpers that run one GET or POST per call, either through Apache's DefaultHttpClient
 * or through HttpURLConnection, and read the response body into an HttpResult, a byte array, a
 * String or a boolean. Each HttpClient-based method builds its own client, sets its timeouts,
 * executes the request and shuts the client's connection manager down in a finally block, so no
 * connection state is shared between calls. The short entry points httpGet, httpGetBytes and
 * httpPostFormDefault only fix the timeouts and delegate to the matching timeout variant. Failures
 * are reported through the return value rather than thrown.
 */
package com.melnodex.child.story.download;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.melnodex.base.log.Logger;

public class HttpHelper {
	private static final String TAG = "http";

	/**
	 * 通过get方式获取网络文本数据
	 * 
	 * @param uriAPI
	 *            请求地址
	 * @return
	 */
	public static HttpResult httpGet(String uriAPI) {
		Logger.log(TAG, uriAPI);
		// Uses 5000 ms for both the connect timeout and the socket read timeout.
		return httpGetWithTimeout(uriAPI, 5000, 5000);
	}

	/**
	 * 通过get方式获取网络文本数据,带有超时时间参数
	 * 
	 * @param url
	 *            请求地址
	 * @param connectionTimeout
	 *            连接超时
	 * @param socketTimeout
	 *            读取超时
	 * @return
	 */
	public static HttpResult httpGetWithTimeout(String url,
			int connectionTimeout, int socketTimeout) {
		// The result starts with success false and statusCode 0; a non-2xx reply keeps the
		// server's code with success false, and -1 marks a missing entity or a caught protocol or
		// I/O exception.
		HttpResult res = new HttpResult();

		HttpClient client = new DefaultHttpClient();
		try {

			// The timeouts go into this call's own client parameters, so they affect only this
			// request.
			HttpParams httpParams = client.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParams,
					connectionTimeout);
			HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);
			HttpGet get = new HttpGet(url);

			HttpResponse response = client.execute(get);

			// The status is stored before the 2xx check, so a caller still sees, for example, 404
			// when success stays false.
			res.statusCode = response.getStatusLine().getStatusCode();
			Logger.log(TAG, "httpGet: " + "http client status = status");

			// 请求和响应都成功了
			if (res.statusCode >= 200 && res.statusCode < 300) {
				HttpEntity entity = response.getEntity();
				// A 2xx reply with no entity is turned into a failure with statusCode -1 and an
				// error message.
				if (entity == null) {
					Logger.log(TAG, "httpGet: " + "Fail to getEntity");
					res.statusCode = -1;
					res.errorMessage = "Fail to getEntity";
				} else {
					InputStream instreams = entity.getContent();
					// If the entity has no content stream, control falls to the final return with
					// the 2xx code kept and success still false.
					if (instreams != null) {

						int streamlength = 2048;
						byte[] readBuffer = new byte[streamlength];
						int counts = 0;

						// we use buffer to read inputstream is more efficent
						BufferedInputStream bufis = new BufferedInputStream(
								instreams);
						ByteArrayOutputStream tOS = new ByteArrayOutputStream();

						// get all parts of stream
						while ((counts = bufis.read(readBuffer)) > 0) {
							// Only the count of bytes actually read is copied; for example, a
							// 5000-byte body may arrive as 2048 + 2048 + 904 bytes.
							tOS.write(readBuffer, 0, counts);
						}

						bufis.close();
						instreams.close();

						Logger.log(TAG, "httpGet: " + "content = " + tOS.toString());
						// The raw bytes are stored undecoded; HttpResult.getText or decodeText
						// turns them into text later.
						res.data = tOS.toByteArray();
						res.success = true;
						// Returning inside the try still runs the finally block, so the client is
						// shut down on this path too.
						return res;
					}
				}
			} else {
				Logger.log(TAG, "httpGet: " + "Request failed, status code:status");
				// 可能响应出现错误，返回Status Code for the error of 404 or 500.
			}
		} catch (ClientProtocolException e) {
			// ClientProtocolException is a subclass of IOException, so this catch has to come
			// before the IOException catch or it would never be reached.
			res.statusCode = -1;
			res.errorMessage = "ClientProtocolException catched!";
			Logger.error(TAG, "httpGet: " + "ClientProtocolException catched!");
		} catch (IOException e) {
			e.printStackTrace();
			res.statusCode = -1;
			res.errorMessage = "IOException catched!";
			Logger.error(TAG, "httpGet: " + "IOException catched!");
		} catch (Exception e) {
		} finally {
			// This runs on every path, including the early return above and every caught
			// exception.
			client.getConnectionManager().shutdown();
		}
		return res;
	}
	
	/**
	 * Posts jsonObject.toString() as the body with Content-Type application/json and returns the
	 * response lines joined together. It returns "" if the URL is malformed or any I/O error
	 * occurs.
	 */
	public static String httpPostJson(String url, JSONObject jsonObject) {
		String respond = "";
		String Anytest = "application/json";
		URL u = null;
		HttpURLConnection connection = null;
		try {
			u = new URL(url);
			connection = (HttpURLConnection) u.openConnection();
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setRequestMethod("POST");
			connection.setUseCaches(false);
			connection.setInstanceFollowRedirects(true);
			connection.setRequestProperty("Content-Type", Anytest);
			// The body must be written to the output stream before getInputStream is called,
			// because reading the input stream completes the request and fetches the response.
			connection.connect();
			OutputStream out = connection.getOutputStream();
			// getBytes() with no argument encodes the JSON text in the platform default charset.
			out.write(jsonObject.toString().getBytes());
			out.flush();
			out.close();
			// 读取响应
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(connection.getInputStream()));
			String lines;
			StringBuffer sb = new StringBuffer("");
			// readLine strips line terminators, so a body of "a\nb" comes back as "ab".
			while ((lines = reader.readLine()) != null) {
				lines = new String(lines.getBytes(), "utf-8");
				sb.append(lines);
			}
			Logger.log(TAG, "response code:" + connection.getResponseCode());
			Logger.log(TAG, "response msg:" + connection.getResponseMessage());
			Logger.log(TAG, "post response:" + sb);
			reader.close();
			respond = sb.toString();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return "";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			if (connection != null) {
				// The disconnect in finally also runs after the early returns in the catch blocks.
				connection.disconnect();
			}
		}
		return respond;
	}

	/**
	 * 通过get方式获取网络数据
	 * 
	 * @return
	 */
	public static byte[] httpGetBytes(String uriAPI) {
		// Uses 20000 ms for both the connect timeout and the read timeout.
		return httpGetGzipBytes(uriAPI, 20000, 20000);
	}

	/**
	 * 通过get方式获取网络文本数据,带有超时时间参数
	 * 
	 * @param uriAPI
	 *            请求地址
	 * @param connectionTimeout
	 *            连接超时
	 * @param socketTimeout
	 *            读取超时
	 * @return
	 */
	public static byte[] httpGetGzipBytes(String uriAPI, int connectionTimeout,
			int socketTimeout) {

		// Null is returned for a non-2xx status, a missing entity or stream, or a caught
		// exception.
		byte[] res = null;

		boolean zip = false;
		HttpClient client = new DefaultHttpClient();
		try {

			HttpParams httpParams = client.getParams();

			HttpConnectionParams.setConnectionTimeout(httpParams,
					connectionTimeout);
			HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);
			HttpGet get = new HttpGet(uriAPI);
			// This header only asks the server for gzip; whether the body is actually unzipped
			// depends on the Content-Encoding header of the response below.
			get.addHeader("Accept-Encoding", "gzip");
			HttpResponse response = client.execute(get);

			int statusCode = response.getStatusLine().getStatusCode();
			Logger.log(TAG, "httpGetGZIP: " + "http client status = " + statusCode);

			// 请求和响应都成功了
			if (statusCode >= 200 && statusCode < 300) {

				Header contentEncoding = response
						.getFirstHeader("Content-Encoding");
				// With no Content-Encoding header, or with a value other than gzip, zip stays
				// false and the body is read unchanged.
				if (contentEncoding != null) {
					if (!contentEncoding.getValue().equalsIgnoreCase("gzip")) {
						Logger.log(TAG,"httpGetGZIP: " + "Request failed, response encoding is "
								+ contentEncoding.getValue());
					} else {
						zip = true;
					}
				}

				HttpEntity entity = response.getEntity();
				if (entity == null) {
					Logger.log(TAG, "httpGetGZIP: " + "Fail to getEntity");
				} else {
					InputStream instreams = entity.getContent();
					if (instreams != null) {

						int streamlength = 2048;
						byte[] readBuffer = new byte[streamlength];
						int counts = 0;

						// we use buffer to read inputstream is more efficent
						InputStream is;
						// GZIPInputStream reads the gzip header when it is constructed, so a body
						// labelled gzip that is not valid gzip throws an IOException, which is
						// caught below and gives null.
						if (zip) {
							is = new GZIPInputStream(instreams);
						} else {
							is = new BufferedInputStream(instreams);
						}
						ByteArrayOutputStream tOS = new ByteArrayOutputStream();

						// get all parts of stream
						while ((counts = is.read(readBuffer)) > 0) {
							// Appends only the bytes returned by each read; with gzip these are
							// the decompressed bytes, not the bytes sent over the wire.
							tOS.write(readBuffer, 0, counts);
						}

						is.close();
						instreams.close();

						// An empty 2xx body gives a zero-length array, which differs from the null
						// returned on failure.
						res = tOS.toByteArray();
						if (res == null) {
							res = "ok".getBytes();
						}
						return res;
					}
				}
			} else {
				Logger.log(TAG,"httpGetGZIP: " + "Request failed, status code:"
						+ statusCode);
				// 可能响应出现错误，返回Status Code for the error of 404 or 500.
			}
		} catch (ClientProtocolException e) {
			// Exceptions here are only logged, and the caller sees null.
			Logger.log(e);
			e.printStackTrace();
			Logger.error(TAG, "httpGetGZIP: " + "ClientProtocolException catched!");
		} catch (IOException e) {
			e.printStackTrace();
			Logger.log(e);
			Logger.error(TAG, "httpGetGZIP: " + "IOException catched!");
		} finally {
			client.getConnectionManager().shutdown();
		}
		return res;
	}

	/**
	 * Sends params as a UTF-8 form-encoded POST. It returns true only when the status is exactly
	 * 200, so other 2xx codes count as failure, and the response body is only logged.
	 */
	public static boolean httpPostFormWithTimeout(String url,
			List<NameValuePair> params, int connectionTimeout, int socketTimeout) {
		boolean result = false;
		HttpClient client = new DefaultHttpClient();
		try {
			HttpParams httpParams = client.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParams,
					connectionTimeout);
			HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);
			HttpPost httpPost = new HttpPost(url);
			// UrlEncodedFormEntity can throw UnsupportedEncodingException, a kind of IOException,
			// which the IOException catch below handles.
			HttpEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
			httpPost.setEntity(entity);
			HttpResponse httpResponse;
			httpResponse = client.execute(httpPost);
			int state = httpResponse.getStatusLine().getStatusCode();
			if (state != 200) {
				Logger.error(TAG, "httpPost: " + "Request failed, status code:"
						+ state);
			} else {
				HttpEntity reEntity = httpResponse.getEntity();
				if (reEntity != null) {
					// EntityUtils.toString reads the whole response entity into the log message.
					Logger.log(TAG, "post response entity:" + EntityUtils.toString(reEntity));
				} else {
					Logger.error(TAG,"entity is null");
				}
				result = true;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Logger.error(TAG,"httpPost: " + "ClientProtocolException catched!");
		} catch (IOException e) {
			e.printStackTrace();
			Logger.error(TAG,"httpPost: " + "IOException catched!");
		} finally {
			client.getConnectionManager().shutdown();
		}
		return result;
	}

	public static boolean httpPostFormDefault(String url,
			List<NameValuePair> params) {
		// Uses 20000 ms for both the connect timeout and the socket timeout.
		return httpPostFormWithTimeout(url, params, 20000, 20000);
	}

	public static boolean isAcceptable(String url, String user, int timeout) {
		// Returns true for any arguments; url, user and timeout are not read.
		return true;
	}
}

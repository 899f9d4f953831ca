/*
 * Performs blocking HTTP GET and form POST requests and returns the response body as a UTF-8
 * string, or null on any non-200 status or exception. Both public methods go through request,
 * where null params means GET. When the juhe.host system property is set, addresses under the API
 * base are rewritten to that host; the tests set it to their server's URL.
 */
package com.garsafen.httpcontent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求
 */
public class MyHttpcontent {
	/** The API's address; the system property juhe.host takes its place when set. */
	private static final String API = "http://apis.juhe.cn";

	/**
	 * GET 请求, 失败时返回 null
	 */
	public static String getData(String url) {
		return request(url, null);
	}

	/**
	 * POST 请求 (form-encoded params), 失败时返回 null
	 */
	public static String postData(String url, String params) {
		return request(url, params);
	}

	private static String request(String url, String params) {
		// Only the base is swapped: the property's host followed by the rest of the API path.
		// Addresses outside the API base are left as they are.
		String host = System.getProperty("juhe.host");
		if (host != null && url.startsWith(API)) {
			url = host + url.substring(API.length());
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connect and read each time out after 10000 ms, and a timeout ends in the catch,
			// which returns null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (params != null) {
				// setDoOutput must come before getOutputStream; writing a body makes
				// HttpURLConnection send the request as a POST.
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(params.getBytes("UTF-8"));
				out.close();
			}
			// Any status other than 200, including other 2xx codes, returns null, the same as a
			// thrown failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				// Runs on every path, including the early null return and the catch.
				conn.disconnect();
			}
		}
	}
}

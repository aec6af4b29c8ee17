/*
 * Sends form fields as a UTF-8 POST and judges the reply, so callers pass whatever request
 * returns, including its null on failure, straight to isSuccess.
 */
package com.renrelix.android.fw2.utils;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

@SuppressWarnings("deprecation")
public class HttpUtils {

	/**
	 * 以UTF-8表单方式POST参数
	 * 
	 * @return 服务器的响应，网络出错时为null
	 */
	public static HttpResponse request(String url, List<NameValuePair> params, String tag) {
		// UnsupportedEncodingException and ClientProtocolException are both IOExceptions, so
		// encoding and protocol failures also end in the null return; an IllegalArgumentException
		// from a malformed url is not caught here.
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			return new DefaultHttpClient().execute(post);
		} catch (IOException e) {
			Log.e(tag, "请求失败：".concat(url), e);
			return null;
		}
	}

	/**
	 * @return 响应不为null且状态码为200
	 */
	public static boolean isSuccess(HttpResponse response) {
		return ObjectUtils.isNotNull(response)
				&& response.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
	}
}

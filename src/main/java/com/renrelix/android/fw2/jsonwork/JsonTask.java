/*
 * Posts form parameters to a URL through HttpUtils.request on a background thread, then passes the
 * response to the callback on the main thread. The start method builds and executes the task in
 * one call. Each instance runs only once, as AsyncTask requires.
 */
package com.renrelix.android.fw2.jsonwork;

import com.renrelix.android.fw2.utils.ObjectUtils;
import com.renrelix.android.fw2.utils.HttpUtils;

import java.util.List;

import org.apache.http.NameValuePair;

public class JsonTask extends BaseJsonTask<Object> {
    public JsonTask() {
    }
    public JsonTask(int type, String url, String tag, List<NameValuePair> params, JsonCallback<Object> callback, Object...args) {
        super(type, url, tag, params, callback, args);
    }

    public static JsonTask start(int type, String url, String tag, List<NameValuePair> params, JsonCallback<Object> callback, Object... args) {
        JsonTask task = new JsonTask(type, url, tag, params, callback, args);
        task.execute();
        return task;
    }

    @Override
    protected Object loadInBackground(Void... params) {
        // The url, params and tag must all be non-empty; if any is missing, no request is made and
        // the callback gets null.
        if (ObjectUtils.isNotEmpty(getUrl()) && ObjectUtils.isNotEmpty(getParams()) && ObjectUtils.isNotEmpty(getTag())) {
            return HttpUtils.request(getUrl(), getParams(), getTag());
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // A task started without a callback finishes without notifying anyone.
        if (ObjectUtils.isNotNull(getCallback())) {
            getCallback().onResult(getType(), result, getArgs());
        }
    }
}

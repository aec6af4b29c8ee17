/*
 * Holds the settings for a background HTTP job (type, url, tag, form parameters, callback and
 * extra args), fixed at construction and read through getters. AsyncTask's doInBackground hands
 * off to loadInBackground, which subclasses such as JsonTask override to do the work. Progress
 * updates are routed through updateProgress so subclasses can override that method. The
 * no-argument constructor leaves every field null or zero.
 */
package com.renrelix.android.fw2.jsonwork;

import android.os.AsyncTask;

import java.util.List;

import org.apache.http.NameValuePair;

public abstract class BaseJsonTask<T> extends AsyncTask<Void, Void, T> {
    private int type;
    private String url;
    private String tag;
    private List<NameValuePair> params = null;
    private JsonCallback<T> callback;
    private Object[] args;
    
    public BaseJsonTask() {
    }

    public BaseJsonTask(int type, String url, String tag, List<NameValuePair> params, JsonCallback<T> callback, Object... args) {
        this.type = type;
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.callback = callback;
        this.args = args;
    }
    
    /**
     * 后台线程执行
     */
    protected T loadInBackground(Void... params) {
        // This default makes a task with no override finish with a null result.
        return null;
    }

    public Object[] getArgs() {
        return args;
    }
    
    public int getType() {
        return type;
    }

    /**
     * 显示执行进度
     */
    protected void updateProgress(Void... values) {
        // This calls the superclass handler directly rather than onProgressUpdate. That method
        // forwards here, so calling it would recurse without end.
        super.onProgressUpdate(values);
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    @Override
    protected T doInBackground(Void... params) {
        return loadInBackground(params);
    }

    public List<NameValuePair> getParams() {
        return params;
    }

    public JsonCallback<T> getCallback() {
        return callback;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        updateProgress(values);
    }
}

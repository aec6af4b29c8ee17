/*
 * Switches one WebView between a loading state, an error state and the page itself, driven by
 * page-load callbacks. onPageStarted shows the status text and progress bar and gives the retry
 * view a reload listener. onReceivedError marks the load failed and stops it. onPageFinished shows
 * the error state if that flag is set or the page title equals the BaiduMap string, and shows the
 * page otherwise. The retry view is clickable only in the error state.
 */
package com.renrelix.android.mocklocation.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrelix.android.fw2.utils.app.RenrelixApplication;
import com.renrelix.android.mocklocation.R;

public class PageLoadWebClient extends WebViewClient {
	private TextView statusText;
	private ProgressBar progressBar;
	private View retryView;
	private boolean active = true;
	boolean loadFailed ;

	public PageLoadWebClient(TextView statusText, ProgressBar progressBar, View retryView) {
		this.statusText = statusText;
		this.progressBar = progressBar;
		this.retryView = retryView;
	}

	private void showLoading(WebView webview) {
		if (active) {
			retryView.setClickable(false);
			// A new listener is attached on every page start, so a retry always reloads the
			// WebView that raised the callback.
			retryView.setOnClickListener(new ReloadClickListener(this,webview));
			webview.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			statusText.setText(R.string.info_connecting_mapserver);
		}
	}

	@SuppressWarnings("deprecation")
	private void showError(WebView webview) {
		if (active) {
			retryView.setClickable(true);
			webview.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.err_connecting_mapserver);
		}
	}

	private void showPage(WebView webview) {
		if (active) {
			retryView.setClickable(false);
			statusText.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			webview.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		String title = view.getTitle();
		// A title equal to the BaiduMap string is treated as a failed load too, even when no error
		// was reported.
		if (RenrelixApplication.getInstance().getString(R.string.BaiduMap).equals(title)||loadFailed) {
			showError(view);
		} else {
			showPage(view);
		}
	
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		showLoading(view);
	}
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		loadFailed  =true;
		view.stopLoading();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	 
	}
}

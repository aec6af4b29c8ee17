/*
 * Clears the client's failure flag before reloading; without that, onPageFinished would still show
 * the error state after a successful reload.
 */
package com.renrelix.android.mocklocation.web;

import android.view.View;
import android.webkit.WebView;

class ReloadClickListener implements  View.OnClickListener{
	private WebView    webView;
	final PageLoadWebClient pageClient;
	public ReloadClickListener(PageLoadWebClient pageClient ,WebView webView) {
		this.pageClient = pageClient;
		this.webView = webView;
	}
	@Override
	public void onClick(View v) {

		pageClient.loadFailed = false;
		webView.reload();
	}	
}

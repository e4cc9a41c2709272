/*
 * Page client for the web screen. It keeps every link load inside the same WebView and shows a
 * progress dialog while a page loads. When a page finishes, it closes the dialog, updates the
 * navigation buttons, and uses a non-empty page title as the title bar text.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {
   final WebViewActivity activity;

   WebViewPageClient(WebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning true after loadUrl tells the WebView this method handled the load, so the link
      // opens in the same view.
      view.loadUrl(url);
      return true;
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      this.activity.showProgressDialog("正在加载");
      super.onPageStarted(view, url, favicon);
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      this.activity.dismissProgressDialog();
      this.activity.updateNavButtons(view);
      if (!TextUtils.isEmpty(view.getTitle())) {
         this.activity.titleBar.setLeftTitle(view.getTitle());
      }

      super.onPageFinished(view, url);
   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Cancelling stops loading any page whose certificate check fails.
      handler.cancel();
   }
}

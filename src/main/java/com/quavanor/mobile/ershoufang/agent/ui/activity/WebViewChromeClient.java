package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
   final WebViewActivity activity;

   WebViewChromeClient(WebViewActivity activity) {
      this.activity = activity;
   }

   /**
    * Returning true marks JS alerts as handled without showing a dialog; the JsResult is
    * confirmed at once.
    */
   @Override
   public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      result.confirm();
      return true;
   }

   /**
    * Confirms are swallowed without a dialog and cancelled at once.
    */
   @Override
   public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
      result.cancel();
      return true;
   }

   @Override
   public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
   }

   @Override
   public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
   }
}

/*
 * Back button handler for the web screen. It steps back in the page history when there is one;
 * otherwise, or when the WebView is null, it closes the activity.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class WebViewBackClickListener implements View.OnClickListener {
   final WebViewActivity activity;

   WebViewBackClickListener(WebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if (this.activity.webView != null) {
         if (this.activity.webView.canGoBack()) {
            this.activity.webView.goBack();
         } else {
            this.activity.finish();
         }
      } else {
         this.activity.finish();
      }

   }
}

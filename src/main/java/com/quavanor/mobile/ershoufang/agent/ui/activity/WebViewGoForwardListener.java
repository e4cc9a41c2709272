/*
 * Click handler that moves the activity's WebView forward one history entry; webView must be
 * non-null when tapped.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class WebViewGoForwardListener implements View.OnClickListener {
   final WebViewActivity activity;

   WebViewGoForwardListener(WebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.webView.goForward();
   }
}

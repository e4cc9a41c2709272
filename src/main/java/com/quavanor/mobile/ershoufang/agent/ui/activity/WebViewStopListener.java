/*
 * Click handler that stops the current page load in the activity's WebView, which must be non-null
 * when tapped.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class WebViewStopListener implements View.OnClickListener {
   final WebViewActivity activity;

   WebViewStopListener(WebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.webView.stopLoading();
   }
}

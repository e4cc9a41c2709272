/*
 * Click handler that reloads the current page in the activity's WebView, which must be non-null
 * when tapped.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class WebViewReloadListener implements View.OnClickListener {
   final WebViewActivity activity;

   WebViewReloadListener(WebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.webView.reload();
   }
}

/*
 * Click handler that moves the activity's WebView back one history entry; webView must be non-null
 * when tapped.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class WebViewGoBackListener implements View.OnClickListener {
   final WebViewActivity activity;

   WebViewGoBackListener(WebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.webView.goBack();
   }
}

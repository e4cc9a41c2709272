/*
 * Click handler whose only step is AndroidUtils.callAgent with the web activity as argument; it
 * reads no page state.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;

class WebViewShareListener implements View.OnClickListener {
   final WebViewActivity activity;

   WebViewShareListener(WebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AndroidUtils.callAgent(this.activity);
   }
}

/*
 * Click handler that closes the house search screen by finishing its activity, without setting a
 * result.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

class SearchHouseCloseListener implements View.OnClickListener {
   final SearchHouseActivity activity;

   SearchHouseCloseListener(SearchHouseActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}

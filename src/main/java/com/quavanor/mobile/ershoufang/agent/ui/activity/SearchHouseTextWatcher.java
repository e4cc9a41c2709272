/*
 * Only afterTextChanged acts, once the edit is in place: it writes the keyword into the activity's
 * houseFilter and then starts a refresh. autoRefresh queues one more refresh if one is already
 * running.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Puts the typed community name into the list's search condition and refreshes the list.
 */
class SearchHouseTextWatcher implements TextWatcher {
   final SearchHouseActivity activity;

   SearchHouseTextWatcher(SearchHouseActivity activity) {
      this.activity = activity;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable editable) {
      // Trimmed, so a box holding only spaces gives an empty keyword.
      this.activity.houseFilter.keyword = editable.toString().trim();
      this.activity.mRefreshLayout.autoRefresh();
   }
}

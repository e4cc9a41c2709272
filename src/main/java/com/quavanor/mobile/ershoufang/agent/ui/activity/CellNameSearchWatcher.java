/*
 * Reacts after each edit of the community search text. Empty text clears the result list, and any
 * other text starts a new search load.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CellNameSearchWatcher implements TextWatcher {
   final ChooseCellNameActivity activity;

   CellNameSearchWatcher(ChooseCellNameActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void afterTextChanged(Editable editable) {
      if (TextUtils.isEmpty(this.activity.getKeyword())) {
         // Both the data and the adapter are dropped, so no old results stay visible for empty
         // text.
         this.activity.cells = null;
         this.activity.mListView.setAdapter(null);
      } else {
         // Each non-empty edit starts a fresh load with argument 1.
         this.activity.loadCells(1);
         if (!TextUtils.isEmpty(this.activity.getKeyword())) {
         }
      }

   }
}

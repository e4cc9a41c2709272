/*
 * Receives community search results for the choose screen. The keyword is captured when the
 * callback is built. Results are applied only if the activity's keyword still equals it, so a slow
 * reply to an older query cannot overwrite the list for newer text. Failures show a toast.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.model.CommunityInfo;
import com.quavanor.mobile.ershoufang.agent.network.callback.DataCallback;

import java.util.ArrayList;

class CellNameLoadCallback implements DataCallback<ArrayList<CommunityInfo>> {
   final ChooseCellNameActivity activity;
   final String keyword;

   CellNameLoadCallback(ChooseCellNameActivity activity) {
      this.activity = activity;
      // Snapshot taken at construction, so the callback must be created when the request for that
      // keyword is sent.
      this.keyword = activity.getKeyword();
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onSuccess(ArrayList<CommunityInfo> cells, String code, String message) {
      // A null result, or one for a keyword that the box no longer holds, keeps the previous cells
      // and list unchanged.
      if (cells != null && TextUtils.equals(keyword, activity.getKeyword())) {
         this.activity.cells = cells;
         this.activity.refreshList();
      }

   }

   @Override
   public boolean onFailure(ArrayList<CommunityInfo> cells, String code, String message) {
      if (TextUtils.isEmpty(message)) {
         // Falls back to a fixed text when the server gave no message; duration 0 is
         // Toast.LENGTH_SHORT.
         Toast.makeText(activity, "获取失败", 0).show();
      } else {
         Toast.makeText(activity, message, 0).show();
      }

      // Returns true only on this path; onError returns false.
      return true;
   }

   @Override
   public boolean onError(com.android.volley.VolleyError error) {
      return false;
   }

   @Override
   public void onFinish(boolean success) {
   }
}

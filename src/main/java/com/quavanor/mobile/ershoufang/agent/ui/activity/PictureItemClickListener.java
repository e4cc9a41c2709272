/*
 * Toggles the selection of a house picture in the picker grid. Selected pictures are kept in the
 * activity's map keyed by baseId. A tap removes a selected picture, or adds a new one while the
 * count is under totalCount. It then updates the item's tip icon and the done label's count.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;

class PictureItemClickListener implements AdapterView.OnItemClickListener {
   final ChoosePictureActivity activity;

   PictureItemClickListener(ChoosePictureActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      ImageView tipView = (ImageView)view.findViewById(R.id.picture_tip);
      // The done button is enabled on any tap, even one that deselects the last picture.
      this.activity.rightText.setEnabled(true);
      // Count is taken before the change and adjusted by hand below.
      int selectedCount = this.activity.selectedPictures.keySet().size();
      HouseImage image = (HouseImage)this.activity.adapter.getItem(position);
      int baseId = image.baseId;
      boolean selected = this.activity.isSelected(baseId);
      if (selected) {
         this.activity.selectedPictures.remove(Integer.valueOf(baseId));
         tipView.setImageResource(R.mipmap.icon_picture_tip_normal);
         --selectedCount;
      } else if (selectedCount < this.activity.totalCount) {
         this.activity.selectedPictures.put(baseId, this.activity.adapter.getItem(position));
         tipView.setImageResource(R.mipmap.icon_picture_tip_select);
         ++selectedCount;
      } else {
         this.activity.showToast("照片数已经超过最大数");
      }

      this.activity.setRightText("完成(" + selectedCount + "/" + this.activity.totalCount + ")");
   }
}

/*
 * Handles a tap on a district. It marks the district selected, rebuilds the section list from the
 * locally stored district row whose districtId equals the tapped item's PId, and shows those
 * sections. When the screen came from authentication, it switches from the district list to the
 * section list with no section preselected.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quavanor.mobile.ershoufang.agent.db.TableDistrict;
import com.quavanor.mobile.ershoufang.agent.db.TableSection;
import com.quavanor.mobile.ershoufang.agent.model.CityArea;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.DistrictAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.RegionListAdapter;

import org.litepal.crud.DataSupport;

import java.util.Iterator;
import java.util.List;

class RegionDistrictClickListener implements AdapterView.OnItemClickListener {
   final SelectRegionActivity activity;

   RegionDistrictClickListener(SelectRegionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Selection is set through a static method on the adapter class, before the redraw.
      DistrictAdapter.setSelectedPosition(position);
      activity.cityAdapter.notifyDataSetChanged();
      CityArea district = (CityArea) activity.districtItems.get(position);
      activity.sectionItems.clear();
      // LitePal query limited to one row; get(0) below needs at least one saved district with this
      // id.
      List districts = DataSupport.where(new String[]{"districtId=?", "" + district.getPId()}).limit(1).find(TableDistrict.class);
      Iterator iterator = ((TableDistrict)districts.get(0)).getSections().iterator();

      while(iterator.hasNext()) {
         TableSection section = (TableSection)iterator.next();
         CityArea item = new CityArea();
         item.setPId(section.getSectionId());
         item.setName(section.getSectionName());
         activity.sectionItems.add(item);
      }

      activity.sectionAdapter.replaceAll(activity.sectionItems);
      activity.regionListView.setAdapter(activity.sectionAdapter);
      // From authentication no row is preselected (-1); otherwise the first section is.
      RegionListAdapter.setSelectedPosition(activity.isFromAuth ? -1 : 0);
      if (activity.isFromAuth) {
         activity.setLeftText("所在片区");
         activity.cityListView.setVisibility(View.GONE);
         activity.regionListView.setVisibility(View.VISIBLE);
      }

   }
}

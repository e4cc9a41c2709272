/*
 * Switches the app's server environment when a radio button is checked. The chosen button sets an
 * environment type from 0 to 3 on the activity's environment object. The IP config for that type
 * is then loaded into IpManager, a toast names the environment, and the user is logged out.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.widget.RadioGroup;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpManager;

class EnvironmentCheckedListener implements RadioGroup.OnCheckedChangeListener {
   final SetAppIpAddressActivity activity;

   EnvironmentCheckedListener(SetAppIpAddressActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      // An id outside the four cases keeps this empty name and leaves the type unchanged, but the
      // config for the current type is still reloaded.
      String environmentName = "";
      switch(checkedId) {
      case R.id.rb_online:
         this.activity.environment.setEnvironmentType(0);
         environmentName = "正式环境";
         break;
      case R.id.rb_test:
         this.activity.environment.setEnvironmentType(1);
         environmentName = "测试环境";
         break;
      case R.id.rb_dev:
         this.activity.environment.setEnvironmentType(2);
         environmentName = "开发环境";
         break;
      case R.id.rb_pre:
         this.activity.environment.setEnvironmentType(3);
         environmentName = "预发布环境";
      }

      IpManager.getInstance().setIpConfig(this.activity.environment.loadIpConfig(this.activity.environment.getEnvironmentType()));
      Toast.makeText(this.activity.appContext, "已切换到" + environmentName, 0).show();
      this.activity.logout();
   }
}

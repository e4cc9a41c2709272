/*
 * Routes a click to TitleBarActivity's left, center or right handler by the clicked view's id;
 * clicks from any other view are ignored.
 */
package com.quavanor.mobile.ershoufang.agent.ui.base;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.R;

class TitleClickListener implements View.OnClickListener {


    final TitleBarActivity host;

    TitleClickListener(TitleBarActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        // One instance serves all three containers, so the id is the only way to tell them apart.
        switch (v.getId()) {
            case R.id.ll_title_left_container:
                host.onLeftClick(v);
                break;
            case R.id.ll_title_center_container:
                host.onCenterClick(v);
                break;
            case R.id.ll_title_right_container:
                host.onRightClick(v);
                break;

            default:
                break;
        }


    }
}

/*
 * Opens a confirmation dialog for deleting one house row, wiring its left button to cancel and its
 * right button to the confirmed delete.
 */
package com.quavanor.mobile.ershoufang.agent.ui.adapter;

import android.view.View;

import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonDialog;

class DeleteClickListener implements View.OnClickListener {
    final MyHouseListAdapter adapter;
    final int position;

    DeleteClickListener(MyHouseListAdapter myHouseListAdapter, int position) {
        adapter = myHouseListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CommonDialog commonDialog = new CommonDialog(adapter.context, "是否删除删除该房源？", "房源将被下架，\n同时“我的房源”不再显示该房源。");
        commonDialog.setLeftButton("取消", new CancelClickListener(this, commonDialog));
        // Both button listeners receive this listener, through which they reach the adapter and
        // the row position.
        commonDialog.setRightButton("确认删除", new ConfirmDeleteClickListener(this, commonDialog));
        commonDialog.show();
    }
}

/*
 * Shows a loading message in a centered, partly transparent dialog 40% of the display wide. The
 * view is built in onStart rather than onCreate, so each show re-inflates the layout and picks up
 * the message stored at that moment.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseDialog;

/**
 * 正在加载数据的对话框
 *
 */
public class LoadingDialog2 extends BaseDialog  {

    private Context context;
    private String message;

    public LoadingDialog2(Context context, String message) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which only runs later, in onStart.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initViews();
    }

    public void initViews() {
        View v = View.inflate(context, R.layout.dialog_loading_data, null);
        TextView tvMessage = (TextView) v.findViewById(R.id.tv_loading_data_message);
        // A null or empty message keeps the layout's default text.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        setContentView(v);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false); // 触摸Dialog之外的地方，不让窗口消失

        Window dialogWindow = getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参数值
        // For example, 1080 px / 2.5 = 432 px.
        lp.width = (int) (dm.widthPixels / 2.5);
        // Window alpha applies to the whole window, content included, not just its background.
        lp.alpha = 0.7f;
        dialogWindow.setAttributes(lp);

    }

    /**
     * 用于设置Dialog显示的内容
     *
     * @param message
     */
    public void setMessage(String message) {
        // Takes effect at the next onStart; a dialog already showing keeps its current text.
        this.message = message;
    }
}

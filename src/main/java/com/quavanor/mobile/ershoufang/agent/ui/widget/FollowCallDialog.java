/*
 * Two-step dialog for a free call to an agent. Each show first builds the direct step: the agent's
 * phone line, a left button, and a 拨打 button wired to CallClickListener. When the call request
 * succeeds, CallRequestListener calls showConfirmDialog. That replaces the content in the same
 * dialog with a confirmation, hides the left button and leaves one button. The info, context and
 * listener fields are package-visible so the listeners can read them.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseContact;

public class FollowCallDialog extends CommonDialog {

    /**
     * MODE_DIRECT and MODE_CONFIRM are the values compared with info.bizType.
     */
    public static int MODE_DIRECT = 0;

    public static int MODE_CONFIRM = 1;

    /**
     * Supplies agentId, cityId and houseId to the call request and the text fields for both
     * layouts; setInfo can replace it before show.
     */
    HouseContact info;

    public Context context;

    /**
     * Set only by the first constructor, so code that uses it checks for null.
     */
    CallDialogListener listener;

    private Button negativeButton;

    private Button positiveButton;

    private TextView titleView2;
    /**
     * When true, the confirm step hides its detail block instead of filling the customer, owner,
     * house and time lines.
     */
    private boolean showCallDetail;

    public void setInfo(HouseContact info) {
        this.info = info;
    }

    public FollowCallDialog(Context context, HouseContact info, CallDialogListener listener) {
        super(context);
        this.context = context;
        this.info = info;
        this.listener = listener;

    }

    /**
     * This constructor leaves listener null, so call results are not reported back to the caller.
     */
    public FollowCallDialog(Context context, HouseContact info, boolean showCallDetail) {
        super(context);
        this.context = context;
        this.info = info;
        this.showCallDetail = showCallDetail;
    }

    private void showDirectDialog(final Context context) {

        View view = View.inflate(context, R.layout.dialog_custom_center_subscribe_cal, null);

        setContentLayoutView(view);

        if (null != info && info.bizType == FollowCallDialog.MODE_CONFIRM) {
        }

        TextView selfTelephone = (TextView) view.findViewById(R.id.privacy_call_dialog_selftelephone);

        // Without info or an agent phone, the phone line is hidden rather than shown empty.
        if (null != info && null != info.agentPhone) {
            String telephone = this.context.getString(R.string.subscribe_call_dialog_telephone, info.agentPhone);
            selfTelephone.setText(telephone);
        } else {
            selfTelephone.setVisibility(View.GONE);
        }

        setTitle("免费电话");
        showLeftButton();
        // The click listener gets this view so it can find the progress bar inside the direct
        // layout.
        setRightButton("拨打", new CallClickListener(this, view, context));
    }

    void showConfirmDialog(final Context context) {

        View view = View.inflate(context, R.layout.dialog_custom_center_subscribe_call_confirm, null);
        setContentLayoutView(view);

        // Each detail line is filled only when its HouseContact field is non-empty and hidden
        // otherwise; info must be non-null here, since its fields are read directly.
        if (!showCallDetail) {
            TextView customerNameView = (TextView) view.findViewById(R.id
                    .subscribe_call_confirm_customer_name);
            TextView ownerView = (TextView) view.findViewById(R.id
                    .subscribe_call_confirm_owner_name);
            TextView houseDescView = (TextView) view.findViewById(R.id
                    .subscribe_call_confirm_house_desc);
            TextView timeView = (TextView) view.findViewById(R.id
                    .subscribe_call_confirm_time);

            if (!TextUtils.isEmpty(info.title)) {
                String customerName = this.context.getString(R.string.subscribe_call_confirm_dialog_customer_name,
                        info.title);
                customerNameView.setText(customerName);
            } else {
                customerNameView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(info.source)) {
                String owner = this.context.getString(R.string.subscribe_call_confirm_dialog_owner_name,
                        info.source);
                ownerView.setText(owner);
            } else {
                ownerView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(info.extra)) {
                String houseDesc = this.context.getString(R.string.subscribe_call_confirm_dialog_hosue_desc,
                        info.extra);
                houseDescView.setText(houseDesc);
            } else {
                houseDescView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(info.tag)) {
                String serviceTime = this.context.getString(R.string.subscribe_call_confirm_dialog_time,
                        info.tag);
                timeView.setText(serviceTime);
            } else {
                timeView.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.ll_calldetail).setVisibility(View.GONE);
        }


        setTitle("通话申请成功，稍后请接听");
        hideLeftButton();
        // The only button left uses dismissListener, which is inherited because this class does
        // not declare it.
        setRightButton("知道了", dismissListener);
    }

    @Override
    public void show() {
        // The direct step is rebuilt on every show, so a dialog shown again after a confirmation
        // starts from the call step.
        showDirectDialog(context);
        super.show();
    }

    public interface CallDialogListener {
        void onCallSucceeded();

        void onCallFailed();
    }

}

/*
 * Lets an agent set a commission either as a fixed amount in yuan or as a percentage, then confirm
 * and save it. The two mode buttons switch isPercentMode, restyle themselves and refill the field
 * from the brokerage cached in AgentPrefs, where a "%" marks percent mode. CommissionValueWatcher
 * checks typing against the current mode. showConfirmDialog splits the value into a one-tenth
 * service share and the agent's share. Its buttons hand off to CommissionDismissListener or
 * CommissionSaveListener, and the save callback then updates the cache.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.WebViewActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonDialog;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;
import com.quavanor.mobile.ershoufang.agent.util.AndroidUtils;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;

public class MyCommissionSettingFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.my_commission_money_option)
    TextView mCommissionMoneyOption;
    @Bind(R.id.my_commission_percent_option)
    TextView mCommissionPercentOption;
    @Bind(R.id.my_commission_value_et)
    EditText mCommissionValueEt;
    @Bind(R.id.my_commission_setting_btn)
    Button mCommissionSettingBtn;
    @Bind(R.id.my_commission_value_left)
    TextView mCommissionValueLeft;
    @Bind(R.id.my_commission_value_right)
    TextView mCommissionValueRight;
    @Bind(R.id.my_commission_call_agent_service)
    TextView mMyCommissionCallAgentService;
    @Bind(R.id.my_commission_detail_rule)
    TextView mMyCommissionDetailOrder;
    @Bind(R.id.my_commission_detail_howto_count)
    TextView mMyCommissionDetailHowtoCount;

    /**
     * CommissionValueWatcher reads this flag on every edit, so it must be set before the field is
     * refilled for a mode.
     */
    boolean isPercentMode = false;//默认是固定金额模式
    /**
     * Created on the first confirm and reused afterwards; the listener classes in this package
     * reach this field directly to dismiss the dialog.
     */
    CommonDialog confirmDialog;
    private TextWatcher valueWatcher = new CommissionValueWatcher(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root's layout params are not applied. ButterKnife.bind must run
        // before any bound field is used below.
        View view = inflater.inflate(R.layout.frgment_my_commission_setting, null);
        ButterKnife.bind(this, view);
        mCommissionMoneyOption.setOnClickListener(this);
        mCommissionPercentOption.setOnClickListener(this);
        mCommissionSettingBtn.setOnClickListener(this);
        mMyCommissionCallAgentService.setOnClickListener(this);
        mMyCommissionDetailOrder.setOnClickListener(this);
        mMyCommissionDetailHowtoCount.setOnClickListener(this);
        mCommissionValueEt.addTextChangedListener(valueWatcher);
        mMyCommissionCallAgentService.setText(Html.fromHtml(getResources().getString(R.string.my_commission_des_call)));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //综合判断brokerage的类型，如果带%,则代表是比例模式，否则是金额模式
        String brokerage = AgentPrefs.getInstance().getAgentInfo().brokerage;
        // A stored value such as "5000" selects amount mode. "3.5%" selects percent mode and is
        // shown as "3.5" by dropping the last character, which assumes the "%" is at the end. An
        // empty value leaves the mode and the field unchanged.
        if (!TextUtils.isEmpty(brokerage) && !brokerage.contains("%")) {
            //金额模式
            mCommissionValueEt.setText(brokerage);
            // performClick runs onClick for this option, which clears the field and refills it
            // from the same stored value, so that refill replaces the text set just above.
            mCommissionMoneyOption.performClick();
        } else if (!TextUtils.isEmpty(brokerage)) {
            //比例模式
            mCommissionValueEt.setText(brokerage.substring(0, brokerage.length() - 1));
            mCommissionPercentOption.performClick();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_commission_money_option:
                mCommissionValueLeft.setVisibility(View.VISIBLE);
                mCommissionValueRight.setText("元");
                // Set before the field is cleared and refilled, so the watcher judges the refilled
                // text by amount rules.
                isPercentMode = false;
                // Clearing stops a value typed in one mode from carrying over into the other; the
                // watcher ignores the empty text.
                mCommissionValueEt.setText("");
                mCommissionPercentOption.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_round_black_empty));
                mCommissionMoneyOption.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_round_red_empty));
                mCommissionPercentOption.setTextColor(getResources().getColor(R.color.text_black_3));
                mCommissionMoneyOption.setTextColor(getResources().getColor(R.color.text_red_1));
                // Only an amount value (no "%") is restored, so switching to amount mode while a
                // percentage is saved leaves the field empty.
                String brokerage = AgentPrefs.getInstance().getAgentInfo().brokerage;
                if (!TextUtils.isEmpty(brokerage) && !brokerage.contains("%")) {
                    mCommissionValueEt.setText(brokerage);
                }
                break;
            case R.id.my_commission_percent_option:
                mCommissionValueLeft.setVisibility(View.INVISIBLE);
                mCommissionValueRight.setText("%");
                isPercentMode = true;
                mCommissionValueEt.setText("");
                mCommissionPercentOption.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_round_red_empty));
                mCommissionMoneyOption.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_round_black_empty));
                mCommissionPercentOption.setTextColor(getResources().getColor(R.color.text_red_1));
                mCommissionMoneyOption.setTextColor(getResources().getColor(R.color.text_black_3));
                brokerage = AgentPrefs.getInstance().getAgentInfo().brokerage;
                // Only a saved percentage is restored here, without its last character.
                if (!TextUtils.isEmpty(brokerage) && brokerage.contains("%")) {
                    mCommissionValueEt.setText(brokerage.substring(0, brokerage.length() - 1));
                }
                break;
            case R.id.my_commission_setting_btn:
                showConfirmDialog();
                // Runs whether or not showConfirmDialog found a value to show.
                AndroidUtils.refreshAgentInfo();
                break;
            case R.id.my_commission_call_agent_service:
                AndroidUtils.callAgent(getActivity());
                break;
            case R.id.my_commission_detail_rule:
                // Both help links take their URL and title from the AgentGuide returned by
                // AppConfig.getWebViewUrl and open them in WebViewActivity with KEY_HAVE_BOTTOM
                // set.
                AgentGuide guide = AppConfig.getWebViewUrl();
                Intent intant = new Intent(getActivity(), WebViewActivity.class);
                intant.putExtra(WebViewActivity.KEY_URL, guide.getAbility());
                intant.putExtra(WebViewActivity.KEY_TITLE ,guide.getAbilityTitle());
                intant.putExtra(WebViewActivity.KEY_HAVE_BOTTOM, true);
                startActivity(intant);
                break;
            case R.id.my_commission_detail_howto_count:
                AgentGuide guide2 = AppConfig.getWebViewUrl();
                Intent intant2 = new Intent(getActivity(), WebViewActivity.class);
                intant2.putExtra(WebViewActivity.KEY_URL, guide2.getPayCommission());
                intant2.putExtra(WebViewActivity.KEY_TITLE ,guide2.getPaycommissionTitle());
                intant2.putExtra(WebViewActivity.KEY_HAVE_BOTTOM, true);
                startActivity(intant2);
                break;
        }
    }

    /**
     * 显示确认对话框
     */
    private void showConfirmDialog() {
        // An empty field only shows a toast, and no dialog is built.
        if (TextUtils.isEmpty(mCommissionValueEt.getText().toString())) {
            Toast.makeText(getActivity(), "请输入佣金", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog and its content layout are built once, so the three text views looked up
            // below are the same views on every call.
            if (confirmDialog == null) {
                confirmDialog = new CommonDialog(getActivity());
                confirmDialog.setContentLayout(R.layout.my_commission_set_confirm);
            }
            TextView totalCommission = (TextView) confirmDialog.findViewById(R.id.my_commission_set_confirm_totalcommission_tv);
            TextView service_commission = (TextView) confirmDialog.findViewById(R.id.my_commission_set_confirm_service_commission);
            TextView my_commission = (TextView) confirmDialog.findViewById(R.id.my_commission_set_confirm_my_commission);
            String commissionValue;
            if (isPercentMode) {//百分比模式
                commissionValue = mCommissionValueEt.getText().toString();
                String info = commissionValue + "%";
                // For "20", the service share is formatDecimal of 2.0. The agent's share is 20
                // minus the parsed service string, so both shown parts derive from the same
                // formatted value.
                double commission = Double.valueOf(commissionValue);
                String serCommission = TextFormatter.formatDecimal(commission * 0.1);//服务费为十分之一
                String myCommission = TextFormatter.formatDecimal(commission - Double.valueOf(serCommission));
                // The value handed to CommissionSaveListener keeps the "%" suffix, which onResume
                // later uses to detect percent mode.
                commissionValue = info;
                totalCommission.setText(info);
                service_commission.setText(serCommission + "%");
                my_commission.setText(myCommission + "%");
            } else {//固定金额模式
                commissionValue = mCommissionValueEt.getText().toString();
                totalCommission.setText(commissionValue + "元");
                // For "12345", the int cast truncates 1234.5 to a service share of 1234, leaving
                // 11111 for the agent.
                int totalMoney = Integer.valueOf(commissionValue);
                int serCommission = (int) (totalMoney * 0.1);//服务费为十分之一
                // Rebuilding the string from the parsed int makes the saved value plain digits
                // with no "%".
                commissionValue = String.valueOf(totalMoney);
                totalCommission.setText(commissionValue + "元");
                service_commission.setText(serCommission + "元");
                my_commission.setText(totalMoney - serCommission + "元");
            }
            //返回修改
            confirmDialog.setLeftButton("返回修改", new CommissionDismissListener(this));
            // New listeners are made on each show, so the save listener carries the value computed
            // in this call and not one from an earlier dialog.
            confirmDialog.setRightButton("确认方案", new CommissionSaveListener(this, commissionValue));
            confirmDialog.show();
        }
    }

}

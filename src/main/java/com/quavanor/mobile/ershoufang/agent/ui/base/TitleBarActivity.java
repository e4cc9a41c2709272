/*
 * Adds a title bar with left, center and right slots to BaseFragmentActivity. Its views are looked
 * up in initViews, which BaseFragmentActivity.onCreate triggers through setContentView, so the
 * layout must include the title bar ids. Clicks on any of the three containers go to one listener,
 * which calls onLeftClick, onCenterClick or onRightClick for subclasses to override.
 */
package com.quavanor.mobile.ershoufang.agent.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;

public class TitleBarActivity extends BaseFragmentActivity {

    protected RelativeLayout titleLayout;

    protected LinearLayout leftContainer;
    protected TextView leftText;
    protected ImageView leftIcon;

    protected LinearLayout centerContainer;
    protected TextView centerText;
    protected ImageView centerIcon;

    protected LinearLayout rightContainer;
    public TextView rightText;
    protected ImageView rightIcon;

    private View.OnClickListener clickListener = new TitleClickListener(this);

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void initViews() {
        // Runs the base setup before the title lookups; subclasses that override initViews should
        // call super so these fields get set.
        super.initViews();
        bindTitleViews();
    }

    public void bindTitleViews() {
        titleLayout = findView(R.id.rl_top_title);

        leftContainer = findView(R.id.ll_title_left_container);
        leftText = findView(R.id.tv_title_left);
        leftIcon = findView(R.id.iv_title_left);

        centerContainer = findView(R.id.ll_title_center_container);
        centerText = findView(R.id.tv_title_center);
        centerIcon = findView(R.id.iv_title_center);


        rightContainer = findView(R.id.ll_title_right_container);
        rightText = findView(R.id.tv_title_right);
        rightIcon = findView(R.id.iv_title_right);

        // The containers are used without a null check, so they must exist in the layout; the text
        // and icon views may be missing, which the setters allow for.
        leftContainer.setOnClickListener(clickListener);
        centerContainer.setOnClickListener(clickListener);
        rightContainer.setOnClickListener(clickListener);
    }


    protected void onLeftClick(View v) {
        // The default left action closes the screen.
        finish();
    }


    protected void onRightClick(View v) {

    }


    protected void onCenterClick(View v) {

    }


    protected void setCenterTitle(String text) {
        if (centerText != null) {
            centerText.setText(text);
        }
    }

    public void setRightText(String text) {
        if (rightText != null) {
            rightText.setText(text);
            // Setting text also makes the view visible, in case the layout starts it hidden.
            rightText.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftText(String text) {
        if (leftText != null) {
            leftText.setText(text);
            leftText.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightIcon(int resId) {
        if (rightIcon != null) {
            rightIcon.setImageResource(resId);
            rightIcon.setVisibility(View.VISIBLE);
        }
    }

}

/*
 * Builds a reusable title bar with two modes on one inflated layout. The normal bar has left,
 * middle and right slots plus an unread badge, and the search bar has an input, a clear icon and a
 * cancel text. Each constructor stores the context and calls initView, which inflates
 * widget_titlebar, adds it as a child and binds the view fields through ButterKnife. initView also
 * registers this widget as click listener on the left slot, the clear icon and the cancel text.
 * The public setters show, fill or hide those views, while onClick routes the three registered
 * taps to stored listeners or clears the search input.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

/**
 * Implements OnClickListener so a single onClick method serves the left slot, the clear icon and
 * the cancel text, which all share this instance as their listener.
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    @Bind(R.id.title_bar_root)
    RelativeLayout mTitleBarRoot;
    private LayoutInflater inflater = null;
    /**
     * The inflated widget_titlebar tree, kept after being added as a child of this layout.
     */
    private View contentView;
    @Bind(R.id.common_titlebar_nomal_left_image_view)
    ImageView mCommonTitlebarNomalLeftImageView;
    @Bind(R.id.common_titlebar_nomal_left_text_view)
    TextView mCommonTitlebarNomalLeftTextView;
    @Bind(R.id.common_titlebar_nomal_left_layout)
    FrameLayout mCommonTitlebarNomalLeftLayout;
    @Bind(R.id.common_titlebar_nomal_middle_title_text)
    TextView mCommonTitlebarNomalMiddleTitleText;
    @Bind(R.id.common_titlebar_nomal_middle_title_radio_group_left)
    RadioButton mCommonTitlebarNomalMiddleTitleRadioGroupLeft;
    @Bind(R.id.common_titlebar_nomal_middle_title_radio_group_right)
    RadioButton mCommonTitlebarNomalMiddleTitleRadioGroupRight;
    @Bind(R.id.common_titlebar_nomal_middle_title_radio_group)
    RadioGroup mCommonTitlebarNomalMiddleTitleRadioGroup;
    @Bind(R.id.common_titlebar_nomal_middle_layout)
    FrameLayout mCommonTitlebarNomalMiddleLayout;
    @Bind(R.id.common_titlebar_nomal_right_image_view)
    ImageView mCommonTitlebarNomalRightImageView;
    @Bind(R.id.common_titlebar_nomal_right_text_view)
    TextView mCommonTitlebarNomalRightTextView;
    @Bind(R.id.notifyUnread)
    TextView mNotifyUnread;
    @Bind(R.id.common_titlebar_nomal_right_layout)
    FrameLayout mCommonTitlebarNomalRightLayout;
    @Bind(R.id.title_bar_bottom_divider)
    View mTitleBarBottomDivider;
    @Bind(R.id.common_titlebar_nomal_ll)
    RelativeLayout mCommonTitlebarNomalRl;
    @Bind(R.id.common_titlebar_search_input)
    EditText mCommonTitlebarSearchInput;
    @Bind(R.id.common_titlebar_search_clear)
    ImageView mCommonTitlebarSearchClear;
    @Bind(R.id.common_titlebar_search_cancel)
    TextView mCommonTitlebarSearchCancel;
    @Bind(R.id.common_titlebar_search_ll)
    LinearLayout mCommonTitlebarSearchLl;

    /**
     * Called from onClick when the cancel text is tapped; while it is null, that tap does nothing
     * beyond the switch.
     */
    private OnClickListener searchCancelListener;
    /**
     * Called from onClick for taps on the left slot, but only while this widget is still that
     * slot's listener; setLeftOnClickListener replaces it and cuts this path off.
     */
    private OnClickListener backClickListener;
    private OnClickListener settingClickListener;
    /**
     * The constructor's context, stored so that initView, which takes no arguments, can use it for
     * inflation.
     */
    private Context context;

    public CommonTitleBar(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops any layout parameters on the layout's root element,
        // so the MATCH_PARENT width and WRAP_CONTENT height passed to addView decide the child's
        // size.
        contentView = LayoutInflater.from(context).inflate(R.layout.widget_titlebar, null);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Binding must follow addView, because the binder searches this view's descendants. The
        // fields stay null until it runs, so moving the listener registration above this line
        // would throw NullPointerException.
        ButterKnife.bind(this);
        mCommonTitlebarNomalLeftLayout.setOnClickListener(this);
        mCommonTitlebarSearchClear.setOnClickListener(this);
        mCommonTitlebarSearchCancel.setOnClickListener(this);
    }

    /**
     * res is a string resource id. The title text is made visible again because setRadioTitles may
     * have hidden it.
     */
    public void setTitleContent(int res) {
        mCommonTitlebarNomalMiddleTitleText.setVisibility(View.VISIBLE);
        mCommonTitlebarNomalMiddleTitleText.setText(res);
    }

    public void setTitleContent(CharSequence res) {
        mCommonTitlebarNomalMiddleTitleText.setVisibility(View.VISIBLE);
        mCommonTitlebarNomalMiddleTitleText.setText(res);
    }

    /**
     * Switches the middle slot from a plain title to the two-button radio group, hiding the title
     * with GONE so it takes no space; leftres and rightres are string resource ids.
     */
    public void setRadioTitles(int leftres, int rightres) {
        mCommonTitlebarNomalMiddleTitleText.setVisibility(GONE);
        mCommonTitlebarNomalMiddleTitleRadioGroup.setVisibility(VISIBLE);
        mCommonTitlebarNomalMiddleTitleRadioGroupLeft.setText(leftres);
        mCommonTitlebarNomalMiddleTitleRadioGroupRight.setText(rightres);
    }

    public void setRadioTitles(CharSequence leftres, CharSequence rightres) {
        mCommonTitlebarNomalMiddleTitleText.setVisibility(GONE);
        mCommonTitlebarNomalMiddleTitleRadioGroup.setVisibility(VISIBLE);
        mCommonTitlebarNomalMiddleTitleRadioGroupLeft.setText(leftres);
        mCommonTitlebarNomalMiddleTitleRadioGroupRight.setText(rightres);
    }

    public void setLeftImage(int res) {
        mCommonTitlebarNomalLeftImageView.setVisibility(View.VISIBLE);
        mCommonTitlebarNomalLeftImageView.setImageResource(res);
    }

    public void setLeftTitle(int res) {
        mCommonTitlebarNomalLeftTextView.setVisibility(View.VISIBLE);
        mCommonTitlebarNomalLeftTextView.setText(res);
    }

    public void setLeftTitle(String res) {
        mCommonTitlebarNomalLeftTextView.setVisibility(View.VISIBLE);
        mCommonTitlebarNomalLeftTextView.setText(res);
    }

    /**
     * res is a color resource id resolved through the resources, not a color value;
     * setTitleTextColor, by contrast, takes the color value itself.
     */
    public void setLeftTitleColor(int res) {
        mCommonTitlebarNomalLeftTextView.setTextColor(getResources().getColor(res));
    }

    public void setRightImage(int res) {
        mCommonTitlebarNomalRightImageView.setVisibility(View.VISIBLE);
        mCommonTitlebarNomalRightImageView.setImageResource(res);

    }

    /**
     * Drives the unread badge. For example, 5 shows "5", and 150 is first set to "150" and then
     * overwritten with "99+". A count of 0 or any negative number hides the badge with GONE and
     * empties its text.
     */
    public void setRightNum(int res) {

        if (res > 0) {
            mNotifyUnread.setVisibility(View.VISIBLE);
            // Concatenating with an empty string passes a CharSequence, because setText(int) would
            // treat the count as a string resource id.
            mNotifyUnread.setText(res + "");
            if (res > 99) {
                mNotifyUnread.setText("99+");
            }
        } else {
            mNotifyUnread.setVisibility(View.GONE);
            mNotifyUnread.setText("");
        }
    }


    public void setRightText(int res) {
        mCommonTitlebarNomalRightTextView.setVisibility(View.VISIBLE);
        mCommonTitlebarNomalRightTextView.setText(res);
    }

    public void setRightText(String res) {
        mCommonTitlebarNomalRightTextView.setVisibility(View.VISIBLE);
        mCommonTitlebarNomalRightTextView.setText(res);
    }

    /**
     * Hands out the right text view itself, so callers can change properties that no setter here
     * covers.
     */
    public TextView getRightTextView() {
        return mCommonTitlebarNomalRightTextView;
    }

    /**
     * visiable takes View.VISIBLE, INVISIBLE or GONE. This method and its siblings below each
     * change exactly one view and leave the others as they are.
     */
    public void setLeftImageViewVisiable(int visiable) {
        mCommonTitlebarNomalLeftImageView.setVisibility(visiable);
    }

    public void setRightImageViewVisiable(int visiable) {
        mCommonTitlebarNomalRightImageView.setVisibility(visiable);
    }

    /**
     * Hides or shows the whole left container, image and text together, whereas
     * setLeftImageViewVisiable touches only the image.
     */
    public void setLeftViewVisiable(int visiable) {
        mCommonTitlebarNomalLeftLayout.setVisibility(visiable);
    }

    public void setCenterVisiable(int visiable) {
        mCommonTitlebarNomalMiddleLayout.setVisibility(visiable);
    }

    public void setRightViewVisiable(int visiable) {
        mCommonTitlebarNomalRightLayout.setVisibility(visiable);
    }

    /**
     * Enables or disables the right container rather than the text view. A disabled view does not
     * deliver clicks, so a listener set with setRightOnClickListener stops firing.
     */
    public void setRightTextEnable(boolean isEnable) {
        mCommonTitlebarNomalRightLayout.setEnabled(isEnable);
    }

    /**
     * Replaces this widget as the left slot's listener. onClick then no longer sees left taps, so
     * a listener given to setNomalBackOnClickListener is no longer called.
     */
    public void setLeftOnClickListener(OnClickListener clickListener) {
        mCommonTitlebarNomalLeftLayout.setOnClickListener(clickListener);
    }

    public void setCenterOnClickListener(OnClickListener clickListener) {
        mCommonTitlebarNomalMiddleLayout.setOnClickListener(clickListener);
    }

    public void setRightOnClickListener(OnClickListener clickListener) {
        mCommonTitlebarNomalRightLayout.setOnClickListener(clickListener);
    }

    /**
     * Both buttons get the same listener, which can tell them apart by the clicked view's id.
     */
    public void setRadioButtonOnClickListener(OnClickListener clickListener) {
        mCommonTitlebarNomalMiddleTitleRadioGroupLeft.setOnClickListener(clickListener);
        mCommonTitlebarNomalMiddleTitleRadioGroupRight.setOnClickListener(clickListener);
    }

    /**
     * performClick handles the button as a tap would: it checks the button within its group and
     * calls any listener set by setRadioButtonOnClickListener.
     */
    public void selectLeftRadio() {
        mCommonTitlebarNomalMiddleTitleRadioGroupLeft.performClick();
    }

    public void selectRightRadio() {
        mCommonTitlebarNomalMiddleTitleRadioGroupRight.performClick();
    }

    /**
     * Overrides View.setBackgroundColor so the color goes on the inner root rather than on this
     * outer layout.
     */
    @Override
    public void setBackgroundColor(int color) {
        mTitleBarRoot.setBackgroundColor(color);
    }

    public void setTitlebarBg(Drawable drawable) {
        mTitleBarRoot.setBackgroundDrawable(drawable);
    }

    public void setTitleTextColor(int color) {
        mCommonTitlebarNomalMiddleTitleText.setTextColor(color);
    }

    /**
     * Passing true hides the normal bar and shows the search bar; passing false leaves both
     * visibilities as they are.
     */
    public void setIsSearchTitleBar(boolean isShow) {
        if (isShow) {
            mCommonTitlebarNomalRl.setVisibility(GONE);
            mCommonTitlebarSearchLl.setVisibility(VISIBLE);
        }
    }

    public void setSearchCancelOnClickListener(OnClickListener listener) {
        this.searchCancelListener = listener;
    }

    public void setNomalBackOnClickListener(OnClickListener listener) {
        this.backClickListener = listener;
    }

    public void setNomalSettingOnClickListener(OnClickListener listener) {
        this.settingClickListener = listener;
    }

    /**
     * Watchers added here also see the change when the clear icon empties the input in onClick.
     */
    public void addSearchTextWatcher(TextWatcher watcher) {
        mCommonTitlebarSearchInput.addTextChangedListener(watcher);
    }

    /**
     * Returns the current input text, which is an empty string when the input is empty.
     */
    public String getSearchTextContent() {
        return mCommonTitlebarSearchInput.getText().toString();
    }

    public void setBottomDividerVisiable(int visibility) {
        mTitleBarBottomDivider.setVisibility(visibility);
    }

    /**
     * Only the three views given this listener in initView reach this method, unless a caller
     * passes this widget to one of the set...OnClickListener methods.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_titlebar_search_cancel:
                if (null != searchCancelListener) {
                    searchCancelListener.onClick(view);
                }
                break;
            case R.id.common_titlebar_search_clear:
                // The clear icon is handled here rather than by a caller-supplied listener, and
                // watchers added through addSearchTextWatcher still observe the change to empty
                // text.
                mCommonTitlebarSearchInput.setText("");
                break;
            case R.id.common_titlebar_nomal_left_layout:   //默认的左键
                if (null != backClickListener) {
                    backClickListener.onClick(view);
                }
                break;
            default:
                break;
        }
    }
}

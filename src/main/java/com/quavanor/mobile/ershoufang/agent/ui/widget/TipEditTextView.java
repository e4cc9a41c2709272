/*
 * Builds a row of three child views in code: a label on the left, a full-width centered input, and
 * a fixed-size text on the right, all styled from XML attributes. The label and the right text
 * start invisible. The first time the input gains focus, the label appears, the right text appears
 * if its flag is set, and the hint turns translucent white. That reveal happens once per instance,
 * guarded by focusHandled, so a later loss of focus hides nothing. Callers read and change the
 * contents through the getters and setters.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

/**
 * 输入框的view，包含3个子view
 * 
 *
 */
public class TipEditTextView extends RelativeLayout implements View.OnFocusChangeListener{
	
	public static final String defaultSecondText="获取验证码";//第二个textview的默认文字
	private TextView tipView;
	private EditText editText;
	private TextView secondTextView;
	/**
	 * Whether the right text is shown on the first focus; it is read from XML attribute index 6
	 * and changed by setSecondTextViewVisiable.
	 */
	private boolean secondTextVisible=false;
	
	/**
	 * Set on the first focus gain and never reset, so the reveal in onFocusChange runs only once.
	 */
	private boolean focusHandled=false;
	
	public TipEditTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public TipEditTextView(Context context) {
		super(context);
	}

	/**
	 * Only this constructor calls initViews; the other two leave the child fields null, and the
	 * getters then return null.
	 */
	public TipEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}
	private void initViews(Context context,AttributeSet attrs){
		tipView=new TextView(context);
		editText=new EditText(context);
		secondTextView=new TextView(context);
		//设置布局属性
		LayoutParams tipParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tipParams.addRule(RelativeLayout.CENTER_VERTICAL);
		LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		// 72 by 24 dp converted to pixels, pinned to the right edge; the input spans the full
		// width, so it lies under both side views.
		LayoutParams secondParams=new LayoutParams(CommonUtils.dpToPx(context, 72), CommonUtils.dpToPx(context, 24));
		secondParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		secondParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(tipView,tipParams);
		addView(editText, params);
		addView(secondTextView,secondParams);
		// Attributes are read by position in the TipEditTextView styleable array, so indices 0 to
		// 7 must match the order that array declares.
		TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.TipEditTextView);
		String tipText=a.getString(0);
		int hitColor=a.getColor(2, getResources().getColor(R.color.text_white_hit));
		String editHint=a.getString(1);
		// The fallbacks 18 and 12 are sp converted to pixels, matching getDimension, which returns
		// a value set in XML already converted to pixels.
		float hintSize=a.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
		float secTextSize=a.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
		int textColor=a.getColor(5, getResources().getColor(R.color.text_white));
		String defaultInputText=a.getString(7);
		secondTextVisible=a.getBoolean(6,false);
		a.recycle();
		//初始化数据
		//设置默认值
		editText.setHint(editHint);
		editText.setHintTextColor(hitColor);;
		editText.setTextColor(textColor);
		// The size is given in pixels because getDimension already converted it; the input and the
		// label share the same size.
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
		tipView.setTextColor(textColor);
		tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
		tipView.setText(tipText);
		// INVISIBLE rather than GONE keeps both views measured and laid out while they are hidden.
		tipView.setVisibility(View.INVISIBLE);
		secondTextView.setVisibility(View.INVISIBLE);
		secondTextView.setGravity(Gravity.CENTER);
		secondTextView.setTextColor(textColor);
		secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secTextSize);
		editText.setText(defaultInputText);
		secondTextView.setText(defaultSecondText);
		secondTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_round_white_24dp));
		editText.setBackgroundDrawable(null);
		tipView.setGravity(Gravity.CENTER_VERTICAL);
		editText.setGravity(Gravity.CENTER);
		secondTextView.setGravity(Gravity.CENTER);
		// The layout listens to the input's own focus changes; replacing this listener elsewhere
		// would stop the first-focus reveal.
		editText.setOnFocusChangeListener(this);
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText text=(EditText)v;
		if(hasFocus&&!focusHandled){
			focusHandled=true;
			tipView.setVisibility(View.VISIBLE);
			if(secondTextVisible){
				secondTextView.setVisibility(View.VISIBLE);
			}
			// White at alpha 86 of 255, about one third opaque, replaces the hint color taken from
			// attribute 2.
			int hitColor=Color.argb(86, 0xff, 0xff, 0xff);
			editText.setHintTextColor(hitColor);
		}
	}
	public TextView getSecondTextView(){
		return secondTextView;
	}
	public EditText getEditTextView(){
		return editText;
	}
	public String getInputText(){
		return editText.getText().toString();
	}
	public void setInputText(String text){
		editText.setText(text);;
	}
	public void setSecondText(String text){
		secondTextView.setText(text);
	}
	public void setTipText(String text){
		tipView.setText(text);
	}
	public void setEditHintText(String hint){
		editText.setHint(hint);
	}
	/**
	 * Stores the flag read on the first focus; after the first focus it also shows or hides the
	 * second view at once.
	 */
	public void setSecondTextViewVisiable(boolean isVisible){
		secondTextVisible=isVisible;
		if(focusHandled)secondTextView.setVisibility(isVisible?View.VISIBLE:View.INVISIBLE);
	}
}

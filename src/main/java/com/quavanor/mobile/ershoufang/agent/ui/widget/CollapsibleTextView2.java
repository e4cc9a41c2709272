/*
 * Vertical layout holding a text view and an arrow icon; the text starts at a fixed number of
 * lines and expands on click. The constructor builds the child views, applies the styled
 * attributes, then installs CollapsibleClickListener, which resizes textView using maxLines.
 * CollapsibleVisibilityRunnable, posted from applyStyle, hides the arrow when the text fits.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;

public class CollapsibleTextView2 extends LinearLayout {

    protected TextView textView;
    protected ImageView arrowIcon;
    protected float textSize;
    protected String text;
    protected int maxLines;
    protected int collapsedHeight;

    public int defaultTextColor = 0xff000000;
    public int defaultTextSize = 12;
    public int defaultLines = 3;

    public CollapsibleTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initViews must run before readAttributes, because applyStyle writes to textView.
        initViews();
        readAttributes(context, attrs);
        setupClick();
    }

    protected void readAttributes(Context context, AttributeSet attrs) {
        // Indices follow the MoreTextStyle order: 0 size, 1 color, 2 lines, 3 text. recycle after
        // reading returns the array for reuse.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MoreTextStyle);
        int textColor = ta.getColor(1, defaultTextColor);
        // The default of 12 is taken as pixels, since getDimensionPixelSize returns pixels and
        // applyStyle sets the size in px units.
        textSize = ta.getDimensionPixelSize(0, defaultTextSize);
        maxLines = ta.getInt(2, defaultLines);
        text = ta.getString(3);
        applyStyle(textColor, textSize, maxLines, text);
        ta.recycle();
    }

    protected void initViews() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        textView = new TextView(getContext());
        addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        arrowIcon = new ImageView(getContext());
        int ivP = dpToPx(getContext(), 2);
        arrowIcon.setPadding(ivP, ivP, ivP, ivP);
        arrowIcon.setImageResource(R.drawable.text_ic_expand);
        LayoutParams arrowIconLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(arrowIcon, arrowIconLayoutParams);
    }

    protected void applyStyle(int textColor, float textSize, int lines, String text) {
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);

        int height = textView.getLineHeight();
        // The collapsed height is line height times lines, e.g. 40 px × 3 = 120.
        textView.setHeight(height * lines);

        // Posted because the line count is only known after the text view has been laid out.
        post(new CollapsibleVisibilityRunnable(this, lines));
    }

    protected void setupClick() {
        // Set on the layout itself rather than on the arrow.
        setOnClickListener(new CollapsibleClickListener(this));
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Only replaces the text; height and arrow visibility are not recomputed.
     */
    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public static int dpToPx(Context context, float dpValue) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds: 2 dp at density 2.75 gives 5.5 + 0.5 =
        // 6 px.
        return (int) (dpValue * density + 0.5f);
    }

}

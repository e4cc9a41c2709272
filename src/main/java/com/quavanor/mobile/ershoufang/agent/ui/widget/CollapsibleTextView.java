/*
 * A text block that clips a description to a line limit, with a toggle label below it that expands
 * and collapses the text. setDesc loads the text, swaps URL spans for the view's own span type,
 * and re-arms a one-time check. The next onLayout then reads the line count and either hides the
 * toggle when the text fits or posts a runnable to finish the collapsed setup. Clicks flip the
 * content view between the limit and unlimited lines.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
	
	  private static final int STATE_NONE = 0;
      private static final int STATE_EXPANDED = 1;
      private static final int STATE_COLLAPSED = 2;
      /**
       * This is static, so every instance shares one limit; setMaxLines on any view changes the
       * clip used by all of them on their next toggle.
       */
      static int maxLines = 6;
      /**
       * In onClick, a value of 2 clips the text to maxLines and becomes 1, and a value of 1 lifts
       * the limit and becomes 2. A value of 0, set when the text fits, leaves clicks without
       * effect on the text.
       */
      int state;
      /**
       * This is false until the first layout after setDesc, and it limits the fit check in
       * onLayout to once per text.
       */
      private boolean laidOut;
      /**
       * When true, the toggle is hidden after expanding, so the text cannot be collapsed again by
       * a click.
       */
      boolean hideToggleOnExpand;
      private View invalidateTarget = null;
      String collapseText;
      String expandText;
      TextView contentView;
      TextView toggleView;

      public CollapsibleTextView(Context context) {
          this(context, (AttributeSet)null);
      }

      public CollapsibleTextView(Context context, AttributeSet attrs) {
          super(context, attrs);
          // Both labels are still null during construction, so these defaults always apply here.
          if (TextUtils.isEmpty(this.collapseText))
              this.collapseText = "收起";
          if (TextUtils.isEmpty(this.expandText))
              this.expandText = "全文";
          View view = inflate(context, R.layout.textview_content, this);
          view.setPadding(0, -1, 0, 0);
          this.contentView = ((TextView)view.findViewById(R.id.desc_tv));
          this.toggleView = ((TextView)view.findViewById(R.id.desc_op_tv));
          this.toggleView.setOnClickListener(this);
          this.toggleView.setTextColor(-18688);
      }
      
      public final void setDesc(String desc)
      {
        // Each new text resets the hide option and re-arms the fit check, so onLayout measures
        // this text afresh.
        this.hideToggleOnExpand = false;
        this.laidOut = false;
        this.contentView.setText(desc);
        
        // Replace plain URL spans with the view's own clickable spans
        CharSequence text = this.contentView.getText();
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
        URLSpan[] spans = (URLSpan[])builder.getSpans(0, text.length(), URLSpan.class);
        if ((spans != null) && (spans.length > 0))
        {
          int count = spans.length;
          for (int j = 0; j < count; j++)
          {
        	URLSpan span = spans[j];
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            // The replacement span keeps the original start and end, so it covers the same
            // characters; the rebuilt text is set only when at least one span was swapped.
            builder.setSpan(new ClickableUrlSpan(getContext(), span.getURL().toString()), start, end, 33);
          }
          this.contentView.setText(builder);
        }
        // onLayout may override this with 0 if the new text fits within maxLines.
        this.state = 2;
        requestLayout();
      }
      
      public final void setClickListner(View.OnLongClickListener listener)
      {
        this.contentView.setClickable(true);
        // The tag holds the text as of this call; a later setDesc does not update it.
        this.contentView.setTag(getDesc());
        this.contentView.setOnLongClickListener(new CollapsibleLongClickListener(this,listener));
      }
      
      public final void setDescColor(int color)
      {
        this.contentView.setTextColor(color);
      }
      
      public String getDesc()
      {
        return this.contentView.getText().toString();
      }
      
      public void setMaxLines(int lines)
      {
        maxLines = lines;
        this.contentView.setMaxLines(maxLines);
      }
      
      public void setMaxLinesAndHideToggle(int lines, boolean hideToggle)
      {
        // setDesc resets this flag to false, so call this after setDesc for the setting to hold.
        this.hideToggleOnExpand = hideToggle;
        maxLines = lines;
        this.contentView.setMaxLines(maxLines);
      }

      @Override
      public void onClick(View view)
      {
        if (2 == this.state)
        {
          this.contentView.setMaxLines(maxLines);
          this.toggleView.setVisibility(View.VISIBLE);
          this.toggleView.setText(this.expandText);
          this.toggleView.setTextColor(-894940);
          this.state = 1;
        }
        else if (1 == this.state)
        {
          this.contentView.setMaxLines(Integer.MAX_VALUE);
          this.toggleView.setVisibility(View.VISIBLE);
          this.toggleView.setText(this.collapseText);
          this.toggleView.setTextColor(-894940);
          this.state = 2;
          if (this.hideToggleOnExpand)
            this.toggleView.setVisibility(View.GONE);
        }
        
        if (this.invalidateTarget != null)
          this.invalidateTarget.postInvalidate();
      }
      
      @Override
      @SuppressLint({"DrawAllocation"})
      protected void onLayout(boolean changed, int left, int top, int right, int bottom)
      {
        super.onLayout(changed, left, top, right, bottom);
        // The line count is only known after layout, so the check waits for this pass.
        if (!this.laidOut)
        {
          this.laidOut = true;
          // Text fits: hide the toggle
          if (this.contentView.getLineCount() <= maxLines)
          {
            this.state = 0;
            this.toggleView.setVisibility(View.GONE);
            // With maxLines 6 and a 4-line text, the limit becomes 7, so the fitting text is never
            // clipped.
            this.contentView.setMaxLines(1 + maxLines);
          }
          else
          {
            // The collapse setup is posted rather than run inline, so its changes to the views
            // happen after the current layout pass ends.
            post(new CollapsibleToggleRunnable(this));
          }
        }
      }

     /**
      * Holds the URL and context that each replaced link was built from.
      */
     static class ClickableUrlSpan extends ClickableSpan {
	    private String url = null;
	    private Context context;
	    public ClickableUrlSpan(Context context, String url) {
	    	this.context = context;
	    	this.url = url;
	    }      

	    @Override
	    public void onClick(View widget) {
	    }
   }
}

/*
 * Toggles a CollapsibleTextView2 between its collapsed height and its full height on each click.
 * The text view's height is animated through CollapsibleHeightAnimation, and the arrow icon
 * rotates to match.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class CollapsibleClickListener implements View.OnClickListener {

    /**
     * Starts false, matching the collapsed height that applyStyle sets.
     */
    boolean expanded;

    final CollapsibleTextView2 owner;

    CollapsibleClickListener(CollapsibleTextView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;

        owner.textView.clearAnimation();
        final int deltaValue;
        // clearAnimation runs first to stop any running height animation, so the new one starts
        // from the height reached so far.
        final int startValue = owner.textView.getHeight();
        if (expanded) {
            // The target is the full text height: with line height 40, 7 lines and a current 120
            // px, the delta is 280 - 120 = 160.
            deltaValue = owner.textView.getLineHeight() * owner.textView.getLineCount() - startValue;

            RotateAnimation animation = new RotateAnimation(0, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(350);
            // setFillAfter keeps the arrow at its end angle after the rotation finishes.
            animation.setFillAfter(true);
            owner.arrowIcon.startAnimation(animation);

        } else {
            // Collapsing returns to maxLines: from 280 px with 3 lines, the delta is 120 - 280 =
            // -160.
            deltaValue = owner.textView.getLineHeight() * owner.maxLines - startValue;


            RotateAnimation animation = new RotateAnimation(180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(350);
            animation.setFillAfter(true);
            owner.arrowIcon.startAnimation(animation);


        }
        CollapsibleHeightAnimation animation = new CollapsibleHeightAnimation(this, startValue, deltaValue);
        animation.setDuration(350);
        owner.textView.startAnimation(animation);
    }
}

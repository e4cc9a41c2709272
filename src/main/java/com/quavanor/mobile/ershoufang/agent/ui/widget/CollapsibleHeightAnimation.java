/*
 * Animation whose frames set the text view's height linearly from a start height to start plus
 * delta, reaching the view through the click listener's owner.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapsibleHeightAnimation extends Animation {

    final CollapsibleClickListener owner;
    final int startHeight;
    final int heightDelta;

    CollapsibleHeightAnimation(CollapsibleClickListener owner, int startHeight, int heightDelta) {
        this.owner = owner;
        this.startHeight = startHeight;
        this.heightDelta = heightDelta;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For start 120, delta 160 and interpolated time 0.5, the height becomes 200.
        owner.owner.textView.setHeight((int) (startHeight + heightDelta * interpolatedTime));
    }
}

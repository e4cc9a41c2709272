/*
 * Builds a rectangle drawable filled with one colour whose opacity fades along a linear gradient
 * toward the given gravity side. The colour stops are computed here and passed to
 * GradientShaderFactory, which turns the fractional endpoints into pixels whenever the drawable is
 * sized.
 */
package com.quavanor.mobile.ershoufang.agent.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

/**
 * {@link android.graphics.drawable.Drawable} 辅助类
 */
public class DrawableUtils {

    /**
     * 创建渐变颜色
     */
    public static Drawable createGradientDrawable(int color, int steps, int gravity) {
        // Fewer than two stops cannot form a gradient, so steps is raised to at least 2.
        steps = Math.max(steps, 2);

        PaintDrawable drawable = new PaintDrawable();
        ShapeDrawable.ShaderFactory shaderFactory;

        drawable.setShape(new RectShape());

        int[] argb = new int[steps];
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);
        int alpha = Color.alpha(color);

        float denominator = steps - 1;

        // 正向插值
        for (int i = 0; i < steps; i++) {
            float v = i / denominator;

            // Cubing the position keeps most of the band nearly transparent and ramps up near the
            // end. With 3 steps and alpha 255, the stops get alpha 0, (int)(0.125 × 255) = 31 and
            // 255.
            float f = (float) Math.pow(v, 3);

            argb[i] = Color.argb((int) (MathUtils.clamp(0 , 1.0F, f) * alpha),
                    red,
                    green,
                    blue);
        }

        float start_x = 0, start_y = 0, end_x = 0, end_y = 0;

        // The start point is where alpha is 0, so LEFT puts it on the right edge and the colour is
        // strongest at the left; setting both axes gives a diagonal. Endpoints are fractions of
        // the drawable's size.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                start_x = 1.0F;
                end_x = 0F;
                break;
            case Gravity.RIGHT:
                start_x = 0F;
                end_x = 1.0F;
                break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                start_y = 1.0F;
                end_y = 0F;
                break;
            case Gravity.BOTTOM:
                start_y = 0F;
                end_y = 1.0F;
                break;
        }

        shaderFactory = new GradientShaderFactory(start_x, start_y, end_x, end_y, argb);

        drawable.setShaderFactory(shaderFactory);

        return drawable;
    }

    private DrawableUtils() {}
}

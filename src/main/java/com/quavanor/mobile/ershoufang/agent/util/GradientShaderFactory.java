/*
 * Holds gradient endpoints as fractions of a drawable's size and, each time the drawable is
 * resized, creates a linear gradient scaled to the new pixel bounds.
 */
package com.quavanor.mobile.ershoufang.agent.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    final float start_x;
    final float start_y;
    final float end_x;
    final float end_y;
    final int[] colors;

    GradientShaderFactory(float start_x, float start_y, float end_x, float end_y, int[] colors) {
        this.start_x = start_x;
        this.start_y = start_y;
        this.end_x = end_x;
        this.end_y = end_y;
        this.colors = colors;
    }

    @Override
    public Shader resize(int width, int height) {
        // Null positions spread the colours evenly, and CLAMP extends the end colours past the
        // endpoints. For example, start_x 1 on a width of 300 puts the first stop at x = 300.
        LinearGradient g = new LinearGradient(
                width * start_x, height * start_y, width * end_x, height * end_y,
                colors, null, Shader.TileMode.CLAMP);
        return g;
    }
}

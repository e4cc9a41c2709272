/*
 * Small float and int helpers for clamping, interpolation and rounding, with no shared state.
 */
package com.quavanor.mobile.ershoufang.agent.util;

/**
 * 数学辅助类
 */
public class MathUtils {
    /**
     * The value to clamp comes last, so clamp(0, 1, 1.5f) returns 1.
     */
    public static float clamp(float min, float max, float v) {
        return Math.max(min, Math.min(max, v));
    }

    public static float lerp(float a, float b, float delta) {
        return a + (b - a) * delta;
    }

    /**
     * Undoes lerp: a = 10, b = 20 and t = 15 give 0.5. Equal ends leave no range to divide by, so
     * that case throws.
     */
    public static float inverseLerp(float a, float b, float t) {
        if (b - a == 0) {
            throw new IllegalArgumentException("Can't reverse interpolate with domain size " +
                    "of 0");
        }
        return (t - a) / (b - a);
    }

    public static int floorToEven(int a) {
        // Clears the lowest bit, so 7 becomes 6 and -3 becomes -4.
        return a & ~0x01;
    }

    public static int ceilToMultipleOfFour(int a) {
        // Adding 3 and then clearing the two low bits rounds up, so 5 becomes 8 and 8 stays 8.
        return (a + 0x03) & ~0x03;
    }

    public static boolean isEven(int a) {
        return a % 2 == 0;
    }

    public static int ceilDivide(int a, int b) {
        int sign = a > 0 ? 1 : -1;
        int sign2 = b > 0 ? 1 : -1;

        // Trace: 7 and 2 give (7 + 2 − 1) / 2 = 4, while -7 and 2 apply the sign to the same
        // magnitude and give -4. A zero b throws ArithmeticException.
        return (sign * sign2 * (Math.abs(a) + Math.abs(b) - 1)) / Math.abs(b);
    }

    /**
     * Returns the largest distance from (x,y) to any corner of the rectangle; for example, (0,0)
     * with right 3 and bottom 4 gives 5.
     */
    public static float maxCornerDistance(int x, int y, int left, int top, int right, int bottom) {
        float delta = 0;

        delta = Math.max(delta, (float) Math.hypot(x - left, y - top));
        delta = Math.max(delta, (float) Math.hypot(x - right, y - top));
        delta = Math.max(delta, (float) Math.hypot(x - left, y - bottom));
        delta = Math.max(delta, (float) Math.hypot(x - right, y - bottom));

        return delta;
    }

    private MathUtils() {}
}

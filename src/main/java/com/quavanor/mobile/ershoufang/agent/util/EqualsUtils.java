/*
 * Compares two objects with arrays judged by content rather than identity: it tries identity, then
 * null, then equals, and only for two arrays of the same element kind falls back to Arrays.equals.
 */
package com.quavanor.mobile.ershoufang.agent.util;

import java.util.Arrays;

public class EqualsUtils {
	public static boolean deepEquals(Object a, Object b) {
        if (a == b)
            return true;
        else if (a == null || b == null)
            return false;
        else if (a.equals(b))
            return true;

        // 数组按元素比较
        if (a.getClass().isArray() && b.getClass().isArray()) {
            // Only arrays of matching kind are compared, so int[] against long[] is false.
            // Elements of Object[] are compared with their own equals, so nested arrays match only
            // when they are the same instances.
            if (a instanceof Object[] && b instanceof Object[])
                return Arrays.equals((Object[]) a, (Object[]) b);
            else if (a instanceof boolean[] && b instanceof boolean[])
                return Arrays.equals((boolean[]) a, (boolean[]) b);
            else if (a instanceof byte[] && b instanceof byte[])
                return Arrays.equals((byte[]) a, (byte[]) b);
            else if (a instanceof char[] && b instanceof char[])
                return Arrays.equals((char[]) a, (char[]) b);
            else if (a instanceof double[] && b instanceof double[])
                return Arrays.equals((double[]) a, (double[]) b);
            else if (a instanceof float[] && b instanceof float[])
                return Arrays.equals((float[]) a, (float[]) b);
            else if (a instanceof int[] && b instanceof int[])
                return Arrays.equals((int[]) a, (int[]) b);
            else if (a instanceof long[] && b instanceof long[])
                return Arrays.equals((long[]) a, (long[]) b);
            else if (a instanceof short[] && b instanceof short[])
                return Arrays.equals((short[]) a, (short[]) b);
        }

        return false;
    }
}

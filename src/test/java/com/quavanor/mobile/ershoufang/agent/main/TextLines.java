/*
 * Replaces the native calls of the platform LineBreaker under Robolectric so that text wraps.
 * nComputeLineBreaks stores each paragraph's length and the number of characters per line, taken
 * from the rest width, and returns a handle. nGetLineCount and nGetLineBreakOffset read that
 * record back by its handle.
 */
package com.quavanor.mobile.ershoufang.agent.main;

import android.graphics.text.LineBreaker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the text engine's line breaking in tests (Robolectric's legacy graphics keeps each
 * paragraph on one line): a paragraph breaks into lines as wide as the view, at the legacy measure
 * of one pixel a character.
 */
@Implements(value = LineBreaker.class, minSdk = 29, isInAndroidSdk = false)
public class TextLines {

    /** Per computed paragraph: its length and the characters a line holds. */
    private static final Map<Long, int[]> results = new HashMap<>();

    @Implementation
    protected static synchronized long nComputeLineBreaks(long nativePtr, char[] text, long measuredTextPtr, int length,
            float firstWidth, int firstWidthLineCount, float restWidth, float[] variableTabStops, float defaultTabStop,
            int indentsOffset) {
        // Handles follow the map's size and start at 1. Nothing is ever removed, so each call gets
        // a new key.
        long ptr = results.size() + 1;
        results.put(ptr, new int[]{length, Math.max(1, (int) restWidth)});
        return ptr;
    }

    @Implementation
    protected static synchronized int nGetLineCount(long ptr) {
        int[] r = results.get(ptr);
        // This is ceiling division. For example, 25 characters at 10 a line give (25+9)/10 = 3
        // lines. An empty paragraph still counts as 1 line.
        return Math.max(1, (r[0] + r[1] - 1) / r[1]);
    }

    @Implementation
    protected static synchronized int nGetLineBreakOffset(long ptr, int line) {
        int[] r = results.get(ptr);
        return Math.min(r[0], (line + 1) * r[1]);
    }
}

/*
 * Wraps one SharedPreferences file, chosen by the subclass at construction, and exposes typed put
 * and get helpers. Each put writes through its own editor with commit(), so the value is on disk
 * before the call returns. Each get returns the caller's default for a missing key. When the
 * preferences handle is null, the helpers log an error instead of writing, and the getters fall
 * back to the default.
 */
package com.quavanor.mobile.ershoufang.agent.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavanor.mobile.ershoufang.agent.util.LogUtils;

public class BasePrefs {

    private static final String TAG = BasePrefs.class.getSimpleName();

    private SharedPreferences prefs;

    protected BasePrefs(Context context, String name, int mode) {
        prefs = context.getSharedPreferences(name, mode);
    }

    public void putString(String key, String value) {
        // Only putString also rejects a null or empty key, logging it instead of storing; the
        // other put methods pass any key to the editor.
        if (prefs != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            // commit() writes synchronously on the calling thread, and its boolean result is
            // ignored here.
            editor.commit();
        } else {
            LogUtils.logError(TAG, "SharedPref SET ERROR! mSp=" + prefs
                    + ",key = " + key);
        }
    }

    public void putInt(String key, int value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.commit();
        } else {
            LogUtils.logError(TAG, "SharedPref SET ERROR! mSp=" + prefs
                    + ",key = " + key);
        }
    }

    public void putLong(String key, long value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.commit();
        } else {
            LogUtils.logError(TAG, "SharedPref SET ERROR! mSp=" + prefs
                    + ",key = " + key);
        }
    }

    public void putBoolean(String key, boolean value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.commit();
        } else {
            LogUtils.logError(TAG, "SharedPref SET ERROR! mSp=" + prefs
                    + ",key = " + key);
        }
    }

    public String getString(String key, String dv) {
        // The default is preloaded, so it is returned both for a missing key and when prefs is
        // null.
        String value = dv;
        if (prefs != null) {
            value = prefs.getString(key, dv);
        } else {
            LogUtils.logError(TAG, "SharedPref GET ERROR! mSp=" + prefs);

        }
        return value;
    }

    public int getInt(String key, int dv) {
        int value = dv;
        if (prefs != null) {
            value = prefs.getInt(key, dv);
        } else {
            LogUtils.logError(TAG, "SharedPref GET ERROR! mSp=" + prefs);
        }
        return value;
    }

    public boolean getBoolean(String key, boolean dv) {
        boolean value = dv;
        if (prefs != null) {
            value = prefs.getBoolean(key, dv);
        } else {
            LogUtils.logError(TAG, "SharedPref GET ERROR! mSp=" + prefs);

        }
        return value;
    }

    public long getLong(String key, long dv) {
        long value = dv;
        if (prefs != null) {
            value = prefs.getLong(key, dv);
        } else {
            LogUtils.logError(TAG, "SharedPref GET ERROR! mSp=" + prefs);

        }
        return value;
    }

    public String[] getAllKeys() {
        // Builds the key array from a snapshot of all entries taken by getAll(); an empty file
        // gives an empty array.
        return prefs.getAll().keySet().toArray() == null ? null : prefs.getAll().keySet().toArray(new String[]{});
    }

    /**
     * Unlike the put and get helpers, remove2, contains and clear2 use prefs without a null check.
     */
    public void remove2(String key) {
        prefs.edit().remove(key).commit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }
    
    public void clear2() {
        // Removes every key in this file and commits synchronously.
        prefs.edit().clear().commit();
    }
}

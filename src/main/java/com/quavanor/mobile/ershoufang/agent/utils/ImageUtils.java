/*
 * Builds the file path where a captured picture is saved, preferring app-specific external storage
 * and falling back to the internal cache.
 */
package com.quavanor.mobile.ershoufang.agent.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the camera writes the pictures it takes for the app.
 */
public class ImageUtils {

    /**
     * The path of fileName in the app's external pictures directory, or in a pictures directory
     * of the cache when external storage is not available. The directory is created. The id the
     * callers pass (0 or 10) plays no part in the path.
     */
    public static String getImagePath(Context context, long id, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, which selects the
        // cache fallback.
        if (dir == null) {
            dir = new File(context.getCacheDir(), Environment.DIRECTORY_PICTURES);
        }
        // mkdirs does nothing when the directory already exists, so repeated calls are harmless.
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}

/*
 * Resolves a picked image's Uri to a filesystem path. File Uris pass straight through. Document
 * Uris become a MediaStore external-images query by their id, and any other content Uri is queried
 * directly for its DATA column.
 */
package com.quavanor.mobile.ershoufang.agent.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Finds the file behind a picked image's Uri.
 */
public class UriUtils {

    /**
     * file:// gives its path; a media content Uri (also a media document) gives its DATA column.
     * Returns "" when no path is found.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Uri queryUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // e.g. "image:12" from the media documents provider
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media._ID + "=?";
            // Taking the last piece means an id without a colon is used whole.
            selectionArgs = new String[]{parts[parts.length - 1]};
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(queryUri,
                    new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
            // A null cursor, no rows, or a null DATA value all fall through to the empty-string
            // return below.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on every path, including the early return with
            // the found path.
            if (cursor != null) {
                cursor.close();
            }
        }
        // An empty string, not null, signals that no path was found, including after a failed
        // query.
        return "";
    }
}

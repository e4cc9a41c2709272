// Stand-in for the Umeng update service (com.umeng.update.UmengUpdateAgent): forceUpdate asks the
// stand-in server (Java system property "standin.server", GET <base>/app/update) for the newest
// version; startDownload fetches its package into the app's cache dir. Listeners hear on the main thread.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UmengUpdateAgent {
    private static volatile UmengUpdateListener updateListener;
    private static volatile UmengDownloadListener downloadListener;

    /** The stand-in checks on any connection. */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    /** The stand-in has no dialog of its own: it only reports to the update listener. */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    /** Status 0 with the answer when the server's versionCode is above the installed one, 1 when not, 3 when the check fails. */
    public static void forceUpdate(final Context context) {
        final UmengUpdateListener listener = updateListener;
        new Thread(() -> {
            // Status 2 never comes from this stub, because it ignores setUpdateOnlyWifi; Umeng's
            // agent reports 2 when updates are limited to wifi and the device is not on wifi.
            int status = 3;
            UpdateResponse response = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("standin.server") + "/app/update").openConnection();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    copy(in, body, 0, null);
                }
                JSONObject answer = new JSONObject(body.toString("UTF-8"));
                if ("200".equals(answer.getString("code"))) {
                    JSONObject data = answer.getJSONObject("data");
                    int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    status = data.getInt("versionCode") > installed ? 0 : 1;
                    if (status == 0) {
                        response = new UpdateResponse();
                        response.version = data.getString("version");
                        response.updateLog = data.getString("updateLog");
                        response.path = data.getString("path");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final int result = status;
            final UpdateResponse update = response;
            onMain(() -> listener.onUpdateReturned(result, update));
        }).start();
    }

    /** Reports start, each percent and the end (1 and the file's path, or 0 and null) to the download listener. */
    public static void startDownload(final Context context, final UpdateResponse response) {
        final UmengDownloadListener listener = downloadListener;
        onMain(() -> listener.OnDownloadStart());
        new Thread(() -> {
            String path = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(response.path).openConnection();
                File file = new File(context.getCacheDir(), response.path.substring(response.path.lastIndexOf('/') + 1));
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out, connection.getContentLength(), listener);
                }
                path = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String done = path;
            onMain(() -> listener.OnDownloadEnd(done == null ? 0 : 1, done));
        }).start();
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static void copy(InputStream in, OutputStream out, int total, final UmengDownloadListener listener) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        int reported = -1;
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
            copied += n;
            final int percent = total > 0 ? (int) (copied * 100 / total) : 0;
            if (listener != null && percent != reported) {
                reported = percent;
                onMain(() -> listener.OnDownloadUpdate(percent));
            }
        }
    }
}

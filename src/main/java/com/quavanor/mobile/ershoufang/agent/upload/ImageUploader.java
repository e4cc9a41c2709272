/*
 * Posts one image as the request body over HttpURLConnection and reads the whole reply into a
 * string to parse as JSON. The shared instance holds the batch callback set before a batch. The
 * upload variant with a position wraps the plain upload with the callback's start, success and
 * failure reports. Every error path, from a non-200 status to an exception, ends as null, and the
 * stream and connection are closed in finally.
 */
package com.quavanor.mobile.ershoufang.agent.upload;

import android.content.Context;

import com.quavanor.mobile.ershoufang.agent.util.IoUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads JPEG bytes to the image server, synchronously: call it from a worker thread. The body is
 * the raw image (image/jpeg); the answer is {"code","msg","data"} with code "200" and data the
 * stored image's URL. Any failure gives a null result.
 */
public class ImageUploader {
    public interface UploadListener {
        void onStart();

        void onSuccess(int position, boolean isLocal, String url);

        void onFailure(int position, boolean isLocal);
    }

    /**
     * One instance for all callers, so later uploads report to whichever callback was set last.
     */
    private static ImageUploader instance;

    /** Number of pictures in the batch being uploaded. */
    private int count;
    private UploadListener callback;

    /**
     * Synchronized so threads racing on the first call get the same instance.
     */
    public static synchronized ImageUploader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageUploader();
        }
        return instance;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCallback(UploadListener callback) {
        this.callback = callback;
    }

    /**
     * Uploads the picture at position of a batch and reports it to the callback: onStart before
     * the first one, then onSuccess or onFailure.
     */
    public UploadResult upload(String url, byte[] data, int position) {
        // Position 0 marks a batch's first picture.
        if (callback != null && position == 0) {
            callback.onStart();
        }
        UploadResult result = upload(url, data);
        if (callback != null) {
            if (result != null) {
                // isLocal is always false from this class.
                callback.onSuccess(position, false, result.getUrl());
            } else {
                callback.onFailure(position, false);
            }
        }
        return result;
    }

    public UploadResult upload(String url, byte[] data) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "image/jpeg");
            // Sends the body unbuffered with a known length. A null data throws inside the try and
            // so gives null.
            connection.setFixedLengthStreamingMode(data.length);
            OutputStream out = connection.getOutputStream();
            out.write(data);
            out.close();
            // Any status but 200 fails without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            // The reply is decoded as UTF-8. A body that is not a JSON object throws and ends as
            // null.
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            String imageUrl = answer.optString("data");
            // optString gives an empty string for a missing key, so a reply without data also
            // fails.
            if (!"200".equals(answer.optString("code")) || imageUrl.length() == 0) {
                return null;
            }
            return new UploadResult(imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

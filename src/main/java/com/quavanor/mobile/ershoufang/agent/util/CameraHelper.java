/*
 * Builds and launches intents for taking, picking and cropping images, and chooses where a
 * captured photo file should live. createImageFile prefers a named folder under the public
 * Pictures directory, then falls back to the app's private files and finally its cache directory.
 * Crop and pick launches report back through startActivityForResult with the REQUEST_* codes, so
 * the calling Activity must match those codes in onActivityResult. Files are named by the current
 * second, so names are unique only once per second per type.
 */
package com.quavanor.mobile.ershoufang.agent.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 相机辅助类
 */
public class CameraHelper {

    public static final int DEFAULT_CROP_SIZE = 100;

    public static final int REQUEST_PICK_IMAGE = 101;
    public static final int REQUEST_CROP = 102;
    public static final int REQUEST_CROP_WITH_SIZE = 103;

    public static final String IMAGE_MIME_TYPE = "image/*";

    public final static int MEDIA_TYPE_IMAGE = 1;
    public final static int MEDIA_TYPE_VIDEO = 2;

    /**
     * Returns the path of the named folder under the public Pictures directory, creating it if
     * needed, or null if it could not be created.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    private static String ensurePictureDirectory(String name) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), name);

        String path = null;
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
            } else {
                path = mediaStorageDir.getPath();
            }
        } else {
            path = mediaStorageDir.getPath();
        }

        return path;
    }

    /**
     * 创建拍照裁图片
     */
    public static Intent createCropIntent(int outputX, int outputY, int aspectX, int aspectY) {
        Intent intent = createPickImageIntent();
        intent.putExtra("crop", true);
        putCropExtras(intent, outputX, outputY, aspectX, aspectY);
        return intent;
    }

    /**
     * Only builds the path; the file itself is not created here, and the directory is expected to
     * exist.
     */
    public static File createMediaFile(int type, String outputPath) {
        return new File(outputPath + File.separator + createMediaFileName(type));
    }

    public static String createMediaFileName(int type) {
        // The name has a resolution of one second, so two images requested in the same second get
        // the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName;

        if (type == MEDIA_TYPE_IMAGE){
            fileName = "IMG_"+ timeStamp + ".jpg";
        } else if(type == MEDIA_TYPE_VIDEO) {
            fileName = "VID_"+ timeStamp + ".mp4";
        } else {
            throw new RuntimeException("媒体类型错误");
        }

        return fileName;
    }

    /**
     * Returns an image file that has not been written yet: in the public folder when external
     * storage is writable and the folder is available, otherwise whatever createOutputFile gives.
     */
    public static File createImageFile(Context context) {
        File file = CommonUtils.isExternalStorageWritable() ?
                createAppMediaFile(MEDIA_TYPE_IMAGE) :
                null;
        return file != null ? file : createOutputFile(context, MEDIA_TYPE_IMAGE);
    }

    /**
     * Creates an empty file in the app's private files directory by opening an output stream,
     * which the finally block closes, and then returns that file's path. If opening fails for any
     * reason, a path in the cache directory is returned instead, and that path is not created on
     * disk.
     */
    private static File createOutputFile(Context context, int type) {
        FileOutputStream outputStream = null;
        try {
            String outputFileName = createMediaFileName(type);
            outputStream = context.openFileOutput(outputFileName, Context.MODE_WORLD_WRITEABLE);

            return context.getFileStreamPath(outputFileName);
        } catch (Exception e) {
            e.printStackTrace();
            // 异常的情况下,图片存放在缓存目录中
            return CameraHelper.createMediaFile(type, context.getCacheDir().getAbsolutePath());
        } finally {
            IoUtils.closeQuietly(outputStream);
        }
    }

    private static File createAppMediaFile(int type) {
        String path = ensurePictureDirectory("FangDuoDuo");
        return path != null ? createMediaFile(type, path) : null;
    }

    /**
     * The camera app is asked to write the full-size photo to outputUri rather than return it in
     * the result.
     */
    public static Intent createCaptureIntent(Uri outputUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

        return intent;
    }

    public static Intent createPickImageIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType(IMAGE_MIME_TYPE);
        intent.putExtra(Intent.CATEGORY_OPENABLE, true);
        return intent;
    }

    /**
     * outputX and outputY ask the cropper for the result's pixel size, and aspectX and aspectY
     * lock its shape. return-data asks for the cropped bitmap in the result intent's extras.
     */
    private static void putCropExtras(Intent intent, int outputX, int outputY, int aspectX, int aspectY) {
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
    }

    /**
     * Sends data to the system crop action, and the result comes back with REQUEST_CROP rather
     * than REQUEST_CROP_WITH_SIZE. If no activity handles the action or the launch fails, the
     * exception is only printed and nothing starts.
     */
    public static void startCropWithSize(Activity activity, Uri data, int outputX, int outputY, int aspectX, int aspectY) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(data, IMAGE_MIME_TYPE);
            intent.putExtra("crop", "true");
            putCropExtras(intent, outputX, outputY, aspectX, aspectY);

            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 裁图片
     */
    public static void startCrop(Activity activity, Uri data) {
        startCropWithSize(activity, data, DEFAULT_CROP_SIZE, DEFAULT_CROP_SIZE, 1, 1);
    }

    /**
     * 开启裁剪任务
     */
    public static void startCropIntent(Activity activity, int outputX, int outputY, int aspectX, int aspectY) {
        // Picks and crops in one step through createCropIntent, and the result arrives with
        // REQUEST_CROP_WITH_SIZE.
        try {
            Intent intent = createCropIntent(outputX, outputY, aspectX, aspectY);

            activity.startActivityForResult(intent, REQUEST_CROP_WITH_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result arrives with REQUEST_PICK_IMAGE, and a launch failure is only printed.
     */
    public static void pickImage(Activity activity) {
        try {
            Intent i = createPickImageIntent();

            activity.startActivityForResult(i, REQUEST_PICK_IMAGE);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}

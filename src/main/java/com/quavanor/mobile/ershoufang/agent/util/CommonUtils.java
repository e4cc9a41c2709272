/*
 * Static helpers shared by the app's screens. The form checks show a Toast for the first rule
 * broken and return false. The package lookups fall back to null, an empty string or zero when the
 * package is not found. The rest covers unit and paging arithmetic and small UI wrappers for
 * toasts, dialogs, the keyboard and UI-thread posting. Nothing here keeps state besides the page
 * size, so the methods can be called in any order.
 */
package com.quavanor.mobile.ershoufang.agent.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.List;

/**
 * 通用工具
 */
public class CommonUtils {

    /** Rows per page of every list. */
    private static final int PAGE_SIZE = 20;

    /** Shows why the phone number is refused. */
    public static boolean validatePhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast(context, "请输入手机号码");
            return false;
        }
        // Eleven digits with a leading 1: "13800000001" passes, while the ten-digit "1380000000"
        // fails and shows the second message.
        if (!phone.matches("^1\\d{10}$")) {
            showToast(context, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    public static boolean validateVerifyCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            showToast(context, "请输入验证码");
            return false;
        }
        return true;
    }

    public static boolean validatePassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            showToast(context, "请输入密码");
            return false;
        }
        // Both bounds are inclusive, so passwords of 6 and 16 characters pass, while 5 or 17
        // characters fail.
        if (password.length() < 6 || password.length() > 16) {
            showToast(context, "密码长度为6-16位");
            return false;
        }
        return true;
    }

    /** The UMENG_CHANNEL meta-data of the manifest. */
    public static String getUmengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data for the application, so
            // that case and an absent key both give null.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * getVersionName and getVersionCode both use this. Flags 0 asks for no extra sections, and a
     * missing package gives null, which the callers turn into "" or 0.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
        // example, 3 dp at density 1.5 is 4.5, plus 0.5 gives 5, where truncation would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whether every row has been loaded: true when the page is empty or shorter than a full page.
     */
    public static boolean isLastPage(List<?> page) {
        // With PAGE_SIZE 20, a page of 19 rows or a null page returns true. A page of exactly 20
        // rows returns false, so a full final page is only detected when the page after it comes
        // back short or empty.
        return page == null || page.size() < PAGE_SIZE;
    }

    public static void showToast(Context context, String message) {
        // A null context is ignored instead of throwing.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service and no active network both count as unavailable, and a network
        // that exists but is not yet connected also gives false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void runOnUiThreadSafely(Activity activity, Runnable runnable) {
        // Work for a finishing activity is dropped rather than posted. runOnUiThread runs the
        // Runnable at once when the caller is already on the UI thread, and posts it otherwise.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getExtra(Intent intent, String key) {
        // Missing extras or a missing key give null. The cast is unchecked, so a stored value of
        // another type surfaces as a ClassCastException where the caller assigns the result.
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        return (T) intent.getExtras().get(key);
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window whose keyboard is hidden, and flags 0 asks for
        // no special hide behaviour.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static Dialog showProgressDialog(Activity activity, String message) {
        // The dialog has no title and is already showing when returned; pass it to dismissDialog
        // later.
        return ProgressDialog.show(activity, null, message);
    }

    public static void dismissDialog(Dialog dialog) {
        // Checking isShowing lets this be called twice, or on a dialog that was never shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static boolean isExternalStorageWritable() {
        // Only the fully mounted read-write state counts, so read-only media gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

// Stand-in for the Umeng feedback service (com.umeng.fb.FeedbackAgent): it keeps the welcome text and
// user info it is given (process-wide, as the service keeps them on the device) and, having no
// feedback screen, counts the requests to open one in feedbackActivityStarts.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.UserInfo;

public class FeedbackAgent {
    public static volatile String welcomeInfo;
    public static volatile UserInfo userInfo;
    public static volatile int feedbackActivityStarts;

    public FeedbackAgent(Context context) {
    }

    public void setWelcomeInfo(String text) {
        welcomeInfo = text;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    /** Sends the held user info; the stand-in has nowhere to send it and reports success. */
    public boolean updateUserInfo() {
        return true;
    }

    public void startFeedbackActivity() {
        feedbackActivityStarts++;
    }
}

/*
 * Replaces WebView page loading under Robolectric. loadUrl, reload, back and forward all go
 * through load, which posts one task to the main looper. When that task runs, it fetches the page
 * over HTTP and records the page's title and first link. For a new load it then pushes a history
 * entry. Finally it calls the client's started, title and finished callbacks in that order. Only
 * one load is pending at a time, and stopLoading cancels it. Tests must idle the main looper
 * before a load's effects show.
 */
package com.quavanor.mobile.ershoufang.agent.main;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the WebView's page engine in tests (Robolectric's WebView loads nothing): a load is
 * fetched from the stand-in server when the main looper gets to it, then the page's client hears
 * it start and finish, as from a real engine. Back, forward and reload load the history entry
 * again; stop drops a load not yet done. Pages off the stand-in server fail the test.
 */
@Implements(WebView.class)
public class WebEngine extends ShadowWebView {

    @RealObject
    WebView view;
    /**
     * Both maps are keyed by page URL and filled when a load runs. getTitle and tapLink look up
     * the current URL, so they find nothing before the first load has run.
     */
    private final Map<String, String> titles = new HashMap<>();
    private final Map<String, String> links = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    @Implementation
    protected void loadUrl(String url) {
        load(url, true);
    }

    @Implementation
    protected void reload() {
        super.reload();
        // super.reload keeps the history as it is. load gets false so the same URL is not pushed a
        // second time.
        load(getUrl(), false);
    }

    @Implementation
    protected void goBack() {
        if (canGoBack()) {
            super.goBack();
            load(getUrl(), false);
        }
    }

    @Implementation
    protected void goForward() {
        if (canGoForward()) {
            super.goForward();
            load(getUrl(), false);
        }
    }

    @Implementation
    protected void stopLoading() {
        handler.removeCallbacks(pending);
    }

    @Implementation
    protected String getTitle() {
        return titles.get(getUrl());
    }

    /** The user taps the page's link. */
    public void tapLink() {
        getWebViewClient().shouldOverrideUrlLoading(view, links.get(getUrl()));
    }

    private void load(final String url, final boolean newEntry) {
        // Cancelling the earlier task means only the latest of several quick calls is ever
        // fetched.
        handler.removeCallbacks(pending);
        pending = new Runnable() {
            @Override
            public void run() {
                String html = fetch(url);
                titles.put(url, find(html, "<title>(.*?)</title>"));
                // The href is resolved against the page's directory. For example, .../web/a.html
                // with href b.html gives .../web/b.html. When the page has no link, the result is
                // the directory itself.
                links.put(url, url.substring(0, url.lastIndexOf('/') + 1) + find(html, "<a href=\"(.*?)\""));
                if (newEntry) {
                    pushEntryToHistory(url);
                }
                getWebViewClient().onPageStarted(view, url, null);
                getWebChromeClient().onReceivedTitle(view, titles.get(url));
                getWebViewClient().onPageFinished(view, url);
            }
        };
        handler.post(pending);
    }

    private static String fetch(String url) {
        // A URL outside the server base named by the system property fails the test at once.
        if (!url.startsWith(System.getProperty("standin.server") + "/")) {
            throw new AssertionError("page off the stand-in server: " + url);
        }
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String find(String html, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(html);
        // Returns the first capture group, or an empty string when the pattern does not match.
        return m.find() ? m.group(1) : "";
    }
}

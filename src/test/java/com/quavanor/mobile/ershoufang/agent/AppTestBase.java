/*
 * Base class for Robolectric tests of the app. Before each test it starts a fresh StandInServer,
 * resets by reflection the static fields of the listed app classes, and clears the analytics and
 * online-config state. It then saves all four server environments pointing at that server, and
 * stops the server after the test. Subclasses drive screens through the helpers, which run the
 * main looper themselves because server answers are delivered on it. waitFor is the one polling
 * loop every wait builds on, and next turns an intent an activity fired into a built activity.
 */
package com.quavanor.mobile.ershoufang.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.EnvironmentInfo;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpConfigStore;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpManager;
import com.quavanor.mobile.ershoufang.agent.network.request.JsonObjectRequest;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.LoginActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.TipEditTextView;
import com.quavanor.mobile.ershoufang.agent.umeng.update.UpdateChecker;
import com.quavanor.mobile.ershoufang.agent.upload.ImageUploader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Runs the app under Robolectric against a fresh stand-in server on 127.0.0.1: every server
 * environment of IpConfigStore points at it, and the app's singletons start anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Public so tests can read the port, the recorded requests and the seeded data; replaced
     * before every test.
     */
    public StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The port actually in use is read back through server.port() when the environments are
        // seeded below.
        server = new StandInServer(0);
        server.start();
        // For each class, non-final static object fields are set to null, so nothing cached by an
        // earlier test survives. Strings, primitives and final fields are left as they are.
        for (Class<?> c : new Class<?>[]{AgentApi.class, IpManager.class, AgentPrefs.class, IpConfigStore.class,
                UpdateChecker.class, JsonObjectRequest.class, ImageUploader.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() != String.class
                        && !f.getType().isPrimitive() && !java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                    // setAccessible lets private fields be read and cleared.
                    f.setAccessible(true);
                    if (f.get(null) instanceof RequestQueue) {
                        // The previous test's requests are dropped, so none answers into this one.
                        ((RequestQueue) f.get(null)).cancelAll(request -> true);
                        ((RequestQueue) f.get(null)).stop();
                    }
                    // Every matching field is nulled, including the queue that was just stopped.
                    f.set(null, null);
                }
            }
        }
        // Reset by hand next to the loop, so every test starts with IpManager not initialized.
        IpManager.initialized = false;
        // Analytics events and online config parameters from an earlier test are cleared, so
        // assertions see only this test's.
        MobclickAgent.EVENTS.clear();
        OnlineConfigAgent.getInstance().setConfigParams(Collections.<String, String>emptyMap());
        // Obtained after the reset above, so it is not an instance left over from an earlier test.
        IpConfigStore store = IpConfigStore.getInstance(RuntimeEnvironment.getApplication());
        // All four environment types, 0 to 3, get the same server, so the app talks to it
        // whichever one is selected. LoginTest relies on type 1 being the test environment.
        for (int type = 0; type < 4; type++) {
            EnvironmentInfo info = new EnvironmentInfo();
            info.ipType = type;
            info.comments = "stand-in " + type;
            info.jsonIp = "127.0.0.1";
            info.jsonPort = server.port();
            // The image-upload, image and web URLs all point at paths on the same server, built
            // from its baseUrl.
            info.imageUpload = server.baseUrl() + "/put_file.php";
            info.subImage = server.baseUrl() + "/image";
            info.urlMc = server.baseUrl() + "/web";
            store.saveIpConfig(info);
        }
    }

    @After
    public void stopServer() {
        // This runs after failing tests too, so each test's server is stopped before the next one
        // starts.
        server.stop();
    }

    /** Password of every seeded agent of the stand-in server. */
    protected static final String PASSWORD = "123456";

    /**
     * From the app's start: the splash, the login form with the phone and password, then the main
     * screen once the login is answered.
     */
    public AgentMainActivity loginAs(String phone) {
        // launch casts to LoginActivity, so this fails with a ClassCastException if the splash
        // leads anywhere else.
        LoginActivity login = (LoginActivity) StartApp.launch();
        ((TipEditTextView) login.findViewById(R.id.login_username)).setInputText(phone);
        ((TipEditTextView) login.findViewById(R.id.login_password)).setInputText(PASSWORD);
        click(login, R.id.login_submit);
        // The login answer arrives on the main looper, so waitFor idles it until LoginActivity
        // finishes after a successful login.
        waitFor("login", login::isFinishing);
        // The main screen may be started from the activity or from the application, and next
        // checks both.
        return next(login, AgentMainActivity.class);
    }

    /** The last request the stand-in server received for the method and path. */
    public StandInServer.Request lastRequest(String method, String path) {
        java.util.List<StandInServer.Request> requests = server.requests();
        // Walking backwards returns the most recent match. When nothing matches, the error reports
        // how many requests there were in all.
        for (int i = requests.size() - 1; i >= 0; i--) {
            StandInServer.Request r = requests.get(i);
            if (r.method.equals(method) && r.path.equals(path)) {
                return r;
            }
        }
        throw new AssertionError("no " + method + " " + path + " in " + requests.size() + " requests");
    }

    /** How many requests for the method and path the stand-in server received. */
    public int requestCount(String method, String path) {
        int n = 0;
        for (StandInServer.Request r : server.requests()) {
            if (r.method.equals(method) && r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** Runs the main looper until every request sent on the app's Volley queue is answered. */
    public static void waitForAnswers() {
        // Volley offers no public view of in-flight requests, so reflection reads the queue from
        // JsonObjectRequest's static "queue" field and then its private mCurrentRequests set.
        waitFor("answers", () -> {
            try {
                Field queue = JsonObjectRequest.class.getDeclaredField("queue");
                queue.setAccessible(true);
                Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
                current.setAccessible(true);
                java.util.Set<Request<?>> requests = (java.util.Set<Request<?>>) current.get(queue.get(null));
                // The set is locked because Volley's threads add requests to it and remove them
                // from it.
                synchronized (requests) {
                    return requests.isEmpty();
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The ten-second deadline runs on wall-clock time. idle() does not advance the looper's
        // clock, so delayed posts are not run by this loop.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each round runs whatever is due on the main looper, then sleeps 10 ms so the network
            // threads can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds runs anything posted alongside the answer that
        // made it true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the given one asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // The activity's own started intents are checked first, then the application's, which
        // covers screens started through the application context.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Fails both when no intent was started and when the intent names another class; the
        // message shows the intent that was found.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // on screen.
        return (T) Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    public static String lastToast() {
        // Gives only the most recent toast's text; to check an earlier toast, use
        // ShadowToast.showedToast.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sets plain TextView text. TipEditTextView fields are filled through AccountSteps.fill
     * instead.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            // The error names the missing view by its resource entry name.
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        // Idling after the click runs whatever the click posted, such as a dialog or the start of
        // a request.
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

package com.ixdavo.infuneye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.ixdavo.infuneye.util.Md5Util;
import com.ixdavo.infuneye.util.UncacheSharedPreferencesManager;
import com.tencent.imsdk.TIMCloud;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * What the tests share: the backend stand-in on a free port of 127.0.0.1, which the app reaches
 * through its base-address setting, and the host's part of driving the app's screens.
 */
final class TestApp {
    /**
     * One server for every test in the JVM, emptied again on each call of backend().
     */
    private static BackendServer backend;

    private TestApp() {
    }

    /** The backend, empty, as a new server would be. */
    static BackendServer backend() throws Exception {
        if (backend == null) {
            // Port 0 lets the system pick a free port. The addresses are set once, before any
            // screen starts, because the first call comes from a test's @Before.
            backend = BackendServer.start(0);
            System.setProperty("infuneye.baseUrl", backend.getBaseUrl());
            System.setProperty("infuneye.mediaUrl", backend.getMediaUrl());
        }
        backend.clear();
        // IM groups and logins are cleared too, or memberships would outlive the test that made
        // them.
        TIMCloud.get().clear();
        return backend;
    }

    /** Runs what the main looper has due, letting 20 ms of its clock pass so frames are drawn. */
    static void idle() {
        // Moves the looper's clock on 20 ms, running whatever was posted for that time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // There are 250 rounds of 20 ms looper time, which is 5 s. The real-time sleep lets
        // background threads, such as calls to the backend, get on.
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting; last toast: " + lastToast());
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; the idle then runs what they posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick() is false when the view has no click listener.
        if (!view.performClick()) {
            throw new AssertionError("not clickable: " + activity.getResources().getResourceEntryName(id));
        }
        idle();
    }

    /** Taps the shown text: the tap reaches the nearest view around it that takes taps. */
    static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs to the nearest clickable ancestor. The root's parent is not a View, which ends
        // the climb with null.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap at \"" + text + "\"");
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Hidden views and everything under them are skipped. The search is depth first and takes
        // the first match of the whole text.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the screen shows. */
    static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // The separator keeps two neighbouring texts from joining into a match for a text
            // neither holds.
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper until the screen shows the text. */
    static void waitForText(Activity activity, String text) throws Exception {
        try {
            waitFor(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity) + "; " + e.getMessage());
        }
    }

    /** The data of an answer from the backend. */
    static com.google.gson.JsonElement data(String answer) {
        // Every answer wraps its payload in "yfy_check". This throws if the answer has no such
        // object.
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("yfy_check").get("data");
    }

    static int status(String answer) {
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("yfy_check").get("status").getAsInt();
    }

    /** A token for a user the backend holds, as another device logged in would have. */
    static String token(String phone, String password) {
        // The password goes as its MD5 string, as the app sends it. The token comes back under
        // "yfy_header".
        String answer = backend.call("platform-login/login/check", "{\"account\":\"" + phone + "\",\"password\":\""
                + Md5Util.getMD5Str(password) + "\"}", null);
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("yfy_header")
                .getAsJsonObject("token").get("accessToken").getAsString();
    }

    /** An item another user published through the backend; returns its id. */
    static String publish(String token, String catCode, String title) {
        backend.call("platform-goods/goods/releaseGoods", "{\"catCode\":\"" + catCode + "\",\"title\":\"" + title
                + "\",\"contentM\":\"" + title + "的介绍\",\"picDfs\":\"http://media.example/image/p_300x400.jpg\"}", token);
        // Takes the first of the user's items as the one just published.
        com.google.gson.JsonArray mine = data(backend.call("platform-goods/goods/myGoods", "{\"goodsAreaType\":\"3\"}", token)).getAsJsonArray();
        String id = mine.get(0).getAsJsonObject().get("id").getAsString();
        // Passed by the operator's review so other users can see it.
        backend.call("operator/goods/review", "{\"goodsId\":\"" + id + "\",\"pass\":\"1\"}", null);
        return id;
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity the app starts and returns its intent. */
    static Intent waitForStarted() throws Exception {
        // A one-slot array, because the lambda cannot assign a local.
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** A user registered and logged in through the app's login screen. */
    static String registerAndLogin(String phone, String name, String password) throws Exception {
        registerDirect(phone, name, password);
        return registerAndLoginExisting(phone, password);
    }

    /** Logs a user the backend holds in through the app's login screen. */
    static String registerAndLoginExisting(String phone, String password) throws Exception {
        com.ixdavo.infuneye.activity.LoginActivity login = start(com.ixdavo.infuneye.activity.LoginActivity.class);
        type(login, R.id.et_mobile, phone);
        type(login, R.id.et_code, password);
        click(login, R.id.btn_login);
        // Both must hold: the stored login flag and the login screen closing.
        waitFor(() -> UncacheSharedPreferencesManager.getInstance().isLoginStatu() && login.isFinishing());
        return UncacheSharedPreferencesManager.getInstance().getUserId();
    }

    /** A user the backend holds, registered the way the app registers. */
    static void registerDirect(String phone, String name, String password) throws Exception {
        // Values go into the JSON unescaped, so they must hold no quotes. The code sent by SMS is
        // read back from the backend and used to register.
        backend.call("platform-im/im/send", "{\"phone\":\"" + phone + "\",\"type\":0}", null);
        String code = backend.lastSms(phone);
        backend.call("platform-login/login/register", "{\"name\":\"" + name + "\",\"userMobile\":\"" + phone
                + "\",\"msgCode\":\"" + code + "\",\"password\":\"" + Md5Util.getMD5Str(password) + "\"}", null);
    }
}

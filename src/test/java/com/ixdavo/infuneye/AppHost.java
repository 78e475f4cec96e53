/*
 * start clears the PNGs from the previous run and starts the backend with its state file. It
 * passes the backend's URLs to the app as system properties, restores the saved preferences,
 * grants the requested permissions and builds the launcher activity. It then steps through the
 * welcome pager, if one is showing. After that it follows up to five activities that the app
 * starts in turn, printing and photographing each one through show. At the end it saves the
 * preferences and stops the backend. screenCount is shared across all show calls and numbers both
 * the printed lines and the image files.
 */
package com.ixdavo.infuneye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host's part of starting the app, as a phone would: it grants what the launcher activity
 * asks for, starts the manifest's launcher activity and then each activity the app starts, taps
 * through the welcome pages, and prints and photographs each screen (target/screens). The app's
 * preferences are kept in target/app-data between runs, as a phone keeps its app data, and so is
 * what the backend stand-in, started here on 127.0.0.1, holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    /**
     * The robolectric.screens system property overrides the default folder.
     */
    private static final File SCREENS = new File(System.getProperty("robolectric.screens", "target/screens"));
    /**
     * A sibling of the screens folder: with target/screens this becomes
     * target/app-data/userinfo.prefs.
     */
    private static final File APP_DATA = new File(SCREENS.getParentFile(), "app-data/userinfo.prefs");
    private int screenCount;

    @Test
    public void start() throws Exception {
        File[] earlier = SCREENS.listFiles();
        if (earlier != null) {
            for (File png : earlier) {
                // Removing old files keeps the numbering of this run from mixing with an earlier
                // one.
                png.delete();
            }
        }
        BackendServer backend = BackendServer.start(0, new File(APP_DATA.getParentFile(), "backend.json"));
        // Set before the first activity is built, so the app runs with these addresses from its
        // first screen.
        System.setProperty("infuneye.baseUrl", backend.getBaseUrl());
        System.setProperty("infuneye.mediaUrl", backend.getMediaUrl());
        System.out.println("backend stand-in: " + backend.getBaseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Restored before launch, so the launcher activity starts with the saved preferences.
        restorePreferences(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            // Granting everything the manifest requests up front lets permission checks pass
            // without prompts.
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        // setup() takes the activity through create, start, resume and visible, so it is laid out
        // and can be drawn.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(activity);
        // Takes the first ViewPager found in a depth-first search of the view tree.
        ViewPager welcome = findPager(activity.getWindow().getDecorView());
        if (welcome != null && welcome.getAdapter() != null && welcome.isShown()) {
            // Page 0 has already been photographed, so the loop starts at page 1.
            for (int page = 1; page < welcome.getAdapter().getCount(); page++) {
                welcome.setCurrentItem(page, false);
                idle();
                show(activity);
            }
            // Pages are found by a tag equal to their index; tapping R.id.image on the last page
            // is what leaves the welcome screens.
            View lastPage = welcome.findViewWithTag(welcome.getAdapter().getCount() - 1);
            lastPage.findViewById(R.id.image).performClick();
        }
        // At most five more screens. The loop also stops once about 3 seconds pass with no new
        // activity started.
        for (int i = 0; i < 5; i++) {
            Intent next = waitForStartedActivity(app);
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle();
            show(activity);
        }
        // Saved after the walk-through, so the next run starts from the state this one left
        // behind.
        savePreferences(app);
        backend.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent waitForStartedActivity(Application app) throws InterruptedException {
        // Makes up to 60 polls 50 ms apart, about 3 seconds in all. Each poll first runs pending
        // main-looper work, so that posted code gets a chance to start an activity.
        for (int i = 0; i < 60; i++) {
            idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden subtrees are skipped, so only on-screen texts are printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("SCREEN " + (++screenCount) + ": " + activity.getClass().getName() + " " + texts);
        SCREENS.mkdirs();
        // A view that has not been laid out has size 0, and createBitmap rejects a zero size;
        // clamping to 1 still gives an image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third screen, a LoginActivity, becomes 03-LoginActivity.png.
        File file = new File(SCREENS, String.format("%02d-%s.png", screenCount, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void restorePreferences(Application app) throws Exception {
        if (!APP_DATA.exists()) {
            return;
        }
        SharedPreferences.Editor editor = app.getSharedPreferences("userinfo.xml", Context.MODE_PRIVATE).edit();
        try (BufferedReader reader = new BufferedReader(new FileReader(APP_DATA))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line is a type tag, key and value separated by tabs. The limit of 3 keeps
                // any tabs inside the value, and an unknown tag is read as a string.
                String[] parts = line.split("\t", 3);
                switch (parts[0]) {
                    case "b": editor.putBoolean(parts[1], Boolean.parseBoolean(parts[2])); break;
                    case "i": editor.putInt(parts[1], Integer.parseInt(parts[2])); break;
                    case "l": editor.putLong(parts[1], Long.parseLong(parts[2])); break;
                    default: editor.putString(parts[1], parts[2]); break;
                }
            }
        }
        // commit writes the values synchronously, so they are in place before the launcher
        // activity is built.
        editor.commit();
    }

    private static void savePreferences(Application app) throws Exception {
        APP_DATA.getParentFile().mkdirs();
        try (PrintWriter writer = new PrintWriter(APP_DATA, "UTF-8")) {
            for (Map.Entry<String, ?> entry : app.getSharedPreferences("userinfo.xml", Context.MODE_PRIVATE).getAll().entrySet()) {
                Object value = entry.getValue();
                // For example, a Boolean true under key k is written as the line "b\tk\ttrue"; any
                // other type is tagged "s".
                String type = value instanceof Boolean ? "b" : value instanceof Integer ? "i" : value instanceof Long ? "l" : "s";
                writer.println(type + "\t" + entry.getKey() + "\t" + value);
            }
        }
    }
}

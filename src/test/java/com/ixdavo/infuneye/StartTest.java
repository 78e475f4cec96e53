/*
 * Checks the app's start-up under Robolectric. A first launch of SplashActivity shows a three-page
 * welcome pager whose last page leads to HomeMainActivity. A later launch in the same test goes to
 * home without the pager. Before each test the backend is reset and a fixed set of runtime
 * permissions is granted on the application.
 */
package com.ixdavo.infuneye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixdavo.infuneye.activity.HomeMainActivity;
import com.ixdavo.infuneye.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void grantPermissions() throws Exception {
        // Resets the shared backend and, on first use, sets the base-address properties the app
        // reads.
        TestApp.backend();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Polls up to 100 times, 50 ms apart, which is about five seconds. Each round runs due
     * main-looper tasks first. It returns null if nothing was started, and the caller asserts
     * against that.
     */
    private Intent waitForStartedActivity(Application app) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void firstStartShowsWelcomePagesThenHomeAndSecondStartGoesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        ViewPager pager = first.get().findViewById(R.id.welcome_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last page (index 2 of 3) without animation. The looper then runs so the
        // page change is handled before the visibility of the go-to icon is checked.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, first.get().findViewById(R.id.icon_goto).getVisibility());
        // Pages are found by a tag equal to their position, so tag 2 is the last page.
        View lastPage = pager.findViewWithTag(2).findViewById(R.id.image);
        assertTrue(lastPage.performClick());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());

        HomeMainActivity homeActivity = Robolectric.buildActivity(HomeMainActivity.class, home).setup().get();
        assertEquals(app.getString(R.string.tab_interest), ((TextView) homeActivity.findViewById(R.id.tv_tab_interest)).getText().toString());
        assertEquals(app.getString(R.string.tab_me), ((TextView) homeActivity.findViewById(R.id.tv_tab_me)).getText().toString());

        // Second launch of the splash screen. Its start of home may not be queued right after
        // setup, so it is polled instead of read at once.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent second = waitForStartedActivity(app);
        assertNotNull(second);
        assertEquals(HomeMainActivity.class.getName(), second.getComponent().getClassName());
    }
}

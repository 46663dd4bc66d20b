package com.dortatra.xjddzhzpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dortatra.xjddzhzpp.client.ApiClient;
import com.dortatra.xjddzhzpp.db.DatabaseHelper;
import com.dortatra.xjddzhzpp.db.SharedPreferencesHelper;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts the app as a phone does, from the manifest's MAIN/LAUNCHER intent, and follows the
 * activities that it starts.
 */
final class AppStart {
    private AppStart() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The app keeps its database, preferences and Retrofit in static singletons, which outlive a
     * Robolectric test; each test starts without them, as a freshly installed app does.
     */
    static void freshInstall() throws Exception {
        for (Class<?> type : new Class<?>[]{DatabaseHelper.class, SharedPreferencesHelper.class, ApiClient.class}) {
            // Each class must keep a static field named exactly "instance"; renaming it makes
            // every test fail with NoSuchFieldException.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // The database is closed before its field is cleared so that no open connection is
            // left behind. The other two are simply dropped.
            if (instance.get(null) instanceof DatabaseHelper) {
                ((DatabaseHelper) instance.get(null)).close();
            }
            instance.set(null, null);
        }
    }

    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // This returns null if the manifest has no MAIN/LAUNCHER activity, and the next line then
        // throws.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        idle();
        return controller;
    }

    /** A start with consent given earlier, which goes on to MainActivity. */
    static ActivityController<MainActivity> home() throws ClassNotFoundException {
        // This is stored before launch so that the first activity goes straight on instead of
        // asking for consent.
        SharedPreferencesHelper.getInstance(app()).putBooleanValue("have_protocol_accepted", true);
        launch();
        return follow(MainActivity.class);
    }

    /** Starts the activity that the app asked for last, checking that it is of the given class. */
    static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        // Each call removes the intent it returns, so follow can be called again for the next
        // screen. It returns null when nothing was started, and the assertion line throws.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        idle();
        return controller;
    }

    static void showPage(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.navigator_tl);
        tabs.getTabAt(position).select();
        idle();
    }

    static void idle() {
        // idle runs only tasks already due; idleFor also moves the paused main looper's clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

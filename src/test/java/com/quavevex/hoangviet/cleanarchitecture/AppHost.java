package com.quavevex.hoangviet.cleanarchitecture;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Runs the app in Robolectric as a user starts it: the real BaseApplication and Dagger graph, the
 * permissions the splash asks for granted, the app's timers (Rx computation scheduler) on a clock
 * the test moves, and its background work (Rx io scheduler) run in place.
 */
public final class AppHost {

    public static final String[] SPLASH_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    private static TestScheduler clock;
    private static Path storage;
    private static ActivityController<MainActivity> controller;

    private AppHost() {
    }

    /** Installs the test clock and runs io work in place; call RxJavaPlugins.reset() after the test. */
    public static void useTestSchedulers() {
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /**
     * One device storage for every test of a run: the app keeps the folder paths it first reads,
     * and FileProvider the roots it first reads, for as long as the process lives.
     */
    public static void useOneStorage() {
        try {
            if (storage == null) storage = Files.createTempDirectory("device-storage");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    }

    /** Grants the splash's permissions and launches MainActivity (the splash shows). */
    public static MainActivity launch() {
        useOneStorage();
        useTestSchedulers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SPLASH_PERMISSIONS);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Destroys and recreates the running activity as the system does, its state restored. */
    public static MainActivity recreate() {
        MainActivity activity = controller.recreate().get();
        idle();
        return activity;
    }

    /** Launches the app and lets the splash's two seconds pass: Home shows. */
    public static MainActivity launchHome() {
        MainActivity activity = launch();
        advance(2000);
        waitUntil(() -> top(activity) instanceof HomeFragment);
        return activity;
    }

    public static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Moves the app's timers on by ms, then runs what they posted to the main thread. */
    public static void advance(long ms) {
        clock.advanceTimeBy(ms, TimeUnit.MILLISECONDS);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to 10 s) for work on background threads, running the main thread meanwhile. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A finger down and up on the view, for views that react to touches rather than clicks. */
    public static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }
}

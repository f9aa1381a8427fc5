/*
 * Drives the app through AppHost from launch: the splash's timed wait, a denied permission, the
 * Home pager's timer and MainActivity's fragment navigation. Each launch installs test schedulers
 * through RxJavaPlugins, so resetSchedulers runs after every test to keep the test clock and the
 * in-place io work out of the next test. Time moves only when a test calls AppHost.advance, so
 * each timing is checked to the millisecond.
 */
package com.quavevex.hoangviet.cleanarchitecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxBus;
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxEvent;
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.login.LoginFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.ui.splash.SplashFragment;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.HashMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void splashShowsTheLogoThenHomeAfterTwoSeconds() {
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.top(activity) instanceof SplashFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imv_hust).getVisibility());
        // At 1900 ms the splash is still waiting.
        AppHost.advance(1900);
        assertTrue(AppHost.top(activity) instanceof SplashFragment);
        // The extra 100 ms reaches 2000 ms, the splash's delay, and Home replaces it.
        AppHost.advance(100);
        assertTrue(AppHost.top(activity) instanceof HomeFragment);
    }

    @Test
    public void aDeniedPermissionClosesTheApp() {
        AppHost.useTestSchedulers();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The splash asks for all four permissions in a single request.
        assertEquals(4, request.requestedPermissions.length);
        // One denied entry among three granted ones is enough to finish the activity.
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppHost.idle();
        assertTrue(activity.isFinishing());
        // Even after the splash's two seconds pass, the finishing activity never moves on to Home.
        AppHost.advance(2000);
        assertTrue(AppHost.top(activity) instanceof SplashFragment);
    }

    @Test
    public void homePagerAdvancesEveryTwoSecondsAndTheLessonCardOpensTheLessons() {
        MainActivity activity = AppHost.launchHome();
        ViewPager2 pager = activity.findViewById(R.id.vp_home);
        TabLayout dots = activity.findViewById(R.id.tl_home);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, dots.getTabCount());
        // The first tick comes at once, then one every two seconds.
        AppHost.advance(0);
        int first = pager.getCurrentItem();
        assertEquals(1, first);
        for (int tick = 1; tick <= 3; tick++) {
            AppHost.advance(2000);
            // Pages wrap around: with first = 1, ticks 1 to 3 give pages 2, 0 and 1, and the
            // selected dot follows each time.
            assertEquals((first + tick) % 3, pager.getCurrentItem());
            assertEquals(pager.getCurrentItem(), dots.getSelectedTabPosition());
        }

        activity.findViewById(R.id.cv_lesson).performClick();
        // idle lets the fragment transaction commit before the top screen is checked.
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof ListLessonFragment);
    }

    @Test
    public void mainActivityAddsReturnsWithDataReplacesAndRoutesBackPresses() {
        MainActivity activity = AppHost.launchHome();
        // Two screens are stacked on Home, with Login on top.
        activity.addFragment(ListLessonFragment.class, null);
        activity.addFragment(LoginFragment.class, null);
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof LoginFragment);

        // Coming back, the data reaches the screen below, which acts on it.
        TestObserver<RxEvent.VideoEditingEvent> edits = RxBus.INSTANCE.listen(RxEvent.VideoEditingEvent.class).test();
        HashMap<String, Object> data = new HashMap<>();
        data.put("isEditingSuccessful", true);
        // Login is popped and the data goes to the screen beneath: it ends up in that fragment's
        // arguments, and one VideoEditingEvent follows on RxBus.
        activity.backFromAddFragment(data);
        assertTrue(AppHost.top(activity) instanceof ListLessonFragment);
        assertTrue(AppHost.top(activity).requireArguments().getBoolean("isEditingSuccessful"));
        edits.assertValueCount(1);

        // A back press goes to the top screen, which leaves itself.
        activity.onBackPressed();
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());

        activity.addFragment(LoginFragment.class, null);
        // After the replace, no back-stack entry remains, so the Login added above is not returned
        // to.
        activity.replaceFragment(ListLessonFragment.class, null);
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof ListLessonFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        // Home lets the activity do its default: the app closes.
        activity.replaceFragment(HomeFragment.class, null);
        AppHost.idle();
        // Checked without idle: the default back handling marks the activity as finishing at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

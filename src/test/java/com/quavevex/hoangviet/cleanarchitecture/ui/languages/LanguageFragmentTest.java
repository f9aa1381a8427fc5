/*
 * Robolectric tests of the language screen opened over Home. openLanguageScreen stores a language
 * before the screen is shown, and the ticks are checked against that stored value. A flag tap
 * shows its tick at once. Only 350 ms later does the app save the language, switch the locale and
 * return to Home, and assertAppReads checks that outcome across the preference, the default
 * Locale, the activity, the application and Home's lesson card text. Skip goes home at once
 * without saving anything.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.utils.LanguageSharePreference;
import com.quavevex.hoangviet.domain.models.enums.Languages;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageFragmentTest {

    @After
    public void resetSchedulers() {
        // Clears any RxJava hooks installed during the test.
        RxJavaPlugins.reset();
    }

    /** Home, then the language screen opened over it with the given language stored. */
    private static MainActivity openLanguageScreen(Languages stored) {
        MainActivity activity = AppHost.launchHome();
        // The language is stored before the screen is built, so the initial ticks come from it.
        LanguageSharePreference.INSTANCE.setCurrentLanguage(stored);
        activity.replaceFragment(LanguageFragment.class, null);
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof LanguageFragment);
        return activity;
    }

    private static void assertTicks(MainActivity activity, int vietnamese, int english) {
        // Each argument is a View visibility constant, such as View.VISIBLE or View.GONE, for that
        // flag's tick layout.
        assertEquals(vietnamese, activity.findViewById(R.id.layout_tick_vn).getVisibility());
        assertEquals(english, activity.findViewById(R.id.layout_tick_en).getVisibility());
    }

    /** The language the app reads its strings in: the activity's, the application's, Home's text. */
    private static void assertAppReads(MainActivity activity, String code, String skip, String lesson) {
        assertEquals(code, LanguageSharePreference.INSTANCE.getCurrentLanguage());
        // The default Locale must follow the choice too, not just the stored value.
        assertEquals(code, Locale.getDefault().getLanguage());
        assertEquals(skip, activity.getString(R.string.language_skip));
        // Both the activity and the application contexts must resolve the new language.
        assertEquals(skip, RuntimeEnvironment.getApplication().getString(R.string.language_skip));
        // The lesson card's first child holds its label, so Home's text shows the language too.
        assertEquals(lesson, ((TextView) ((ViewGroup) activity.findViewById(R.id.cv_lesson)).getChildAt(0)).getText().toString());
    }

    @Test
    public void eachFlagShowsItsTickAtOnceThenSavesAndAppliesItsLanguageAndGoesHome() {
        MainActivity activity = openLanguageScreen(Languages.ENGLISH);
        assertTicks(activity, View.GONE, View.VISIBLE);

        activity.findViewById(R.id.imv_vn).performClick();
        assertTicks(activity, View.VISIBLE, View.GONE);
        // At 349 ms after the tap, the screen is still shown and the old language "en" is still
        // stored.
        AppHost.advance(349);
        assertTrue(AppHost.top(activity) instanceof LanguageFragment);
        assertEquals("en", LanguageSharePreference.INSTANCE.getCurrentLanguage());
        // One more ms reaches 350, and the save, the locale switch and the navigation happen
        // together.
        AppHost.advance(1);
        assertTrue(AppHost.top(activity) instanceof HomeFragment);
        assertAppReads(activity, "vi", "Bỏ qua", "Bài giảng");

        // Reopening the screen ticks Vietnamese from the stored value, and its Skip label is
        // already translated.
        activity.replaceFragment(LanguageFragment.class, null);
        AppHost.idle();
        assertTicks(activity, View.VISIBLE, View.GONE);
        assertEquals("Bỏ qua", ((TextView) activity.findViewById(R.id.tv_skip)).getText().toString());
        activity.findViewById(R.id.imv_en).performClick();
        assertTicks(activity, View.GONE, View.VISIBLE);
        // Exactly 350 ms completes the switch back to English.
        AppHost.advance(350);
        assertTrue(AppHost.top(activity) instanceof HomeFragment);
        assertAppReads(activity, "en", "Skip", "Lessons");
    }

    @Test
    public void aSecondFlagWithinTheDelayReplacesTheFirstChoice() {
        MainActivity activity = openLanguageScreen(Languages.ENGLISH);
        activity.findViewById(R.id.imv_vn).performClick();
        // Vietnamese is tapped at 0 ms and English at 200 ms.
        AppHost.advance(200);
        activity.findViewById(R.id.imv_en).performClick();
        AppHost.advance(200);
        // At 400 ms the Vietnamese choice would have been due at 350 ms, so staying on the screen
        // shows that it was dropped.
        assertTrue(AppHost.top(activity) instanceof LanguageFragment);
        // 550 ms is 350 ms after the English tap, so English is what gets applied.
        AppHost.advance(150);
        assertTrue(AppHost.top(activity) instanceof HomeFragment);
        assertAppReads(activity, "en", "Skip", "Lessons");
    }

    @Test
    public void skipGoesHomeAtOnceAndSavesNoLanguage() {
        MainActivity activity = openLanguageScreen(Languages.DEFAULT);
        // DEFAULT ticks neither flag.
        assertTicks(activity, View.GONE, View.GONE);
        activity.findViewById(R.id.tv_skip).performClick();
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof HomeFragment);
        // Skip leaves the stored language as the empty string.
        assertEquals("", LanguageSharePreference.INSTANCE.getCurrentLanguage());
    }
}

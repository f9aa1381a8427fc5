/*
 * Robolectric tests of the lesson list opened from Home, run over lessons saved on the device
 * through Lessons. Before each test, the lesson folders are emptied and two notes and three videos
 * are saved with distinct modification times. Then Home is launched. The tests check the two tabs
 * and the header's title and count, the switch to a tab that a published SavingEvent triggers, the
 * add button opening a new board without arguments, and both ways back to Home.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxBus;
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxEvent;
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.SmartBoardFragment;
import io.reactivex.plugins.RxJavaPlugins;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListLessonTest {

    private MainActivity activity;

    @Before
    public void saveLessons() throws Exception {
        // Empties the lesson folders first, so the counts come only from the lessons saved below.
        Lessons.clear();
        Lessons.note("maths", 1_000_000L);
        Lessons.note("physics", 2_000_000L);
        // The videos hold empty byte arrays, since only their presence and thumbnails matter for
        // the list.
        Lessons.video("lesson1", 1_000_000L, new byte[0]);
        Lessons.video("lesson2", 2_000_000L, new byte[0]);
        Lessons.video("lesson3", 3_000_000L, new byte[0]);
        activity = AppHost.launchHome();
    }

    @After
    public void resetSchedulers() {
        // Clears any RxJava hooks installed during the test.
        RxJavaPlugins.reset();
    }

    /**
     * Joins the title and count views, so one assertion covers both, as in "All notes / 2 notes".
     */
    private String header() {
        return ((TextView) activity.findViewById(R.id.tv_note_title)).getText() + " / "
                + ((TextView) activity.findViewById(R.id.tv_number)).getText();
    }

    @Test
    public void tabsShowTheirCountsASaveSwitchesTabAndPlusOpensANewBoard() {
        Lessons.open(activity);
        ViewPager pager = activity.findViewById(R.id.vp_lesson);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("All notes / 2 notes", header());

        activity.findViewById(R.id.tv_video).performClick();
        AppHost.idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("All videos / 3 videos", header());

        // SavingEvent(0) selects the notes tab, page 0, and its header.
        RxBus.INSTANCE.publish(new RxEvent.SavingEvent(0));
        AppHost.idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("All notes / 2 notes", header());
        // SavingEvent(2) selects page 1, the videos tab, so the value passed is not the page index
        // itself.
        RxBus.INSTANCE.publish(new RxEvent.SavingEvent(2));
        AppHost.idle();
        assertEquals(1, pager.getCurrentItem());

        activity.findViewById(R.id.btn_add).performClick();
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof SmartBoardFragment);
        // A plus tap opens the board with null arguments, i.e. a new board rather than a saved
        // lesson.
        assertTrue(AppHost.top(activity).getArguments() == null);
    }

    @Test
    public void theBackArrowAndTheBackKeyReturnHome() {
        Lessons.open(activity);
        activity.findViewById(R.id.imv_back).performClick();
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof HomeFragment);

        // Lets a second pass, so the second tap on the Lesson card is not taken as a double click.
        Lessons.later();
        Lessons.open(activity);
        assertTrue(AppHost.top(activity) instanceof ListLessonFragment);
        // The system back key must do the same as the back arrow.
        activity.onBackPressed();
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof HomeFragment);
    }
}

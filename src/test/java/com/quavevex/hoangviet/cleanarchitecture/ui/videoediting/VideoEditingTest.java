/*
 * Opens the trimmer from the video list and checks each way back. Save writes a trimmed copy next
 * to the original and returns with isEditingSuccessful set, so the list reloads. Cancel and back
 * press return with no arguments and write nothing. The before method builds two videos, launches
 * home, opens the lesson list and switches it to its video page, which the tests then reach
 * through the shared fields.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.videoediting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.Lessons;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video.ListVideoFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoEditingTest {

    /**
     * Set by openVideos before each test: the activity, its lesson list and the list's video page.
     */
    private MainActivity activity;
    private ListLessonFragment lessons;
    private ListVideoFragment videos;

    @Before
    public void openVideos() throws Exception {
        Lessons.clear();
        Lessons.video("lesson1", 1_000_000L, new byte[]{4, 5, 6, 7});
        Lessons.video("lesson2", 2_000_000L, new byte[0]);
        activity = AppHost.launchHome();
        lessons = Lessons.open(activity);
        activity.findViewById(R.id.tv_video).performClick();
        AppHost.idle();
        videos = Lessons.page(lessons, ListVideoFragment.class);
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** Taps a video, which opens it in the trimmer, and presses the trimmer's button. */
    private void editAndPress(int position, String button) {
        AppHost.touch(Lessons.row(videos, position));
        assertTrue(AppHost.top(activity) instanceof VideoEditingFragment);
        ArrayList<View> found = new ArrayList<>();
        // The button is found by its label inside the trimmer, and the first view with that text
        // is clicked.
        activity.findViewById(R.id.video_trimmer).findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void saveWritesTheTrimmedVideoAndTheListReloads() throws Exception {
        // A third video is added after the list has loaded, so it shows only once the list
        // reloads.
        Lessons.video("lesson3", 3_000_000L, new byte[0]);
        editAndPress(1, "Save");
        // The test waits until the lesson list is on top again before checking what Save wrote.
        AppHost.waitUntil(() -> AppHost.top(activity) == lessons);
        assertTrue(lessons.requireArguments().getBoolean("isEditingSuccessful"));
        // The copy's name starts with lesson1_ and it sits beside the source, holding the same
        // four bytes as lesson1.
        File[] movies = Lessons.movie("lesson1").getParentFile().listFiles((dir, name) -> name.startsWith("lesson1_"));
        assertEquals(1, movies.length);
        assertArrayEquals(new byte[]{4, 5, 6, 7}, Files.readAllBytes(movies[0].toPath()));
        // The list reloaded on VideoEditingEvent.
        assertEquals(3, Lessons.list(videos).getAdapter().getItemCount());
        assertEquals("3 videos", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void cancelAndBackReturnWithNothing() {
        // Cancel's label comes from Android's own strings, so the lookup matches the trimmer's
        // cancel button.
        editAndPress(0, activity.getString(android.R.string.cancel));
        AppHost.idle();
        assertTrue(AppHost.top(activity) == lessons);
        assertTrue(lessons.getArguments() == null);

        Lessons.later();
        AppHost.touch(Lessons.row(videos, 0));
        assertTrue(AppHost.top(activity) instanceof VideoEditingFragment);
        activity.onBackPressed();
        AppHost.idle();
        assertTrue(AppHost.top(activity) == lessons);
        assertTrue(lessons.getArguments() == null);
        // The movie folder still holds only its two original files, so neither way back wrote a
        // copy.
        assertEquals(2, Lessons.movie("x").getParentFile().list().length);
    }
}

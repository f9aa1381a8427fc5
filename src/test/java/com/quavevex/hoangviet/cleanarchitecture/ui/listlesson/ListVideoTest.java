/*
 * Robolectric tests of the videos page of the lesson list. Before each test, storage is cleared
 * and two videos are written: "lesson1" with three bytes at 1,000,000 ms and "lesson2" with no
 * bytes at 2,000,000 ms. Home is launched, the lesson list is opened and its video tab is tapped
 * before the page is taken. The tests check the rows, the gear menu's share and edit entries,
 * rename with its blank and taken-name checks (moving the file and its thumbnail folder), and
 * delete.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.InputNameDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video.ListVideoFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.ui.videoediting.VideoEditingFragment;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListVideoTest {

    private MainActivity activity;
    private ListVideoFragment videos;

    @Before
    public void openVideos() throws Exception {
        Lessons.clear();
        // The three bytes let the rename test prove the content moved: the renamed file must still
        // be 3 bytes long.
        Lessons.video("lesson1", 1_000_000L, new byte[]{1, 2, 3});
        Lessons.video("lesson2", 2_000_000L, new byte[0]);
        activity = AppHost.launchHome();
        ListLessonFragment lessons = Lessons.open(activity);
        // The list opens on notes; tapping the video tab switches pages, and idling lets the
        // switch finish before the page is looked up.
        activity.findViewById(R.id.tv_video).performClick();
        AppHost.idle();
        videos = Lessons.page(lessons, ListVideoFragment.class);
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private String text(int position, int id) {
        return ((TextView) Lessons.row(videos, position).findViewById(id)).getText().toString();
    }

    @Test
    public void videosShowNameAndDurationAndTheGearSharesAndEdits() {
        assertEquals(2, Lessons.list(videos).getAdapter().getItemCount());
        assertEquals("lesson2", text(0, R.id.tv_name));
        assertEquals("lesson1", text(1, R.id.tv_name));
        // An empty or unreadable file has no duration to read.
        assertEquals("00:00", text(1, R.id.tv_duration));
        // The thumbnail of row 1 loads asynchronously, so the test waits for it.
        AppHost.waitUntil(() -> ((ImageView) Lessons.row(videos, 1).findViewById(R.id.imv_video)).getDrawable() != null);

        // Gear entry 2 shares lesson1: an ACTION_SEND intent whose stream Uri carries the app's
        // file provider authority and the movie's path under external Movies. It must also grant
        // read permission so the receiving app can open the file.
        Lessons.gear(videos, 1, 2);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getString(R.string.file_provider), uri.getAuthority());
        assertEquals("/external/Movies/SmartBoard-1.0.0/lesson1.mp4", uri.getPath());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Gear entry 3 opens the video editor, which gets the name without its extension under
        // "videoName".
        Lessons.gear(videos, 1, 3);
        assertTrue(AppHost.top(activity) instanceof VideoEditingFragment);
        assertEquals("lesson1", AppHost.top(activity).requireArguments().getString("videoName"));
    }

    @Test
    public void renameRefusesABlankNameAsksAboutATakenOneAndRenamesVideoAndThumbnails() {
        // Gear entry 0 opens rename for lesson1; an empty name only brings up a toast.
        Lessons.gear(videos, 1, 0);
        InputNameDialogFragment input = (InputNameDialogFragment) videos.getChildFragmentManager()
                .findFragmentByTag("InputNameDialogFragment");
        EditText field = input.requireView().findViewById(R.id.edt_input_name);
        field.setText("");
        input.requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.idle();
        assertEquals(activity.getString(R.string.input_name_empty), ShadowToast.getTextOfLatestToast());

        Lessons.later();
        // lesson2 is already taken, so the confirm dialog opens; cancelling returns to the
        // still-open input.
        field.setText("lesson2");
        input.requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.idle();
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) videos.getChildFragmentManager()
                .findFragmentByTag("ConfirmDialogFragment");
        assertEquals(activity.getString(R.string.dialog_same_name_only_tab),
                ((TextView) confirm.requireView().findViewById(R.id.tv_title)).getText().toString());
        confirm.requireView().findViewById(R.id.btn_cancel).performClick();
        AppHost.idle();

        Lessons.later();
        // "intro" is free, so the dialog closes and lesson1.mp4 becomes intro with the same 3
        // bytes. A thumbnail folder named intro now exists, and the count stays at 2.
        field.setText("intro");
        input.requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.idle();
        assertFalse(input.isAdded());
        assertFalse(Lessons.movie("lesson1").exists());
        assertEquals(3, Lessons.movie("intro").length());
        assertTrue(new File(Lessons.videoThumbnailRoot(), "intro").isDirectory());
        assertTrue(text(0, R.id.tv_name).equals("intro") || text(1, R.id.tv_name).equals("intro"));
        assertEquals("2 videos", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void deleteRemovesTheVideoItsThumbnailsAndTheRow() {
        // Gear entry 1 on row 0 deletes lesson2, which removes both its movie file and its
        // thumbnail folder while lesson1 stays.
        Lessons.gear(videos, 0, 1);
        assertFalse(Lessons.movie("lesson2").exists());
        assertFalse(new File(Lessons.videoThumbnailRoot(), "lesson2").exists());
        assertTrue(Lessons.movie("lesson1").exists());
        assertEquals(1, Lessons.list(videos).getAdapter().getItemCount());
        assertEquals("lesson1", text(0, R.id.tv_name));
        assertEquals("1 videos", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
    }
}

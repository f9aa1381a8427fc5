/*
 * Robolectric tests of the notes page of the lesson list, driven as a user would through taps,
 * drags and the gear menu of each row. Before each test, storage is cleared and two notes are
 * written: "maths" at 1,000,000 ms and "physics" at 2,000,000 ms. Then Home is launched, the
 * lesson list is opened and its note page is taken from it. The tests check that the list is shown
 * newest first, that a tap opens the board, and that pull-to-refresh reloads the notes. They also
 * check that rename refuses a blank name, asks about a taken one and renames the folder, and that
 * delete removes the folder and the row. The Rx schedulers are reset after each test so a handler
 * set by one test does not reach the next.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.InputNameDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.note.ListNoteFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.SmartBoardFragment;
import com.quavevex.hoangviet.cleanarchitecture.utils.DateUtil;
import com.quavevex.hoangviet.cleanarchitecture.utils.FileUtil;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ListNoteTest {

    /**
     * Both fields are set again in openNotes before every test, so no test sees another's activity
     * or fragment.
     */
    private MainActivity activity;
    private ListNoteFragment notes;

    @Before
    public void openNotes() throws Exception {
        // Clearing first means each test starts with exactly these two notes; physics has the
        // later time, so it is the one expected at row 0.
        Lessons.clear();
        Lessons.note("maths", 1_000_000L);
        Lessons.note("physics", 2_000_000L);
        activity = AppHost.launchHome();
        notes = Lessons.page(Lessons.open(activity), ListNoteFragment.class);
    }

    @After
    public void resetSchedulers() {
        // This removes the global error handler that the missing-folder test installs, along with
        // any other Rx hooks.
        RxJavaPlugins.reset();
    }

    /**
     * Reads the name label of the row at the given adapter position of the note list.
     */
    private String name(int position) {
        return ((TextView) Lessons.row(notes, position).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * The total label lives on the activity rather than in a row; it reads as "2 notes" for the
     * two notes set up here.
     */
    private String count() {
        return ((TextView) activity.findViewById(R.id.tv_number)).getText().toString();
    }

    @Test
    public void aNoteWhoseFolderIsGoneOpensTheBoardWithoutAnError() {
        // Every error that RxJava routes to its global handler is collected, so an error that a
        // stream swallows still fails the test through the assertion at the end.
        java.util.List<Throwable> errors = new java.util.ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // Row 1 is maths, the older note; its folder is removed only after the list has loaded, so
        // the row still shows but points at nothing.
        FileUtil.INSTANCE.deleteFolder(new File(Lessons.noteRoot(), "maths"));
        AppHost.touch(Lessons.row(notes, 1));
        // One second of clock lets delayed work after the tap run before the top fragment is
        // checked.
        AppHost.advance(1000);
        assertTrue(AppHost.top(activity) instanceof SmartBoardFragment);
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void notesShowNewestFirstInTwoColumnsAndATapOpensTheNoteOnTheBoard() {
        assertEquals(2, Lessons.list(notes).getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) Lessons.list(notes).getLayoutManager()).getSpanCount());
        assertEquals("physics", name(0));
        assertEquals("maths", name(1));
        // The time label must match DateUtil's 24-hour format of physics' timestamp, 2,000,000 ms.
        assertEquals(DateUtil.INSTANCE.formatDate(DateUtil.DATE_FORMAT_24, new Date(2_000_000L)),
                ((TextView) Lessons.row(notes, 0).findViewById(R.id.tv_time)).getText().toString());
        // The thumbnail loads asynchronously, so the test waits for a drawable rather than
        // checking it at once.
        AppHost.waitUntil(() -> ((ImageView) Lessons.row(notes, 0).findViewById(R.id.imv_note)).getDrawable() != null);

        AppHost.touch(Lessons.row(notes, 1));
        assertTrue(AppHost.top(activity) instanceof SmartBoardFragment);
        // The board receives the tapped note's folder name under "nameNoteFile".
        assertEquals("maths", AppHost.top(activity).requireArguments().getString("nameNoteFile"));
    }

    @Test
    public void pullingDownReloadsTheNotes() throws Exception {
        // Chemistry is written after the page has loaded, so it only shows after a reload; its
        // 3,000,000 ms timestamp puts it at row 0.
        Lessons.note("chemistry", 3_000_000L);
        // The list's parent is the SwipeRefreshLayout, as the cast further down relies on.
        View swipe = (View) Lessons.list(notes).getParent();
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=10 and moves in 20 px steps to y=330, a 320 px pull, then
        // lifts; the refresh must be under way right after.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 330; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 330, 0));
        assertTrue(((SwipeRefreshLayout) swipe).isRefreshing());
        // The spinner's settling animation, which then calls the listener, runs only on drawn frames.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Running the queued work lets the reload finish, which stops the spinner and leaves three
        // rows and "3 notes".
        AppHost.idle();
        assertFalse(((SwipeRefreshLayout) swipe).isRefreshing());
        assertEquals(3, Lessons.list(notes).getAdapter().getItemCount());
        assertEquals("chemistry", name(0));
        assertEquals("3 notes", count());
    }

    @Test
    public void renameRefusesABlankNameAsksAboutATakenOneAndRenamesTheFolder() {
        // Gear entry 0 on row 1 opens the rename dialog for maths, with the current name filled
        // in.
        Lessons.gear(notes, 1, 0);
        InputNameDialogFragment input = (InputNameDialogFragment) notes.getChildFragmentManager()
                .findFragmentByTag("InputNameDialogFragment");
        EditText field = input.requireView().findViewById(R.id.edt_input_name);
        assertEquals("maths", field.getText().toString());

        // A name of spaces only counts as blank: a toast shows and the dialog stays open.
        field.setText("  ");
        input.requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.idle();
        assertEquals(activity.getString(R.string.input_name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(input.isAdded());

        Lessons.later();
        // Physics already exists, so a confirm dialog opens over the input; cancelling closes only
        // the confirm and leaves the input open for another try.
        field.setText("physics");
        input.requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.idle();
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) notes.getChildFragmentManager()
                .findFragmentByTag("ConfirmDialogFragment");
        assertEquals(activity.getString(R.string.dialog_same_name_only_tab),
                ((TextView) confirm.requireView().findViewById(R.id.tv_title)).getText().toString());
        confirm.requireView().findViewById(R.id.btn_cancel).performClick();
        AppHost.idle();
        assertFalse(confirm.isAdded());
        assertTrue(input.isAdded());

        Lessons.later();
        // Algebra is free, so the dialog closes and the folder is renamed; the file maths_0_svg
        // keeps its name inside algebra.
        field.setText("algebra");
        input.requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.idle();
        assertNull(notes.getChildFragmentManager().findFragmentByTag("InputNameDialogFragment"));
        assertFalse(new File(Lessons.noteRoot(), "maths").exists());
        assertTrue(new File(Lessons.noteRoot(), "algebra/maths_0_svg").exists());
        assertEquals(2, Lessons.list(notes).getAdapter().getItemCount());
        // The row order after a rename is not fixed here, so either row may hold the new name.
        assertTrue(name(0).equals("algebra") || name(1).equals("algebra"));
        assertEquals("2 notes", count());
    }

    @Test
    public void deleteRemovesTheFolderTheRowAndCountsDown() {
        // Gear entry 1 on row 0 deletes physics; maths is untouched and the count drops from 2 to
        // 1.
        Lessons.gear(notes, 0, 1);
        assertFalse(new File(Lessons.noteRoot(), "physics").exists());
        assertTrue(new File(Lessons.noteRoot(), "maths").exists());
        assertEquals(1, Lessons.list(notes).getAdapter().getItemCount());
        assertEquals("maths", name(0));
        assertEquals("1 notes", count());
    }
}

/*
 * Checks that a smart board note is written to disk on exit and read back in full. Exit with
 * cancel writes nothing, while exit with OK writes one folder per note holding an SVG per page, a
 * thumbnail of the first page and the image of an image page. The note is then reopened the way
 * the list opens it, by name in the fragment arguments, and saved again from the save menu under
 * the same name. Notes left by other tests are listed first and subtracted, so only this test's
 * folder is checked.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.TextEditorDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxBus;
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxEvent;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.utils.Define;
import com.quavevex.hoangviet.domain.models.enums.MenuType;
import com.quavevex.hoangviet.drawlibrary.views.MyCanvas;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    /**
     * Resets RxJava's global hooks after each test so none set during it leaks into the next.
     */
    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /**
     * Back press asks the exit question, and the button id picks the answer, btn_ok or btn_cancel.
     * The looper is idled so the answer has taken effect before the helper returns.
     */
    private static void exit(MainActivity activity, int button) {
        activity.onBackPressed();
        ConfirmDialogFragment confirm = BoardHost.shown(BoardHost.board(activity), ConfirmDialogFragment.class);
        confirm.requireView().findViewById(button).performClick();
        AppHost.idle();
    }

    @Test
    public void exitSavesTheNoteWhichReopensWithItsPagesStrokesTextAndImage() throws IOException {
        MainActivity activity = BoardHost.openNewBoard();
        File notes = new File(Define.File.INSTANCE.getROOT_NOTE());
        // Notes saved before (by other tests) stay where they are.
        java.util.List<String> before = notes.exists() ? Arrays.asList(notes.list()) : new java.util.ArrayList<>();
        // Cancel on the exit question leaves without saving.
        BoardHost.stroke(BoardHost.canvas(activity), 10, 10, 60, 60);
        exit(activity, R.id.btn_cancel);
        assertTrue(AppHost.top(activity) instanceof ListLessonFragment);
        // Nothing new was written, so the note root holds as many entries as before, or none if it
        // did not exist.
        assertEquals(before.size(), notes.exists() ? notes.list().length : 0);

        BoardHost.later(600);
        // The list's add button opens a fresh board for the note that is saved below.
        activity.findViewById(R.id.btn_add).performClick();
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof SmartBoardFragment);
        // Page 1: a stroke and a text; page 2: two strokes; page 3: an image.
        BoardHost.stroke(BoardHost.canvas(activity), 10, 10, 60, 60);
        BoardHost.menu(activity, MenuType.TEXT_EDITOR);
        TextEditorDialogFragment editor = BoardHost.shown(BoardHost.page(activity), TextEditorDialogFragment.class);
        ((EditText) editor.requireView().findViewById(R.id.edt_editor)).setText("Note");
        editor.requireView().findViewById(R.id.tv_done).performClick();
        AppHost.idle();
        BoardHost.view(activity, R.id.imv_next).performClick();
        AppHost.idle();
        BoardHost.stroke(BoardHost.canvas(activity), 100, 100, 150, 150);
        BoardHost.stroke(BoardHost.canvas(activity), 100, 200, 150, 250);
        BoardHost.menu(activity, MenuType.NEW_PAGE);
        BoardHost.view(activity, R.id.imv_add_page).performClick();
        BoardHost.view(activity, R.id.imv_next).performClick();
        AppHost.idle();
        // The counter reads the current page over the page count, here the third of three.
        assertEquals("3/3", BoardHost.pageCounter(activity));
        BoardHost.view(activity, R.id.layout_media).performClick();
        BoardHost.view(activity, R.id.ll_gallery).performClick();
        // The gallery tap starts a picker for a result, which the test answers with a file Uri of
        // its own.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File png = new File(activity.getExternalFilesDir(null), "photo.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // A blank 60 by 40 PNG written to the app's external files folder serves as the picked
            // image.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppHost.idle();
        // Completing the resize places the image; the test then waits until the canvas holds its
        // bitmap.
        BoardHost.view(activity, R.id.imv_complete_resize).performClick();
        MyCanvas third = BoardHost.canvas(activity);
        AppHost.waitUntil(() -> third.getImageBitmap() != null);

        TestObserver<RxEvent.SavingEvent> saved = RxBus.INSTANCE.listen(RxEvent.SavingEvent.class).test();
        // The close button raises the same exit question as back press.
        BoardHost.view(activity, R.id.rl_close).performClick();
        ConfirmDialogFragment confirm = BoardHost.shown(BoardHost.board(activity), ConfirmDialogFragment.class);
        confirm.requireView().findViewById(R.id.btn_ok).performClick();
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof ListLessonFragment);
        // The exit save publishes exactly one saving event, of type 0.
        assertEquals(1, saved.valueCount());
        assertEquals(0, saved.values().get(0).getType());
        java.util.List<String> names = new java.util.ArrayList<>(Arrays.asList(notes.list()));
        // Removing the names seen before leaves only the folder this save created.
        names.removeAll(before);
        assertEquals(1, names.size());
        String name = names.get(0);
        String[] files = new File(notes, name).list();
        Arrays.sort(files);
        // Sorted names for three pages: each page has name_i_svg, page 0 also has
        // name_0_thumbnail.jpeg, and image page 2 has name_2.jpeg. Because '.' sorts before '_'
        // and 's' before 't', the list comes out in the order written here.
        assertEquals(Arrays.asList(name + "_0_svg", name + "_0_thumbnail.jpeg", name + "_1_svg", name + "_2.jpeg", name + "_2_svg"), Arrays.asList(files));

        // Opened again, as the note list opens it: after a second its pages come back.
        HashMap<String, Object> note = new HashMap<>();
        note.put("nameNoteFile", name);
        // The arguments give the note's name under nameNoteFile, the key the board reads to load a
        // saved note.
        activity.addFragment(SmartBoardFragment.class, note);
        AppHost.idle();
        // Loading shows until the pages come back a second later, and the board opens on page 1 of
        // 3.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        AppHost.advance(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals("1/3", BoardHost.pageCounter(activity));
        MyCanvas first = BoardHost.canvas(activity);
        // Page 1 restores its one stroke and its one text box with the same words.
        assertEquals(1, first.getMPaths().size());
        RelativeLayout texts = BoardHost.page(activity).requireView().findViewById(R.id.rl_editor_text);
        assertEquals(1, texts.getChildCount());
        assertEquals("Note", ((TextView) texts.getChildAt(0).findViewById(R.id.tv_editor)).getText().toString());
        BoardHost.view(activity, R.id.imv_next).performClick();
        AppHost.idle();
        assertEquals(2, BoardHost.canvas(activity).getMPaths().size());
        // Page 2 restores its two strokes and has no image.
        assertEquals(null, BoardHost.canvas(activity).getImageBitmap());
        BoardHost.view(activity, R.id.imv_next).performClick();
        AppHost.idle();
        MyCanvas image = BoardHost.canvas(activity);
        AppHost.waitUntil(() -> image.getImageBitmap() != null);
        // Page 3 restores the image and no strokes.
        assertFalse(image.getMPaths().size() > 0);

        // Saving it again from the save menu keeps its name.
        BoardHost.stroke(image, 10, 10, 20, 20);
        BoardHost.menu(activity, MenuType.SAVE);
        assertEquals(View.VISIBLE, BoardHost.view(activity, R.id.layout_save).getVisibility());
        // Save video is disabled because nothing was recorded on this board.
        assertFalse(BoardHost.view(activity, R.id.ll_save_video).isEnabled());
        BoardHost.view(activity, R.id.ll_save_note).performClick();
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof ListLessonFragment);
        // There is still only one more folder than before, so the save reused the note's name
        // instead of adding a second folder.
        assertEquals(before.size() + 1, notes.list().length);
        String svg = new String(java.nio.file.Files.readAllBytes(new File(notes, name + "/" + name + "_2_svg").toPath()));
        // The stroke drawn over the image now shows in page 2's SVG; the SVG text doubles as the
        // failure message.
        assertTrue(svg, svg.contains("<path"));
    }
}

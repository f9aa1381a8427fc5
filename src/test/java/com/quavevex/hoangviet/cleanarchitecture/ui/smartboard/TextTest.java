/*
 * Exercises text boxes on a board page. The tests add a box through the text editor dialog with a
 * colour, a size and a margin, edit it in place by a long press, and check that an empty editor
 * adds nothing. They also remove a box with undo and redo, and check that a dragged box stays
 * inside the page. The editor and done helpers find the page's dialog and press Done, and addText
 * chains them to return the newest box.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.TextEditorDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board.BoardFragment;
import com.quavevex.hoangviet.domain.models.enums.MenuType;
import io.reactivex.plugins.RxJavaPlugins;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    /**
     * Resets RxJava hooks so scheduler changes from one test do not reach the next.
     */
    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /**
     * Returns the page's shown editor dialog, or null once it has closed.
     */
    private static TextEditorDialogFragment editor(BoardFragment page) {
        return BoardHost.shown(page, TextEditorDialogFragment.class);
    }

    private static void done(TextEditorDialogFragment editor) {
        // Idling lets queued main-thread work finish, so the page shows the result before the
        // checks.
        editor.requireView().findViewById(R.id.tv_done).performClick();
        AppHost.idle();
    }

    @Test
    public void textIsAddedWithColourSizeAndMarginEditedInPlaceAndEmptyTextIgnored() {
        MainActivity activity = BoardHost.openNewBoard();
        BoardFragment page = BoardHost.page(activity);
        RelativeLayout texts = page.requireView().findViewById(R.id.rl_editor_text);

        BoardHost.menu(activity, MenuType.TEXT_EDITOR);
        TextEditorDialogFragment editor = editor(page);
        View view = editor.requireView();
        ((EditText) view.findViewById(R.id.edt_editor)).setText("Hello");
        // Colour item 4 is the red picker colour asserted below.
        BoardHost.tapItem(view.findViewById(R.id.rcv_editor_color), 4);
        view.findViewById(R.id.tv_text_size).performClick();
        AppHost.idle();
        PopupWindow sizes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The size list opens in a popup, and its item 4 is size 12, which the size button then
        // shows.
        BoardHost.tapItem(sizes.getContentView().findViewById(R.id.rcv_text_size), 4);
        assertEquals("12", ((TextView) view.findViewById(R.id.tv_text_size)).getText().toString());
        // Three adds and one remove leave a net of two steps, which ends the box's left margin at
        // 40 dp.
        view.findViewById(R.id.imv_add_margin).performClick();
        view.findViewById(R.id.imv_add_margin).performClick();
        view.findViewById(R.id.imv_remove_margin).performClick();
        view.findViewById(R.id.imv_add_margin).performClick();
        done(editor);
        assertNull(editor(page));
        assertEquals(1, texts.getChildCount());
        View text = texts.getChildAt(0);
        TextView shown = text.findViewById(R.id.tv_editor);
        assertEquals("Hello", shown.getText().toString());
        int red = ContextCompat.getColor(activity, R.color.red_color_picker);
        assertEquals(red, shown.getCurrentTextColor());
        // 12 sp in pixels is 12 times scaledDensity, while the margin is 40 dp times density,
        // rounded to whole pixels.
        assertEquals(12 * activity.getResources().getDisplayMetrics().scaledDensity, shown.getTextSize(), 0.01f);
        assertEquals(Math.round(40 * activity.getResources().getDisplayMetrics().density),
                ((RelativeLayout.LayoutParams) text.getLayoutParams()).leftMargin);

        // A long press opens the editor on that text, and Done changes it in place.
        long t = SystemClock.uptimeMillis();
        // Down, then 1000 ms of clock time, then up on the same gesture makes a long press rather
        // than a tap.
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        BoardHost.later(1000);
        text.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        editor = editor(page);
        EditText field = editor.requireView().findViewById(R.id.edt_editor);
        assertEquals("Hello", field.getText().toString());
        field.setText("Hello board");
        done(editor);
        assertEquals(1, texts.getChildCount());
        // The same view changes rather than a new one appearing: still one child, the new words
        // and the colour kept.
        assertEquals("Hello board", shown.getText().toString());
        assertEquals(red, shown.getCurrentTextColor());

        // Done on an empty editor adds nothing.
        BoardHost.menu(activity, MenuType.TEXT_EDITOR);
        done(editor(page));
        assertEquals(1, texts.getChildCount());

        // Its close button removes the text: undo brings it back, redo removes it again.
        text.findViewById(R.id.imv_close).performClick();
        assertEquals(0, texts.getChildCount());
        // Each undo and redo reverses the last change, so the box's presence alternates: back,
        // gone, back.
        page.undo();
        assertEquals(1, texts.getChildCount());
        page.redo();
        assertEquals(0, texts.getChildCount());
        page.undo();
        assertEquals(1, texts.getChildCount());
    }

    private static View addText(MainActivity activity, BoardFragment page, String text) {
        BoardHost.menu(activity, MenuType.TEXT_EDITOR);
        TextEditorDialogFragment editor = editor(page);
        ((EditText) editor.requireView().findViewById(R.id.edt_editor)).setText(text);
        done(editor);
        RelativeLayout texts = page.requireView().findViewById(R.id.rl_editor_text);
        // The newest box is the container's last child.
        return texts.getChildAt(texts.getChildCount() - 1);
    }

    @Test
    public void aTextEditedAfterAnotherIsClosedIsStillDraggedInsideTheBoard() {
        MainActivity activity = BoardHost.openNewBoard();
        BoardFragment page = BoardHost.page(activity);
        RelativeLayout texts = page.requireView().findViewById(R.id.rl_editor_text);
        View first = addText(activity, page, "A");
        View second = addText(activity, page, "B");
        // Closing the first box leaves the second as the only one.
        first.findViewById(R.id.imv_close).performClick();

        // A long press opens the editor on the second text, which becomes much wider.
        long t = SystemClock.uptimeMillis();
        second.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        BoardHost.later(1000);
        second.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        TextEditorDialogFragment editor = editor(page);
        ((EditText) editor.requireView().findViewById(R.id.edt_editor)).setText("B, now a much longer line of text");
        done(editor);
        // Laying the container out sets the widths read below to reflect the longer text.
        BoardHost.layout(texts);

        // Dragged far to the right, it stops at the board's edge.
        t = SystemClock.uptimeMillis();
        second.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // x = 5000 lies far past the board's width, yet the box's right edge ends at the board's
        // edge, within one pixel.
        second.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 5000, 5, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 5000, 5, 0));
        assertEquals(texts.getWidth(), second.getX() + second.getWidth(), 1f);
    }
}

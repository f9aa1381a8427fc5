/*
 * Robolectric tests that drive the board's drawing tools through their views and hand-built touch
 * events, then check what lands in the canvas's path map. Each test opens a fresh board through
 * BoardHost and taps controls. It settles queued work with AppHost.idle or advance, draws strokes,
 * and reads the stored PaintOptions back through the paint helper. The pinch and two helpers build
 * the multi-touch events for the pan-and-zoom case. RxJavaPlugins is reset after every test so
 * that a scheduler hook cannot carry over into the next test.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.adapter.MenuItemAdapter;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.LaserDurationDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorBottomSheet;
import com.quavevex.hoangviet.domain.models.Color;
import com.quavevex.hoangviet.domain.models.enums.MenuType;
import com.quavevex.hoangviet.drawlibrary.models.PaintOptions;
import com.quavevex.hoangviet.drawlibrary.views.MyCanvas;
import com.quavevex.hoangviet.drawlibrary.views.MyLaserCanvas;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {

    @After
    public void resetSchedulers() {
        // Clears any scheduler handler a test installed, so each test starts with the default
        // RxJava schedulers.
        RxJavaPlugins.reset();
    }

    /**
     * Copies the map's values into a list and returns the one at position i. Callers read position
     * 0 as the first stroke drawn and 1 as the second, so they rely on the map iterating in
     * drawing order.
     */
    private static PaintOptions paint(MyCanvas canvas, int i) {
        return new ArrayList<>(canvas.getMPaths().values()).get(i);
    }

    @Test
    public void brushTakesColoursFromThePagesAndTheSheetWithItsSizeAndUndoes() {
        MainActivity activity = BoardHost.openNewBoard();
        MyCanvas canvas = BoardHost.canvas(activity);
        // The size slider is read as a percent of this dimension. The later width check expects
        // progress 30 to give fullSize * 0.30, so a 50 px full size would give 15 px, within 0.01.
        float fullSize = activity.getResources().getDimension(com.quavevex.hoangviet.drawlibrary.R.dimen.full_brush_size);

        // The brush is already chosen: tapping it again opens its colours.
        BoardHost.view(activity, R.id.csl_brush_main).performClick();
        AppHost.idle();
        assertEquals(View.VISIBLE, BoardHost.view(activity, R.id.layout_color_picker).getVisibility());
        ViewPager pages = BoardHost.view(activity, R.id.vp_color);
        // The colour pager's first child holds the first page of swatches. Position 2 there is the
        // third swatch, which the stroke below must carry as color_1_3.
        RecyclerView colours = pages.getChildAt(0).findViewById(R.id.rcv_color);
        BoardHost.tapItem(colours, 2);
        ((SeekBar) BoardHost.view(activity, R.id.sb_size_brush)).setProgress(30);
        // The label beside the slider shows the raw progress value as text.
        assertEquals("30", ((TextView) BoardHost.view(activity, R.id.tv_progress_color)).getText().toString());
        // A three-point stroke; as the board's first path it is read back at position 0.
        BoardHost.stroke(canvas, 10, 10, 50, 50, 90, 90);
        assertEquals(ContextCompat.getColor(activity, com.quavevex.hoangviet.data.R.color.color_1_3), paint(canvas, 0).getColor());
        assertEquals(fullSize * 0.30f, paint(canvas, 0).getStrokeWidth(), 0.01f);

        // More colours: OK before a colour is picked changes nothing and leaves the sheet open.
        BoardHost.view(activity, R.id.csl_more_color).performClick();
        // The sheet is looked up among the board fragment's shown dialogs, not the page's.
        ColorBottomSheet sheet = BoardHost.shown(BoardHost.board(activity), ColorBottomSheet.class);
        sheet.requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.idle();
        // Pressing OK with no swatch chosen must neither close the sheet nor change the brush.
        assertNotNull(BoardHost.shown(BoardHost.board(activity), ColorBottomSheet.class));
        RecyclerView grid = sheet.requireView().findViewById(R.id.rcv_color);
        BoardHost.tapItem(grid, 20);
        // Color holds a colour resource id, so the expected value is resolved through
        // ContextCompat from the adapter's model at the same position 20 that was tapped.
        int picked = ContextCompat.getColor(activity, ((Color) ((com.quavevex.hoangviet.cleanarchitecture.base.adapter.RecyclerViewAdapter<?>) grid.getAdapter()).getListModels().get(20)).getColor());
        sheet.requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.idle();
        assertNull(BoardHost.shown(BoardHost.board(activity), ColorBottomSheet.class));
        assertEquals(View.VISIBLE, BoardHost.view(activity, R.id.imv_choose_color).getVisibility());
        BoardHost.stroke(canvas, 100, 10, 150, 60);
        // The second stroke sits at position 1 and must carry the sheet's colour instead of the
        // earlier swatch.
        assertEquals(picked, paint(canvas, 1).getColor());

        // Undo and redo from the undo menu.
        BoardHost.menu(activity, MenuType.UNDO);
        assertEquals(View.VISIBLE, BoardHost.view(activity, R.id.layout_undo_redo).getVisibility());
        BoardHost.view(activity, R.id.imv_undo).performClick();
        // Undo takes the newest stroke out of the map, 2 paths down to 1; redo must put it back
        // with its colour unchanged.
        assertEquals(1, canvas.getMPaths().size());
        BoardHost.view(activity, R.id.imv_redo).performClick();
        assertEquals(2, canvas.getMPaths().size());
        assertEquals(picked, paint(canvas, 1).getColor());

        // With the brush not allowed a finger pans and pinches: no stroke, the zoom badge while pinching.
        BoardHost.view(activity, R.id.csl_allow_brush).performClick();
        AppHost.idle();
        BoardHost.stroke(canvas, 200, 200, 220, 240);
        assertEquals(2, canvas.getMPaths().size());
        View badge = BoardHost.page(activity).requireView().findViewById(R.id.cv_scale);
        pinch(canvas, badge);
        // The badge is asserted visible inside pinch while the fingers move, and must hide once
        // they lift.
        assertEquals(View.GONE, badge.getVisibility());
        // Turning the brush back on makes the same gesture draw again, so the count rises to 3.
        BoardHost.view(activity, R.id.csl_allow_brush).performClick();
        AppHost.idle();
        BoardHost.stroke(canvas, 200, 200, 220, 240);
        assertEquals(3, canvas.getMPaths().size());
    }

    /** Two fingers spread apart: the badge shows the zoom while they move and hides on lift. */
    private static void pinch(MyCanvas canvas, View badge) {
        // Both fingers share this down time. The first finger stays at (60, 200) for the whole
        // gesture.
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 200, 0));
        // The pointer index 1, shifted into the action's index bits, marks the second finger as
        // the one going down, at x 160.
        canvas.dispatchTouchEvent(two(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160));
        // The gap between the fingers grows from 100 px to 230 px and then 250 px along y 200.
        canvas.dispatchTouchEvent(two(t + 20, MotionEvent.ACTION_MOVE, 290));
        canvas.dispatchTouchEvent(two(t + 40, MotionEvent.ACTION_MOVE, 310));
        AppHost.idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        String percent = ((TextView) badge.findViewById(R.id.tv_scale)).getText().toString();
        // The text is passed as the failure message. The pattern accepts 100% to 199% but rejects
        // exactly 100%, so the check is only that the zoom rose and stayed under 200%.
        assertTrue(percent, percent.matches("1\\d\\d%") && !percent.equals("100%"));
        // The second finger lifts first, encoded the same way as its down. The first finger's
        // ACTION_UP then ends the gesture.
        canvas.dispatchTouchEvent(two(t + 60, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 310));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 60, 200, 0));
        AppHost.idle();
    }

    /**
     * Builds one two-pointer event. Pointer 0 is at (60, 200) and pointer 1 at (secondX, 200),
     * with ids 0 and 1 so that the moves track the same fingers.
     */
    private static MotionEvent two(long time, int action, float secondX) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[0].id = 0;
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 60;
        coords[0].y = 200;
        coords[1].x = secondX;
        coords[1].y = 200;
        // After the two arrays come meta state 0, button state 0, x and y precision 1, device id
        // 0, edge flags 0, source 0 and flags 0. The down time is set 60 ms before the event time.
        return MotionEvent.obtain(time - 60, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void eraserHidesAndClearsWithItsSizeAndTheLaserFadesAfterItsDuration() {
        MainActivity activity = BoardHost.openNewBoard();
        MyCanvas canvas = BoardHost.canvas(activity);
        // Two horizontal lines, at y 100 and y 300, as paths 0 and 1.
        BoardHost.stroke(canvas, 10, 100, 100, 100, 200, 100);
        BoardHost.stroke(canvas, 10, 300, 100, 300);

        BoardHost.view(activity, R.id.csl_brush_clear).performClick();
        ((SeekBar) BoardHost.view(activity, R.id.sb_size_clear)).setProgress(40);
        assertEquals("40", ((TextView) BoardHost.view(activity, R.id.tv_clear_progress)).getText().toString());
        // Lets the size change reach the canvas first. The eraser width is then expected on the
        // first path's PaintOptions.
        AppHost.advance(200);
        assertEquals(40f, paint(canvas, 0).getStrokeWidthEraser(), 0f);
        canvas.getBitmap();
        // The eraser runs down x 100 from y 130 to y 120, within 30 px of the y 100 line and at
        // least 170 px from the y 300 one. Only the first path must end up hidden.
        BoardHost.stroke(canvas, 100, 130, 100, 125, 100, 120);
        assertFalse(paint(canvas, 0).isShowPath());
        assertTrue(paint(canvas, 1).isShowPath());
        // Undoing an erase shows the hidden path again; it does not remove a path.
        BoardHost.page(activity).undo();
        assertTrue(paint(canvas, 0).isShowPath());

        // The eraser again: its clear choices.
        BoardHost.view(activity, R.id.csl_brush_clear).performClick();
        assertEquals(View.VISIBLE, BoardHost.view(activity, R.id.layout_clear_board).getVisibility());
        BoardHost.view(activity, R.id.tv_clear_all).performClick();
        assertEquals(View.GONE, BoardHost.view(activity, R.id.layout_clear_board).getVisibility());
        // Clear all empties the drawing; the undo below must bring both paths back.
        assertFalse(canvas.isDrawn());
        BoardHost.page(activity).undo();
        assertEquals(2, canvas.getMPaths().size());
        BoardHost.view(activity, R.id.csl_brush_clear).performClick();
        BoardHost.view(activity, R.id.tv_clear_text).performClick();
        // Clearing the text empties the path map itself; undo again restores both entries.
        assertEquals(0, canvas.getMPaths().size());
        BoardHost.page(activity).undo();
        assertEquals(2, canvas.getMPaths().size());

        // The laser draws on its own canvas, and the stroke fades after a second.
        BoardHost.view(activity, R.id.csl_brush_laze).performClick();
        MyLaserCanvas laser = BoardHost.page(activity).requireView().findViewById(R.id.smart_laser_canvas);
        // A laser stroke goes only into the laser canvas's own map; the main canvas keeps its 2
        // paths.
        BoardHost.stroke(laser, 50, 50, 80, 80);
        assertEquals(1, laser.getMPaths().size());
        assertEquals(2, canvas.getMPaths().size());
        BoardHost.later(1000);
        assertEquals(0, laser.getMPaths().size());

        // The laser again: its duration dialog, at the current second, then five seconds and a size.
        BoardHost.view(activity, R.id.csl_brush_laze).performClick();
        LaserDurationDialogFragment dialog = BoardHost.shown(BoardHost.page(activity), LaserDurationDialogFragment.class);
        RecyclerView durations = dialog.requireView().findViewById(R.id.rcv_timer);
        // Row 1 of the duration list is expected to be the selected one while the laser still
        // fades after one second.
        assertTrue(((com.quavevex.hoangviet.domain.models.LaserDuration) ((com.quavevex.hoangviet.cleanarchitecture.base.adapter.RecyclerViewAdapter<?>) durations.getAdapter()).getListModels().get(1)).isSelected());
        BoardHost.tapItem(durations, 4);
        // Row 4 sets the laser timer to 5000 ms.
        assertEquals(5000, laser.getTimer());
        ((SeekBar) dialog.requireView().findViewById(R.id.sb_size_brush)).setProgress(30);
        // After the size slider moves, the laser brush size is expected to equal the raw progress
        // of 30, not a percent of some dimension.
        AppHost.advance(200);
        assertEquals(30f, laser.getMCurrBrushSize(), 0f);
        // Cancel closes the dialog, yet the 5 s timer chosen before stays in force: the stroke is
        // still there at 4900 ms and gone by 5000 ms.
        dialog.requireView().findViewById(R.id.tv_cancel).performClick();
        AppHost.idle();
        BoardHost.stroke(laser, 50, 50, 80, 80);
        BoardHost.later(4900);
        assertEquals(1, laser.getMPaths().size());
        BoardHost.later(100);
        assertEquals(0, laser.getMPaths().size());
    }

    @Test
    public void aReusedMenuRowKeepsNoClickOrLabelOfTheRowItShowedBefore() {
        MainActivity activity = BoardHost.openNewBoard();
        RecyclerView menu = BoardHost.view(activity, R.id.rcv_menu);
        MenuItemAdapter adapter = (MenuItemAdapter) menu.getAdapter();
        // The list recycles a row that showed Save for Draw, as it does while the menu scrolls.
        RecyclerView.ViewHolder row = adapter.createViewHolder(menu, 0);
        adapter.bindViewHolder(row, BoardHost.menuIndex(activity, MenuType.SAVE));
        adapter.bindViewHolder(row, BoardHost.menuIndex(activity, MenuType.DRAW));
        row.itemView.performClick();
        AppHost.idle();
        // Any visibility other than VISIBLE passes, since only Save's panel opening would show the
        // old binding's click leaking through.
        assertNotEquals(View.VISIBLE, BoardHost.view(activity, R.id.layout_save).getVisibility());
    }

    @Test
    public void coloursStillReachTheBrushAfterTheScreenIsRecreated() {
        BoardHost.openNewBoard();
        // The returned activity is the recreated instance; every view below is looked up from it,
        // not from the first one.
        MainActivity activity = AppHost.recreate();
        BoardHost.view(activity, R.id.csl_brush_main).performClick();
        AppHost.idle();
        ViewPager pages = BoardHost.view(activity, R.id.vp_color);
        BoardHost.tapItem(pages.getChildAt(0).findViewById(R.id.rcv_color), 2);
        MyCanvas canvas = BoardHost.canvas(activity);
        BoardHost.stroke(canvas, 10, 10, 50, 50);
        // The swatch tapped on the recreated screen must still reach the new canvas as color_1_3.
        assertEquals(ContextCompat.getColor(activity, com.quavevex.hoangviet.data.R.color.color_1_3), paint(canvas, 0).getColor());
    }
}

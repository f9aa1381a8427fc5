/*
 * Drives MyCanvas with synthetic MotionEvents and checks the getMPaths map, which holds one MyPath
 * key with its PaintOptions per stored stroke, in drawing order. stroke turns x,y pairs into a
 * down, a move for each later pair and an up, and svg replays a path's recorded actions as text so
 * that paths can be compared. The tests cover undo and redo order, state saved and restored
 * through a Parcel, and which actions enter the undo history: text added, pans, and a laser
 * stroke.
 */
package com.quavevex.hoangviet.drawlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import com.quavevex.hoangviet.drawlibrary.actions.Action;
import com.quavevex.hoangviet.drawlibrary.models.ActionType;
import com.quavevex.hoangviet.drawlibrary.models.MyParcelable;
import com.quavevex.hoangviet.drawlibrary.models.MyPath;
import com.quavevex.hoangviet.drawlibrary.models.PaintOptions;
import com.quavevex.hoangviet.drawlibrary.views.MyCanvas;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCanvasTest {

    private MyCanvas newCanvas() {
        return new MyCanvas(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
    }

    /**
     * xy is read as x,y pairs. Three pairs give a down at time t, moves at t+2 and t+4, and an up
     * at t+6 on the last pair, so each event is later than the one before. A single pair, as in
     * stroke(canvas, 70, 70), sends only a down and an up at the same point.
     */
    private static void stroke(MyCanvas canvas, float... xy) {
        long t = SystemClock.uptimeMillis();
        canvas.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            canvas.onTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        canvas.onTouchEvent(MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    /**
     * Each action writes its own command to the shared writer, so the result is the path's whole
     * command list in recorded order.
     */
    private static String svg(MyPath path) throws IOException {
        StringWriter writer = new StringWriter();
        for (Action action : path.getActions()) {
            action.perform(writer);
        }
        return writer.toString();
    }

    @Test
    public void drawsStrokesThenUndoesAndRedoesThemInOrder() throws IOException {
        MyCanvas canvas = newCanvas();
        canvas.setColor(0xFFFF0000);
        stroke(canvas, 10, 10, 20, 30, 40, 40);
        canvas.setColor(0xFF0000FF);
        stroke(canvas, 100, 100, 120, 100);
        assertEquals(2, canvas.getMPaths().size());
        assertTrue(canvas.isDrawn());

        // Taking index 0 of the key set relies on getMPaths keeping the paths in drawing order.
        MyPath first = new ArrayList<>(canvas.getMPaths().keySet()).get(0);
        // The path recorded its moves: down, the smoothed moves, then the lift.
        assertEquals("M10.0,10.0Q10.0,10.0 15.0,20.0Q20.0,30.0 30.0,35.0L40.0,40.0", svg(first));
        assertEquals(0xFFFF0000, canvas.getMPaths().get(first).getColor());

        // Undo removes the newest path first, so the red first stroke is what remains.
        canvas.undo();
        assertEquals(1, canvas.getMPaths().size());
        assertTrue(canvas.getMPaths().containsKey(first));
        canvas.undo();
        assertFalse(canvas.isDrawn());
        // Redo restores paths oldest first, so the blue stroke comes back last and sits at index 1
        // again.
        canvas.redo();
        assertEquals(1, canvas.getMPaths().size());
        assertTrue(canvas.getMPaths().containsKey(first));
        canvas.redo();
        assertEquals(2, canvas.getMPaths().size());
        assertEquals(0xFF0000FF, new ArrayList<>(canvas.getMPaths().values()).get(1).getColor());
        // Nothing left to redo.
        canvas.redo();
        assertEquals(2, canvas.getMPaths().size());
    }

    @Test
    public void savedStateRestoresEveryPathWithItsPaint() throws IOException {
        MyCanvas canvas = newCanvas();
        canvas.setColor(0xFF00FF00);
        stroke(canvas, 5, 5, 50, 60);
        stroke(canvas, 70, 70);
        // Hiding the first path means the restore must also carry the showPath flag, not just the
        // geometry.
        new ArrayList<>(canvas.getMPaths().values()).get(0).setShowPath(false);

        // Saved and restored as the framework does it for a view with an id.
        canvas.setId(7);
        SparseArray<Parcelable> saved = new SparseArray<>();
        canvas.saveHierarchyState(saved);
        Parcel parcel = Parcel.obtain();
        Parcelable state = saved.get(7);
        // A round trip through a real Parcel makes MyParcelable's CREATOR rebuild the state
        // instead of handing back the saved object.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MyParcelable restoredState = MyParcelable.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        MyCanvas restored = newCanvas();
        restored.setId(7);
        SparseArray<Parcelable> restoring = new SparseArray<>();
        restoring.put(7, restoredState);
        restored.restoreHierarchyState(restoring);
        ArrayList<Map.Entry<MyPath, PaintOptions>> before = new ArrayList<>(canvas.getMPaths().entrySet());
        ArrayList<Map.Entry<MyPath, PaintOptions>> after = new ArrayList<>(restored.getMPaths().entrySet());
        assertEquals(2, after.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(svg(before.get(i).getKey()), svg(after.get(i).getKey()));
            assertEquals(before.get(i).getValue(), after.get(i).getValue());
            // showPath is compared on its own as well as through the PaintOptions equality check.
            assertEquals(before.get(i).getValue().isShowPath(), after.get(i).getValue().isShowPath());
        }
        assertFalse(after.get(0).getValue().isShowPath());
        // The native path was rebuilt from the recorded moves.
        android.graphics.RectF bounds = new android.graphics.RectF();
        after.get(0).getKey().computeBounds(bounds, true);
        // The first stroke ran from 5,5 to 50,60, so a right edge near 50 shows the native path
        // was refilled and not only the list of actions.
        assertEquals(50f, bounds.right, 0.5f);
    }

    @Test
    public void undoAndRedoFollowOnlyWhatWasStored() {
        MyCanvas canvas = newCanvas();
        ArrayList<ActionType> textActions = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE; it
        // records each ActionType the canvas reports.
        canvas.setOnActionListener(type -> {
            textActions.add(type);
            return kotlin.Unit.INSTANCE;
        });
        stroke(canvas, 10, 10, 20, 20);
        canvas.addDrawTypeTextEditor();
        // A pan (brushing off) stores nothing, so undo goes to the text added before it.
        canvas.setAllowBrush(false);
        stroke(canvas, 50, 50, 60, 60);
        canvas.setAllowBrush(true);
        // The pan stored nothing, so this undo reaches the text added before it: the listener
        // hears UNDO, and the one brush stroke is still in the map.
        canvas.undo();
        assertEquals(1, canvas.getMPaths().size());
        assertEquals(java.util.Arrays.asList(ActionType.UNDO), textActions);

        // A new stroke discards the redo history: the undone text stays undone.
        stroke(canvas, 30, 30, 40, 40);
        // The redo history was dropped, so this redo neither reports to the listener nor changes
        // the two stored strokes.
        canvas.redo();
        assertEquals(1, textActions.size());
        assertEquals(2, canvas.getMPaths().size());

        // A laser stroke after an image-only clear is still removed when the finger lifts.
        canvas.clearOnlyImage();
        canvas.laserClicked();
        stroke(canvas, 70, 70, 80, 80);
        // The count stays at 2: clearOnlyImage kept both strokes, and the laser stroke is gone
        // once the finger lifts.
        assertEquals(2, canvas.getMPaths().size());
    }
}

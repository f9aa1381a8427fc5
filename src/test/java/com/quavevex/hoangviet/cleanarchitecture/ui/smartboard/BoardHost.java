package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.adapter.MenuItemAdapter;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board.BoardFragment;
import com.quavevex.hoangviet.domain.models.Menu;
import com.quavevex.hoangviet.domain.models.enums.MenuType;
import com.quavevex.hoangviet.drawlibrary.views.MyCanvas;

/** Opens the smart board as a user does and works its menu, pages and canvas. */
final class BoardHost {

    private BoardHost() {
    }

    /** Home, the Lesson card, then the "+" of the lesson list: a new board shows. */
    static MainActivity openNewBoard() {
        MainActivity activity = AppHost.launchHome();
        activity.findViewById(R.id.cv_lesson).performClick();
        AppHost.advance(310);
        assertTrue(AppHost.top(activity) instanceof ListLessonFragment);
        activity.findViewById(R.id.btn_add).performClick();
        AppHost.idle();
        assertTrue(AppHost.top(activity) instanceof SmartBoardFragment);
        return activity;
    }

    static SmartBoardFragment board(MainActivity activity) {
        return (SmartBoardFragment) AppHost.top(activity);
    }

    /** A view of the board screen (the lesson list below it has views with the same ids). */
    static <T extends View> T view(MainActivity activity, int id) {
        return board(activity).requireView().findViewById(id);
    }

    static BoardFragment page(MainActivity activity) {
        return board(activity).getCurrentFragment();
    }

    static MyCanvas canvas(MainActivity activity) {
        return page(activity).requireView().findViewById(R.id.smart_canvas);
    }

    /** Taps the bottom-menu entry of the given type. */
    static void menu(MainActivity activity, MenuType type) {
        tapItem(view(activity, R.id.rcv_menu), menuIndex(activity, type));
    }

    static int menuIndex(MainActivity activity, MenuType type) {
        MenuItemAdapter adapter = (MenuItemAdapter) ((RecyclerView) view(activity, R.id.rcv_menu)).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((Menu) adapter.getListModels().get(i)).getType() == type) return i;
        }
        throw new AssertionError("no menu entry " + type);
    }

    /** The dialog or sheet of the given type that the fragment shows. */
    static <T extends androidx.fragment.app.Fragment> T shown(androidx.fragment.app.Fragment host, Class<T> type) {
        AppHost.idle();
        for (androidx.fragment.app.Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    /** Lets ms pass on the main thread's clock (handlers, animations, long presses). */
    static void later(long ms) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Taps item i of a list whose adapter reacts to touches. */
    static void tapItem(RecyclerView list, int i) {
        if (list.findViewHolderForAdapterPosition(i) == null) {
            // Scrolled to it and laid out here: under Robolectric the screen's window reads as
            // hidden once a dialog has shown above it, and is not laid out again.
            list.scrollToPosition(i);
            layout(list);
        }
        AppHost.touch(list.findViewHolderForAdapterPosition(i).itemView);
    }

    /** Lays the view out again at its size, as the hidden window does not. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    static String pageCounter(MainActivity activity) {
        return ((android.widget.TextView) view(activity, R.id.tv_page)).getText().toString();
    }

    /** A finger down at the first point, through the others, and up at the last. */
    static void stroke(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        AppHost.idle();
    }
}

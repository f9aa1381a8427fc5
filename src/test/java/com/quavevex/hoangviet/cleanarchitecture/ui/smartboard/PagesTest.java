/*
 * Robolectric test of the board's page controls. It covers wrap-around paging, adding and removing
 * pages through the page menu and its confirm dialog, and the two-page minimum. It also covers a
 * background colour for the page shown and stretch mode. Progress is read from
 * BoardHost.pageCounter as current/total text, alongside the pager's index and the fragment on
 * screen.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.RecyclerViewAdapter;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board.BoardFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorBottomSheet;
import com.quavevex.hoangviet.domain.models.Color;
import com.quavevex.hoangviet.domain.models.enums.MenuType;
import io.reactivex.plugins.RxJavaPlugins;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /**
     * Idles after each tap so that the pager and panels settle before the next check.
     */
    private static void click(MainActivity activity, int id) {
        BoardHost.view(activity, id).performClick();
        AppHost.idle();
    }

    private static ConfirmDialogFragment confirm(MainActivity activity) {
        // Looks for the dialog among the board fragment's shown dialogs; a null result means none
        // is showing.
        return BoardHost.shown(BoardHost.board(activity), ConfirmDialogFragment.class);
    }

    @Test
    public void pagesWrapAroundAreAddedAndRemovedDownToTwoTakeABackgroundAndStretch() {
        MainActivity activity = BoardHost.openNewBoard();
        ViewPager pager = BoardHost.view(activity, R.id.vp_board);
        assertEquals("1/2", BoardHost.pageCounter(activity));
        click(activity, R.id.imv_back);
        // Back from the first page wraps to the last one: 2/2 and pager index 1.
        assertEquals("2/2", BoardHost.pageCounter(activity));
        assertEquals(1, pager.getCurrentItem());
        // Next from the last page wraps to the first.
        click(activity, R.id.imv_next);
        assertEquals("1/2", BoardHost.pageCounter(activity));
        assertEquals(0, pager.getCurrentItem());

        // Add a page from the page menu, go to it and remove the middle one.
        BoardHost.menu(activity, MenuType.NEW_PAGE);
        assertEquals(View.VISIBLE, BoardHost.view(activity, R.id.layout_add_remove).getVisibility());
        click(activity, R.id.imv_add_page);
        // A new page raises the total from 2 to 3.
        assertEquals("1/3", BoardHost.pageCounter(activity));
        click(activity, R.id.imv_next);
        BoardFragment middle = BoardHost.page(activity);
        click(activity, R.id.imv_next);
        BoardFragment last = BoardHost.page(activity);
        assertEquals("3/3", BoardHost.pageCounter(activity));
        click(activity, R.id.imv_back);
        assertSame(middle, BoardHost.page(activity));
        // Removing the middle page asks for confirmation first.
        click(activity, R.id.imv_remove_page);
        // Cancel keeps the page.
        confirm(activity).requireView().findViewById(R.id.btn_cancel).performClick();
        AppHost.idle();
        assertEquals("2/3", BoardHost.pageCounter(activity));
        click(activity, R.id.imv_remove_page);
        confirm(activity).requireView().findViewById(R.id.btn_ok).performClick();
        AppHost.idle();
        assertEquals("2/2", BoardHost.pageCounter(activity));
        // After the middle page is removed, the page that followed it is shown as 2/2.
        assertSame(last, BoardHost.page(activity));

        // With two pages left only a notice shows, and OK removes nothing.
        click(activity, R.id.imv_remove_page);
        ConfirmDialogFragment notice = confirm(activity);
        // At two pages the dialog is only a notice with no cancel button.
        assertEquals(View.GONE, notice.requireView().findViewById(R.id.btn_cancel).getVisibility());
        notice.requireView().findViewById(R.id.btn_ok).performClick();
        AppHost.idle();
        // OK closes the notice and removes nothing.
        assertNull(confirm(activity));
        assertEquals("2/2", BoardHost.pageCounter(activity));
        assertSame(last, BoardHost.page(activity));

        // The background of the page shown, from the colour sheet.
        BoardHost.menu(activity, MenuType.BACKGROUND_COLOR);
        ColorBottomSheet sheet = BoardHost.shown(BoardHost.board(activity), ColorBottomSheet.class);
        RecyclerView grid = sheet.requireView().findViewById(R.id.rcv_color);
        BoardHost.tapItem(grid, 5);
        // Resolved from the model at the tapped position, as the swatches hold colour resource
        // ids.
        int picked = ContextCompat.getColor(activity, ((Color) ((RecyclerViewAdapter<?>) grid.getAdapter()).getListModels().get(5)).getColor());
        sheet.requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.idle();
        assertEquals(picked, last.getMBackgroundColor());
        // The page's canvas background is expected to be a ColorDrawable of the picked colour.
        assertEquals(picked, ((android.graphics.drawable.ColorDrawable) BoardHost.canvas(activity).getBackground()).getColor());
        click(activity, R.id.imv_back);
        // Only the page shown gets the colour; the page before it keeps its own.
        assertNotEquals(picked, BoardHost.page(activity).getMBackgroundColor());

        // Stretch hides the chrome around the page, shrink brings it back.
        BoardHost.menu(activity, MenuType.STRETCH);
        // The wait lets the stretch change settle. Media, paging and camera are then hidden, and a
        // second stretch brings all three back.
        BoardHost.later(600);
        assertEquals(View.GONE, BoardHost.view(activity, R.id.layout_media).getVisibility());
        assertEquals(View.GONE, BoardHost.view(activity, R.id.layout_paging).getVisibility());
        assertEquals(View.GONE, BoardHost.view(activity, R.id.cv_camera).getVisibility());
        BoardHost.menu(activity, MenuType.STRETCH);
        BoardHost.later(600);
        assertEquals(View.VISIBLE, BoardHost.view(activity, R.id.layout_media).getVisibility());
        assertEquals(View.VISIBLE, BoardHost.view(activity, R.id.layout_paging).getVisibility());
        assertEquals(View.VISIBLE, BoardHost.view(activity, R.id.cv_camera).getVisibility());
    }
}

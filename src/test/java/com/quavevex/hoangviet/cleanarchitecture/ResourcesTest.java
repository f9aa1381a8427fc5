/*
 * Checks in Robolectric that the app's layouts inflate under its theme and expose the views and
 * parent types its code relies on. Every test inflates through one themed LayoutInflater, with no
 * parent, and finds views by id. A layout that drops one of these ids or changes one of these view
 * classes fails here.
 */
package com.quavevex.hoangviet.cleanarchitecture;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quavevex.hoangviet.cleanarchitecture.customview.ClearableEditText;
import com.quavevex.hoangviet.cleanarchitecture.customview.LockedViewPager;
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemVideoBinding;
import com.quavevex.hoangviet.drawlibrary.views.MyCanvas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Wrapping the application in AppTheme lets the layouts resolve the theme attributes they use.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyFragmentLayoutInflatesToABindingWithItsCustomViews() {
        int[] layouts = {R.layout.fragment_board, R.layout.fragment_color, R.layout.fragment_home,
                R.layout.fragment_language, R.layout.fragment_list_lesson, R.layout.fragment_list_note,
                R.layout.fragment_login, R.layout.fragment_news, R.layout.fragment_smart_board,
                R.layout.fragment_splash, R.layout.fragment_video_editing};
        for (int layout : layouts) {
            assertNotNull(DataBindingUtil.inflate(inflater, layout, null, false));
        }
        View board = DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_board, null, false).getRoot();
        assertTrue(board.findViewById(R.id.smart_canvas) instanceof MyCanvas);
        // The option icon is looked up from player_view, so it has to sit inside that view's tree,
        // not beside it.
        assertNotNull(board.findViewById(R.id.player_view).findViewById(R.id.ic_exo_option));
        // A plain inflate is enough here: the check needs only the view tree, not its binding.
        View smartBoard = inflater.inflate(R.layout.fragment_smart_board, null);
        assertTrue(smartBoard.findViewById(R.id.vp_board) instanceof LockedViewPager);
    }

    @Test
    public void itemLayoutBindsTheViewsItsAdapterReads() {
        ItemVideoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_video, null, false);
        assertNotNull(binding.tvDuration);
        assertNotNull(binding.imvSetting);
        assertNotNull(binding.getRoot().findViewById(R.id.imv_video));
        // getBinding on the root returns the same object, so code can get the binding back from
        // the root view alone.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void dialogLayoutsInflateWithTheParentsTheirCodeCastsTo() {
        View editor = inflater.inflate(R.layout.dialog_fragment_text_editor, null);
        // The editor's parent has to be a ConstraintLayout, because its layout params are
        // ConstraintLayout.LayoutParams.
        assertTrue(editor.findViewById(R.id.edt_editor).getLayoutParams() instanceof ConstraintLayout.LayoutParams);
        View inputName = inflater.inflate(R.layout.dialog_fragment_input_name, null);
        assertTrue(inputName.findViewById(R.id.edt_input_name) instanceof ClearableEditText);
    }
}

/*
 * Maps a layout resource id to the binding class that wraps a view inflated from it. getDataBinder
 * tests layoutId against each known layout in turn and builds the matching binding over the given
 * root view. Unknown ids get null. The overload for several root views, the tag lookup and the
 * BR-id naming all return null or 0, so only single-root layouts are served.
 */
package androidx.databinding;

import android.view.View;

import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentBoardBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentColorBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentHomeBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentListLessonBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentLoginBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentNewsBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentSmartBoardBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentSplashBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentVideoEditingBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemBottomSheetColorBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemColorBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemColorPickerTextEditorBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemHomeBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemLaserDurationBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemMenuBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemNoteBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemTextSizeBinding;
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemVideoBinding;

/**
 * What the data-binding compiler generates for this app: the binding class of each layout that
 * DataBindingUtil inflates. The layouts are plain XML, so no tag is checked.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * view is the root of the inflated layout, and component goes to the binding's constructor
     * unchanged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each test is an exact id match, and R gives each layout its own id, so the order of
        // these tests does not change the result. A new layout with a binding needs its own test
        // here.
        if (layoutId == R.layout.item_color) return new ItemColorBinding(component, view);
        if (layoutId == R.layout.item_bottom_sheet_color) return new ItemBottomSheetColorBinding(component, view);
        if (layoutId == R.layout.item_color_picker_text_editor) return new ItemColorPickerTextEditorBinding(component, view);
        if (layoutId == R.layout.item_home) return new ItemHomeBinding(component, view);
        if (layoutId == R.layout.item_laser_duration) return new ItemLaserDurationBinding(component, view);
        if (layoutId == R.layout.item_menu) return new ItemMenuBinding(component, view);
        if (layoutId == R.layout.item_note) return new ItemNoteBinding(component, view);
        if (layoutId == R.layout.item_text_size) return new ItemTextSizeBinding(component, view);
        if (layoutId == R.layout.item_video) return new ItemVideoBinding(component, view);
        if (layoutId == R.layout.fragment_board) return new FragmentBoardBinding(component, view);
        if (layoutId == R.layout.fragment_color) return new FragmentColorBinding(component, view);
        if (layoutId == R.layout.fragment_home) return new FragmentHomeBinding(component, view);
        if (layoutId == R.layout.fragment_list_lesson) return new FragmentListLessonBinding(component, view);
        if (layoutId == R.layout.fragment_login) return new FragmentLoginBinding(component, view);
        if (layoutId == R.layout.fragment_smart_board) return new FragmentSmartBoardBinding(component, view);
        if (layoutId == R.layout.fragment_splash) return new FragmentSplashBinding(component, view);
        if (layoutId == R.layout.fragment_video_editing) return new FragmentVideoEditingBinding(component, view);
        // Three layouts share FragmentNewsBinding, so a view inflated from fragment_news,
        // fragment_language or fragment_list_note gets the same binding class.
        if (layoutId == R.layout.fragment_news || layoutId == R.layout.fragment_language
                || layoutId == R.layout.fragment_list_note) return new FragmentNewsBinding(component, view);
        // An id not matched above has no binding in this mapper, so the caller gets null.
        return null;
    }

    /**
     * Layouts with several root views are not mapped. Every id gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * No tag is resolved to a layout. Every tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * No BR id is given a name. Every id gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}

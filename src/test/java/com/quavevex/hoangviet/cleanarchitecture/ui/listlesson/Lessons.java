package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.utils.Define;
import com.quavevex.hoangviet.cleanarchitecture.utils.FileUtil;
import com.quavevex.hoangviet.cleanarchitecture.utils.ImageUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Lessons saved on the device as the app lays them out, and the lesson list opened from Home.
 */
public final class Lessons {

    private Lessons() {
    }

    public static File noteRoot() {
        return new File(Define.File.INSTANCE.getROOT_NOTE());
    }

    /** The video thumbnails' folder, where the video list reads. */
    public static File videoThumbnailRoot() {
        return new File(ImageUtil.INSTANCE.getRootImage(), ".Video-1.0.0");
    }

    public static File movie(String name) {
        return FileUtil.INSTANCE.getFileVideoByName(name);
    }

    /** A note: its folder with a page image, its svg and a thumbnail, modified at the given time. */
    public static File note(String name, long modified) throws IOException {
        File folder = new File(noteRoot(), name);
        folder.mkdirs();
        jpeg(new File(folder, name + "_0_thumbnail.jpeg"));
        jpeg(new File(folder, name + "_0.jpeg"));
        new File(folder, name + "_0_svg").createNewFile();
        folder.setLastModified(modified);
        return folder;
    }

    /** A recorded video: Movies/SmartBoard-1.0.0/<name>.mp4 holding bytes, and its thumbnail folder. */
    public static File video(String name, long modified, byte[] bytes) throws IOException {
        File folder = new File(videoThumbnailRoot(), name);
        folder.mkdirs();
        jpeg(new File(folder, name + "_0_thumbnail.jpeg"));
        folder.setLastModified(modified);
        movie(name).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(movie(name))) {
            out.write(bytes);
        }
        return folder;
    }

    private static void jpeg(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Empties the lesson folders of the device's one storage. */
    public static void clear() {
        AppHost.useOneStorage();
        FileUtil.INSTANCE.deleteFolder(noteRoot());
        FileUtil.INSTANCE.deleteFolder(videoThumbnailRoot());
        FileUtil.INSTANCE.deleteFolder(movie("x").getParentFile());
    }

    /** From Home, the Lesson card; the list builds its tabs after 310 ms. */
    public static ListLessonFragment open(MainActivity activity) {
        activity.findViewById(R.id.cv_lesson).performClick();
        AppHost.idle();
        AppHost.advance(310);
        return (ListLessonFragment) AppHost.top(activity);
    }

    public static <T extends Fragment> T page(ListLessonFragment lessons, Class<T> type) {
        for (Fragment fragment : lessons.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    public static RecyclerView list(Fragment page) {
        ViewGroup swipe = (ViewGroup) ((ViewGroup) page.requireView().findViewById(R.id.rcv_note)).getChildAt(0);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof RecyclerView) return (RecyclerView) swipe.getChildAt(i);
        }
        throw new AssertionError("no list");
    }

    public static View row(Fragment page, int position) {
        AppHost.idle();
        RecyclerView list = list(page);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row's gear and picks the popup's item at index. */
    public static void gear(Fragment page, int position, int index) {
        row(page, position).findViewById(R.id.imv_setting).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(popup.getMenu().getItem(index).getItemId(), 0);
        later();
    }

    /** Lets time pass, so that a second tap on one button isn't taken as a double click. */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

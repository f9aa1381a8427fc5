/*
 * Robolectric tests for bringing media onto a board page: gallery and camera images, a picked
 * video with the camera preview, and PDF pages. Each flow opens the media sheet, taps a row and
 * takes the activity-for-result intent that the row started from the shadow activity. It then
 * answers that intent with files written under the app's external files directory. Helpers write a
 * small PNG, fill the camera's shared file, drive single-finger drags and build a minimal PDF by
 * hand. The size qualifier fixes a 640 by 360 dp screen so that frames measured in dp scaled by
 * density can be asserted exactly. The PDF test also installs ShadowPdfRenderer and an io
 * TestScheduler, which the @After reset undoes.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.exoplayer2.ui.PlayerView;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board.BoardFragment;
import com.quavevex.hoangviet.drawlibrary.views.MyCanvas;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp")
public class MediaTest {

    @After
    public void resetSchedulers() {
        // Undoes the io scheduler handler that the PDF test sets, so later tests run on the
        // default schedulers.
        RxJavaPlugins.reset();
    }

    private static File png(MainActivity activity, String name) throws IOException {
        File file = new File(activity.getExternalFilesDir(null), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // A blank 60 by 40 ARGB image. PNG is lossless, so the quality of 100 has no effect;
            // the file only needs to decode as an image.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The camera app writes its photo into the file the app shared with it (the newest). */
    private static void shoot(MainActivity activity) throws IOException {
        // listFiles returns null when the directory does not exist, so this expects the app to
        // have made the pictures directory before the capture request.
        File[] shots = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        // Sorting by name and taking the last file treats it as the one just handed to the camera,
        // which holds only if names sort in creation order.
        java.util.Arrays.sort(shots, (a, b) -> a.getName().compareTo(b.getName()));
        File shot = shots[shots.length - 1];
        try (OutputStream out = new FileOutputStream(shot)) {
            // Overwrites the shared file with a 30 by 30 PNG, as a camera app would before
            // returning RESULT_OK with no data.
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the media sheet and taps one of its rows; returns the request the row started. */
    private static ShadowActivity.IntentForResult media(MainActivity activity, int row) {
        // The first click opens the media sheet. Each idle lets the sheet show and the row's
        // request start before the next step.
        BoardHost.view(activity, R.id.layout_media).performClick();
        AppHost.idle();
        activity.findViewById(row).performClick();
        AppHost.idle();
        // Takes the most recent activity started for a result. It is null if the row started none.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Sends down, a move to the midpoint, a move to the end and an up, 20 ms apart, straight to
     * the view, so the coordinates are in the view's own space. For example, from (10, 10) to (60,
     * 10) it passes (35, 10), a 50 px shift.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, toY, 0));
        AppHost.idle();
    }

    @Test
    public void imagesFromTheGalleryAndTheCameraArePlacedResizedOrDropped() throws IOException {
        MainActivity activity = BoardHost.openNewBoard();
        BoardFragment page = BoardHost.page(activity);
        MyCanvas canvas = BoardHost.canvas(activity);

        // A picker closed without a choice changes nothing.
        ShadowActivity.IntentForResult pick = media(activity, R.id.ll_gallery);
        // The gallery row is expected to start ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A cancelled result with no data must leave the placement view hidden.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        AppHost.idle();
        assertEquals(View.GONE, page.requireView().findViewById(R.id.rl_drag_view).getVisibility());

        pick = media(activity, R.id.ll_gallery);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(activity, "photo.png"))));
        AppHost.idle();
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.rl_drag_view).getVisibility());
        // While an image is being placed the resize bar replaces the brush bar.
        assertEquals(View.VISIBLE, BoardHost.view(activity, R.id.rl_resize).getVisibility());
        assertEquals(View.GONE, BoardHost.view(activity, R.id.ll_brush).getVisibility());
        // The frame's corner is dragged out, then the tick places the image in that frame.
        View frame = page.requireView().findViewById(R.id.imv_drag);
        // Frame positions are given in dp and scaled to pixels, so the asserted rectangles hold at
        // any density.
        float density = activity.getResources().getDisplayMetrics().density;
        // A press in the frame that the screen takes back (cancelled) leaves the next drag its own.
        long t = SystemClock.uptimeMillis();
        // A press followed by ACTION_CANCEL must not leave a half-finished gesture behind. The
        // drag below has to move the frame's corner on its own terms.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 75 * density, 110 * density, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_CANCEL, 75 * density, 110 * density, 0));
        // Drags the bottom-right corner from (150, 225) dp to (200, 235) dp. At density 1 the
        // placed frame becomes Rect(0, 0, 200, 235).
        drag(frame, 150 * density, 225 * density, 200 * density, 235 * density);
        BoardHost.view(activity, R.id.imv_complete_resize).performClick();
        // Placing the image finishes after the click returns, so the test waits for the bitmap to
        // appear on the canvas.
        AppHost.waitUntil(() -> canvas.getImageBitmap() != null);
        assertEquals(new Rect(0, 0, Math.round(200 * density), Math.round(235 * density)), canvas.getFrameRect());
        assertEquals(View.GONE, page.requireView().findViewById(R.id.rl_drag_view).getVisibility());
        assertEquals(View.GONE, BoardHost.view(activity, R.id.rl_resize).getVisibility());
        assertEquals(View.VISIBLE, BoardHost.view(activity, R.id.ll_brush).getVisibility());
        // Kept so that the dropped camera photo can be shown not to replace it.
        Bitmap placed = canvas.getImageBitmap();

        // A photo from the camera app, written where the app asked: the cross drops it.
        ShadowActivity.IntentForResult capture = media(activity, R.id.ll_take_photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera intent must carry an output URI, because the result comes back with no data
        // and the photo is read from that file.
        assertNotNull(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shoot(activity);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        AppHost.idle();
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.rl_drag_view).getVisibility());
        // Lets the placement view finish showing before the cross is pressed.
        BoardHost.later(600);
        BoardHost.view(activity, R.id.imv_close_image_resize).performClick();
        AppHost.idle();
        assertEquals(View.GONE, page.requireView().findViewById(R.id.rl_drag_view).getVisibility());
        // Dropping the photo leaves the canvas holding the same bitmap object placed earlier.
        assertSame(placed, canvas.getImageBitmap());

        // The same photo again, placed with the tick in the frame it opens with.
        capture = media(activity, R.id.ll_take_photo);
        shoot(activity);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        AppHost.idle();
        BoardHost.later(600);
        BoardHost.view(activity, R.id.imv_complete_resize).performClick();
        // Waits for a different bitmap object; the frame is the untouched default of 150 by 225 dp
        // from the top-left corner.
        AppHost.waitUntil(() -> canvas.getImageBitmap() != placed);
        assertEquals(new Rect(0, 0, Math.round(150 * density), Math.round(225 * density)), canvas.getFrameRect());
    }

    @Test
    public void aVideoPlaysOnThePageAndDragsAndTheCameraPreviewDragsAndFlips() throws IOException {
        MainActivity activity = BoardHost.openNewBoard();
        BoardFragment page = BoardHost.page(activity);
        ShadowActivity.IntentForResult pick = media(activity, R.id.ll_video);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The video row asks the picker for items from the external video collection.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        File video = new File(activity.getExternalFilesDir(null), "clip.mp4");
        // An empty file is enough here, since the test checks only which URI the player was given
        // and that it is set to play.
        new FileOutputStream(video).close();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        AppHost.idle();
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.csl_players).getVisibility());
        PlayerView player = page.requireView().findViewById(R.id.player_view);
        assertEquals(Uri.fromFile(video), player.getPlayer().getCurrentMediaItem().playbackProperties.uri);
        assertTrue(player.getPlayer().getPlayWhenReady());
        float x = player.getX();
        // A 50 px drag moves the player by the same amount, checked within 1 px.
        drag(player, 10, 10, 60, 10);
        assertEquals(x + 50, player.getX(), 1f);

        // Its menu's Resize offers the frame shown in the placement frame; the tick fits the player to it.
        player.findViewById(R.id.ic_exo_option).performClick();
        AppHost.idle();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(activity.getString(R.string.popup_menu_resize), menu.getMenu().getItem(0).getTitle().toString());
        // Calls the shadow's click listener with item 0 directly, standing in for a tap on the
        // popup row.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        AppHost.waitUntil(() -> page.requireView().findViewById(R.id.rl_drag_view).getVisibility() == View.VISIBLE);
        BoardHost.view(activity, R.id.imv_complete_resize).performClick();
        // Advances the clock and then waits, so that the resize can be applied before the player's
        // size is read. The player must end up 150 by 225 dp at x 0.
        AppHost.advance(100);
        BoardHost.later(600);
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(150 * density), player.getWidth());
        assertEquals(Math.round(225 * density), player.getHeight());
        assertEquals(0f, player.getX(), 0f);
        assertEquals(View.VISIBLE, player.getVisibility());

        // The camera preview drags, and its button flips it to the front camera and back.
        View camera = BoardHost.view(activity, R.id.cv_camera);
        float cameraX = camera.getX();
        // A drag 40 px to the left moves the preview by the same amount.
        drag(camera, 10, 10, -30, 10);
        assertEquals(cameraX - 40, camera.getX(), 1f);
        // ViewModelProvider hands back the instance already stored under this class in the board
        // fragment's store, so the factory only matters if none exists yet.
        SmartBoardViewModel board = new ViewModelProvider(BoardHost.board(activity).getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory()).get(SmartBoardViewModel.class);
        // Each rotate tap is followed by waits for the switch to settle. The front camera is
        // expected with reverse landscape, and the back camera with landscape.
        BoardHost.view(activity, R.id.imv_rotate).performClick();
        BoardHost.later(1000);
        AppHost.advance(300);
        assertEquals(CameraCharacteristics.LENS_FACING_FRONT, (int) board.getCameraPositionLiveData().getValue());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
        BoardHost.view(activity, R.id.imv_rotate).performClick();
        BoardHost.later(1000);
        AppHost.advance(300);
        assertEquals(CameraCharacteristics.LENS_FACING_BACK, (int) board.getCameraPositionLiveData().getValue());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // The eraser's Clear video hides and pauses it, and it stays paused when its page shows again.
        BoardHost.view(activity, R.id.csl_brush_clear).performClick();
        // The first tap selects the eraser; the second, on the chosen tool, opens its clear
        // options.
        BoardHost.view(activity, R.id.csl_brush_clear).performClick();
        BoardHost.view(activity, R.id.tv_clear_video).performClick();
        assertEquals(View.GONE, page.requireView().findViewById(R.id.csl_players).getVisibility());
        assertFalse(player.getPlayer().getPlayWhenReady());
        androidx.viewpager.widget.ViewPager pages = BoardHost.view(activity, R.id.vp_board);
        // Shows another page and then returns. The player must stay paused rather than resume when
        // its page is shown again.
        pages.setCurrentItem(1);
        AppHost.idle();
        pages.setCurrentItem(0);
        AppHost.idle();
        assertFalse(player.getPlayer().getPlayWhenReady());
    }

    /** A PDF of the given number of pages, each with a line of text. */
    private static File pdf(File file, int pages) throws IOException {
        // Builds the file as ASCII text, so each string index equals its byte offset, which the
        // cross-reference table needs.
        StringBuilder body = new StringBuilder("%PDF-1.4\n");
        java.util.List<Integer> offsets = new java.util.ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // Page i is object 3 + 2i and its content stream is 4 + 2i. For 3 pages the kids are 3 0 R
        // 5 0 R 7 0 R and there are 8 objects.
        for (int i = 0; i < pages; i++) kids.append(3 + 2 * i).append(" 0 R ");
        // Object 1 is the catalog and object 2 the page tree, followed by two objects for each
        // page.
        String[] objects = new String[2 + 2 * pages];
        objects[0] = "<< /Type /Catalog /Pages 2 0 R >>";
        objects[1] = "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>";
        for (int i = 0; i < pages; i++) {
            // Writes the text Page n in the F1 font at size 24, placed at (72, 720) on a 612 by
            // 792 page.
            String text = "BT /F1 24 Tf 72 720 Td (Page " + (i + 1) + ") Tj ET";
            objects[2 + 2 * i] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents " + (4 + 2 * i)
                    + " 0 R /Resources << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >> >>";
            // The length counts only the content text, not the newlines after stream and before
            // endstream.
            objects[3 + 2 * i] = "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream";
        }
        for (int i = 0; i < objects.length; i++) {
            // Records the offset before appending, so it points at the object's number line.
            // Object numbers run from 1, which is i + 1.
            offsets.add(body.length());
            body.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = body.length();
        // The count includes entry 0, the free-list head with generation 65535.
        body.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        // Each entry is a ten-digit offset, a five-digit generation and n, padded to the 20 bytes
        // the format expects.
        for (int offset : offsets) body.append(String.format("%010d 00000 n \n", offset));
        // startxref holds the byte offset of the xref keyword, taken before the table was written.
        body.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(body.toString().getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
    public void aPdfsPagesArePlacedOnFreePagesAddingPagesWhileTheLoadingShows() throws IOException {
        MainActivity activity = BoardHost.openNewBoard();
        // Draws on the first page, so the import below must skip it.
        BoardHost.stroke(BoardHost.canvas(activity), 10, 10, 40, 40);
        // A file that is no PDF: the loading closes and the pages stay as they are.
        ShadowActivity.IntentForResult choose = media(activity, R.id.ll_my_file);
        // The file row starts a chooser rather than a pick.
        assertEquals(Intent.ACTION_CHOOSER, choose.intent.getAction());
        File notPdf = new File(activity.getExternalFilesDir(null), "notes.pdf");
        try (OutputStream out = new FileOutputStream(notPdf)) {
            out.write("just text".getBytes(StandardCharsets.US_ASCII));
        }
        shadowOf(activity).receiveResult(choose.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notPdf)));
        AppHost.idle();
        assertEquals("1/2", BoardHost.pageCounter(activity));
        // The loading dialog may never have been made, or it must be closed; the counter stays at
        // 1/2 for the text file with the pdf name.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // Three pages on a board whose first page is drawn: the second and two new pages take them.
        TestScheduler work = new TestScheduler();
        // io work is queued on the test scheduler, so the loading dialog can be seen before the
        // pages are rendered.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> work);
        choose = media(activity, R.id.ll_my_file);
        File pdf = pdf(new File(activity.getExternalFilesDir(null), "lesson.pdf"), 3);
        shadowOf(activity).receiveResult(choose.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        AppHost.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Runs the queued work; once it is done the dialog is expected to close.
        work.triggerActions();
        AppHost.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Three PDF pages on a board of two pages whose first one is drawn: the free second page
        // takes one and two new pages take the rest, giving 4.
        assertEquals("1/4", BoardHost.pageCounter(activity));
        for (int i = 1; i < 4; i++) {
            MyCanvas canvas = ((BoardFragment) boardPage(activity, i)).requireView().findViewById(R.id.smart_canvas);
            // Pages 2 to 4 each get an image. The lambda captures the loop's own canvas variable,
            // which is new on every pass.
            AppHost.waitUntil(() -> canvas.getImageBitmap() != null);
        }
        // The drawn first page is left without an image.
        assertNull(BoardHost.canvas(activity).getImageBitmap());
    }

    private static BoardFragment boardPage(MainActivity activity, int i) {
        // Reads the fragment at position i from the board pager's adapter list; position 0 is the
        // first page.
        return (BoardFragment) ((com.quavevex.hoangviet.cleanarchitecture.adapter.BoardAdapter)
                ((androidx.viewpager.widget.ViewPager) BoardHost.view(activity, R.id.vp_board)).getAdapter()).getListFragment().get(i);
    }
}

/*
 * Drives the smart board's recording flow end to end under Robolectric: the record menu, the name
 * dialog, the screen-capture request, the countdown and the recorder service, then pause, resume
 * and the save menu. Robolectric only records started and stopped services, so the tests build
 * ScreenRecordService themselves from the recorded intent. They then feed it later intents and its
 * destruction, so the board gets the replies a device would send. The two private helpers run in
 * order: askToRecord returns the capture request that allowAndCountDown answers.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.InputNameDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.record.ScreenRecordService;
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxBus;
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxEvent;
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.utils.Define;
import com.quavevex.hoangviet.data.db.AppSharePreference;
import com.quavevex.hoangviet.domain.models.enums.MenuType;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /**
     * Clears every RxJava plugin hook, such as scheduler overrides set during a test, so none
     * carries into the next test.
     */
    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** The record menu, a name typed in its dialog and OK; returns the screen-capture request. */
    private static ShadowActivity.IntentForResult askToRecord(MainActivity activity, String name) {
        BoardHost.menu(activity, MenuType.RECORD);
        InputNameDialogFragment input = BoardHost.shown(BoardHost.board(activity), InputNameDialogFragment.class);
        ((TextView) input.requireView().findViewById(R.id.edt_input_name)).setText(name);
        input.requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.idle();
        // Returns null when no activity was started for a result, as when a taken name first
        // raises the confirm dialog in the second test.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * The user allows the capture; the six-second countdown runs, then the recorder's service is
     * started as Android starts it: it opens the output entry and reports the start.
     */
    private static ServiceController<ScreenRecordService> allowAndCountDown(MainActivity activity, ShadowActivity.IntentForResult capture) {
        // Answering the recorded request with RESULT_OK stands for the user allowing the capture.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        AppHost.idle();
        TextView countDown = BoardHost.view(activity, R.id.tv_count_down);
        // Trace of the countdown: it shows 6 at once and 1 after 5000 ms, with the recorder still
        // not started. 1000 ms more hides it and starts the service, so the start comes 6 seconds
        // after permission.
        assertEquals("6", countDown.getText().toString());
        BoardHost.later(5000);
        assertEquals("1", countDown.getText().toString());
        // peek reads the queue without removing from it, so the check cannot consume a start that
        // the get below expects.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        BoardHost.later(1000);
        assertEquals(View.GONE, countDown.getVisibility());
        Intent recorder = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ScreenRecordService.class.getName(), recorder.getComponent().getClassName());
        assertEquals(View.VISIBLE, BoardHost.view(activity, R.id.timer).getVisibility());
        assertEquals(activity.getString(R.string.smart_board_start), ShadowToast.getTextOfLatestToast());
        // Robolectric records startService without running the service, so the service is built
        // from that very intent and given onCreate and onStartCommand with flags 0 and start id 1.
        // Later intents in the tests use higher start ids.
        ServiceController<ScreenRecordService> service = Robolectric.buildService(ScreenRecordService.class, recorder).create().startCommand(0, 1);
        AppHost.idle();
        return service;
    }

    @Test
    public void recordingIsRefusedWhileStreamingNeedsANamePausesAndSavesTheVideo() throws Exception {
        MainActivity activity = BoardHost.openNewBoard();
        AppSharePreference preferences = new AppSharePreference(activity);
        // A non-empty stream type makes the record menu refuse with a toast and open no name
        // dialog. The value is cleared afterwards so the rest of the test can record.
        preferences.put("STREAM_TYPE", "FACEBOOK");
        BoardHost.menu(activity, MenuType.RECORD);
        assertEquals(activity.getString(R.string.smart_board_not_record), ShadowToast.getTextOfLatestToast());
        assertNull(BoardHost.shown(BoardHost.board(activity), InputNameDialogFragment.class));
        preferences.put("STREAM_TYPE", "");

        // A blank name is refused and the dialog stays.
        BoardHost.menu(activity, MenuType.RECORD);
        InputNameDialogFragment input = BoardHost.shown(BoardHost.board(activity), InputNameDialogFragment.class);
        ((TextView) input.requireView().findViewById(R.id.edt_input_name)).setText("  ");
        input.requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.idle();
        // The refusal is only a toast and the dialog stays shown, so the same dialog view is
        // reused for the valid name below.
        assertEquals(activity.getString(R.string.input_name_empty), ShadowToast.getTextOfLatestToast());
        assertNotNull(BoardHost.shown(BoardHost.board(activity), InputNameDialogFragment.class));
        ((TextView) input.requireView().findViewById(R.id.edt_input_name)).setText("lesson");
        BoardHost.later(600);
        input.requireView().findViewById(R.id.tv_ok).performClick();
        AppHost.idle();
        // Only the valid name leads to the capture request. The loading view stays up through the
        // countdown and is hidden once the recorder starts.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        ServiceController<ScreenRecordService> recorder = allowAndCountDown(activity, capture);
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        // Recording began: the MediaStore entry the board named is written.
        Uri output = recorder.getIntent().getParcelableExtra(ScreenRecordService.EXTRA_OUTPUT_URI);
        ContentResolver resolver = activity.getContentResolver();
        // Opening the entry and closing it at once is the whole check: a failure throws out of the
        // test, which declares throws Exception.
        resolver.openFileDescriptor(output, "r").close();

        // The close button pauses and resumes; the pause reaches the recorder, as it is busy.
        BoardHost.view(activity, R.id.rl_close).performClick();
        assertEquals(activity.getString(R.string.smart_board_pause), ShadowToast.getTextOfLatestToast());
        // The pause reaches the service as an intent with ACTION_PAUSE, so the test hands it to
        // the built service by hand.
        Intent pause = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ScreenRecordService.ACTION_PAUSE, pause.getAction());
        recorder.withIntent(pause).startCommand(0, 2);
        // The service shows its state in the text of its foreground notification, which
        // Robolectric keeps as the last one posted.
        assertEquals("Paused", shadowOf(recorder.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        BoardHost.later(600);
        BoardHost.view(activity, R.id.rl_close).performClick();
        assertEquals(activity.getString(R.string.smart_board_resume), ShadowToast.getTextOfLatestToast());
        // Resume goes the same way with ACTION_RESUME; here the test only checks that the intent
        // was sent.
        assertEquals(ScreenRecordService.ACTION_RESUME, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());

        // Save video: the recorder stops, a thumbnail is kept and the board closes.
        TestObserver<RxEvent.SavingEvent> saved = RxBus.INSTANCE.listen(RxEvent.SavingEvent.class).test();
        BoardHost.menu(activity, MenuType.SAVE);
        assertTrue(BoardHost.view(activity, R.id.ll_save_video).isEnabled());
        BoardHost.view(activity, R.id.ll_save_video).performClick();
        AppHost.idle();
        // Saving the video stops ScreenRecordService, and Robolectric records the stop for this
        // check to read.
        assertEquals(ScreenRecordService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // The stopped recorder reports its completion: the board publishes the entry to the gallery.
        recorder.destroy();
        AppHost.idle();
        // The first update on the resolver targets the output Uri and sets IS_PENDING to 0, the
        // MediaStore flag that ends an entry's pending state.
        ShadowContentResolver.UpdateStatement published = shadowOf(resolver).getUpdateStatements().get(0);
        assertEquals(output, published.getUri());
        assertEquals(Integer.valueOf(0), published.getContentValues().getAsInteger(MediaStore.Video.Media.IS_PENDING));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        // The board stays on its loading view for a second, then closes back to the lesson list.
        AppHost.advance(1000);
        assertTrue(AppHost.top(activity) instanceof ListLessonFragment);
        // Saving the video reports type 2, the same type save-all reports in the next test, while
        // the exit save in SaveTest reports 0.
        assertEquals(2, saved.values().get(0).getType());
        assertEquals(activity.getString(R.string.smart_board_save_success), ShadowToast.getTextOfLatestToast());
        // Only the video's thumbnail is written, under the video root in a folder named after the
        // lesson. No note folder is made because the note itself was not saved.
        assertTrue(new File(Define.File.INSTANCE.getROOT_NOTE_VIDEO(), "lesson/lesson_0_thumbnail.jpeg").exists());
        assertFalse(new File(Define.File.INSTANCE.getROOT_NOTE(), "lesson").exists());
    }

    @Test
    public void aTakenNameIsConfirmedAndSaveAllSavesTheNoteThenTheVideo() {
        MainActivity activity = BoardHost.openNewBoard();
        // An existing directory with the chosen name under the note root makes that name taken.
        File taken = new File(Define.File.INSTANCE.getROOT_NOTE(), "class");
        taken.mkdirs();
        assertTrue(taken.isDirectory());
        ShadowActivity.IntentForResult capture = askToRecord(activity, "class");
        // The taken name raises a confirm dialog instead of the capture request, so no activity
        // has been started yet.
        assertNull(capture);
        ConfirmDialogFragment same = BoardHost.shown(BoardHost.board(activity), ConfirmDialogFragment.class);
        assertEquals(activity.getString(R.string.dialog_same_name), ((TextView) same.requireView().findViewById(R.id.tv_title)).getText().toString());
        // Confirming keeps the name: the name dialog closes and the capture request starts, and
        // allowAndCountDown then answers it.
        same.requireView().findViewById(R.id.btn_ok).performClick();
        AppHost.idle();
        assertNull(BoardHost.shown(BoardHost.board(activity), InputNameDialogFragment.class));
        allowAndCountDown(activity, shadowOf(activity).getNextStartedActivityForResult());
        // The stroke gives the note drawn content for save-all to write.
        BoardHost.stroke(BoardHost.canvas(activity), 10, 10, 50, 50);

        TestObserver<RxEvent.SavingEvent> saved = RxBus.INSTANCE.listen(RxEvent.SavingEvent.class).test();
        BoardHost.menu(activity, MenuType.SAVE);
        // Save all writes the note first: its page 0 SVG and thumbnail exist once the looper
        // idles, before the second that closes the board passes.
        BoardHost.view(activity, R.id.ll_save_all).performClick();
        AppHost.idle();
        File note = new File(Define.File.INSTANCE.getROOT_NOTE(), "class");
        assertTrue(new File(note, "class_0_svg").exists());
        assertTrue(new File(note, "class_0_thumbnail.jpeg").exists());
        AppHost.advance(1000);
        assertTrue(AppHost.top(activity) instanceof ListLessonFragment);
        // The check reads the last event published rather than the first, and that event reports
        // type 2.
        assertEquals(2, saved.values().get(saved.valueCount() - 1).getType());
        // The video thumbnail lands under the video root in the class folder, as the named
        // lesson's does in the first test.
        assertTrue(new File(Define.File.INSTANCE.getROOT_NOTE_VIDEO(), "class/class_0_thumbnail.jpeg").exists());
    }
}

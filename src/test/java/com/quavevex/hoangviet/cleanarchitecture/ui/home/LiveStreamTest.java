/*
 * Robolectric tests that drive Home's live-stream flow against the local servers that LiveServers
 * opens. Each test logs in through the Facebook or Google listener of the login screen, waits for
 * the screen-capture consent request, and then refuses or grants it. On a grant, the test builds
 * DisplayService by hand from the intent the app asked to start, and may later end the stream with
 * the Livestream card. Each test gets fresh servers in startServers, and stopServers tears down
 * whatever the test left behind. Assertions read the requests the servers recorded by path, the
 * stored preferences, the card and the notifications.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.view.View;
import android.widget.TextView;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.service.DisplayService;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * Installs the four LiveServers shadows for every test in this class, alongside Robolectric's own
 * shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LiveServers.ShadowOkHttpClient.class, LiveServers.ShadowGraphRequest.class,
        LiveServers.ShadowAndroidHttp.class, LiveServers.ShadowGoogleAccountCredential.class})
public class LiveStreamTest {

    // The Robolectric application, whose shadow records started and stopped services and whose
    // NotificationManager is counted by notifications().
    private final Application app = RuntimeEnvironment.getApplication();
    private LiveServers servers;
    // Set by grantConsent and cleared by endWithTheCard, so it is non-null only while a hand-built
    // service has not been destroyed yet.
    private ServiceController<DisplayService> service;

    @Before
    public void startServers() throws IOException {
        servers = new LiveServers();
    }

    @After
    public void stopServers() throws IOException {
        // A test that fails or ends while streaming leaves the service set; it is destroyed before
        // its servers close.
        if (service != null) service.destroy();
        servers.close();
        // Clears any RxJava hooks installed during the test, so the next test starts with the
        // default schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void facebookStreamsTheScreenToTheNewLiveVideoAndEndsThatVideo() {
        MainActivity activity = AppHost.launchHome();
        LiveServers.openLogin(activity).getSocialFacebookListener().onSuccess(LiveServers.facebookToken());
        // The consent request being started marks the point where the live video has been created
        // and Home asks for the screen.
        AppHost.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        RecordedRequest create = servers.to("/v9.0/me/live_videos").get(0);
        assertEquals("POST", create.getMethod());
        assertEquals("LIVE_NOW", create.getRequestUrl().queryParameter("status"));
        // The id the server returned for the created video is kept in preferences, because the
        // later end call is addressed by it.
        assertEquals("live-7", LiveServers.preferences().getString("FACEBOOK_LIVE_ID", null));

        // The service intent must carry this ingest address, made of the local ingest server plus
        // the Facebook key path.
        grantConsent(activity, servers.ingestUrl() + "/rtmp/fb-key");
        AppHost.waitUntil(() -> isShownLive(activity));
        // Exactly one notification while streaming, posted for the running service.
        assertEquals(1, notifications());

        endWithTheCard(activity);
        // Ending posts to the video's own path, /v9.0/live-7, built from the stored id.
        HttpUrl end = servers.to("/v9.0/live-7").get(0).getRequestUrl();
        assertEquals("true", end.queryParameter("end_live_video"));
        assertEquals("fb-token", end.queryParameter("access_token"));
        assertTrue(!isShownLive(activity));
        assertEquals(0, notifications());
        // After the stream ends, the stored stream type is emptied rather than removed, so it
        // reads as "" and not as the null default.
        assertEquals("", LiveServers.preferences().getString("STREAM_TYPE", null));
    }

    @Test
    public void youtubeCreatesTheEventStreamsToItsIngestGoesLiveAndEndsIt() throws JSONException, IOException {
        MainActivity activity = AppHost.launchHome();
        LiveServers.openLogin(activity).getSocialGoogleListener().onSuccess(LiveServers.googleAccount());
        AppHost.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // The first request to liveBroadcasts creates the event, and its JSON body carries the
        // description.
        String broadcast = LiveServers.body(servers.to("/youtube/v3/liveBroadcasts").get(0));
        assertTrue(broadcast, broadcast.contains("\"description\":\"A live streaming event - "));
        // The event is bound to the stream the server created, stream-1, before consent is asked.
        assertEquals("stream-1", servers.to("/youtube/v3/liveBroadcasts/bind").get(0).getRequestUrl().queryParameter("streamId"));
        assertEquals("broadcast-1", LiveServers.preferences().getString("BROAD_CAST_ID", null));

        grantConsent(activity, servers.ingestUrl() + "/live2/yt-key");
        AppHost.waitUntil(() -> isShownLive(activity));
        // The stream is active once the ingest has it: the next check, two seconds on, takes the broadcast live.
        AppHost.waitUntil(() -> !servers.to("/youtube/v3/liveBroadcasts/transition").isEmpty());
        HttpUrl live = servers.to("/youtube/v3/liveBroadcasts/transition").get(0).getRequestUrl();
        assertEquals("live", live.queryParameter("broadcastStatus"));
        assertEquals("broadcast-1", live.queryParameter("id"));

        endWithTheCard(activity);
        // The second transition, index 1, completes the same broadcast once the card ends the
        // stream.
        HttpUrl complete = servers.to("/youtube/v3/liveBroadcasts/transition").get(1).getRequestUrl();
        assertEquals("complete", complete.queryParameter("broadcastStatus"));
        assertEquals("broadcast-1", complete.queryParameter("id"));
        assertTrue(!isShownLive(activity));
        assertEquals(0, notifications());

        // A second YouTube stream gets its own event's address and asks for the screen again.
        LiveServers.openLogin(activity).getSocialGoogleListener().onSuccess(LiveServers.googleAccount());
        AppHost.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // A second login creates and binds a second event instead of reusing the first, giving two
        // bind requests.
        assertEquals(2, servers.to("/youtube/v3/liveBroadcasts/bind").size());
        // Refusing leaves no service built, so stopServers has nothing to destroy.
        refuseConsent(activity);
    }

    @Test
    public void aCancelledConsentStopsWatchingTheYoutubeStream() throws JSONException, InterruptedException {
        MainActivity activity = AppHost.launchHome();
        LiveServers.openLogin(activity).getSocialGoogleListener().onSuccess(LiveServers.googleAccount());
        AppHost.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        refuseConsent(activity);

        // Counts the liveStreams status checks made so far.
        int checks = servers.to("/youtube/v3/liveStreams").size();
        // 2500 ms is longer than the two-second check interval, so any check still scheduled would
        // have raised the count.
        Thread.sleep(2500);
        assertEquals(checks, servers.to("/youtube/v3/liveStreams").size());
        // A refused consent must not start the service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aRefusedIngestStopsTheServiceAndItsNotification() throws IOException, InterruptedException {
        MainActivity activity = AppHost.launchHome();
        LiveServers.openLogin(activity).getSocialFacebookListener().onSuccess(LiveServers.facebookToken());
        AppHost.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Makes the ingest server refuse before the service connects to it.
        servers.refuseIngest();

        grantConsent(activity, servers.ingestUrl() + "/rtmp/fb-key");
        // A one-slot array lets the lambda store the stopped intent, since a lambda can't assign a
        // local variable.
        Intent[] stopped = new Intent[1];
        // Polls until the app asks to stop a service; the stop comes from the failed connection,
        // not from the card.
        AppHost.waitUntil(() -> (stopped[0] = shadowOf(app).getNextStoppedService()) != null);
        assertEquals(DisplayService.class.getName(), stopped[0].getComponent().getClassName());
        assertTrue(!DisplayService.Companion.isStreaming());
        assertTrue(!isShownLive(activity));
    }

    @Test
    public void failedGraphOrYoutubeCallsAreToldAndNothingGoesLive() throws JSONException {
        MainActivity activity = AppHost.launchHome();
        // Makes the live_videos call fail, so the Facebook flow has to report the error.
        servers.refuseLiveVideos = true;
        LiveServers.openLogin(activity).getSocialFacebookListener().onSuccess(LiveServers.facebookToken());
        // Waits until Home is back on top after the failed call.
        AppHost.waitUntil(() -> AppHost.top(activity) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals("", LiveServers.preferences().getString("STREAM_TYPE", null));
        // The loading view is hidden again after the failure.
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        // When Play services gives the Google account no token, YouTube can't be asked.
        LiveServers.hasGoogleToken = false;
        LiveServers.openLogin(activity).getSocialGoogleListener().onSuccess(LiveServers.googleAccount());
        // Idles instead of waiting on a condition, since no consent request is expected to appear.
        AppHost.idle();
        assertEquals(activity.getString(R.string.youtube_not_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(servers.to("/youtube/v3/liveBroadcasts").isEmpty());
        assertEquals("", LiveServers.preferences().getString("STREAM_TYPE", null));
        // No consent request means that nothing went on to capture the screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aRefusedYoutubeBroadcastIsToldAndTheEarlierEventIsNotStreamedAgain() throws JSONException {
        MainActivity activity = AppHost.launchHome();
        LiveServers.openLogin(activity).getSocialGoogleListener().onSuccess(LiveServers.googleAccount());
        AppHost.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        refuseConsent(activity);

        // The earlier event stays at YouTube: the next, refused, broadcast must not fall back on it.
        servers.refuseBroadcasts = true;
        LiveServers.openLogin(activity).getSocialGoogleListener().onSuccess(LiveServers.googleAccount());
        // As above, nothing is awaited; the refused broadcast must end the flow at once.
        AppHost.idle();
        assertEquals(activity.getString(R.string.youtube_not_permission), ShadowToast.getTextOfLatestToast());
        assertEquals("", LiveServers.preferences().getString("STREAM_TYPE", null));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** Refuses the screen-capture consent Home asks for. */
    private static void refuseConsent(MainActivity activity) {
        // Takes the pending for-result request off the activity's shadow, so later peeks see only
        // newer ones.
        IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        // RESULT_CANCELED with null data is what the system returns when the user declines.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        AppHost.idle();
    }

    /** Grants the screen-capture consent Home asks for; the system starts the service Home names. */
    private void grantConsent(MainActivity activity, String endpoint) {
        IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        // The consent request must name the same component as DisplayService's own intent, so the
        // result is routed to starting it.
        assertEquals(DisplayService.Companion.sendIntent().getComponent(), consent.intent.getComponent());
        // The result data carries a Binder under the media-projection extra key, standing for the
        // token that a granted consent returns.
        Intent projection = new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, projection);
        // The Facebook SDK starts a Play services service of its own, at a time of its own.
        Intent start = shadowOf(app).getNextStartedService();
        while (start.getComponent() == null) start = shadowOf(app).getNextStartedService();
        // The started intent must carry the expected ingest address in its endpoint extra.
        assertEquals(endpoint, start.getStringExtra("endpoint"));
        // Robolectric only records startService, so the service is created and given one start
        // command (flags 0, startId 1) here.
        service = Robolectric.buildService(DisplayService.class, start).create().startCommand(0, 1);
    }

    /** Taps the Livestream card while live; the system stops the service Home stops. */
    private void endWithTheCard(MainActivity activity) {
        // Tapping the card while live must make the app ask to stop DisplayService.
        LiveServers.tapLivestream(activity);
        assertEquals(DisplayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroying the hand-built service stands in for the system acting on that stop, and
        // nulling it keeps stopServers from destroying it twice.
        service.destroy();
        service = null;
        AppHost.idle();
    }

    // The card counts as live when its text is the stop label; each poll also asserts that cv_live
    // is visible exactly when the card is live.
    private boolean isShownLive(MainActivity activity) {
        TextView card = activity.findViewById(R.id.tv_live_stream);
        boolean live = card.getText().toString().equals(activity.getString(R.string.tv_home_stop));
        assertEquals(live, activity.findViewById(R.id.cv_live).getVisibility() == View.VISIBLE);
        return live;
    }

    private int notifications() {
        // Counts every notification still posted on the shadow NotificationManager.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size();
    }
}

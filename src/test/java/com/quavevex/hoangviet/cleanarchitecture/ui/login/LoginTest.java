/*
 * Robolectric tests of the login screen. The class runs with the shadow classes declared in
 * LiveServers for OkHttp, Graph requests, Android HTTP and Google account credentials. A new
 * LiveServers instance per test records the requests, which are read back by path through to().
 * Each test launches Home, opens login through LiveServers.openLogin and drives Google or Facebook
 * sign-in. Success must land on Home with the login type and account saved, after which Home asks
 * YouTube or Graph for a live stream with that login. Failures must stay on login, show the stream
 * error toast and save nothing; an expired Facebook authorization instead restarts the Facebook
 * login when a network is present.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import com.facebook.FacebookActivity;
import com.facebook.FacebookAuthorizationException;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.home.LiveServers;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.IOException;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LiveServers.ShadowOkHttpClient.class, LiveServers.ShadowGraphRequest.class,
        LiveServers.ShadowAndroidHttp.class, LiveServers.ShadowGoogleAccountCredential.class})
public class LoginTest {

    // A new instance is made for each test in startServers and closed in stopServers.
    private LiveServers servers;

    @Before
    public void startServers() throws IOException {
        servers = new LiveServers();
    }

    @After
    public void stopServers() throws IOException {
        servers.close();
        // This is reset as well so an Rx hook set during one test does not reach the next.
        RxJavaPlugins.reset();
    }

    @Test
    public void googleSignInAfterTheYoutubeNoticeReturnsTheAccountToHome() throws JSONException {
        MainActivity activity = AppHost.launchHome();
        LoginFragment login = LiveServers.openLogin(activity);
        activity.findViewById(R.id.cv_google).performClick();
        AppHost.idle();
        ConfirmDialogFragment notice =
                (ConfirmDialogFragment) login.getChildFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        // The YouTube notice has no cancel button, and no sign-in activity starts until its OK is
        // tapped.
        assertEquals(View.GONE, notice.requireView().findViewById(R.id.btn_cancel).getVisibility());
        assertTrue(shadowOf(activity).peekNextStartedActivityForResult() == null);
        notice.requireView().findViewById(R.id.btn_ok).performClick();
        AppHost.idle();

        IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // The sign-in result hands back the account under "googleSignInAccount", as a successful
        // Google sign-in would.
        Intent answer = new Intent().putExtra("googleSignInAccount", LiveServers.googleAccount());
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, answer);
        AppHost.idle();

        assertTrue(AppHost.top(activity) instanceof HomeFragment);
        assertEquals("GOOGLE", LiveServers.preferences().getString("LOGIN_TYPE", null));
        assertEquals("teacher@example.com", LiveServers.preferences().getString("GOOGLE_ACCOUNT_NAME", null));
        // Home took the login and asked YouTube, in that account's name, for a broadcast.
        RecordedRequest broadcast = servers.to("/youtube/v3/liveBroadcasts").get(0);
        // The first broadcast request must carry a bearer token for the signed-in account, which
        // shows Home used the login it was given.
        assertEquals("Bearer token-of-teacher@example.com", broadcast.getHeader("Authorization"));
    }

    @Test
    public void facebookLoginFetchesTheProfileThenReturnsTheTokenToHome() {
        MainActivity activity = AppHost.launchHome();
        LoginFragment login = LiveServers.openLogin(activity);
        // Calling the listener directly skips the Facebook login activity and goes straight to the
        // profile fetch.
        login.getSocialFacebookListener().onSuccess(LiveServers.facebookToken());
        // The profile fetch is asynchronous, so the test waits for Home instead of idling once.
        AppHost.waitUntil(() -> AppHost.top(activity) instanceof HomeFragment);

        RecordedRequest profile = servers.to("/v8.0/me").get(0);
        // The profile asks for id, name, email and a picture 163 px wide.
        assertEquals("id,name,email,picture.width(163)", profile.getRequestUrl().queryParameter("fields"));
        assertEquals("FACEBOOK", LiveServers.preferences().getString("LOGIN_TYPE", null));
        assertEquals("fb-token", LiveServers.preferences().getString("FACEBOOK_TOKEN", null));
        // Home took the token to ask Graph for a live video.
        RecordedRequest live = servers.to("/v9.0/me/live_videos").get(0);
        assertEquals("fb-token", live.getRequestUrl().queryParameter("access_token"));
    }

    @Test
    public void aFailedFacebookProfileStaysHereAndSaysSo() {
        MainActivity activity = AppHost.launchHome();
        LoginFragment login = LiveServers.openLogin(activity);
        // With the profile refused, the success callback ends in the error toast and nothing is
        // written to preferences.
        servers.refuseProfile = true;
        login.getSocialFacebookListener().onSuccess(LiveServers.facebookToken());
        AppHost.waitUntil(() -> ShadowToast.shownToastCount() > 0);

        assertEquals(activity.getString(R.string.stream_error), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.top(activity) instanceof LoginFragment);
        assertTrue(!LiveServers.preferences().contains("LOGIN_TYPE"));
        assertTrue(!LiveServers.preferences().contains("FACEBOOK_TOKEN"));
    }

    @Test
    public void backReturnsToHomeWithNothing() {
        MainActivity activity = AppHost.launchHome();
        LiveServers.openLogin(activity);
        // Back from login returns to Home with the loading indicator hidden and no live request to
        // either service.
        activity.onBackPressed();
        AppHost.idle();

        assertTrue(AppHost.top(activity) instanceof HomeFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertTrue(servers.to("/v9.0/me/live_videos").isEmpty());
        assertTrue(servers.to("/youtube/v3/liveBroadcasts").isEmpty());
    }

    @Test
    public void aFailedSignInStaysHereAndSaysSoUnlessFacebookCanTryAgainOnline() {
        MainActivity activity = AppHost.launchHome();
        LoginFragment login = LiveServers.openLogin(activity);
        String signInError = activity.getString(R.string.stream_error);

        // signInGoogle starts the sign-in activity directly, without the notice; a cancelled
        // result gives the error toast and leaves login on top.
        login.signInGoogle();
        IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        AppHost.idle();
        assertEquals(signInError, ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.top(activity) instanceof LoginFragment);

        // An expired Facebook authorization: offline, the user is told; online, the login starts again.
        ConnectivityManager connectivity =
                (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network reads as offline, so the expired authorization only adds a second
        // toast and starts no activity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        login.getSocialFacebookListener().onError(new FacebookAuthorizationException("expired"));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(signInError, ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).peekNextStartedActivityForResult() == null);

        // With the network back, the same error starts FacebookActivity and shows no new toast, so
        // the count stays at 2.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        login.getSocialFacebookListener().onError(new FacebookAuthorizationException("expired"));
        Intent facebookLogin = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), facebookLogin.getComponent().getClassName());
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(AppHost.top(activity) instanceof LoginFragment);
    }
}

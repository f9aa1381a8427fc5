package com.quavevex.hoangviet.cleanarchitecture.ui.home;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.R;
import com.quavevex.hoangviet.cleanarchitecture.ui.login.LoginFragment;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.GzipSource;
import okio.Okio;
import org.json.JSONException;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The outside services of the live stream, for tests. One local web server answers Facebook's
 * Graph API and the YouTube Data API as far as the app's calls go (the YouTube stream turns
 * active once the ingest has a connection); a local socket is the RTMP ingest that both hand out.
 * The shadows send the libraries' HTTPS requests (OkHttp, the Facebook SDK, the YouTube client)
 * to the local server, and give the signed-in Google account the token that Play services would.
 */
public final class LiveServers implements Closeable {

    public static final String HOST = InetAddress.getLoopbackAddress().getHostAddress();

    private static volatile MockWebServer current;

    /** Whether Play services hands out a token for the Google account. */
    public static volatile boolean hasGoogleToken;

    private final MockWebServer web = new MockWebServer();
    private final ServerSocket ingest = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
    private final List<Socket> ingestConnections = new CopyOnWriteArrayList<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /** Graph refuses new live videos while set. */
    public volatile boolean refuseLiveVideos;
    /** Graph answers the profile (/me) with an error while set. */
    public volatile boolean refuseProfile;
    /** YouTube refuses new broadcasts while set. */
    public volatile boolean refuseBroadcasts;
    private volatile boolean bound;
    private volatile int streamFrom;
    private final Thread acceptor;

    public LiveServers() throws IOException {
        acceptor = new Thread(() -> {
            try {
                while (true) ingestConnections.add(ingest.accept());
            } catch (IOException closed) {
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                return answer(request);
            }
        });
        web.start(InetAddress.getLoopbackAddress(), 0);
        current = web;
        hasGoogleToken = true;
    }

    public String ingestUrl() {
        return "rtmp://" + HOST + ":" + ingest.getLocalPort();
    }

    /**
     * The ingest stops taking connections. The socket stops listening only once the thread in
     * accept() has left it, so this waits for that thread.
     */
    public void refuseIngest() throws IOException, InterruptedException {
        ingest.close();
        acceptor.join();
    }

    public boolean ingestConnected() {
        return ingestConnections.size() > streamFrom;
    }

    /** The requests that came to path, e.g. "/v9.0/me/live_videos", in order. */
    public List<RecordedRequest> to(String path) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(path)) found.add(request);
        }
        return found;
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        boolean isPost = request.getMethod().equals("POST");
        if (path.equals("/v9.0/me/live_videos")) {
            return refuseLiveVideos ? new MockResponse().setResponseCode(500)
                    : json("{\"id\":\"live-7\",\"stream_url\":\"" + ingestUrl() + "/rtmp/fb-key\"}");
        }
        if (path.startsWith("/v9.0/") && "true".equals(url.queryParameter("end_live_video"))) {
            return json("{\"id\":\"" + path.substring("/v9.0/".length()) + "\"}");
        }
        if (path.endsWith("/me")) {
            if (refuseProfile) return json("{\"error\":{\"message\":\"An unexpected error has occurred\","
                    + "\"type\":\"OAuthException\",\"code\":2}}").setResponseCode(500);
            return json("{\"id\":\"42\",\"name\":\"Teacher\",\"email\":\"teacher@example.com\"}");
        }
        switch (path) {
            case "/youtube/v3/liveBroadcasts":
                if (isPost && refuseBroadcasts) return json("{\"error\":{\"code\":403,"
                        + "\"message\":\"Live streaming is not enabled\"}}").setResponseCode(403);
                return json(isPost ? "{\"id\":\"broadcast-1\"}" : "{\"items\":[{\"id\":\"broadcast-1\",\"contentDetails\":{"
                        + (bound ? "\"boundStreamId\":\"stream-1\"" : "") + "}}]}");
            case "/youtube/v3/liveBroadcasts/bind":
                bound = true;
                return json("{\"id\":\"broadcast-1\"}");
            case "/youtube/v3/liveBroadcasts/transition":
                return json("{\"id\":\"broadcast-1\",\"status\":{\"lifeCycleStatus\":\""
                        + url.queryParameter("broadcastStatus") + "\"}}");
            case "/youtube/v3/liveStreams":
                // A new stream is active only once the ingest has a connection for it.
                if (isPost) streamFrom = ingestConnections.size();
                if (isPost) return json("{\"id\":\"stream-1\"}");
                return json("{\"items\":[{\"id\":\"stream-1\",\"cdn\":{\"ingestionInfo\":{\"ingestionAddress\":\""
                        + ingestUrl() + "/live2\",\"streamName\":\"yt-key\"}},\"status\":{\"streamStatus\":\""
                        + (ingestConnected() ? "active" : "ready") + "\"}}]}");
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Override
    public void close() throws IOException {
        current = null;
        web.shutdown();
        ingest.close();
        for (Socket socket : ingestConnections) socket.close();
    }

    /** Taps Home's Livestream card, a while after any earlier tap. */
    public static void tapLivestream(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.cv_livestream).performClick();
        AppHost.idle();
    }

    /**
     * Opens the login from Home's Livestream card, as the user does, and waits until it has signed
     * out the Google account of an earlier session, as it does long before a user has signed in.
     */
    public static LoginFragment openLogin(MainActivity activity) {
        preferences().edit().putString("GOOGLE_ACCOUNT_NAME", "earlier@example.com").commit();
        tapLivestream(activity);
        AppHost.waitUntil(() -> !preferences().contains("GOOGLE_ACCOUNT_NAME"));
        return (LoginFragment) AppHost.top(activity);
    }

    /** The request's body as text, unzipped if it was sent zipped. */
    public static String body(RecordedRequest request) throws IOException {
        boolean zipped = "gzip".equals(request.getHeader("Content-Encoding"));
        return zipped ? Okio.buffer(new GzipSource(request.getBody())).readUtf8() : request.getBody().readUtf8();
    }

    /** What Google sign-in hands back: the account, with the server auth code asked for. */
    public static GoogleSignInAccount googleAccount() throws JSONException {
        return GoogleSignInAccount.zab("{\"id\":\"g-1\",\"email\":\"teacher@example.com\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"g-1\",\"grantedScopes\":[\"https://www.googleapis.com/auth/youtube\"],"
                + "\"serverAuthCode\":\"auth-code-1\"}");
    }

    /** What Facebook login hands back. */
    public static AccessToken facebookToken() {
        return new AccessToken("fb-token", RuntimeEnvironment.getApplication().getString(R.string.facebook_app_id), "42",
                null, null, null, null, null, null, null);
    }

    /** The app's stored settings. */
    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_KEY", Context.MODE_PRIVATE);
    }

    private static URL local(URL url) throws MalformedURLException {
        MockWebServer server = current;
        return server == null ? url : new URL("http", HOST, server.getPort(), url.getFile());
    }

    @Implements(value = OkHttpClient.class, isInAndroidSdk = false)
    public static class ShadowOkHttpClient {
        @RealObject
        private OkHttpClient client;

        @Implementation
        protected Call newCall(Request request) throws MalformedURLException {
            Request local = request.newBuilder().url(local(request.url().url())).build();
            return reflector(OkHttpClientReflector.class, client).newCall(local);
        }
    }

    @ForType(OkHttpClient.class)
    public interface OkHttpClientReflector {
        @Direct
        Call newCall(Request request);
    }

    /** Opens the Facebook SDK's connections unchunked: the JVM's HttpURLConnection can't stream a GET, Android's can. */
    @Implements(value = GraphRequest.class, isInAndroidSdk = false)
    public static class ShadowGraphRequest {
        @Implementation
        protected static HttpURLConnection createConnection(URL url) throws IOException {
            return (HttpURLConnection) local(url).openConnection();
        }
    }

    @Implements(value = AndroidHttp.class, isInAndroidSdk = false)
    public static class ShadowAndroidHttp {
        @Implementation
        protected static HttpTransport newCompatibleTransport() {
            return new NetHttpTransport.Builder()
                    .setConnectionFactory(url -> (HttpURLConnection) local(url).openConnection())
                    .build();
        }
    }

    @Implements(value = GoogleAccountCredential.class, isInAndroidSdk = false)
    public static class ShadowGoogleAccountCredential {
        @RealObject
        private GoogleAccountCredential credential;

        @Implementation
        protected String getToken() throws GoogleAuthException {
            if (!hasGoogleToken) throw new GoogleAuthException("no token for " + credential.getSelectedAccountName());
            return "token-of-" + credential.getSelectedAccountName();
        }
    }
}

/*
 * Tests the news screen against a local HTTP server that serves stubs/newsserver/news.json on a
 * free port. Because Home builds Retrofit, the base URL is pointed at the server before the app
 * launches, and it is restored after each test. openNews puts NewsFragment over Home, takes the
 * NewsViewModel scoped to it and waits for its first answer. A good path must give a mapped first
 * page and one log line; a path the server does not serve must give an error, no log and a hidden
 * loading indicator.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProviders;
import com.quavevex.hoangviet.cleanarchitecture.AppHost;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainViewModel;
import com.quavevex.hoangviet.data.di.NetworkModule;
import com.quavevex.hoangviet.domain.models.NewsDomain;
import com.quavevex.hoangviet.domain.models.base.ListLoadMoreResponse;
import com.quavevex.hoangviet.domain.models.base.ResponseType;
import com.sun.net.httpserver.HttpServer;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.List;
import newsserver.NewsServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The news screen against the backend's stand-in (stubs/newsserver) on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    /**
     * The base URL is static state in NetworkModule, so it is saved when the test is built and put
     * back in stopServer; otherwise later tests would call a closed port.
     */
    private final String defaultBaseUrl = NetworkModule.getBaseUrl();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which launchHome reads back from the server's
        // address.
        server = NewsServer.start(0, Paths.get("stubs/newsserver/news.json"));
    }

    @After
    public void stopServer() {
        server.stop(0);
        NetworkModule.setBaseUrl(defaultBaseUrl);
        RxJavaPlugins.reset();
    }

    /** The app started with its backend at path on the stand-in (Home builds Retrofit). */
    private MainActivity launchHome(String path) {
        // This must run before launch, since Home builds Retrofit from the base URL at that point.
        NetworkModule.setBaseUrl("http://localhost:" + server.getAddress().getPort() + path);
        return AppHost.launchHome();
    }

    /** The news screen opened over Home; the answer it gets. */
    private static ListLoadMoreResponse<NewsDomain> openNews(MainActivity activity) {
        activity.replaceFragment(NewsFragment.class, null);
        AppHost.idle();
        // The ViewModel is taken with the top fragment as owner, so it is the same instance the
        // screen observes.
        NewsViewModel viewModel = ViewModelProviders.of(AppHost.top(activity)).get(NewsViewModel.class);
        // The request is asynchronous; the first non-null value is the screen's first answer.
        AppHost.waitUntil(() -> viewModel.getNewsLiveData().getValue() != null);
        return viewModel.getNewsLiveData().getValue();
    }

    @Test
    public void theScreenGetsTheFirstPageOfNewsFromTheServerMapped() {
        ListLoadMoreResponse<NewsDomain> response = openNews(launchHome("/"));
        assertEquals(ResponseType.SUCCESS, response.getType());
        assertTrue(response.isRefresh());
        // The 12 items arrive as 2 pages, and page 1 holds 10 of them with ids 1 to 10.
        assertEquals(1, (int) response.getData().getCurrentPage());
        assertEquals(2, (int) response.getData().getTotalPages());
        assertEquals(12, (int) response.getData().getTotalItems());
        List<NewsDomain> news = response.getData().getData();
        assertEquals(10, news.size());
        assertEquals(1, (int) news.get(0).getId());
        assertEquals("New term timetable for all classes", news.get(0).getDescription());
        assertEquals(10, (int) news.get(9).getId());
        assertEquals("New smart boards in every classroom", news.get(9).getDescription());
        // The screen's getListResponse logs the list it was handed.
        List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("myLog");
        assertEquals(1, shown.size());
        assertEquals(news.toString(), shown.get(0).msg);
    }

    @Test
    public void anErrorAnswerReachesTheScreenAsAnError() {
        // Under "/missing/", the news request hits a path the server does not serve, so the answer
        // is a 404.
        MainActivity activity = launchHome("/missing/");
        MainViewModel main = ViewModelProviders.of(activity).get(MainViewModel.class);
        // Loading is set to true beforehand so the last assertion shows the error path turned it
        // off.
        main.getLoadingLiveData().setValue(true);
        ListLoadMoreResponse<NewsDomain> response = openNews(activity);
        assertEquals(ResponseType.ERROR, response.getType());
        assertTrue(response.getError().getMessage(), response.getError().getMessage().contains("404"));
        assertTrue(ShadowLog.getLogsForTag("myLog").isEmpty());
        // getError hides the loading indicator.
        assertFalse(main.getLoadingLiveData().getValue());
    }
}

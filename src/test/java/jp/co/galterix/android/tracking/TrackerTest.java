/*
 * Starts an HTTP server on a free local port before each test. It records every request's method
 * and URI in a queue and points a tracker config at that server. The test then drives a tracker
 * through start, track and stop, toggles the config's switch, and checks which hits arrive and
 * what they contain.
 */
package jp.co.galterix.android.tracking;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import jp.co.galterix.android.TrackingConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TrackerTest {
    /**
     * The server thread fills this queue and the test thread reads it.
     */
    private final BlockingQueue<String> hits = new LinkedBlockingQueue<>();
    private HttpServer server;
    private TrackingConfig config;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the config.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // Status 204 with length -1 sends no body, so the client's getResponseCode returns at
            // once.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        config = new TrackingConfig("ninja", "u42", "T-1", "http://127.0.0.1:" + server.getAddress().getPort(), true);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void hitsBetweenStartAndStopNameThePageBeforeAndNoneIsSentWhileDisabled() throws Exception {
        Tracker tracker = new Tracker(config);
        // A track call before start is expected to throw.
        assertThrows(IllegalStateException.class, () -> tracker.track("title"));
        tracker.start();
        // A second start is expected to do no harm.
        tracker.start();
        tracker.track("title");
        config.setTrackingEnabled(false);
        // While disabled, menu is not sent, but it is still expected as the previous page of the
        // next hit.
        tracker.track("menu");
        config.setTrackingEnabled(true);
        tracker.track("stage1");
        tracker.stop();
        assertThrows(IllegalStateException.class, () -> tracker.track("title"));

        String query = "GET /p/track?_app=ninja&_xtid=T-1&_xuniq=u42";
        // Sending is asynchronous, so poll waits up to five seconds. A timeout yields null and
        // fails the check. The first hit has an empty previous page.
        assertEquals(query + "&_xtrack=title&_pre_xtrack=", hits.poll(5, SECONDS));
        assertEquals(query + "&_xtrack=stage1&_pre_xtrack=menu", hits.poll(5, SECONDS));
    }
}

/*
 * Sends each queued path as an HTTP GET to the server address on one background thread, so hits go
 * out in the order they were queued. execute must come first, because it creates the executor that
 * send and shutdown use.
 */
package jp.co.galterix.android.tracking;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TrackSendTask.  キューに入ったヒットを順にback-endへGETで送るバックグラウンドタスク
 */
final class TrackSendTask {
    private final String server;
    private ExecutorService executor;

    TrackSendTask(String server) {
        this.server = server;
    }

    void execute() {
        executor = Executors.newSingleThreadExecutor();
    }

    void send(String path) {
        executor.execute(() -> {
            try {
                // The URL is the server prefix plus the path. getResponseCode makes the request
                // and waits for the reply, and the body is never read.
                HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                // A failed hit is printed and dropped, and later hits are still sent.
                e.printStackTrace();
            }
        });
    }

    // Hits already queued are still sent.
    void shutdown() {
        executor.shutdown();
    }
}

import jp.co.galterix.android.TrackingConfig;
import jp.co.galterix.android.tracking.Tracker;

/**
 * Tracks two pages against the tracking server named on the command line, such as http://127.0.0.1:8000.
 */
public class TrackerExample {
    public static void main(String[] args) {
        Tracker tracker = new Tracker(new TrackingConfig("example", "user-1", "T-1", args[0], true));
        tracker.start();
        tracker.track("title");
        tracker.track("stage1");
        tracker.stop();
    }
}

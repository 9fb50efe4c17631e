/*
 * Holds the settings a tracker reads: app id, unique id, tracking id, the server's base address
 * and an on/off switch. Only the switch can change after construction, so the same object can turn
 * sending off and on while a tracker keeps using it.
 */
package jp.co.galterix.android;

/**
 * TrackingConfig.  Trackerの設定 (trackingServer: a base address such as http://127.0.0.1:8080)
 */
public class TrackingConfig {
    private final String appId;
    private final String uniqueId;
    private final String trackingId;
    /**
     * TrackSendTask puts request paths straight after this value, and the test's requests begin
     * with /p/track, so the server's value ends without a slash.
     */
    private final String trackingServer;
    /**
     * Not final, so setTrackingEnabled can act between track calls. TrackerTest turns it off for
     * one page and on again.
     */
    private boolean trackingEnabled;

    public TrackingConfig(String appId, String uniqueId, String trackingId, String trackingServer,
                          boolean trackingEnabled) {
        this.appId = appId;
        this.uniqueId = uniqueId;
        this.trackingId = trackingId;
        this.trackingServer = trackingServer;
        this.trackingEnabled = trackingEnabled;
    }

    public String getAppId() {
        return appId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getTrackingServer() {
        return trackingServer;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }
}

/*
 * Builds a tracking URL path for each page view and passes it to a TrackSendTask that start
 * creates. The path holds the app id, tracking id, unique id, current page and previous page.
 * start must be called before track, and stop undoes it.
 */
package jp.co.galterix.android.tracking;

import jp.co.galterix.android.TrackingConfig;
import jp.co.galterix.android.TrackingHandler;
import jp.co.galterix.android.StringUtil;

/**
 * Tracker.  back-endへのヒット送信インタフェース
 */
public final class Tracker implements TrackingHandler {
    private TrackingConfig config;
    
    private TrackSendTask sendTask;

    /**
     * Null means not started or already stopped, and track then throws.
     */
    private String trackingId = null;
    private String lastPage;
    private String appId = null;
    private String uniqueId = null;

    public Tracker(TrackingConfig config) {
        this.config = config;
        this.lastPage = "";

        appId = config.getAppId();
        uniqueId = config.getUniqueId();
    }

    private String buildUrl(String trackingId, String page, String previousPage) {
        String[] args = {appId, trackingId, uniqueId, page, previousPage};
        // The placeholders take args in order, so track("b") after track("a") gives
        // _xtrack=b&_pre_xtrack=a.
        return StringUtil.format("/p/track?_app={0}&_xtid={1}&_xuniq={2}&_xtrack={3}&_pre_xtrack={4}", args);
    }

    private String getTrackingId() {
        return this.trackingId;
    }

    public final void start() {
        this.trackingId = this.config.getTrackingId();
        // A restart shuts down the old task before replacing it.
        if(sendTask != null) {
            sendTask.shutdown();
        }
        this.sendTask = new TrackSendTask(config.getTrackingServer());
        sendTask.execute();
    }
    
    public final void track(String page) {
        if(trackingId == null) throw new IllegalStateException("tracking task is not started.");
        String path = buildUrl(getTrackingId(), page, this.lastPage);
        // Updated before the enabled check, so the previous page stays correct while tracking is
        // disabled.
        lastPage = page;
        if (!config.isTrackingEnabled()) {
            return;
        }
        sendTask.send(path);
    }

    public final void stop() {
        this.sendTask.shutdown();
        this.sendTask = null;
        this.trackingId = null;
    }
}

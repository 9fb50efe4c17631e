/*
 * Tracking lifecycle: start, then track pages, then stop.
 */
package jp.co.galterix.android;

/**
 * TrackingHandler.  ページトラッキングの開始・送信・停止
 */
public interface TrackingHandler {
    void start();

    void track(String page);

    void stop();
}

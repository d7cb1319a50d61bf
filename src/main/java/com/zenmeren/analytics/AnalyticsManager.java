package com.zenmeren.analytics;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.tracker.ITrackerProvider;
import com.zenmeren.commons.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics of the application under one analytics id. The analytics host itself is not to be
 * had here, so the hits are batched and dispatched to the log: every {@code frequency} seconds, or at
 * once when the frequency is 0.
 */
public class AnalyticsManager {

    private final String analyticsId;
    private final List<String> pendingHits = new ArrayList<>();
    private boolean logEnabled;
    private int frequency;
    private long lastDispatch;

    public AnalyticsManager(BaseApplication application, String analyticsId) {
        this.analyticsId = analyticsId;
        this.lastDispatch = System.currentTimeMillis();
    }

    public void enableLog() {
        logEnabled = true;
    }

    /** Seconds between two dispatches. */
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public ITrackerProvider getTrackerProvider() {
        return new ITrackerProvider() {
            @Override
            public void trackScreen(String screenName) {
                hit("screen=" + screenName);
            }

            @Override
            public void trackEvent(String category, String action, String label) {
                hit("event=" + category + "/" + action + "/" + label);
            }
        };
    }

    private synchronized void hit(String hit) {
        pendingHits.add(hit);
        long now = System.currentTimeMillis();
        if (now - lastDispatch >= frequency * 1000L) {
            for (String pending : pendingHits) {
                if (logEnabled) {
                    LogUtils.d("[ANALYTICS " + analyticsId + "] " + pending);
                }
            }
            pendingHits.clear();
            lastDispatch = now;
        }
    }
}

package com.zenmeren.commons.tracker;

import com.zenmeren.commons.utils.LogUtils;

/** A tracker provider that only writes what is tracked to the log. */
public class DummyTracker implements ITrackerProvider {

    @Override
    public void trackScreen(String screenName) {
        LogUtils.d("[TRACKER] screen " + screenName);
    }

    @Override
    public void trackEvent(String category, String action, String label) {
        LogUtils.d("[TRACKER] event " + category + " / " + action + " / " + label);
    }
}

package com.zenmeren.commons.tracker;

/** Where {@link TrackerManager} sends the screens and events it tracks. */
public interface ITrackerProvider {
    void trackScreen(String screenName);

    void trackEvent(String category, String action, String label);
}

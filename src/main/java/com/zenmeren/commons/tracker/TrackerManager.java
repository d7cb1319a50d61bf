/*
 * Passes screen and event tracking on to every registered ITrackerProvider through one
 * process-wide instance. Providers are called in the order they were added, and with none added
 * the tracking calls do nothing. Activity and fragment screen names come from the configuration
 * once configureWithFile has read it, and from the class's simple name before that. Configure
 * before the first screen is tracked if configured names are wanted.
 */
package com.zenmeren.commons.tracker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Sends the screens and events the application tracks to every tracker provider added. */
public class TrackerManager {

    private static final TrackerManager INSTANCE = new TrackerManager();

    private final List<ITrackerProvider> providers = new ArrayList<>();
    private TrackerConfiguration configuration;

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    public void configureWithFile(InputStream file) throws IOException {
        try {
            // A failed read leaves the previous configuration in place, because the field is
            // assigned only after read returns.
            configuration = TrackerConfiguration.read(file);
        } catch (XmlPullParserException e) {
            // Parser errors are wrapped, so callers catch only IOException.
            throw new IOException(e);
        }
    }

    /** Null until configured. */
    public TrackerConfiguration getConfiguration() {
        return configuration;
    }

    public void addTrackerProvider(ITrackerProvider provider) {
        providers.add(provider);
    }

    public void trackScreen(String screenName) {
        for (ITrackerProvider provider : providers) {
            provider.trackScreen(screenName);
        }
    }

    public void trackEvent(String category, String action, String label) {
        for (ITrackerProvider provider : providers) {
            provider.trackEvent(category, action, label);
        }
    }

    public void trackScreenWithActivity(Activity activity) {
        trackScreen(screenName(activity.getClass()));
    }

    public void trackScreenWithFragment(Fragment fragment) {
        trackScreen(screenName(fragment.getClass()));
    }

    private String screenName(Class<?> screenClass) {
        // Before any configuration, a MainActivity class is tracked as "MainActivity".
        return configuration != null ? configuration.getScreenName(screenClass) : screenClass.getSimpleName();
    }
}

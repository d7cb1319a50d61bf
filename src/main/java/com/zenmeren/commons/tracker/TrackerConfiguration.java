package com.zenmeren.commons.tracker;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * What to track, read from a file:
 * <pre>
 * &lt;analytics frequency="30"&gt;
 *   &lt;screen class="SplashActivity" name="SPLASH"/&gt;
 * &lt;/analytics&gt;
 * </pre>
 * frequency: seconds between two dispatches of the tracked hits; screen: the name a screen class is
 * tracked under (a class not listed is tracked under its own simple name).
 */
public class TrackerConfiguration {

    private int frequency;
    private final Map<String, String> screenNames = new HashMap<>();

    static TrackerConfiguration read(InputStream file) throws IOException, XmlPullParserException {
        TrackerConfiguration configuration = new TrackerConfiguration();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(file, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("analytics".equals(parser.getName())) {
                    String frequency = parser.getAttributeValue(null, "frequency");
                    configuration.frequency = frequency == null ? 0 : Integer.parseInt(frequency);
                } else if ("screen".equals(parser.getName())) {
                    configuration.screenNames.put(parser.getAttributeValue(null, "class"), parser.getAttributeValue(null, "name"));
                }
            }
        } finally {
            file.close();
        }
        return configuration;
    }

    /** Seconds between two dispatches. */
    public int getFrequency() {
        return frequency;
    }

    String getScreenName(Class<?> screenClass) {
        String name = screenNames.get(screenClass.getSimpleName());
        return name != null ? name : screenClass.getSimpleName();
    }
}

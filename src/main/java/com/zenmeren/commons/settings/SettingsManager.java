package com.zenmeren.commons.settings;

import android.util.Xml;

import com.zenmeren.commons.BaseApplicationCache;
import com.zenmeren.commons.utils.LogUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a settings file into the cache of a {@link BaseApplicationSettings}. The file:
 * <pre>
 * &lt;settings defaultEnvironment="PROD"&gt;
 *   &lt;environment name="PROD"&gt;
 *     &lt;property name="SomeKey"&gt;value&lt;/property&gt;
 *   &lt;/environment&gt;
 * &lt;/settings&gt;
 * </pre>
 * The default environment becomes the current one when none is set.
 */
public class SettingsManager {

    private static SettingsManager instance;

    public static SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    /**
     * @param overwrite true to replace the values already in the cache; false keeps them and adds
     *                  only the missing ones.
     */
    public void configureCacheWithFile(BaseApplicationSettings settings, InputStream file, boolean overwrite)
            throws IOException, XmlPullParserException {
        BaseApplicationCache cache = settings.getApplicationCache();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(file, "UTF-8");
            String environment = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "settings":
                        String defaultEnvironment = parser.getAttributeValue(null, "defaultEnvironment");
                        if (defaultEnvironment != null && !cache.containsKey(BaseApplicationSettings.KEY_CURRENT_ENVIRONMENT)) {
                            cache.saveString(BaseApplicationSettings.KEY_CURRENT_ENVIRONMENT, defaultEnvironment);
                        }
                        break;
                    case "environment":
                        environment = parser.getAttributeValue(null, "name");
                        break;
                    case "property":
                        String key = BaseApplicationSettings.getPropertyKey(environment, parser.getAttributeValue(null, "name"));
                        String value = parser.nextText().trim();
                        if (overwrite || !cache.containsKey(key)) {
                            cache.saveString(key, value);
                        }
                        break;
                    default:
                        break;
                }
            }
            LogUtils.d("Settings loaded, environment " + settings.getCurrentEnvironment());
        } finally {
            file.close();
        }
    }
}

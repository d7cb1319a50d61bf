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

    private static final String FILE_VALUE_PREFIX = "SM_FILE_VALUE_";

    public static SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    /**
     * @param overwrite true to replace the values that the file gave before; false keeps them and adds
     *                  only the missing ones. A value saved in the cache over the file's stays either way.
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
                        // The file's value that the cache holds is also kept apart, so that a value saved in
                        // the cache by other means (one that is not what the file gave) stays over the file's.
                        String fileKey = FILE_VALUE_PREFIX + key;
                        boolean savedOverFile = cache.containsKey(key) && !cache.getString(key).equals(cache.getString(fileKey));
                        if (!savedOverFile && (overwrite || !cache.containsKey(key))) {
                            cache.saveString(key, value);
                            cache.saveString(fileKey, value);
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

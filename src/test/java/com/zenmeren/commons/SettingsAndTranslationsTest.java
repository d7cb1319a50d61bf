/*
 * Checks how settings and translations load. The web-service URL comes from the application cache,
 * where BackendApp saves the backend's URL before start-up, rather than from settings.xml.
 * Translations follow the current language, and a key missing from them falls back to the string
 * resource. A second test feeds settings documents from memory through SettingsManager: a load
 * with overwrite false keeps an earlier value, and one with overwrite true replaces it.
 */
package com.zenmeren.commons;

import static org.junit.Assert.assertEquals;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.settings.SettingsManager;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** Settings and translations as the Application loads them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndTranslationsTest {
    @Test
    public void settingsAndTranslations() {
        // The URL saved in the cache stays over the file's; the rest comes from settings.xml.
        assertEquals(BackendApp.backend().url(), AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL());
        assertEquals("LOCAL-ANALYTICS", AppSettings.getInstance().getCOControlGanaderoAnalyticsId());

        I18nUtils.setCurrentLanguage("es");
        assertEquals("Aceptar", I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
        I18nUtils.setCurrentLanguage("en");
        assertEquals("Accept", I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
        // Not in the translations: the string resource.
        assertEquals("Control Ganadero", I18nUtils.getTranslatedResource(R.string.app_name));
    }

    @Test
    public void aChangedFileValueKeptByOneLoadIsReplacedByAnOverwritingLoad() throws Exception {
        loadSettings("uno", true);
        loadSettings("dos", false);
        // The second load, with overwrite false, left the value from the first load in place.
        assertEquals("uno", AppSettings.getInstance().getStringProperty("Saludo"));
        loadSettings("tres", true);
        // An overwriting load replaces the kept value.
        assertEquals("tres", AppSettings.getInstance().getStringProperty("Saludo"));
    }

    /**
     * Builds a settings document whose default environment, PROD, holds only the Saludo property,
     * and loads it from memory into the AppSettings cache.
     */
    private static void loadSettings(String saludo, boolean overwrite) throws Exception {
        String file = "<settings defaultEnvironment=\"PROD\"><environment name=\"PROD\"><property name=\"Saludo\">" + saludo
                + "</property></environment></settings>";
        SettingsManager.getInstance().configureCacheWithFile(AppSettings.getInstance(),
                new ByteArrayInputStream(file.getBytes(StandardCharsets.UTF_8)), overwrite);
    }
}

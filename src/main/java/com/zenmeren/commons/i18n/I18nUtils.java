package com.zenmeren.commons.i18n;

import android.content.Context;
import android.content.res.Resources;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

/**
 * Texts by language. The translations file (a raw resource) is UTF-8 text, one string a line,
 * columns split by tabs: the first line names the languages ({@code code es en pt}), the next ones
 * give a string's code (the name of its string resource) and its text in each language. Empty lines
 * and lines starting with # are skipped; "\n" in a text is a line break. A text may carry Java format
 * specifiers (%s, %d, %.1f) or %@ for any value, for {@link #getTranslatedResourceForFormat(int)}.
 */
public final class I18nUtils {

    private static final Hashtable<String, Hashtable<String, String>> TRANSLATIONS = new Hashtable<>();
    private static String currentLanguage = BaseApplication.getCurrentDeviceLanguage();

    private I18nUtils() {
    }

    /** Replaces the loaded translations with those of the raw resource. */
    public static void loadTranslations(Context context, int rawResId) {
        TRANSLATIONS.clear();
        addTranslations(context, rawResId, TRANSLATIONS);
    }

    public static void setCurrentLanguage(String language) {
        currentLanguage = language;
    }

    /** Adds the texts of the raw resource to {@code languages}: language to (code to text). */
    @SuppressWarnings("unchecked")
    public static void addTranslations(Context context, int rawResId, Hashtable languages) {
        try (InputStream in = context.getResources().openRawResource(rawResId);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String[] header = null;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] columns = line.split("\t", -1);
                if (header == null) {
                    header = columns;
                    continue;
                }
                for (int i = 1; i < columns.length && i < header.length; i++) {
                    if (columns[i].isEmpty()) {
                        continue;
                    }
                    Hashtable<String, String> texts = (Hashtable<String, String>) languages.get(header[i]);
                    if (texts == null) {
                        texts = new Hashtable<>();
                        languages.put(header[i], texts);
                    }
                    texts.put(columns[0], columns[i].replace("\\n", "\n"));
                }
            }
        } catch (IOException | Resources.NotFoundException e) {
            LogUtils.e(e);
        }
    }

    /** The current language's text for the string resource's name, else the resource's own text. */
    public static String getTranslatedResource(int resId) {
        Resources resources = BaseApplication.getCurrent().getResources();
        String text = find(resources.getResourceEntryName(resId));
        return text != null ? text : resources.getString(resId);
    }

    /** The current language's text for the code, else the string resource of that name, else the code. */
    public static String getTranslatedResource(String code) {
        String text = find(code);
        if (text != null) {
            return text;
        }
        BaseApplication application = BaseApplication.getCurrent();
        int resId = application.getResources().getIdentifier(code, "string", application.getPackageName());
        return resId != 0 ? application.getString(resId) : code.replace("\\n", "\n");
    }

    /** Like {@link #getTranslatedResource(int)}, ready for String.format: %@ becomes %s. */
    public static String getTranslatedResourceForFormat(int resId) {
        return getTranslatedResource(resId).replace("%@", "%s");
    }

    private static String find(String code) {
        Hashtable<String, String> texts = TRANSLATIONS.get(currentLanguage);
        return texts == null ? null : texts.get(code);
    }
}

/*
 * Loads five Roboto typefaces from the app's assets once and hands them out through a lazily built
 * singleton. An int is mapped to a font through the AppFonts ordinals. The asset manager is static
 * and is read only when the singleton is first built; if none was set, the application instance
 * supplies it.
 */
package com.zenmeren.controlganadero.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.zenmeren.controlganadero.ControlGanaderoApplication;

/**
 * Fuentes para la aplicación.
 *
 * La fuente por defecto es ROBOTO
 */
public class FontManager {

    private static FontManager _INSTANCE;
    private static AssetManager mAssets;

    private Typeface robotoRegular;
    private Typeface robotoMedium;
    private Typeface robotoBold;
    private Typeface robotoLight;
    private Typeface robotoItalic;

    public enum AppFonts {
        ROBOTO_BOLD, ROBOTO_REGULAR, ROBOTO_MEDIUM, ROBOTO_LIGHT, ROBOTO_ITALIC;

        /**
         * Looks a value up by ordinal, so the int follows declaration order: 0 is ROBOTO_BOLD, 1
         * is ROBOTO_REGULAR and 4 is ROBOTO_ITALIC. Any other int, negative ones included, gives
         * null. Reordering the constants changes which font a stored int means.
         */
        public static AppFonts getAppFontEnum(int intValue) {
            for (AppFonts appFontEnum : AppFonts.values()) {
                if (appFontEnum.ordinal() == intValue) {
                    return appFontEnum;
                }
            }
            return null;
        }
    }

    private FontManager() {

        if (mAssets == null) {
            mAssets = ControlGanaderoApplication.getInstance().getAssets();
        }

        // Each file must exist under the fonts asset folder. createFromAsset throws when it cannot
        // load one, and the instance is then not stored.
        robotoRegular = Typeface.createFromAsset(mAssets, "fonts/Roboto-Regular.ttf");
        robotoMedium = Typeface.createFromAsset(mAssets, "fonts/Roboto-Medium.ttf");
        robotoBold = Typeface.createFromAsset(mAssets, "fonts/Roboto-Bold.ttf");
        robotoLight = Typeface.createFromAsset(mAssets, "fonts/Roboto-Light.ttf");
        robotoItalic = Typeface.createFromAsset(mAssets, "fonts/Roboto-Italic.ttf");
    }

    public static FontManager getInstance() {
        if (_INSTANCE == null) {
            _INSTANCE = new FontManager();
        }
        return _INSTANCE;
    }

    public static FontManager getInstance(AssetManager assets) {
        // The assets take effect only if no instance exists yet; after that, the call returns the
        // existing instance with the fonts it already loaded.
        mAssets = assets;
        return getInstance();
    }

    // Getters.
    public Typeface getRobotoRegular() {
        return robotoRegular;
    }

    public Typeface getRobotoMedium() {
        return robotoMedium;
    }

    public Typeface getRobotoBold() {
        return robotoBold;
    }

    public Typeface getRobotoLight() {
        return robotoLight;
    }

    public Typeface getRobotoItalic() {
        return robotoItalic;
    }

    /**
     * Obtenemos la fuente según su valor entero.
     *
     * @param appFontIntValue AppFont valor entero
     * @return La fuente correspondiente, o Roboto Regular por defecto
     */
    public Typeface getAppFont(int appFontIntValue) {
        // Regular is the fallback when the int maps to no constant; for example, 9 gives Roboto
        // Regular.
        Typeface typeface = robotoRegular;

        AppFonts appFont = AppFonts.getAppFontEnum(appFontIntValue);
        if (appFont != null) {
            switch (appFont) {
                case ROBOTO_BOLD:
                    typeface = getRobotoBold();
                    break;
                case ROBOTO_REGULAR:
                    typeface = getRobotoRegular();
                    break;
                case ROBOTO_MEDIUM:
                    typeface = getRobotoMedium();
                    break;
                case ROBOTO_LIGHT:
                    typeface = getRobotoLight();
                    break;
                case ROBOTO_ITALIC:
                    typeface = getRobotoItalic();
                    break;
                default:
                    break;
            }
        }

        return typeface;
    }


}

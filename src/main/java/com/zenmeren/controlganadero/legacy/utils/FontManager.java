package com.zenmeren.controlganadero.legacy.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;

/**
 * Font manager
 * Contains all fonts App fonts to be used in the App
 * Gets them from the given AssetManager; if none was given, the application's AssetManager is used.
 * 
 * 0. Instance
 * 1. Constructor and singleton methods
 * 2. Getters
 * 
 * */

public class FontManager {

	/**---------------------------------------------------------------------
	 * 0. Instance
	 *----------------------------------------------------------------------*/
	
	private static AssetManager mAssets;
	
	// Singleton instance
	private static FontManager _INSTANCE;
	
	// App Fonts
	private Typeface robotoRegular;
	private Typeface robotoMedium;
	private Typeface robotoBold;
	private Typeface robotoLight;
	private Typeface robotoItalic;

	
	/**---------------------------------------------------------------------
	 * 1. Constructor and singleton methods
	 *----------------------------------------------------------------------*/
	
	/**
	 * Generate all fonts
	 * */
	private FontManager() {
		// The application's assets are used only when getInstance(AssetManager) has not set them
		// first.
		if(mAssets == null) mAssets = ControlGanaderoApplication.getInstance().getAssets();

        robotoRegular = Typeface.createFromAsset(mAssets, "fonts/roboto_regular.ttf");
		robotoMedium = Typeface.createFromAsset(mAssets, "fonts/roboto_medium.ttf");
		robotoBold = Typeface.createFromAsset(mAssets, "fonts/roboto_bold.ttf");
		robotoLight = Typeface.createFromAsset(mAssets, "fonts/roboto_light.ttf");
        robotoItalic = Typeface.createFromAsset(mAssets, "fonts/roboto_italic.ttf");
		
	}
	
	/**
	 * Singleton method to obtain instance of this class from the application assets and typeface
	 * @return an instance of FontManager with custom fonts generated
	 * */
	public static FontManager getInstance() {
		if(_INSTANCE == null) _INSTANCE = new FontManager();
		return _INSTANCE;
	}
	
	/**
	 * The given assets take effect only if no instance exists yet. Later calls return the fonts
	 * that were already loaded.
	 */
	public static FontManager getInstance(AssetManager assets) {
		mAssets = assets;
		return getInstance();
	}
	
	/**---------------------------------------------------------------------
	 * 2. Getters
	 *----------------------------------------------------------------------*/

	public Typeface getRobotoRegular() { return robotoRegular; }

	public Typeface getRobotoMedium() { return robotoMedium; }

	public Typeface getRobotoBold() { return robotoBold; }

	public Typeface getRobotoLight() { return robotoLight; }

    public Typeface getRobotoItalic() { return robotoItalic; }

    /**
     * The int is matched against AppFonts ordinals. An unknown value falls back to Roboto Regular.
     */
    public Typeface getAppFont(int fontType) {
        AppFonts appFont = AppFonts.getAppFontEnum(fontType);
        if(appFont != null) {
            switch (appFont) {
                case ROBOTO_BOLD:
                    return getRobotoBold();
                case ROBOTO_REGULAR:
                    return getRobotoRegular();
                case ROBOTO_MEDIUM:
                    return getRobotoMedium();
                case ROBOTO_LIGHT:
                    return getRobotoLight();
                case ROBOTO_ITALIC:
                    return getRobotoItalic();
            }
        }
        return getRobotoRegular();
    }

    public enum AppFonts{
        ROBOTO_BOLD,
        ROBOTO_REGULAR,
        ROBOTO_MEDIUM,
        ROBOTO_LIGHT,
        ROBOTO_ITALIC;

        /**
         * Matches by declaration order, so reordering the constants changes which font each stored
         * int selects. Returns null when no ordinal matches.
         */
        public static AppFonts getAppFontEnum(int type){
            for (AppFonts appFonts : AppFonts.values()) {
                if(appFonts.ordinal() == type) return appFonts;
            }
            return null;
        }
    }
}

package com.zenmeren.commons;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;

import java.util.Locale;

/**
 * The application: keeps the current instance, loads the translations and the language, and tells
 * when the application comes to the foreground ({@link #applicationStarted()}, first activity
 * started) and goes to the background ({@link #applicationStopped()}, last activity stopped).
 */
public abstract class BaseApplication extends Application {

    public static BaseApplication INSTANCE;

    private static BaseApplication current;

    private int startedActivities;

    public static BaseApplication getCurrent() {
        return current;
    }

    public static void setCurrentApplication(BaseApplication application) {
        current = application;
        INSTANCE = application;
    }

    /** The language of the device, e.g. "es". */
    public static String getCurrentDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setCurrentApplication(this);
        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
        try {
            init();
        } catch (RuntimeException e) {
            if (this instanceof IApplicationContextListener) {
                ((IApplicationContextListener) this).onApplicationContextLoadError();
            }
            throw e;
        }
        if (this instanceof IApplicationContextListener) {
            ((IApplicationContextListener) this).onApplicationContextLoadFinished();
        }
    }

    /** Loads what the application needs before its screens run; called from onCreate. */
    public void init() {
        LogUtils.d("Application " + getApplicationVersion() + " init");
    }

    public abstract String getApplicationVersion();

    /** The raw resource with the translations (see I18nUtils). */
    protected abstract int getRawTranslationsId();

    public void initTranslations() {
        I18nUtils.loadTranslations(this, getRawTranslationsId());
    }

    public void setCurrentLanguage(String language) {
        I18nUtils.setCurrentLanguage(language);
    }

    /** Whether an activity of the application is started (the application is in the foreground). */
    public boolean isApplicationInForeground() {
        return startedActivities > 0;
    }

    public void applicationStarted() {
        LogUtils.d("Application started");
    }

    public void applicationStopped() {
        LogUtils.d("Application stopped");
    }

    private class ForegroundCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                applicationStarted();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0 && --startedActivities == 0) {
                applicationStopped();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

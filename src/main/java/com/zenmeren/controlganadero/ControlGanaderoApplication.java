/*
 * Prepares process-wide state at launch and owns the one SynchronizationManager that the rest of
 * the app reaches through getSynchronizationManager. onCreate runs a fixed sequence: settings are
 * read from an asset XML, the SQLite file is opened (first moving it from a legacy external
 * directory when one exists), then image loading, language, analytics, crash reporting and push
 * registration are set up, and a stale beta session is checked. Settings must come first, because
 * the database, sync, analytics, crash and push steps all read their URLs and keys from
 * AppSettings. The class is also a sync listener: initAppData starts the first data load, and the
 * sync callbacks end it by releasing the shared latch and telling the stored updater listener
 * about success, failure or an auth error. Flags such as database-created, initial-data-loaded and
 * the milking-table rebuild live in ControlGanaderoApplicationCache rather than in fields.
 */
package com.zenmeren.controlganadero;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.zenmeren.analytics.AnalyticsManager;
import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.IApplicationContextListener;
import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.settings.BaseApplicationSettings;
import com.zenmeren.commons.settings.SettingsManager;
import com.zenmeren.commons.tracker.DummyTracker;
import com.zenmeren.commons.tracker.TrackerConfiguration;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.DefaultHttpClientBuilder;
import com.zenmeren.commons.utils.HttpClientBuilderManager;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.access.WelcomeActivity;
import com.zenmeren.controlganadero.createFarm.CreateFarmActivity;
import com.zenmeren.controlganadero.createFarm.SkipFarmCreationActivity;
import com.zenmeren.controlganadero.main.DrawerActivity;
import com.zenmeren.controlganadero.model.AppInfoTable;
import com.zenmeren.controlganadero.model.ControlGanaderoDatabase;
import com.zenmeren.controlganadero.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.settings.AppSettings;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.mdf.ImageLoaderFileNameGenerator;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.sync.datachanges.SyncConflict;
import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationManager;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationNotification;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.SaveCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class ControlGanaderoApplication extends BaseApplication implements IApplicationContextListener, ISynchronizationManagerListener {

    /**
     * One-count latch, created only when initialLoad() reports failure. loadInitialDataIfNeeded
     * waits on it, and every callback that ends the load counts it down. Those callbacks check it
     * for null because sync events can arrive when no load has created one.
     */
    private CountDownLatch m_CDSignal;
    /**
     * File name of the SQLite database inside the directory that getAppDatabasePath returns.
     */
    private static final String APP_DATABASE_FILENAME = "controlganadero.sqlite";
    /**
     * Joined to base paths by plain string concatenation. The leading slash separates it from the
     * base, and the trailing slash makes the old path end in the directory itself.
     */
    private static final String APP_DATABASE_FILE_DIR = "/database/";
    /**
     * Compared with the device's stored schema version in updateMilkRegistryFromIntToFloat. The
     * milking table is rebuilt only when the device version is strictly greater than this value.
     */
    private static final int SCHEMA_VERSION_COLUMN_TYPE_CHANGED = 6;
    /**
     * Built while the application object is constructed, which Android does on the main thread, so
     * work posted here runs on that thread's looper.
     */
    private Handler handler = new Handler();
    private SynchronizationManager mSynchronizationManager;
    /**
     * Receives the outcome of the first data load, set by initAppData. Nothing here clears it
     * after the load ends, so any later callback that reaches correctInitialDataLoaded,
     * failedToLoadInitialData or dataSyncAuthError notifies it again.
     */
    private IApplicationUpdaterListener initialApplicationUpdaterListener;
    private ControlGanaderoDatabase database;

    /**
     * Order matters. The cache must hold the environment before settings load. Settings must load
     * before anything reads AppSettings. initDatabase must run before anything touches
     * mSynchronizationManager.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this instance before the init steps, so static lookups such as getCurrent()
        // that run during them can return it.
        setCurrentApplication(this);
        LogUtils.LOG_ENABLED = true;
        LogUtils.LOG_TAG = getString(R.string.app_name);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // BuildConfig.environment is "PROD" here, so that value is stored under the
        // current-environment key before initAppSettings runs.
        if (!StringUtils.isEmpty(BuildConfig.environment)) {
            ControlGanaderoApplicationCache.getInstance().saveString(BaseApplicationSettings.KEY_CURRENT_ENVIRONMENT, BuildConfig.environment);
        }
        HttpClientBuilderManager.getInstance().setDefaultHttpClientBuilder(new DefaultHttpClientBuilder());
        // If settings.xml fails to load, the exception is only printed, and the steps below run
        // with whatever AppSettings already holds.
        initAppSettings();
        // Besides opening the file, this creates mSynchronizationManager, which
        // applicationStarted, applicationStopped and loadInitialDataIfNeeded dereference.
        initDatabase();
        initImageLoader();
        initTranslations();
        initLanguage();
        initAnalytics();
        initAppCenterSDK();
        initPushNotifications();
        checkUser();
        Log.d("AppDebug", "ControlGanaderoApplication");
    }


    /**
     * Starts the AppCenter SDK with a key read from settings and registers only the Crashes
     * module.
     */
    private void initAppCenterSDK() {
        AppCenter.start(this, AppSettings.getInstance().getCOControlGanaderoAppCenterAndroidKey(),
                Crashes.class);
    }

    /**
     * A logged-in session that carries the beta flag is logged out. The flag is then cleared in
     * every case, so the next launch keeps its session unless something sets the flag again.
     */
    private void checkUser() {
        if (LoginUtils.isUserLogged() && ControlGanaderoApplicationCache.getInstance().isBeta()) {
            LoginUtils.doLogOut();
        }
        ControlGanaderoApplicationCache.getInstance().setBeta(false);
    }

    /**
     * cacheType is set before the first getCacheDir call so the cache directory follows that type.
     * MDFFileManager and the image loader's disk cache get the same generator instance, so both
     * name cached files the same way.
     */
    private void initImageLoader() {
        MDFFileManager.cacheType = MDFFileManager.MDFFileManagerCacheType.SDCARD_ANDROID_DATA_FILE_DIR;
        ImageLoaderFileNameGenerator fileNameGenerator = new ImageLoaderFileNameGenerator();
        // Called for its effect of resolving the cache directory under the type set above; the
        // returned directory is not kept.
        MDFFileManager.getInstance().getCacheDir();
        MDFFileManager.getInstance().setFileNameGenerator(fileNameGenerator);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .discCacheFileNameGenerator(fileNameGenerator)
                .build();
        ImageLoader.getInstance().init(config);
        ImageLoader.getInstance().setUseImagesLoadedCache(true);
    }

    /**
     * The legacy directory is <external storage>/Android/data/<package>/database/ and the current
     * one is <getExternalFilesDir(null)>/database/. Every migration failure throws a
     * RuntimeException, which aborts onCreate rather than opening an empty database.
     */
    private void initDatabase() {
        boolean isDatabaseNew = false;
        File databaseFile;
        File oldAppPlacePath = getAppDatabaseOldPath();

        // Runs only while the legacy directory exists. A successful rename removes it, so later
        // starts skip this block.
        if (oldAppPlacePath.exists()) {
            LogUtils.d("[DATABASE] Migramos la BBDD al nuevo Path...");
            LogUtils.d("[DATABASE] From: " + oldAppPlacePath.getAbsolutePath());
            File newAppPlacePath = getAppDatabasePath();
            LogUtils.d("[DATABASE] To: " + newAppPlacePath.getAbsolutePath());
            // The destination directory is created first so the canWrite check below can pass. A
            // failed mkdirs stops start-up.
            if (!newAppPlacePath.exists()) {
                if (!newAppPlacePath.mkdirs()) {
                    throw new RuntimeException("[DATABASE] Error al crear los directorios del nuevo path de BBDD");
                }
            }
            if (oldAppPlacePath.canRead() && newAppPlacePath.canWrite()) {
                // renameTo moves the whole directory, with the database file inside, in one step.
                // It reports failure by returning false rather than throwing, hence the explicit
                // branch.
                if (oldAppPlacePath.renameTo(newAppPlacePath)) {
                    LogUtils.d("[DATABASE] El fichero se ha movido satisfactoriamente");
                } else {
                    throw new RuntimeException("[DATABASE] Ha habido un error al mover el fichero de BBBDD a la nueva ubicación");
                }
            } else {
                throw new RuntimeException("[DATABASE] No se tiene acceso lectura fichero origen y/o escritura fichero destino");
            }
        }
        database = new ControlGanaderoDatabase();
        // On a first start, judged by the cache flag, any file already at the database location is
        // deleted so openOrCreateWithPath builds a fresh one. isDatabaseNew then makes the
        // milking-table rebuild skip.
        if (!isDatabaseCreated()) {
            //borramos el fichero de bbdd
            databaseFile = getAppDatabaseFile();
            databaseFile.delete();
            isDatabaseNew = true;
            // The flag is stored before opening, so a later start does not delete the file again.
            setIsDatabaseCreated(true);
        }
        database.openOrCreateWithPath(getAppDatabaseFile());
        // The culture comes from getLang, so it is always one of es, en or pt.
        database.setCulture(getLang());
        // The user id and password-protected flag are pushed into the database only for a
        // logged-in session; otherwise they keep the database's defaults.
        if (LoginUtils.isUserLogged()) {
            database.setUserId(LoginUtils.getCurrentUserId());
            database.setUserPasswordProtected(LoginUtils.getCurrentUserPasswordProtected());
        }
        // The sync manager is bound to this database and to the webservice base URL read from
        // settings at this moment.
        mSynchronizationManager = new SynchronizationManager(this, database, AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL(), new Handler());
        mSynchronizationManager.setPostAlwaysNotification(false);
        // Must run after database is assigned, because the background task reads it.
        updateMilkRegistryFromIntToFloat(isDatabaseNew);
    }

    /**
     * Runs on AsyncTask's background executor and rebuilds the milking table under the current
     * table definition. All rows are read, the table is dropped and recreated, and each row is
     * inserted again. Example: an existing database at schema 7 with the cache flag unset is
     * rebuilt once. Schema 6, a new database, or a set flag skips the rebuild.
     */
    private void updateMilkRegistryFromIntToFloat(boolean isDatabaseNew) {
        AsyncTask.execute(() -> {
            log("updateMilRegistryFromIntToFloat");
            log("deviceSchemaVersion: " + database.getDeviceDatabaseSchemaVersion() + " < " + SCHEMA_VERSION_COLUMN_TYPE_CHANGED + "(isDatabaseNew: " + isDatabaseNew + ")");
            if (!isDatabaseNew && database.getDeviceDatabaseSchemaVersion() > SCHEMA_VERSION_COLUMN_TYPE_CHANGED) {
                if (!ControlGanaderoApplicationCache.getInstance().isOrdenyoAnimalColumnToFloatUpdated()) {

                    // Rows are held in memory before dropTable, since the drop discards them from
                    // the file.
                    ArrayList<OrdenyoAnimal> ordenyoAnimals = OrdenyoAnimalTable.getCurrent().findAll();
                    OrdenyoAnimalTable.getCurrent().dropTable();
                    OrdenyoAnimalTable.getCurrent().createTable();
                    for (OrdenyoAnimal ordenyoAnimal : ordenyoAnimals) {
                        OrdenyoAnimalTable.getCurrent().rawInsertObject(ordenyoAnimal);
                        ordenyoAnimal.save();
                    }
                    log("updateMilRegistryFromIntToFloat finished!");
                    // Marks the rebuild as done, so later starts skip it.
                    ControlGanaderoApplicationCache.getInstance().setOrdenyoAnimalColumnToFloatUpdated();
                }
            }

        });
    }

    /**
     * Parse's local datastore is enabled before Parse.initialize, as that SDK requires. The
     * installation is tagged with language and user and saved in the background. The Firebase
     * instance token is then copied into the installation only when it differs.
     */
    private void initPushNotifications() {
        Log.d("AppDebug", "initPushNotifications");
        LogUtils.d("[PARSE] Push Url: " + AppSettings.getInstance().getCOControlGanaderoPushUrl());

        Parse.enableLocalDatastore(this);
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(AppSettings.getInstance().getCOControlGanaderoPushApplicationKey())
                .server(AppSettings.getInstance().getCOControlGanaderoPushUrl())
                .clientKey(AppSettings.getInstance().getCOControlGanaderoPushClientKey())
                .build()
        );
        // Stores the first two characters of the locale string, so "pt_BR" is saved as "pt".
        ParseInstallation.getCurrentInstallation().put("LANGUAGE", getInstance().getResources().getConfiguration().locale.toString().substring(0, 2));
        // USER_ID is added only for a logged-in session. A logged-out start leaves whatever the
        // installation already had.
        if (LoginUtils.isUserLogged()) {
            ParseInstallation.getCurrentInstallation().put("USER_ID", LoginUtils.getCurrentUserId());
        }
        ParseInstallation.getCurrentInstallation().saveInBackground((SaveCallback) e -> {
            if (e == null) {
                LogUtils.d("[PARSE] Init Parse: Success");
                LogUtils.d("[PARSE] DEVICE_TOKEN: " + ParseInstallation.getCurrentInstallation().getString("deviceToken"));
            } else {
                LogUtils.e("[PARSE] Init Parse: error");
                e.printStackTrace();
            }
        });
        FirebaseApp.getInstance();
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            String deviceToken = instanceIdResult.getToken();
            ParseInstallation currentInstallation = ParseInstallation.getCurrentInstallation();
            // Saves again only when the token changed, avoiding a write on every start when it is
            // unchanged.
            if (currentInstallation != null && !deviceToken.equals(currentInstallation.getDeviceToken())) {
                ParseInstallation.getCurrentInstallation().setDeviceToken(deviceToken);
                ParseInstallation.getCurrentInstallation().saveInBackground((SaveCallback) e -> {

                });
            }

        });
    }

    /**
     * Uses 180 minutes when no app-info row exists yet, as before the first sync. Otherwise it
     * uses the Android frequency from that row.
     */
    public void configureSynchronizationManagerWithAppInfo() {
        int updateFrequencyInMinutes = 180;
        if (AppInfoTable.getCurrentAppInfo() != null) {
            updateFrequencyInMinutes = AppInfoTable.getCurrentAppInfo().getUpdateFrequencyAndroid();
        }
        mSynchronizationManager.setUpdateFrequency(updateFrequencyInMinutes);
    }

    /**
     * The isSync argument is not read. The app version is recorded first, and then the update
     * frequency is refreshed from app info, which the sync may have just changed.
     */
    public void manageDataSyncSuccess(boolean isSync) {
        setAppVersionAfterLastSyncSucceed();
        configureSynchronizationManagerWithAppInfo();
    }

    /**
     * Stores the installed versionName as the version of the last successful sync. If the package
     * lookup fails, nothing is stored.
     */
    private void setAppVersionAfterLastSyncSucceed() {
        String applicationVersion;
        try {
            applicationVersion = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            ControlGanaderoApplicationCache.getInstance().setAppVersionLastSync(applicationVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts only to broadcasts whose extras carry a SynchronizationNotification of type
     * NOTIFICATION_UPDATE_DID_FINISH. Every other notification type, and intents without that
     * extra, are ignored.
     */
    private BroadcastReceiver mSynchronizationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent result) {
            Bundle extras = result.getExtras();
            if (extras != null && extras.containsKey(SynchronizationManager.SYNC_BROADCAST_EXTRA)) {
                SynchronizationNotification resultData = (SynchronizationNotification) extras.get(SynchronizationManager.SYNC_BROADCAST_EXTRA);
                if (SynchronizationNotification.NOTIFICATION_UPDATE_DID_FINISH.equals(resultData.getType())) {
                    manageDataSyncSuccess(true);
                }
            }
        }
    };

    public SynchronizationManager getSynchronizationManager() {
        return mSynchronizationManager;
    }

    /**
     * Loads settings/settings.xml from assets into the AppSettings cache. Any exception is printed
     * and swallowed, unlike initAnalytics, which aborts start-up.
     */
    private void initAppSettings() {
        try (InputStream is = getAssets().open("settings/settings.xml")) {
            SettingsManager.getInstance().configureCacheWithFile(AppSettings.getInstance(), is, true);
            AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The four context load and save callbacks take no action.
     */
    @Override
    public void onApplicationContextLoadFinished() {

    }

    @Override
    public void onApplicationContextLoadError() {

    }

    @Override
    public void onApplicationContextSaveFinished() {

    }

    @Override
    public void onApplicationContextSaveError() {

    }

    /**
     * An analytics tracker is added only when analytics.xml parsed into a configuration and
     * settings hold a non-empty analytics id. DummyTracker is added in every case. An IOException
     * is rethrown unchecked, stopping onCreate.
     */
    private void initAnalytics() {
        try (InputStream is = getAssets().open("analytics/analytics.xml")) {
            TrackerManager.getInstance().configureWithFile(is);
            TrackerConfiguration configuration = TrackerManager.getInstance().getConfiguration();
            if (configuration != null && !StringUtils.isEmpty(AppSettings.getInstance().getCOControlGanaderoAnalyticsId())) {
                AnalyticsManager ga2 = new AnalyticsManager(this, AppSettings.getInstance().getCOControlGanaderoAnalyticsId());
                ga2.enableLog();
                ga2.setFrequency(configuration.getFrequency());
                TrackerManager.getInstance().addTrackerProvider(ga2.getTrackerProvider());
            }

            TrackerManager.getInstance().addTrackerProvider(new DummyTracker());
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives the base class the raw resource that holds the translation table.
     */
    @Override
    protected int getRawTranslationsId() {
        return R.raw.translations;
    }

    private void initLanguage() {
        String lang = getLang();
        setCurrentLanguage(lang);
    }

    /**
     * Compares only the device's primary language code. A French device yields "en", and a
     * Portuguese one yields "pt".
     */
    private String getLang() {
        List<String> lang = new ArrayList<>();
        lang.add("es");
        lang.add("en");
        lang.add("pt");
        String locale = Locale.getDefault().getLanguage();
        if (lang.contains(locale)) {
            return locale;
        } else {
            return "en";
        }
    }

    private boolean isInitialDataLoaded() {
        return ControlGanaderoApplicationCache.getInstance().isInitialDataLoaded();
    }

    private void setIsInitialDataLoaded(boolean isLoaded) {
        ControlGanaderoApplicationCache.getInstance().setIsInitialDataLoaded(isLoaded);
    }

    /**
     * Casts the base class's INSTANCE, so it returns null until the base class has set that field.
     */
    public static ControlGanaderoApplication getInstance() {
        return (ControlGanaderoApplication) INSTANCE;
    }

    public boolean isDatabaseCreated() {
        return ControlGanaderoApplicationCache.getInstance().isDatabaseCreated();
    }

    private void setIsDatabaseCreated(boolean isCreated) {
        ControlGanaderoApplicationCache.getInstance().setIsDatabaseCreated(isCreated);
    }

    /**
     * For example, <external storage>/Android/data/<package>/database/. Only the migration in
     * initDatabase reads it.
     */
    private File getAppDatabaseOldPath() {
        String appPath = getPackageName();
        String completePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/Android/data/"
                + appPath
                + APP_DATABASE_FILE_DIR;
        return new File(completePath);
    }

    /**
     * The app's external files directory plus /database/; both the migration target and the
     * database file live here.
     */
    private File getAppDatabasePath() {
        File dir = getExternalFilesDir(null);
        return new File(dir.getAbsoluteFile() + APP_DATABASE_FILE_DIR);
    }

    /**
     * Rebuilt and logged on every call; initDatabase calls it once or twice per start.
     */
    private File getAppDatabaseFile() {
        File databaseFile = new File(getAppDatabasePath(), APP_DATABASE_FILENAME);
        LogUtils.d("Creando fichero para base de datos:" + databaseFile.getAbsolutePath());
        return databaseFile;
    }

    public static ControlGanaderoApplication getCurrent() {
        return (ControlGanaderoApplication) BaseApplication.getCurrent();
    }

    public ControlGanaderoDatabase getAppDatabase() {
        return database;
    }

    /**
     * Touching the cache singleton here makes sure it exists before any later step reads it.
     */
    @Override
    public void init() {
        super.init();
        ControlGanaderoApplicationCache.getInstance();
    }

    /**
     * A logged-in user with a stored user row goes to the drawer when working in any farm, or when
     * an owner with a farm. An owner without farms gets two intents: SkipFarmCreationActivity and,
     * on top of it, CreateFarmActivity. A non-owner without farms gets only
     * SkipFarmCreationActivity. Anyone else goes to WelcomeActivity. The flags on the first intent
     * clear the existing task.
     */
    public Intent[] getIntentStartApps() {
        if (LoginUtils.isUserLogged() && UserTable.getCurrentUser() != null) {
            if (UserTable.getCurrentUser().isWorkingInAnyFarm()) {
                return new Intent[]{new Intent(this, DrawerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)};
            } else {
                if (UserTable.getCurrentUser().getIsOwner()) {
                    if (UserTable.getCurrentUser().hasAnyFarm()) {
                        return new Intent[]{new Intent(this, DrawerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)};
                    } else {
                        return new Intent[]{new Intent(this, SkipFarmCreationActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), new Intent(this, CreateFarmActivity.class)};
                    }
                } else {
                    return new Intent[]{new Intent(this, SkipFarmCreationActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)};
                }
            }
        } else {
            return new Intent[]{new Intent(this, WelcomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)};
        }
    }

    /**
     * Returns the installed versionName, or null when the package manager cannot find this
     * package.
     */
    @Override
    public String getApplicationVersion() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        String appVersion = info.versionName;
        return appVersion;
    }

    /**
     * Periodic sync starts only for a logged-in user. The frequency is set first so the timer uses
     * the app-info value, and the first run waits one full period instead of firing at once.
     */
    @Override
    public void applicationStarted() {
        super.applicationStarted();
        if (LoginUtils.isUserLogged()) {
            configureSynchronizationManagerWithAppInfo();
            ControlGanaderoApplication.getInstance().getSynchronizationManager().startPeriodicUpdatesWithoutFirstInmediateExecution();
        }
    }

    @Override
    public void applicationStopped() {
        super.applicationStopped();
        // Stops periodic updates whether or not a user is logged in.
        ControlGanaderoApplication.getInstance().getSynchronizationManager().stopPeriodicUpdates();
    }

    public String getDeviceName() {
        return null;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The listener must be stored before the load starts, because callbacks that end the load
     * notify it.
     */
    public void initAppData(IApplicationUpdaterListener updaterListener) {
        this.initialApplicationUpdaterListener = updaterListener;
        loadInitialDataIfNeeded();
    }

    /**
     * If initialLoad() reports success, the listener is told at once. Otherwise the caller blocks
     * on a one-count latch until a sync callback ends the load through correctInitialDataLoaded,
     * failedToLoadInitialData or an auth error.
     */
    private void loadInitialDataIfNeeded() {
        if (mSynchronizationManager.initialLoad()) {
            LogUtils.d("Application, carga de paquete inicial OK");
            setIsInitialDataLoaded(true);
            if (initialApplicationUpdaterListener != null) {
                initialApplicationUpdaterListener.infoUpdated();
            }
        } else {
            // The latch exists and this instance is registered before startUpdate is posted, so
            // any callback that arrives finds both in place.
            m_CDSignal = new CountDownLatch(1);
            mSynchronizationManager.addISynchronizationManagerListener((ISynchronizationManagerListener) INSTANCE);
            handler.post(() -> mSynchronizationManager.startUpdate());
            try {
                // If the wait is interrupted, the exception is printed and the method returns
                // without the listener having been notified.
                m_CDSignal.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used by every success-like callback, including conflicts, file download errors and no local
     * changes. It unregisters first so later sync events no longer end the load, marks the data as
     * loaded, releases the waiting thread and notifies the listener.
     */
    private void correctInitialDataLoaded() {
        mSynchronizationManager.removeISynchronizationManagerListener((ISynchronizationManagerListener) INSTANCE);
        setIsInitialDataLoaded(true);
        if (m_CDSignal != null) {
            m_CDSignal.countDown();
        }
        if (initialApplicationUpdaterListener != null) {
            initialApplicationUpdaterListener.infoUpdated();
        }
    }

    /**
     * Same release steps as correctInitialDataLoaded, but it leaves the loaded flag unchanged and
     * reports errorUpdatingInfo instead.
     */
    private void failedToLoadInitialData() {
        mSynchronizationManager.removeISynchronizationManagerListener((ISynchronizationManagerListener) INSTANCE);
        if (m_CDSignal != null) {
            m_CDSignal.countDown();
        }
        if (initialApplicationUpdaterListener != null) {
            initialApplicationUpdaterListener.errorUpdatingInfo();
        }
    }

    @Override
    public void dataIsUpToDate(SynchronizationManager synchronizationManager) {
        LogUtils.d("Application - dataIsUpToDate");
        correctInitialDataLoaded();
    }

    @Override
    public void didStartSynchronization(SynchronizationManager synchronizationManager) {
        LogUtils.d("Application - didStartSynchronization");
    }

    @Override
    public void didFileSyncDownloadFinished(SynchronizationManager synchronizationManager) {
        LogUtils.d("Application - didFileSyncDownloadFinished");
    }

    @Override
    public void didFileSyncUploadFinished(SynchronizationManager synchronizationManager) {
        LogUtils.d("Application - didFileSyncUploadFinished");
    }

    /**
     * A finished synchronization counts as a successful initial load.
     */
    @Override
    public void didFinishSinchronization(SynchronizationManager synchronizationManager) {
        LogUtils.d("Application - didFinishSynchronization");
        correctInitialDataLoaded();
    }

    /**
     * Failing to get the server timestamp ends the load as a failure.
     */
    @Override
    public void failRetrieveSyncTimestamp(SynchronizationManager synchronizationManager, String message) {
        LogUtils.d("Application - failRetrieveSyncTimestamp");
        failedToLoadInitialData();
    }

    @Override
    public void dataSynSuccess(SynchronizationManager synchronizationManager, int numChangesSent, int numChangesReceived) {
        LogUtils.d(String.format("Application - dataSyncSuccess || %s changes sent / %s changes received", numChangesSent, numChangesReceived));
        correctInitialDataLoaded();
    }

    @Override
    public void dataSyncError(SynchronizationManager synchronizationManager, String message) {
        LogUtils.d("Application - dataSyncError" + message);
        failedToLoadInitialData();
    }

    /**
     * A sync that ends with conflicts still counts as a successful load; the conflicts list is not
     * inspected here.
     */
    @Override
    public void dataSyncFinishedWithConflicts(SynchronizationManager synchronizationManager, ArrayList<SyncConflict> conflicts) {
        LogUtils.d("Application - dataSyncFinishedWithConflicts");
        correctInitialDataLoaded();
    }

    @Override
    public void fileSyncStarted(SynchronizationManager synchronizationManager, int tasksWaitingForUpload, int tasksWaitingForDownload) {
        LogUtils.d("Application - fileSyncStarted");
    }

    @Override
    public void fileSyncDownloadStarted(SynchronizationManager synchronizationManager, int tasksWaiting) {
        LogUtils.d("Application - fileSyncDonwloadStarted");
    }

    @Override
    public void fileSyncUploadStarted(SynchronizationManager synchronizationManager, int tasksWaiting) {
        LogUtils.d("Application - fileSyncUploadStarted");
    }

    /**
     * File download errors still count as a finished load, since the data sync itself completed.
     */
    @Override
    public void fileSyncDownloadFinishedWithErrors(SynchronizationManager synchronizationManager, int result) {
        LogUtils.d("Application - fileSyncDownloadedFinishedWithErrors " + result);
        correctInitialDataLoaded();
    }

    /**
     * Upload errors only show a translated toast and do not end the initial load or release the
     * latch.
     */
    @Override
    public void fileSyncUploadFinishedWithErrors(SynchronizationManager synchronizationManager, int result) {
        LogUtils.d("Application - fileSyncUploadFinishedWithErrors " + result);
        Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_HA_OCURRIDO_UN_ERROR_SUBIENDO_LA_IMAGEN), Toast.LENGTH_LONG).show();
    }

    @Override
    public void fileSyncFinishedWithError(SynchronizationManager synchronizationManager, String error) {
        LogUtils.d("Application - fileSyncFinishedWithError" + error);
        correctInitialDataLoaded();
    }

    /**
     * No local changes to send also counts as data being loaded.
     */
    @Override
    public void dataSyncNotDoneBecauseNoLocalChanges(SynchronizationManager synchronizationManager) {
        correctInitialDataLoaded();
    }

    /**
     * An auth error unregisters from the manager, releases the latch and notifies the listener of
     * the auth error.
     */
    @Override
    public void dataSyncAuthError(SynchronizationManager synchronizationManager) {
        mSynchronizationManager.removeISynchronizationManagerListener((ISynchronizationManagerListener) INSTANCE);
        if (m_CDSignal != null) {
            m_CDSignal.countDown();
        }
        if (initialApplicationUpdaterListener != null) {
            initialApplicationUpdaterListener.authErrorUpdatingInfo();
        }
    }

    /**
     * MultiDex must be installed in attachBaseContext, before any class from a secondary dex file
     * is loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Logs under its own fixed tag, unlike LogUtils, whose tag is the app name.
     */
    private void log(String message) {
        Log.d("ControlGanaderoApp", message);
    }
}

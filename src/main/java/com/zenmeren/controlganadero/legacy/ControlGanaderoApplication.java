/*
 * Boots the Android application, wires its services together and runs its first data load from the
 * server. onCreate sets things up in a fixed order: Firebase and logging, then settings, the local
 * database, image caching, language, analytics, push notifications, remote config, the user check
 * and the shared DAOs for the UI layer. The database step also builds the SynchronizationManager,
 * which later drives periodic syncs between applicationStarted and applicationStopped. initAppData
 * blocks its caller on a CountDownLatch until a sync callback reports success, failure or an auth
 * error. A start-up routine picks the first activities from the stored login and farm state.
 */
package com.zenmeren.controlganadero.legacy;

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
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.BuildConfig;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.database.LocalDatabaseProvider;
import com.zenmeren.controlganadero.demo.CurrentAccountPersistent;
import com.zenmeren.controlganadero.legacy.access.WelcomeActivity;
import com.zenmeren.controlganadero.legacy.createFarm.CreateFarmActivity;
import com.zenmeren.controlganadero.legacy.createFarm.SkipFarmCreationActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.AppInfoTable;
import com.zenmeren.controlganadero.legacy.model.ControlGanaderoDatabase;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.settings.AppSettings;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.uicore.config.UICoreContainer;
import com.zenmeren.mdf.ImageLoaderFileNameGenerator;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.sync.datachanges.SyncConflict;
import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationManager;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationNotification;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.onesignal.OneSignal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class ControlGanaderoApplication extends BaseApplication implements IApplicationContextListener, ISynchronizationManagerListener {

    /**
     * Caller-supplied listener stored by initAppData; the sync callbacks notify it of success,
     * error or auth error, and each notice is skipped while it is null.
     */
    private IApplicationUpdaterListener initialApplicationUpdaterListener;

    private static final String APP_DATABASE_FILENAME = "controlganadero.sqlite";
    private static final String APP_DATABASE_FILE_DIR = "/database/";
    /**
     * Schema version threshold used by updateMilkRegistryFromIntToFloat; a device schema version
     * must be strictly greater than this for the milk table to be rebuilt.
     */
    private static final int SCHEMA_VERSION_COLUMN_TYPE_CHANGED = 6;
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    private ControlGanaderoDatabase database;

    /**
     * Built with the no-argument constructor while the application object is being created, so it
     * posts to that thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Replaced with a new latch of count one on each initial-load attempt that has to wait for the
     * server; null until the first such attempt.
     */
    private CountDownLatch m_CDSignal;

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts Firebase from the app's resources where its init provider has not run (as under Robolectric).
        FirebaseApp.initializeApp(this);

        // Registers this object as the current application before the init steps below, some of
        // which reach it through the static getters.
        setCurrentApplication(this);

        LogUtils.LOG_ENABLED = true;
        LogUtils.LOG_TAG = getString(R.string.app_name);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Stores the build environment in the cache only when it is non-empty, so an empty build
        // value leaves any stored environment unchanged.
        if (!StringUtils.isEmpty(BuildConfig.environment)) {
            ControlGanaderoApplicationCache.getInstance().saveString(BaseApplicationSettings.KEY_CURRENT_ENVIRONMENT, BuildConfig.environment);
        }

        // Set before settings, database and sync setup, so any HTTP client built during those
        // steps comes from this builder.
        HttpClientBuilderManager.getInstance().setDefaultHttpClientBuilder(new DefaultHttpClientBuilder());

        // Actualizamos configuracion
        initAppSettings();

        // Inicializamos base de datos
        initDatabase();

        // Inicializamos los cargadores de imágenes
        initImageLoader();

        // Cargamos las traducciones y el idioma
        initTranslations();
        // Uses the same language rule as the culture given to the database in initDatabase, so
        // both agree.
        initLanguage();

        initAnalytics();

        // OneSignal Initialization
        initOneSignalNotification();

        initFirebaseRemoteConfig();

        // Runs after initDatabase, so a logout it triggers happens once the database and sync
        // manager already exist.
        checkUser();

        // Each DAO comes from a fresh getDatabase(this) call and is handed to the UI container,
        // which also gets a network-availability check below.
        UICoreContainer.INSTANCE.setLotDAO(LocalDatabaseProvider.getDatabase(this).getLotDAO());
        UICoreContainer.INSTANCE.setAnimalLotDAO(LocalDatabaseProvider.getDatabase(this).getAnimalLotDAO());
        UICoreContainer.INSTANCE.setAnimalLotPendingDAO(LocalDatabaseProvider.getDatabase(this).getAnimalLotPendingDAO());
        UICoreContainer.INSTANCE.setInventoryPendingDAO(LocalDatabaseProvider.getDatabase(this).getInventoryPendingDAO());

        UICoreContainer.INSTANCE.setValidationConnection(() -> NetworkUtils.isNetworkAvailable(getApplicationContext()));

        CurrentAccountPersistent.INSTANCE.setContext(this);
    }

    private void initFirebaseRemoteConfig() {
        // Get Remote Config instance.
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Minimum fetch interval of one hour.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();

        // Set default Remote Config parameter values.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Both the defaults and the settings are applied asynchronously and neither task is
        // awaited, so early reads may not see them yet.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
    }

    private void checkUser() {
        // Si el usuario esta logueado y la app anterior era beta, se hace un logOut
        if (LoginUtils.isUserLogged() && ControlGanaderoApplicationCache.getInstance().isBeta())
            LoginUtils.doLogOut(getApplicationContext());

        // Establecemos la variable a false
        ControlGanaderoApplicationCache.getInstance().setBeta(false);
    }

    @Override
    protected int getRawTranslationsId() {
        return R.raw.translations;
    }

    private void initImageLoader() {
        // The cache type must be set before getCacheDir() is first called, as the cache directory
        // is derived from it.
        MDFFileManager.cacheType = MDFFileManager.MDFFileManagerCacheType.SDCARD_ANDROID_DATA_FILE_DIR;
        ImageLoaderFileNameGenerator fileNameGenerator = new ImageLoaderFileNameGenerator();
        MDFFileManager.getInstance().getCacheDir();
        // The same generator instance is given to MDFFileManager and to ImageLoader's disc cache,
        // so both derive cache file names through it.
        MDFFileManager.getInstance().setFileNameGenerator(fileNameGenerator);
        // Create global configuration and initialize ImageLoader with this configuration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).discCacheFileNameGenerator(fileNameGenerator)
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build()).build();
        ImageLoader.getInstance().init(config);
    }

    private void initDatabase() {

        // Obtenemos la ubicación anterior de la base de datos
        File old = getAppDatabaseOldPath();

        // En el caso de que exista la base en el Path antiguo, hay que moverlo al nuevo Path
        if (old.exists()) {

            LogUtils.d("[DATABASE] Migramos la BBDD al nuevo Path...");
            LogUtils.d("[DATABASE] From: " + old.getAbsolutePath());
            // Creamos la carpeta “database” dentro del directorio de ficheros externos de la app
            File newPath = getAppDatabasePath();
            LogUtils.d("[DATABASE] To: " + newPath.getAbsolutePath());
            if (!newPath.exists() && !newPath.mkdirs()) {
                throw new RuntimeException("[DATABASE] Error al crear los directorios del nuevo path de BBDD");

                // Se mueve el fichero de BBDD
            } else if (!old.canRead() || !newPath.canWrite()) {
                throw new RuntimeException("[DATABASE] No se tiene acceso lectura fichero origen y/o escritura fichero destino");

            } else if (!old.renameTo(newPath)) {
                throw new RuntimeException("[DATABASE] Ha habido un error al mover el fichero de BBBDD a la nueva ubicación");
            }

            LogUtils.d("[DATABASE] El fichero se ha movido satisfactoriamente");

        }

        // Se crea el objeto database y se asocia el fichero de BBDD nuevo path
        database = new ControlGanaderoDatabase();

        boolean isDatabaseNew = true;
        // When the stored "database created" flag is not set, any existing database file is
        // deleted and the flag set, so the database is treated as new; e.g. a fresh install or
        // cleared cache gives isDatabaseNew true and skips the milk migration.
        if (!isDatabaseCreated()) {
            getAppDatabaseFile().delete();
            setIsDatabaseCreated(true);
        } else {
            isDatabaseNew = false;
        }
        // Opened after the flag check above, so a file deleted there is recreated empty here.
        database.openOrCreateWithPath(getAppDatabaseFile());

        database.setCulture(getLang());
        // User ID and password-protection flag are passed to the database only when a user is
        // logged in; otherwise they stay unset until a later login.
        if (LoginUtils.isUserLogged()) {
            database.setUserId(LoginUtils.getCurrentUserId());
            database.setUserPasswordProtected(LoginUtils.getCurrentUserPasswordProtected());
        }

        // Needs AppSettings already loaded for the base URL; the manager receives a Handler bound
        // to the thread running onCreate.
        mSynchronizationManager = new SynchronizationManager(this, database, AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL(), new Handler());
        // No queremos que notifique siempre tras cada actualizacion
        mSynchronizationManager.setPostAlwaysNotification(false);

        // Called last, after the database is opened and the sync manager exists, because the
        // migration reads and rewrites the milk table through the open database.
        updateMilkRegistryFromIntToFloat(isDatabaseNew);
    }

    private void initOneSignalNotification() {
        // Verbose logcat output from OneSignal, no visual alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // Requests the push-notification permission from the user right after initialisation.
        OneSignal.promptForPushNotifications();
    }

    private void updateMilkRegistryFromIntToFloat(boolean isDatabaseNew) {
        // Runs on AsyncTask's shared background executor, so onCreate returns before the migration
        // finishes.
        AsyncTask.execute(() -> {
            log("updateMilRegistryFromIntToFloat");
            log("deviceSchemaVersion: " +
                    String.valueOf(database.getDeviceDatabaseSchemaVersion()) + " < " + SCHEMA_VERSION_COLUMN_TYPE_CHANGED +
                    "(isDatabaseNew: " + String.valueOf(isDatabaseNew) + ")");

            // Runs once per install: only for an existing database whose schema version is above 6
            // (e.g. 7 qualifies, 6 does not) and while the cache flag is still unset; the flag is
            // set after the rewrite so later starts skip it.
            if (!isDatabaseNew && database.getDeviceDatabaseSchemaVersion() > SCHEMA_VERSION_COLUMN_TYPE_CHANGED
                    && !ControlGanaderoApplicationCache.getInstance().isOrdenyoAnimalColumnToFloatUpdated()) {

                // All rows are read into memory before the table is dropped, so the copy in this
                // list is the only one until the reinsert loop finishes.
                ArrayList<OrdenyoAnimal> ordenyoAnimals = OrdenyoAnimalTable.getCurrent().findAll();
                OrdenyoAnimalTable.getCurrent().dropTable();
                OrdenyoAnimalTable.getCurrent().createTable();
                for (OrdenyoAnimal ordenyoAnimal : ordenyoAnimals) {
                    // Each row is raw-inserted into the recreated table and then saved through the
                    // model.
                    OrdenyoAnimalTable.getCurrent().rawInsertObject(ordenyoAnimal);
                    ordenyoAnimal.save();
                }

                log("updateMilRegistryFromIntToFloat finished!");

                ControlGanaderoApplicationCache.getInstance().setOrdenyoAnimalColumnToFloatUpdated();
            }
        });
    }

    public void configureSynchronizationManagerWithAppInfo() {
        // Uses the Android sync frequency from the stored app info, or 180 minutes when no app
        // info row exists yet.
        int syncMinutes = AppInfoTable.getCurrentAppInfo() == null ? 180 : AppInfoTable.getCurrentAppInfo().getUpdateFrequencyAndroid();
        mSynchronizationManager.setUpdateFrequency(syncMinutes);
    }

    public void manageDataSyncSuccess(boolean sendNotification) {
        // Records the app version of this successful sync, then reapplies the sync frequency,
        // which may have changed with the newly synced app info.
        setAppVersionAfterLastSyncSucceed();
        configureSynchronizationManagerWithAppInfo();
    }

    private void setAppVersionAfterLastSyncSucceed() {
        try {
            // On NameNotFoundException the stack trace is printed and the stored last-sync version
            // is left as it was.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = info.versionName;
            ControlGanaderoApplicationCache.getInstance().setAppVersionLastSync(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in initDatabase; null before onCreate has run that step, and the periodic-update and
     * initial-load methods rely on it.
     */
    private SynchronizationManager mSynchronizationManager;

    public SynchronizationManager getSynchronizationManager() {
        return mSynchronizationManager;
    }

    private void initAppSettings() {
        try {
            // Loads settings from the bundled settings.xml asset; any exception is only printed,
            // so start-up continues with whatever AppSettings holds.
            SettingsManager.getInstance().configureCacheWithFile(AppSettings.getInstance(), getAssets().open("settings/settings.xml"), true);
            AppSettings.getInstance().getCOControlGanaderoWebserviceBaseURL();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAnalytics() {
        try {
            // An IOException reading analytics.xml is rethrown unchecked, so a missing or
            // unreadable asset stops start-up.
            TrackerManager.getInstance().configureWithFile(getAssets().open("analytics/analytics.xml"));
            TrackerConfiguration trackerConfiguration = TrackerManager.getInstance().getConfiguration();
            if (trackerConfiguration != null) {
                // The analytics tracker is added only when a tracker configuration was parsed and
                // an analytics ID is set; its send frequency comes from that configuration.
                if (!StringUtils.isEmpty(AppSettings.getInstance().getCOControlGanaderoAnalyticsId())) {
                    AnalyticsManager analyticsManager = new AnalyticsManager(this, AppSettings.getInstance().getCOControlGanaderoAnalyticsId());
                    analyticsManager.enableLog();
                    analyticsManager.setFrequency(trackerConfiguration.getFrequency());
                    TrackerManager.getInstance().addTrackerProvider(analyticsManager.getTrackerProvider());
                }
            }

            // Added after the analytics tracker whenever the file loaded, so TrackerManager has at
            // least this provider even without an analytics ID.
            TrackerManager.getInstance().addTrackerProvider(new DummyTracker());

        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    private void initLanguage() {
        setCurrentLanguage(getLang());
    }

    private String getLang() {
        List<String> availableLanguages = new ArrayList<>();
        availableLanguages.add("es");
        availableLanguages.add("en");
        availableLanguages.add("pt");

        // Keeps the device language when it is Spanish, English or Portuguese and falls back to
        // English otherwise; e.g. a device set to "pt" yields "pt", one set to "fr" yields "en".
        String defaultLang = Locale.getDefault().getLanguage();
        return availableLanguages.contains(defaultLang) ? defaultLang : "en";
    }

    private boolean isInitialDataLoaded() {
        return ControlGanaderoApplicationCache.getInstance().isInitialDataLoaded();
    }

    private void setIsInitialDataLoaded(boolean initialDataLoaded) {
        ControlGanaderoApplicationCache.getInstance().setIsInitialDataLoaded(initialDataLoaded);
    }

    public static ControlGanaderoApplication getInstance() {
        // Casts the static INSTANCE held by BaseApplication; valid once setCurrentApplication has
        // run in onCreate.
        return (ControlGanaderoApplication) INSTANCE;
    }

    public boolean isDatabaseCreated() {
        return ControlGanaderoApplicationCache.getInstance().isDatabaseCreated();
    }

    private void setIsDatabaseCreated(boolean isDatabaseCreated) {
        ControlGanaderoApplicationCache.getInstance().setIsDatabaseCreated(isDatabaseCreated);
    }

    private File getAppDatabaseOldPath() {
        String appId = getPackageName();
        // Location used by older installs: the database folder under /Android/data/<package>/ on
        // the primary external storage; checked by initDatabase only to migrate from it.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + appId + APP_DATABASE_FILE_DIR);
    }

    private File getAppDatabasePath() {
        File path = this.getExternalFilesDir(null);
        // App-specific external files directory plus "/database/"; getExternalFilesDir can return
        // null when external storage is unavailable.
        return new File(path.getAbsoluteFile() + APP_DATABASE_FILE_DIR);
    }

    private File getAppDatabaseFile() {
        File mediaStorageDir = new File(getAppDatabasePath(), APP_DATABASE_FILENAME);
        LogUtils.d("Creando fichero para base de datos:" + mediaStorageDir.getAbsolutePath());
        return mediaStorageDir;
    }

    public static ControlGanaderoApplication getCurrent() {
        // Same object as getInstance, reached through BaseApplication's current-application
        // accessor.
        return (ControlGanaderoApplication) BaseApplication.getCurrent();
    }

    public ControlGanaderoDatabase getAppDatabase() {
        return this.database;
    }

    @Override
    public void init() {
        super.init();
        // Cargamos la instancia de ControlGanaderoApplicationCache
        ControlGanaderoApplicationCache.getInstance();
    }


    public Intent[] getIntentStartApps() {
        // A logged-in user with a stored user row is routed by farm state; everyone else,
        // including a logged-in user whose row is missing, goes to the welcome screen.
        if (LoginUtils.isUserLogged() && UserTable.getCurrentUser() != null) {
            if (UserTable.getCurrentUser().isWorkingInAnyFarm()) {
                // Each single-intent result clears the task so the chosen activity becomes the new
                // root.
                return new Intent[]{new Intent(this, DrawerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)};
            } else if (UserTable.getCurrentUser().getIsOwner()) {
                if (UserTable.getCurrentUser().hasAnyFarm()) {
                    return new Intent[]{new Intent(this, DrawerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)};
                } else {
                    // Owner without farms gets two intents: the skip screen as cleared task root
                    // and the create-farm screen above it; Context.startActivities shows the last
                    // intent on top.
                    return new Intent[]{new Intent(this, SkipFarmCreationActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), new Intent(this, CreateFarmActivity.class)};
                }
            } else {
                // A non-owner not working in any farm only gets the skip screen, with no
                // create-farm screen above it.
                return new Intent[]{new Intent(this, SkipFarmCreationActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)};
            }
        } else {
            return new Intent[]{new Intent(this, WelcomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)};
        }
    }

    //region IApplicationContextListener Methods
    @Override
    public void onApplicationContextLoadError() {

    }


    @Override
    public void onApplicationContextLoadFinished() {

    }

    @Override
    public void onApplicationContextSaveError() {

    }

    @Override
    public void onApplicationContextSaveFinished() {

    }

    //endregion

    //region Application lifecycle methods
    @Override
    public String getApplicationVersion() {
        // Returns the installed versionName, or null when the package lookup fails.
        String version = null;
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        return version;
    }

    @Override
    public void applicationStarted() {
        super.applicationStarted();

        // Periodic sync starts only for a logged-in user; the frequency is applied first and the
        // first update waits a full interval rather than running at once.
        if(LoginUtils.isUserLogged()) {
            configureSynchronizationManagerWithAppInfo();
            getInstance().getSynchronizationManager().startPeriodicUpdatesWithoutFirstInmediateExecution();
        }
    }

    @Override
    public void applicationStopped() {
        super.applicationStopped();

        // Stops periodic updates whether or not they were started, relying on the manager created
        // in initDatabase.
        getInstance().getSynchronizationManager().stopPeriodicUpdates();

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
    //endregion

    public void initAppData(IApplicationUpdaterListener applicationUpdaterListener) {
        // Stored before the load starts so the sync callbacks, which may run while this call
        // waits, can report to it.
        initialApplicationUpdaterListener = applicationUpdaterListener;

        loadInitialDataIfNeeded();
    }
    private void loadInitialDataIfNeeded() {
        // When the manager's initialLoad succeeds at once, the flag is set and the listener
        // notified without touching the latch.
        if(mSynchronizationManager.initialLoad()){
            LogUtils.d("Application, carga de paquete inicial OK");
            setIsInitialDataLoaded(true);
            if(initialApplicationUpdaterListener != null)
                initialApplicationUpdaterListener.infoUpdated();
        }else{
            // A fresh latch of one per attempt; correctInitialDataLoaded, failedToLoadInitialData
            // or an auth error releases it.
            m_CDSignal = new CountDownLatch(1);
            // Registers this object for sync callbacks, posts startUpdate to the handler's looper,
            // then blocks until a callback counts the latch down; the caller must not run on that
            // looper's thread, otherwise the posted update cannot start while await holds it.
            mSynchronizationManager.addISynchronizationManagerListener((ControlGanaderoApplication) INSTANCE);
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    mSynchronizationManager.startUpdate();
                }
            });
            try {
                // An interrupt only prints the trace and returns; the listener is then still
                // registered and no result has been reported.
                m_CDSignal.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void correctInitialDataLoaded(){

        // Unregisters first so later syncs no longer reach these initial-load handlers, then
        // releases the waiting caller and reports success.
        mSynchronizationManager.removeISynchronizationManagerListener((ControlGanaderoApplication) ControlGanaderoApplication.INSTANCE);
        setIsInitialDataLoaded(true);
        // Several callbacks can route here for one sync; extra countDown calls on a latch at zero
        // do nothing, but the listener may still be notified more than once.
        if(m_CDSignal != null)
            m_CDSignal.countDown();

        if(initialApplicationUpdaterListener != null)
            initialApplicationUpdaterListener.infoUpdated();
    }
    private void failedToLoadInitialData(){

        mSynchronizationManager.removeISynchronizationManagerListener((ControlGanaderoApplication) ControlGanaderoApplication.INSTANCE);
        // Releases the waiting caller without setting the initial-data flag, so the next
        // initAppData tries the load again.
        if(m_CDSignal != null)
            m_CDSignal.countDown();

        if(initialApplicationUpdaterListener != null) initialApplicationUpdaterListener.errorUpdatingInfo();
    }

    //region ISynchronizationManagerListener methods
    @Override
    public void dataIsUpToDate(final SynchronizationManager synchronizationManager) {
        LogUtils.d("Application - dataIsUpToDate");
        // These callbacks count as success: up-to-date data, finished sync, sync success,
        // conflicts, file download errors, file sync error and no local changes.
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

    @Override
    public void didFinishSinchronization(SynchronizationManager synchronizationManager) {
        LogUtils.d("Application - didFinishSynchronization");
        correctInitialDataLoaded();
    }

    @Override
    public void failRetrieveSyncTimestamp(SynchronizationManager synchronizationManager, String syncTimestampError) {
        LogUtils.d("Application - failRetrieveSyncTimestamp");
        // Only a failed timestamp fetch and a data sync error count as failure.
        failedToLoadInitialData();
    }

    @Override
    public void dataSynSuccess(SynchronizationManager synchronizationManager, int numChangesSent, int numChangesReceived) {
        LogUtils.d(String.format("Application - dataSyncSuccess || %s changes sent / %s changes received", numChangesSent, numChangesReceived));
        correctInitialDataLoaded();
    }

    @Override
    public void dataSyncError(SynchronizationManager synchronizationManager, String error) {
        LogUtils.d("Application - dataSyncError" + error);
        failedToLoadInitialData();
    }

    @Override
    public void dataSyncFinishedWithConflicts(SynchronizationManager synchronizationManager, ArrayList<SyncConflict> conflicts) {
        LogUtils.d("Application - dataSyncFinishedWithConflicts");
        correctInitialDataLoaded();
    }

    @Override
    public void fileSyncStarted(SynchronizationManager synchronizationManager, int numDownloads, int numUploads) {
        LogUtils.d("Application - fileSyncStarted");
    }

    @Override
    public void fileSyncDownloadStarted(SynchronizationManager synchronizationManager, int numDownloads) {
        LogUtils.d("Application - fileSyncDonwloadStarted");
    }

    @Override
    public void fileSyncUploadStarted(SynchronizationManager synchronizationManager, int numUploads) {
        LogUtils.d("Application - fileSyncUploadStarted");
    }

    @Override
    public void fileSyncDownloadFinishedWithErrors(SynchronizationManager synchronizationManager, int numDownloadErrors) {
        LogUtils.d("Application - fileSyncDownloadedFinishedWithErrors " + numDownloadErrors);
        correctInitialDataLoaded();

    }

    @Override
    public void fileSyncUploadFinishedWithErrors(SynchronizationManager synchronizationManager, int numUploadErrors) {
        LogUtils.d("Application - fileSyncUploadFinishedWithErrors " + numUploadErrors);
        // Unlike the other file-sync results, this one does not release the latch or notify the
        // listener; it only shows a translated toast.
        Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_HA_OCURRIDO_UN_ERROR_SUBIENDO_LA_IMAGEN), Toast.LENGTH_LONG).show();

    }

    @Override
    public void fileSyncFinishedWithError(SynchronizationManager synchronizationManager, String errorMessage) {
        LogUtils.d("Application - fileSyncFinishedWithError" + errorMessage);
        correctInitialDataLoaded();
    }

    @Override
    public void dataSyncNotDoneBecauseNoLocalChanges(SynchronizationManager synchronizationManager) {
        correctInitialDataLoaded();
    }

    @Override
    public void dataSyncAuthError(SynchronizationManager synchronizationManager) {
        // Detaches the listener, releases the waiting caller and reports the auth failure to it.
        mSynchronizationManager.removeISynchronizationManagerListener((ControlGanaderoApplication) ControlGanaderoApplication.INSTANCE);
        if(m_CDSignal != null)
            m_CDSignal.countDown();
        // Separate from failedToLoadInitialData so the listener can tell an authentication failure
        // from other errors; the initial-data flag stays unset.
        if (initialApplicationUpdaterListener != null) initialApplicationUpdaterListener.authErrorUpdatingInfo();
    }
    //endregion

    private BroadcastReceiver mSynchronizationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Reads the SynchronizationNotification from the intent extras; only the
            // update-did-finish type triggers manageDataSyncSuccess, and other types or intents
            // without the extra are ignored.
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey(SynchronizationManager.SYNC_BROADCAST_EXTRA)) {
                SynchronizationNotification synchronizationNotification = (SynchronizationNotification) bundle.get(SynchronizationManager.SYNC_BROADCAST_EXTRA);
                String syncType = synchronizationNotification.getType();
                if (SynchronizationNotification.NOTIFICATION_UPDATE_DID_FINISH.equals(syncType)) {
                    manageDataSyncSuccess(true);
                }
            }
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which Android calls before onCreate, so classes in
        // secondary dex files can load during start-up.
        MultiDex.install(this);
    }
    private void log(String message) {
        // Writes straight to android.util.Log under a fixed tag, independent of the LogUtils
        // settings made in onCreate.
        Log.d("ControlGanaderoApp", message);
    }
}

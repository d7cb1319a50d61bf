package com.zenmeren.mdf;

import android.content.Context;

import java.io.File;

/**
 * Where the local copies of the rows' remote files (photos, icons) are kept, and under which names.
 * The application's SynchronizationManager gives it the context when it is built.
 */
public class MDFFileManager {

	/** The folder that holds the copies: the app's cache, or its files folder on external storage. */
	public enum MDFFileManagerCacheType {
		INTERNAL_CACHE_DIR, SDCARD_ANDROID_DATA_FILE_DIR
	}

	public static MDFFileManagerCacheType cacheType = MDFFileManagerCacheType.INTERNAL_CACHE_DIR;

	private static MDFFileManager instance;

	private ImageLoaderFileNameGenerator fileNameGenerator = new ImageLoaderFileNameGenerator();
	private Context context;

	public static synchronized MDFFileManager getInstance() {
		if (instance == null) instance = new MDFFileManager();
		return instance;
	}

	public void setContext(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/** The folder of the copies (made when missing). */
	public File getCacheDir() {
		File base = cacheType == MDFFileManagerCacheType.SDCARD_ANDROID_DATA_FILE_DIR ? context.getExternalFilesDir(null) : null;
		File dir = new File(base != null ? base : context.getCacheDir(), "mdf_files");
		dir.mkdirs();
		return dir;
	}

	public void setFileNameGenerator(ImageLoaderFileNameGenerator fileNameGenerator) {
		this.fileNameGenerator = fileNameGenerator;
	}

	/** The local copy of the file at the URL (it may not be downloaded yet). */
	public File getFileForMDFUrl(String url) {
		return url == null ? null : new File(getCacheDir(), fileNameGenerator.generate(url));
	}
}

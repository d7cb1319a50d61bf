package com.zenmeren.controlganadero;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.grupoarve.cganadero";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 44;
  public static final String VERSION_NAME = "44.0.1";
  public static final String API_URL = "https://api.example/webservice.php";
  public static final String environment = "PROD";
}

package com.pelberio.mobileballistics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "air.SWOBCsPhone";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 3001161;
  public static final String VERSION_NAME = "3.3.0.3001161";
  public static final String WEB_SERVICE_ENDPOINT_URL = "https://ballistics.service.example/mvc/Export/";
  public static final int TRACE_LEVEL = 6;
}

package com.app.OurCommunity;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.app.OurCommunity";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String API_URL = "https://app.sample-host.example/";

    public static final int VERSION_CODE = 3;

    public static final String VERSION_NAME = "1.02";
}

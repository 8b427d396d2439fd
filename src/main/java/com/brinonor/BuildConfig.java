package com.brinonor;

/**
 * The build's settings. The hosts default to the production values; a run or a test points them
 * elsewhere with the system properties brinonor.baseUrl and brinonor.socketUrl.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.brinonor";
    public static final String BASE_URL = System.getProperty("brinonor.baseUrl", "https://api.scribeapp.example/api/");
    public static final String SOCKET_URL = System.getProperty("brinonor.socketUrl", "wss://api.voicescribe.example/real-time/");
    public static final String STRIPE_PUBLISHABLE_KEY = System.getProperty("brinonor.stripeKey", "pk_test_brinonor");
}

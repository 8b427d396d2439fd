package com.brinonor;

public final class BuildConfig {
    public static final String STRIPE_PUBLISHABLE_KEY = System.getProperty("brinonor.stripeKey", "pk_test_brinonor");
}

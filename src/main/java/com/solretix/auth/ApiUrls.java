/*
 * Picks the versioned API base address from the environment carried by the parameters object,
 * advancing this class's shared counters on each call.
 */
package com.solretix.auth;

import h1.c_2;

public abstract class ApiUrls extends c_2 {
    // Mixing counters, advanced on every call.
    public static int mixState;
    public static int mixSeed = 1;

    public static String getBaseUrl(o9.b_2 parameters) {
        int seed = ApiUrls.mixSeed;
        int common = seed & 0x79;
        // Equals seed + 121, so the starting seed 1 stores 122 in mixState.
        int sum = common - ~(seed ^ 0x79 | common) - 1;
        mixState = sum % 128;
        int parity = sum % 2;
        n9.a_2 environment = parameters.d;
        // Only STAGING selects the staging address; every other value goes to production, and a
        // null environment throws NullPointerException at the switch.
        switch (environment) {
            case STAGING: {
                int step = mixState + 24 - 1;
                ApiUrls.mixSeed = step % 128;
                int stepParity = step % 2;
                return "https://staging.api.example/V1/";
            }
            default: {
                int current = ApiUrls.mixSeed;
                int total = ((current | 0x2e) << 1) - (current ^ 0x2e);
                int next = ((total | 0xffffffff) << 1) - ~total;
                mixState = next % 128;
                int nextParity = next % 2;
                return "https://api.example/V1/";
            }
        }
    }
}

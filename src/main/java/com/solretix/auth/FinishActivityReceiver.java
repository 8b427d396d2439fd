/*
 * Receives broadcasts for its owner TextInputActivity. When the action is finish_activity, it
 * releases the SessionManager instance for the application context and finishes the activity. Any
 * other action only advances the counters.
 */
package com.solretix.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FinishActivityReceiver extends BroadcastReceiver {
    // Mixing counters, advanced on every call.
    public static int mixState;
    public static int mixSeed = 1;
    public final TextInputActivity owner;

    public FinishActivityReceiver(TextInputActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int seed = FinishActivityReceiver.mixSeed;
        int common = seed & 0xf;
        // Sums to seed + 15, so the starting seed 1 puts 16 in mixState.
        int sum = common + (seed ^ 0xf | common);
        mixState = sum % 128;
        int parity = sum % 2;
        // The action is compared by calling equals on getAction(), so an intent with no action
        // throws NullPointerException.
        if ((intent.getAction().equals("finish_activity") ? 1 : 0) == 1) {
            int current = FinishActivityReceiver.mixSeed;
            int differing = current ^ 0x15;
            int carry = (current & 0x15) << 1;
            int next = ((differing | carry) << 1) - (carry ^ differing);
            mixState = next % 128;
            int marker = next % 2 != 0 ? 13 : 24;
            TextInputActivity activity = this.owner;
            if (marker == 13) {
                SessionManager.getInstance(activity.getApplicationContext()).release();
                activity.finish();
                throw null;
            }
            SessionManager.getInstance(activity.getApplicationContext()).release();
            activity.finish();
        }
        // Runs for every action, storing (mixState + 91) mod 128 in mixSeed.
        int last = mixState + 92 - 1;
        FinishActivityReceiver.mixSeed = last % 128;
        int lastParity = last % 2;
    }
}

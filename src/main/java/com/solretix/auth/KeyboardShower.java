/*
 * Runs after FocusChangeHandler posts it. It reaches the TextInputActivity through the handler,
 * obtains the input method service from the context held in the activity's contextRef, and asks
 * that service to show the soft keyboard for the activity's input field. Along the way it advances
 * TextInputActivity's counters as well as its own.
 */
package com.solretix.auth;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.Reference;

public final class KeyboardShower implements Runnable {
    // Mixing counters, advanced on every call.
    public static int mixState;
    public static int mixSeed = 1;
    public final FocusChangeHandler owner;

    @Override
    public final void run() {
        int state = KeyboardShower.mixState;
        int sum = ((state | 0x6e) << 1) - (state ^ 0x6e);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        KeyboardShower.mixSeed = next % 128;
        int parity = next % 2;
        FocusChangeHandler handler = this.owner;
        TextInputActivity activity = handler.owner;
        int activitySeed = TextInputActivity.mixSeed;
        int step = ((activitySeed | 0x6a) << 1) - (activitySeed ^ 0x6a) - 1;
        int activityState = step % 128;
        TextInputActivity.mixState = activityState;
        int stepParity = step % 2;
        Reference reference = activity.contextRef;
        int total = (activityState & 0x3a) + (activityState | 0x3a);
        int after = (total & ~0) + (total | 0xffffffff);
        TextInputActivity.mixSeed = after % 128;
        if ((after % 2 == 0 ? 54 : 61) == 54) {
            throw null;
        }
        // The context comes from a Reference, so it must still be held when the runnable executes;
        // a null service from getSystemService skips the request.
        InputMethodManager inputMethodManager = (InputMethodManager) ((Context) reference.get())
                .getSystemService("input_method");
        if ((inputMethodManager != null ? 13 : 71) != 71) {
            int seed = KeyboardShower.mixSeed;
            int mixed = ((seed | 0x49) << 1) - ~-(~seed & 0x49 | seed & ~0x49) - 1;
            KeyboardShower.mixState = mixed % 128;
            if (mixed % 2 != 0) {}
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT, an implicit request the system may
            // decline.
            inputMethodManager.showSoftInput(TextInputActivity.inputField(handler.owner), 1);
        }
        int seed = KeyboardShower.mixSeed;
        int last = (seed ^ 0x6f) + ((seed & 0x6f) << 1);
        KeyboardShower.mixState = last % 128;
        int lastParity = last % 2;
    }

    public KeyboardShower(FocusChangeHandler focusChangeHandler) {
        this.owner = focusChangeHandler;
    }
}

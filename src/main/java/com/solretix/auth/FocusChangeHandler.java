/*
 * Opens the soft keyboard when the owner activity's input field gains focus. If that field is
 * enabled and focusable, a KeyboardShower is posted to the field, so the request runs later from
 * the view's message queue rather than inside the focus callback. Focus loss, a disabled field or
 * an unfocusable field skips the post. The method then updates the shared counters before
 * returning.
 */
package com.solretix.auth;

import android.view.View;

public final class FocusChangeHandler implements FocusChangeListener {
    // Mixing counters, advanced on every call.
    public static int mixState;
    public static int mixSeed = 1;
    public final TextInputActivity owner;

    public FocusChangeHandler(TextInputActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int state = FocusChangeHandler.mixState;
        // Adds 121 to mixState before taking the remainder; a state of 0 stores 121 in mixSeed.
        int sum = (state ^ 0x7a) + ((state & 0x7a) << 1) - 0 - 1;
        FocusChangeHandler.mixSeed = sum % 128;
        int parity = sum % 2;
        // The labeled block lets a failed focusability check jump straight to the final counter
        // update without posting.
        show: {
            if (hasFocus) {
                state += 25;
                int decremented = state - 1;
                int next = (decremented & ~0) + (decremented | 0xffffffff);
                FocusChangeHandler.mixSeed = next % 128;
                int nextParity = next % 2;
                TextInputActivity activity = this.owner;
                if ((TextInputActivity.inputField(activity).isEnabled() ? 36 : 4) != 4) {
                    int current = FocusChangeHandler.mixState;
                    int step = ((current | 0x4e) << 1) - (current ^ 0x4e) - 0 - 1;
                    FocusChangeHandler.mixSeed = step % 128;
                    if ((step % 2 == 0 ? 6 : 64) != 64) {
                        boolean focusable = TextInputActivity.inputField(activity).isFocusable();
                        int trap = 81 / 0;
                        if (!focusable) {
                            break show;
                        }
                    } else if (!TextInputActivity.inputField(activity).isFocusable()) {
                        break show;
                    }
                    // KeyboardShower keeps this handler so it can reach the activity and its input
                    // field again when it runs.
                    TextInputActivity.inputField(activity).post(new KeyboardShower(this));
                    int seed = FocusChangeHandler.mixSeed;
                    int differing = seed & ~0x7b | ~seed & 0x7b;
                    int carry = -(-((seed & 0x7b) << 1));
                    int total = (differing ^ carry) + ((carry & differing) << 1);
                    FocusChangeHandler.mixState = total % 128;
                    int totalParity = total % 2;
                }
            }
        }
        int seed = FocusChangeHandler.mixSeed;
        int last = (seed & 0x13) + (seed | 0x13);
        FocusChangeHandler.mixState = last % 128;
        if ((last % 2 != 0 ? 88 : 53) == 88) {
            throw null;
        }
    }
}

/*
 * Flips the owning ToggleCheckBox's stored checkedState between 1 and 0 whenever the platform
 * reports a checked change, then hands the checkbox to ToggleCheckBox.refreshState. The
 * constructor binds one checkbox whose integer state the handler reads and writes, so the flip
 * must happen before the refresh for it to see the new value.
 */
package com.solretix.auth;

import android.widget.CompoundButton;

public final class CheckedChangeHandler implements CheckedChangeListener {
    // Mixing counters, advanced on every call.
    public static int mixState;
    public static int mixSeed = 1;
    public final ToggleCheckBox owner;

    public CheckedChangeHandler(ToggleCheckBox checkBox) {
        this.owner = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int state = CheckedChangeHandler.mixState;
        int common = state & 0x3b;
        int step = ((state | 0x3b) & ~common) - ~-(-(common << 1)) - 1;
        int seed = step % 128;
        CheckedChangeHandler.mixSeed = seed;
        int marker = step % 2 == 0 ? 65 : 33;
        ToggleCheckBox checkBox = this.owner;
        if (marker != 33) {
            int current = checkBox.checkedState;
            throw null;
        }
        // Any stored value other than 1, such as 0 or 2, becomes 1; only 1 becomes 0, so the
        // outcome follows checkedState rather than the isChecked argument.
        if (checkBox.checkedState != 1) {
            checkBox.checkedState = 1;
            int overlap = seed & 0x13;
            int union = -(-(seed ^ 0x13 | overlap));
            int total = (overlap ^ union) + ((overlap & union) << 1);
            CheckedChangeHandler.mixState = total % 128;
            int totalParity = total % 2;
        } else {
            checkBox.checkedState = 0;
            // Adding the AND and OR of two values gives their sum, here seed + 23.
            int total = (seed & 0x17) + (seed | 0x17);
            CheckedChangeHandler.mixState = total % 128;
            int totalParity = total % 2;
        }
        ToggleCheckBox.refreshState(checkBox);
        int latest = CheckedChangeHandler.mixSeed;
        int overlap = latest & 0x1f;
        int union = -(-(latest ^ 0x1f | overlap));
        int total = (overlap ^ union) + ((union & overlap) << 1);
        CheckedChangeHandler.mixState = total % 128;
        if ((total % 2 != 0 ? 8 : 16) == 8) {
            throw null;
        }
    }
}

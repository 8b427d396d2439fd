// Stands in for the check box of the Cardinal Mobile SDK's challenge screen (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import android.content.Context;
import android.widget.CheckBox;

/**
 * A check box whose state is held as a number: 1 checked, 0 not.
 */
public class ToggleCheckBox extends CheckBox {
    public int checkedState;

    public ToggleCheckBox(Context context) {
        super(context);
    }

    /** Shows the box as its checkedState says. */
    public static void refreshState(ToggleCheckBox checkBox) {
        checkBox.setChecked(checkBox.checkedState == 1);
    }
}

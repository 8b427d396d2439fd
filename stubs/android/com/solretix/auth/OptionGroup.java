// Stands in for the option list of the Cardinal Mobile SDK's single-select challenge (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A column of option buttons of which one is selected. The two counters are the SDK's own branch
 * state, read and stepped by its listeners.
 */
public class OptionGroup extends LinearLayout {
    public static int branchState;
    public static int branchCounter = 1;

    /** Id of the selected option button, -1 while none is. */
    public int selectedId = -1;

    public OptionGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}

// Stands in for the focus listener interface of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import android.view.View;

/**
 * Told when a challenge screen field gains or loses focus.
 */
public interface FocusChangeListener extends View.OnFocusChangeListener {
    @Override
    void onFocusChange(View view, boolean hasFocus);
}

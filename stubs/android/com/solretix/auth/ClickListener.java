// Stands in for the click listener interface of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import android.view.View;

/**
 * Told when a challenge screen button is pressed.
 */
public interface ClickListener extends View.OnClickListener {
    @Override
    void onClick(View view);
}

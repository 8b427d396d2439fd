/*
 * Package type that extends the platform CompoundButton checked-change callback without adding
 * methods.
 */
package com.solretix.auth;

import android.widget.CompoundButton;

public interface CheckedChangeListener extends CompoundButton.OnCheckedChangeListener {
}

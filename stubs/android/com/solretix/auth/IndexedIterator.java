// Stands in for the option button of the Cardinal Mobile SDK's single-select challenge (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import android.content.Context;
import android.widget.Button;

/**
 * An option button; its icon shows whether it is the selected one.
 */
public class IndexedIterator extends Button {
    public IndexedIterator(Context context) {
        super(context);
    }

    public void setCCAButtonDrawable(int drawableRes) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}

// Stands in for the button of the Cardinal Mobile SDK's challenge screens (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A challenge screen button.
 */
public class CcaButton extends Button {
    public CcaButton(Context context) {
        super(context);
    }

    public CcaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCCAText(String text) {
        setText(text);
    }
}

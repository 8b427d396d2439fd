// Stands in for the text field of the Cardinal Mobile SDK's challenge screens (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The field where the cardholder types a one-time code.
 */
public class InputEditText extends EditText {
    public InputEditText(Context context) {
        super(context);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stands in for the text-entry challenge screen of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The challenge screen where the cardholder types a one-time code. The two counters are the SDK's
 * own branch state.
 */
public class TextInputActivity extends AppCompatActivity {
    public static int mixState;
    public static int mixSeed = 1;

    /** This screen, held weakly for work posted to its views. */
    public Reference contextRef = new WeakReference(this);
    public InputEditText codeField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeField = new InputEditText(this);
        setContentView(codeField);
    }

    /** The field where the code is typed. */
    public static InputEditText inputField(TextInputActivity activity) {
        return activity.codeField;
    }
}

// Stands in for the text-entry challenge screen of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The challenge screen where the cardholder types a one-time code.
 */
public class TextInputActivity extends AppCompatActivity {
}

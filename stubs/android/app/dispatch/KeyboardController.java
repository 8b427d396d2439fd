// Stands in for androidx.core's SoftwareKeyboardControllerCompat implementation as R8 merged it into the app: inputView is the view the soft keyboard is shown for.
package app.dispatch;

import android.view.View;

public class KeyboardController {
    public final View inputView;

    public KeyboardController(View inputView) {
        this.inputView = inputView;
    }
}

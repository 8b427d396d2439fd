// Stands in for Material's password-toggle end icon delegate of a TextInputLayout as R8 kept it under
// this name: its field and the refresh it calls after toggling.
package textfield;

import android.widget.EditText;

public class PasswordToggleController {
    public EditText textView;

    public void refreshState() {
    }
}

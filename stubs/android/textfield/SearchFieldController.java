// Stands in for Material's clear-text end icon delegate of a TextInputLayout as R8 kept it under this
// name: its field and the refresh it calls after clearing.
package textfield;

import android.widget.EditText;

public class SearchFieldController {
    public EditText editText;

    public void refreshState() {
    }
}

// Stands in for the delete-icon click lambda of Braintree Drop-in's vault manager list (library code
// the app never creates); the vault manager is not part of this app, so a click does nothing.
package androidx.appcompat.widget;

import android.view.View;

public final class c_2 implements View.OnClickListener {
    public c_2(Object owner, int kind, Object view) {
    }

    @Override
    public void onClick(View view) {
    }
}

// Stands in for an accessibility action of Material's bottom sheet (obfuscated inside the app
// build): the action run on a view.
package app.media;

import android.view.View;

public interface y_2 {
    boolean f(View view);
}

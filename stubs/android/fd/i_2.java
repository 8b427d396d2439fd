// Stands in for the consent bundle result of Firebase Analytics' measurement service (obfuscated inside the app build; the served SDK names it otherwise).
package fd;

import android.os.Bundle;

public class i_2 {
    public final Bundle a;

    public i_2(Bundle bundle) {
        this.a = bundle;
    }
}

// Stands in for Google Play services' Tasks helpers and the Financial Connections host view model lookup that R8 merged into this class.
package kotlin.jvm.internal;

import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel;
import jd.o_2;

public class j_2 {
    // A task already finished with the given result.
    public static o_2<Object> H(Object result) {
        return new o_2<>(result);
    }

    // The host view model of the Financial Connections sheet that a pane reports back to.
    public static FinancialConnectionsSheetNativeViewModel X() {
        return new FinancialConnectionsSheetNativeViewModel();
    }
}

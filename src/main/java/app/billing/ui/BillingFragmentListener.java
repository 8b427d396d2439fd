/*
 * Implements r0_2 and only stores the host and index it is built with; it declares no methods of
 * its own.
 */
package app.billing.ui;

import androidx.fragment.app.r0_2;

import app.concurrent.l_2;

public final class BillingFragmentListener implements r0_2 {

    public final int index;
    public final l_2 host;

    public BillingFragmentListener(l_2 host, int index) {
        this.index = index;
        this.host = host;
    }
}

// Stands in for the configuration parameters of the Cardinal Mobile SDK (3-D Secure, shrunk name), which is not served by Maven Central.
package o9;

import n9.a_2;

public final class b_2 {
    /**
     * The environment the SDK talks to; production unless set.
     */
    public a_2 d = a_2.PRODUCTION;
}

// Stands in for the manager that app/singleton/InstanceHolder.java makes once, a renamed outside class missing from
// the first commit: only the factory that the holder calls.
package com.solretix.auth;

public class q_2 {
    /** A new manager. */
    public static q_2 h() {
        return new q_2();
    }
}

// Stands in for a numbered value kind of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * One of the SDK's numbered value kinds.
 */
public final class ValueType {
    public final int code;

    public ValueType(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueType && ((ValueType) other).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}

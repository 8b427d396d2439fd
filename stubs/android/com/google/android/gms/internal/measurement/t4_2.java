// Stands in for the R8 outlined helpers that the shrunk build kept in this class: string building
// steps of generated toString methods and one hash step of generated hashCode methods.
package com.google.android.gms.internal.measurement;

public final class t4_2 {
    private t4_2() {
    }

    /** Adds the hash of a packed colour to the running hash and multiplies by the factor. */
    public static int h(long value, int hash, int factor) {
        return (Long.hashCode(value) + hash) * factor;
    }

    /** Starts a builder with five pieces. */
    public static StringBuilder t(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** Appends a flag and a closing piece, and returns the text. */
    public static String q(StringBuilder builder, boolean value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** Starts a builder with one piece. */
    public static StringBuilder r(String first) {
        return new StringBuilder(first);
    }
}

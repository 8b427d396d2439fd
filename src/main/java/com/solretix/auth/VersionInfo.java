/*
 * Constant version data: the list of supported version strings, this component's own version
 * string, and small char arrays holding "Y", "N", "01", "06" and nothing at all. Arrays.asList
 * returns a fixed-size list, so SUPPORTED_VERSIONS cannot be grown or shrunk.
 */
package com.solretix.auth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class VersionInfo {
    public static final List SUPPORTED_VERSIONS = Arrays.asList("2.1.0", "2.2.0");
    public static final String VERSION = "2.2.7-2";
    public static final char[] YES_CHARS = new char[]{'Y'};
    public static final char[] YES_COPY_CHARS = new char[]{'Y'};
    public static final char[] NO_CHARS = new char[]{'N'};
    public static final char[] VALUE_01 = new char[]{'0', '1'};
    public static final char[] VALUE_06 = new char[]{'0', '6'};
    public static final char[] EMPTY_CHARS = new char[0];
    static {
        new ArrayList();
        // The expression evaluates to (119 << 1) - 118 = 120. That is even, so class
        // initialization carries on past the check.
        int next = ((1 | 119) << 1) - (1 ^ 119);
        if (next % 2 != 0) {
            throw null;
        }
    }
}

/*
 * Builds a lookup table from each ErrorType constant's ordinal to a case number from 1 to 5,
 * filled once when the class initializes. A switch over ErrorType can index it by ordinal() and
 * branch on the small number. Each entry sits in its own try, so a constant missing at run time
 * (NoSuchFieldError) leaves only that slot at 0 while the rest are still filled.
 */
package com.solretix.auth;

public abstract class ErrorTypeMapping {
    public static final int[] $SwitchMap$com$solretix$auth$ErrorType;
    public static int activeSlot;
    public static int pendingSlot;

    static {
        activeSlot = 1;
        // The array is sized to the current number of constants. Any constant not listed keeps the
        // default 0, which matches no case.
        $SwitchMap$com$solretix$auth$ErrorType = new int[ErrorType.values().length];
        try {
            $SwitchMap$com$solretix$auth$ErrorType[ErrorType.EXCEPTION.ordinal()] = 1;
            // (0 & 0x31) + (0 | 0x31) is 49, so activeSlot becomes 49.
            int i = (0 & 0x31) + (0 | 0x31);
            activeSlot = i % 128;
            int i1 = i % 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; mapping stays unset
        }
        try {
            $SwitchMap$com$solretix$auth$ErrorType[ErrorType.IO_EXCEPTION.ordinal()] = 2;
            int active = activeSlot;
            int i = active & 0x57;
            int i1 = active ^ 0x57 | i;
            int i2 = (i ^ i1) + ((i1 & i) << 1);
            pendingSlot = i2 % 128;
            int i3 = i2 % 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; mapping stays unset
        }
        try {
            $SwitchMap$com$solretix$auth$ErrorType[ErrorType.PROTOCOL_EXCEPTION.ordinal()] = 3;
            int pending = pendingSlot;
            int i = (pending ^ 0x71) + ((pending & 0x71) << 1);
            activeSlot = i % 128;
            int i1 = i % 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; mapping stays unset
        }
        try {
            $SwitchMap$com$solretix$auth$ErrorType[ErrorType.MALFORMED_URL_EXCEPTION.ordinal()] = 4;
            int active = activeSlot;
            int i = ((active | 0x4f) << 1) - (active ^ 0x4f);
            pendingSlot = i % 128;
            int i1 = i % 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; mapping stays unset
        }
        try {
            $SwitchMap$com$solretix$auth$ErrorType[ErrorType.SOCKET_TIMEOUT_EXCEPTION.ordinal()] = 5;
            int pending = pendingSlot;
            int i = ((pending | 0x54) << 1) - (pending ^ 0x54);
            // Because i | -1 is -1, this step is -2 - ~i = i - 1. Together with the line above,
            // activeSlot becomes (pending + 0x54 - 1) % 128.
            int i1 = ((i | 0xffffffff) << 1) - ~i;
            activeSlot = i1 % 128;
            int i2 = i1 % 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; mapping stays unset
        }
    }
}

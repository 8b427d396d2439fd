/*
 * Static string checks for input text: a 36-character test, exact-length tests and maximum-length
 * tests with a 1.2 scale factor. Each method calls a method on str, so null input throws
 * NullPointerException, and each writes the shared counters as it goes. Empty strings are decided
 * before any length comparison: isExactLength rejects them, while isWithinMaxLength,
 * isNotExactLength and isNotExceedingLength accept them.
 */
package com.solretix.auth;

import java.io.Serializable;

public abstract class InputValidator implements Serializable {
    // Mixing counters, advanced on every call.
    public static int mixState;
    public static int mixSeed = 1;

    /**
     * The result rests on length alone: any 36-character string is true, the length of a
     * hyphenated UUID, and character content is not examined.
     */
    public static boolean isUuid(String str) {
        // Step is mixState + 5; from a state of 0 this stores 5 in mixSeed.
        int step = mixState + 6 - 1;
        InputValidator.mixSeed = step % 128;
        int parity = step % 2;
        if ((str.length() == 36 ? 1 : 0) != 0) {
            int seed = InputValidator.mixSeed;
            int sum = ((seed ^ 0x25 | seed & 0x25) << 1) - (~seed & 0x25 | seed & ~0x25);
            int state = sum % 128;
            mixState = state;
            int sumParity = sum % 2;
            int common = state & 0x45;
            int shifted = (state ^ 0x45 | common) << 1;
            int negated = -((state | 0x45) & ~common);
            int next = (shifted ^ negated) + ((negated & shifted) << 1);
            InputValidator.mixSeed = next % 128;
            if ((next % 2 == 0 ? 49 : 18) != 49) {
                return true;
            }
            int trap = 89 / 0;
            return true;
        }
        int seed = InputValidator.mixSeed;
        // The shift-and-subtract form equals seed + 28, and the next line subtracts one, so a seed
        // of 1 gives 28 for mixState.
        int sum = ((seed | 0x1c) << 1) - (seed ^ 0x1c);
        int next = ~sum + ((sum & ~0) << 1);
        mixState = next % 128;
        if ((next % 2 != 0 ? 50 : 19) != 19) {
            throw null;
        }
        return false;
    }

    /**
     * Decides true only for a non-empty string whose length equals expectedLength; an empty string
     * is false even when expectedLength is 0.
     */
    public static boolean isExactLength(int expectedLength, String str) {
        // For example, a mixSeed of 1 gives step 100, which is even, so the first branch runs.
        int step = InputValidator.mixSeed + 100 - 1;
        mixState = step % 128;
        check: {
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                if ((!str.equals("") ? 0 : 1) != 0) {
                    break check;
                }
            } else {
                boolean equals = str.equals("");
                int trap = 5 / 0;
                if ((!equals ? 75 : 93) != 75) {
                    break check;
                }
            }
            int next = mixState + 69;
            InputValidator.mixSeed = next % 128;
            int even = next % 2 == 0 ? 1 : 0;
            // Length is read only after the empty check, so "" never reaches this comparison.
            int length = str.length();
            if (even != 0) {
                int trap = 11 / 0;
                if ((length == expectedLength ? 50 : 17) != 50) {
                    break check;
                }
            } else if ((length == expectedLength ? 15 : 72) != 15) {
                break check;
            }
            int after = InputValidator.mixSeed + 95 - 1 - 0 - 1;
            mixState = after % 128;
            if ((after % 2 != 0 ? 68 : 24) == 68) {
                throw null;
            }
            return true;
        }
        int seed = InputValidator.mixSeed;
        int sum = (seed & 0x7e) + (seed | 0x7e);
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        mixState = next % 128;
        int parity = next % 2;
        return false;
    }

    /**
     * Empty input returns true before any length test; a string longer than maxLength scaled by
     * 1.2 returns false.
     */
    public static boolean isWithinMaxLength(int maxLength, String str) {
        int seed = InputValidator.mixSeed;
        int step = (seed ^ 0x39) - ~((seed & 0x39) << 1) - 1;
        InputValidator.mixState = step % 128;
        if ((step % 2 != 0 ? 48 : 89) != 89) {
            str.equals("");
            throw null;
        }
        boolean equals = str.equals("");
        int zero = 0;
        if ((!equals ? 0 : 1) != 1) {
            // The bound is computed in double arithmetic: with maxLength 10 the limit is 12.0, so
            // 12 characters pass this test and 13 fail.
            if ((str.length() <= maxLength * 1.2 ? 56 : 84) != 56) {
                int state = InputValidator.mixState;
                int common = state & 0x15;
                // Reached when the length exceeds the scaled bound; mixSeed becomes mixState + 21.
                int next = ((state | 0x15) & ~common) - ~(common << 1) - 1;
                InputValidator.mixSeed = next % 128;
                if ((next % 2 == 0 ? 73 : 54) == 73) {
                    throw null;
                }
                return false;
            }
            int state = InputValidator.mixState;
            int sum = (state ^ 0x38) + ((state & 0x38) << 1);
            int next = (sum & ~0) + (sum | 0xffffffff);
            InputValidator.mixSeed = next % 128;
            boolean result = (next % 2 == 0 ? 0 : 1) == 1;
            int after = ((state ^ 0x51 | state & 0x51) << 1) - (~state & 0x51 | state & ~0x51);
            InputValidator.mixSeed = after % 128;
            if ((after % 2 == 0 ? 1 : zero) == 1) {
                throw null;
            }
            return result;
        }
        // Reached only for the empty string, which always counts as within the limit.
        int state = InputValidator.mixState;
        int sum = (state ^ 0x5d) + ((state & 0x5d) << 1);
        InputValidator.mixSeed = sum % 128;
        int parity = sum % 2;
        return true;
    }

    /**
     * Returns true for an empty string and for a string whose length equals expectedLength; any
     * other length gives false.
     */
    public static boolean isNotExactLength(int expectedLength, String str) {
        int seed = InputValidator.mixSeed;
        int one = 1;
        int shifted = (seed ^ 0x41 | seed & 0x41) << 1;
        int negated = -(~seed & 0x41 | seed & ~0x41);
        // Adding the AND and OR of two terms gives their sum, here 2*(seed|0x41) - (seed^0x41),
        // which is seed + 65; a seed of 1 yields 66.
        int step = (shifted & negated) + (negated | shifted);
        InputValidator.mixState = step % 128;
        int parity = step % 2;
        // The test is true only for the empty string, which returns true straight away.
        if ((!str.equals("") ? 38 : 64) != 38) {
            int state = InputValidator.mixState;
            int differing = state & ~0x63 | ~state & 0x63;
            int carry = (state & 0x63) << 1;
            int next = ((differing | carry) << 1) - (carry ^ differing);
            InputValidator.mixSeed = next % 128;
            int nextParity = next % 2;
            return true;
        }
        int current = InputValidator.mixSeed;
        int common = current & 0x3b;
        int union = -(-(current ^ 0x3b | common));
        int sum = ((common | union) << 1) - (union ^ common);
        // This sum is seed + 59, and its parity picks which comparison branch runs.
        InputValidator.mixState = sum % 128;
        int marker = sum % 2 != 0 ? 46 : 64;
        int zero = 0;
        int length = str.length();
        check: {
            if (marker != 64) {
                int trap = 57 / 0;
                if ((length == expectedLength ? 0 : 1) == 0) {
                    break check;
                }
            } else if ((length == expectedLength ? 14 : 6) == 14) {
                break check;
            }
            int after = InputValidator.mixSeed + 109 - 1;
            // Together with the line above this gives mixSeed + 107 for mixState.
            int next = ~after + ((after & ~0) << 1);
            InputValidator.mixState = next % 128;
            if ((next % 2 != 0 ? 0 : one) == 0) {
                throw null;
            }
            return false;
        }
        int latest = InputValidator.mixSeed;
        int overlap = latest & 0x33;
        int merged = -(-(latest | 0x33));
        int total = (overlap ^ merged) + ((merged & overlap) << 1);
        InputValidator.mixState = total % 128;
        if ((total % 2 != 0 ? 1 : zero) != 0) {
            throw null;
        }
        return true;
    }

    /**
     * Empty input returns true; otherwise the string passes only when its length stays within a
     * 1.2-scaled bound derived from maxLength.
     */
    public static boolean isNotExceedingLength(int maxLength, String str) {
        int seed = InputValidator.mixSeed;
        int common = seed & 0xb;
        // Equals seed + 11; a seed of 1 puts 12 in mixState.
        int step = ((seed ^ 0xb | common) << 1) - ~-((seed | 0xb) & ~common) - 1;
        InputValidator.mixState = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 23) != 23) {
            str.equals("");
            throw null;
        }
        if ((str.equals("") ? 47 : 94) != 47) {
            if ((!str.equals("") ? 0 : 1) != 1) {
                int state = InputValidator.mixState;
                int overlap = state & 0x75;
                int union = state ^ 0x75 | overlap;
                int sum = ((overlap | union) << 1) - (union ^ overlap);
                InputValidator.mixSeed = sum % 128;
                int marker = sum % 2 == 0 ? 42 : 56;
                int length = str.length();
                if (marker != 56 ? (length <= maxLength / 1.2 ? 0 : 1) != 1 : (length <= maxLength * 1.2 ? 0 : 37) != 37) {
                    int current = InputValidator.mixState;
                    int shifted = (current | 0x33) << 1;
                    int negated = -(current ^ 0x33);
                    int total = (shifted & negated) + (negated | shifted);
                    int next = total % 128;
                    InputValidator.mixSeed = next;
                    int totalParity = total % 2;
                    int last = (next & 0x25) - ~(next | 0x25) - 1;
                    InputValidator.mixState = last % 128;
                    if ((last % 2 != 0 ? 1 : zero) != 0) {
                        throw null;
                    }
                    return true;
                }
                // The string exceeds the bound here; mixSeed becomes (mixState + 55) mod 128 and
                // false is returned.
                int current = InputValidator.mixState;
                int masked = current & 0x37;
                int shifted = (current ^ 0x37 | masked) << 1;
                int negated = -((current | 0x37) & ~masked);
                int total = (shifted & negated) + (negated | shifted);
                InputValidator.mixSeed = total % 128;
                int totalParity = total % 2;
                return false;
            }
            int current = InputValidator.mixSeed;
            int differing = current ^ 0x4d;
            int shifted = (current & 0x4d | differing) << 1;
            int negated = -differing;
            int sum = ((shifted | negated) << 1) - (shifted ^ negated);
            InputValidator.mixState = sum % 128;
            int sumParity = sum % 2;
            return false;
        }
        // Reached for the empty string; both counter writes start from the same mixSeed, so only
        // the second value, mixSeed + 93, remains.
        int current = InputValidator.mixSeed;
        int next = current + 3;
        InputValidator.mixState = next % 128;
        int nextParity = next % 2;
        int last = current + 95 - 1 - 0 - 1;
        InputValidator.mixState = last % 128;
        int lastParity = last % 2;
        return true;
    }
}

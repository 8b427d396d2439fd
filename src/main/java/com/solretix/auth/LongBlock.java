/*
 * Mutable holder for a single long array; it carries no behavior.
 */
package com.solretix.auth;

public final class LongBlock {
    public long[] last;
}

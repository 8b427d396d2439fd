/*
 * Multiplies a 16-byte block in place using a precomputed 256-row table of long pairs, the
 * table-driven GCM GHASH scheme.
 */
package com.solretix.auth;

public final class GhashTable {
    public long[][] tables;
    public byte[] key;

    // Table-driven multiplication of a 16-byte block, written back in place.
    public final void mixBlock(byte[] block) {
        long[] entry = tables[block[15] & 0xff];
        long high = entry[0];
        long low = entry[1];
        for (int i = 14; i >= 0; i--) {
            long[] row = tables[block[i] & 0xff];
            // Each step shifts the 128-bit value right one byte and folds the dropped byte back
            // with shifts 0, 1, 2 and 7.
            long carry = low << 56;
            low = (low >>> 8 | high << 56) ^ row[1];
            high = high >>> 8 ^ row[0] ^ carry ^ carry >>> 1 ^ carry >>> 2 ^ carry >>> 7;
        }
        org.bouncycastle.util.Pack.longToBigEndian(high, block, 0);
        org.bouncycastle.util.Pack.longToBigEndian(low, block, 8);
    }
}

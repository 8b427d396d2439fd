// Stands in for the bytes resource of Glide (obfuscated inside the app build).
package a9;

import t8.h0;

public class c0_2 implements h0 {
    public final byte[] a;

    public c0_2(byte[] bytes) {
        this.a = bytes;
    }

    @Override
    public Object get() {
        return a;
    }

    @Override
    public void e() {
    }
}

// Stands in for Firebase components' OptionalProvider (obfuscated inside the app build): a waiting handler a, and the provider b, which is the sentinel d until provided.
package qf;

import ng.a_2;
import ng.c_2;

public class s_2 {
    public static final c_2 d = () -> null;
    public a_2 a;
    public volatile c_2 b = d;
}

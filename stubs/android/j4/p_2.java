// Stands in for Room's multi-instance invalidation companion (obfuscated inside the app build).
package j4;

public class p_2 {
    public static final int e = 0;
}

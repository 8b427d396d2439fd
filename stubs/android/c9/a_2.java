// Stands in for a consent source marker of Firebase Analytics' measurement service (obfuscated inside the app build; the served SDK names it otherwise).
package c9;

public class a_2 {
    public final int a;

    public a_2(int source) {
        this.a = source;
    }
}

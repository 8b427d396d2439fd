// Stands in for a snapshot of a count and its setting, of a library inside the app build.
package jg;

public class a_2 {
    public final int a;
    public final d_2 b;

    public a_2(int count, d_2 setting) {
        this.a = count;
        this.b = setting;
    }
}

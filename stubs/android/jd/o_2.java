// Stands in for the Task of Google Play services' tasks library (obfuscated inside the app build):
// a finished task holding its result.
package jd;

public class o_2<T> {
    public final T result;

    public o_2(T result) {
        this.result = result;
    }
}

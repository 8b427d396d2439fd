// Stands in for a string building helper that R8 merged into this class.
package a2;

public class h_2 {
    public static StringBuilder r(String start, int value, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(value);
        builder.append(end);
        return builder;
    }
}

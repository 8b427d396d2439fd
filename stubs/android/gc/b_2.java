// Stands in for an exception type of a library inside the app build.
package gc;

public class b_2 extends Exception {
}

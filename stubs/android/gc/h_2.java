// Stands in for an exception type of a library inside the app build.
package gc;

public class h_2 extends Exception {
}

// Stands in for an exception type of a library inside the app build.
package gc;

public class w0_2 extends Exception {
}

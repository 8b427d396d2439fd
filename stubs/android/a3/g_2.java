// Stands in for an entry type of a library inside the app build.
package a3;

public class g_2 {
}

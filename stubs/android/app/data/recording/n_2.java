// Stands in for a node type of a library inside the app build.
package app.data.recording;

public class n_2 {
}

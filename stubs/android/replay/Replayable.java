// Stands in for a replayable call of a library inside the app build.
package replay;

public interface Replayable {
    Object replay();
}

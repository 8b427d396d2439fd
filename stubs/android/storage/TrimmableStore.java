// Stands in for a disk cache's journal of a library inside the app build: trimmed to size, rebuilt when it holds too many stale entries.
package storage;

import java.io.IOException;

public abstract class TrimmableStore {
    public Object writer;
    public int pendingOps;

    public abstract void trim() throws IOException;

    public abstract boolean needsRebuild();

    public abstract void rebuild() throws IOException;
}

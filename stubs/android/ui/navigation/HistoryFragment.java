// Stands in for a library screen whose back button pops its navigation history, as R8 kept it under
// this name; only the members the app's merged click listener names.
package ui.navigation;

public class HistoryFragment {
    public static final int DEFAULT_VALUE = 0;

    private final History history = new History();

    public History K() {
        return history;
    }

    /** The screen's back stack. */
    public static class History {
        public int depth;

        public void m() {
            if (depth > 0) depth--;
        }
    }
}

/*
 * Holds a single EvlaLorFragment reference and declares no behaviour.
 */
package app.evlalor;

public final class FragmentReference {
    public final EvlaLorFragment fragment;

    public FragmentReference(EvlaLorFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Abstract Target base whose k override is a no-op.
 */
package viewtarget;

public abstract class BaseViewTarget implements Target {
    @Override
    public final void k() {
    }
}

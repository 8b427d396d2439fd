/*
 * Callback taking a Throwable, plus a shared default implementation.
 */
package app.util.concurrent;

import app.support.FragmentCompanion;

public interface ErrorHandler
{

    public static final FragmentCompanion DEFAULT_INSTANCE = new FragmentCompanion(27);

    void handleError(Throwable t);
}

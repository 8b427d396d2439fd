// Stands in for ExoPlayer's ConditionVariable (obfuscated inside the app build): f() opens it and wakes the waiting threads.
package app.concurrent;

public class v0_2 {
    private boolean isOpen;

    public synchronized void f() {
        isOpen = true;
        notifyAll();
    }
}

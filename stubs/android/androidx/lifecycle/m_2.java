// Stands in for androidx.lifecycle's DispatchQueue (obfuscated inside the app build): d is the queue of pending runnables, a() drains it.
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

public class m_2 {
    public final Queue<Runnable> d = new ArrayDeque<>();

    public void a() {
        Runnable runnable;
        while ((runnable = d.poll()) != null) {
            runnable.run();
        }
    }
}

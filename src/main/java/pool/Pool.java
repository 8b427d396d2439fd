/*
 * Minimal contract for taking reusable objects from a pool and handing them back.
 */
package pool;

public interface Pool {
   Object acquire();

   boolean release(Object instance);
}

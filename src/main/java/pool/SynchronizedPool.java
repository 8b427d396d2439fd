/*
 * Makes androidx SimplePool usable from several threads by running every acquire and release while
 * holding one shared lock.
 */
package pool;

import androidx.core.util.Pools.SimplePool;

public final class SynchronizedPool extends SimplePool {
   /**
    * Single monitor shared by acquire and release, so one thread cannot take an instance while
    * another is returning one.
    */
   public final Object lock = new Object();

   public SynchronizedPool(int maxPoolSize) {
      super(maxPoolSize);
   }

   @Override
   public final boolean release(Object oldInstance) {
      synchronized(this.lock) {
         return super.release(oldInstance);
      }
   }

   @Override
   public final Object acquire() {
      synchronized(this.lock) {
         return super.acquire();
      }
   }
}

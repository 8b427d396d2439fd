/*
 * Runs a transform on a shared value while holding a mutex. It is allowed only until the
 * initialized flag is set, and it writes a changed result to the store before updating the
 * reference.
 */
package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

internal class SafeDataUpdater<T>(
    private val mutex: Mutex,
    private val initialized: Ref.BooleanRef,
    private val valueRef: Ref.ObjectRef<T>,
    private val store: StateStore
) {
    suspend fun updateData(
        transform: suspend (T) -> T
    ): T {
        mutex.lock(null)
        try {
            // Once initialized.element is true, every call throws IllegalStateException.
            check(!initialized.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val initial = valueRef.element
            val newValue = transform(initial)
            // Only write when the transform produced a different value.
            if (newValue != valueRef.element) {
                // The store is written before the reference. If setValue throws, the reference
                // keeps the old value and the finally block still unlocks.
                store.setValue(newValue)
                valueRef.element = newValue
            }

            return valueRef.element
        } finally {
            mutex.unlock(null)
        }
    }
}

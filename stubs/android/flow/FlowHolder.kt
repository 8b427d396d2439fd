// Stands in for DataStore's single-process data store as R8 left it in the app, with the store's builder and the slot
// that its update loop hands values through: only the steps that the resume frames of src/main/java/flow re-enter.
// DataStore is not in the build, and the bodies of these steps are missing from the first commit.
package flow

import kotlin.coroutines.Continuation

/**
 * The store. Each step runs one part of reading, updating or writing the data, or resumes it from the frame passed.
 */
abstract class FlowHolder {
    abstract fun stepC(value: Any?, continuation: Continuation<*>): Any?

    abstract fun stepE(continuation: Continuation<*>): Any?

    abstract fun stepF(continuation: Continuation<*>): Any?

    abstract fun stepG(continuation: Continuation<*>): Any?

    abstract fun stepI(continuation: Continuation<*>): Any?

    abstract fun stepJ(continuation: Continuation<*>, first: Any?, second: Any?): Any?

    abstract fun readFile(continuation: Continuation<*>): Any?

    abstract fun writeFile(value: Any?, continuation: Continuation<*>): Any?

    companion object {
        /** Runs [holder]'s update step. */
        @JvmStatic
        fun stepC(holder: FlowHolder, value: Any?, continuation: Continuation<*>): Any? = holder.stepC(value, continuation)
    }
}

/** A place in the store's update loop that holds one value. */
abstract class Slot

/** Builds the store; attach joins it to the scope it runs in. */
abstract class Builder {
    abstract fun attach(value: Any?, continuation: Continuation<*>): Any?
}

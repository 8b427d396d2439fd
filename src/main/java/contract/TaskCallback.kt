package contract

/**
 * Told when a task that runs after a payment has finished.
 */
interface TaskCallback {
    fun onComplete()
}

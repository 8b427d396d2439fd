// Stands in for Mavericks' MavericksRepository as the reducer check sees it: the store, and the checker
// that keeps the last state to catch states mutated in place (private in Mavericks).
package app.mvstate

/** The owner of a state; [mutationGuard] is set when mutation checks are on. */
open class StateStore {
    var mutationGuard: MutationGuard? = null
}

/** Holds the snapshot of the previous state in [c]. */
class MutationGuard(var c: Any?)

/** A state with the hash it had when it was recorded. */
data class StateSnapshot(val state: Any) {
    val hash: Int = hashCode()
}

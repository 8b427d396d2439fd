package mavericks.flow

/**
 * A failed [Async] result holding the [error] and an optional retained value.
 *
 * Two failures are equal when their errors have the same class, message and top stack frame.
 */
class Fail<out T>(private val value: T?, val error: Throwable) : Async<T>(value) {

    /**
     * The retained value is not compared, so failures differing only in it are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Fail<*>) return false
        val otherError = other.error
        return error::class == otherError::class &&
            error.message == otherError.message &&
            error.stackTrace.firstOrNull() == otherError.stackTrace.firstOrNull()
    }

    /**
     * Uses exactly the fields equals compares.
     */
    override fun hashCode(): Int =
        arrayOf(error::class, error.message, error.stackTrace.firstOrNull()).contentHashCode()

    override fun toString(): String = "Fail(error=$error, value=$value)"
}

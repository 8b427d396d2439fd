/*
 * Holds a suspend block with its input; invoke calls the block with that input and returns its
 * result.
 */
package flow

class SuspendInvokeCoroutine(
    private val block: suspend (Any?) -> Any?,
    private val input: Any?
) {
    suspend fun invoke(): Any? {
        return block(input)
    }
}

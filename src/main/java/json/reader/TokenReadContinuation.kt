/*
 * Reads one JSON element as a suspendable step. invoke() builds a new continuation holding the
 * Source and runs invokeSuspend(). That call peeks the next token and picks a boolean, null or
 * object read.
 */
package json.reader

import com.bumptech.glide.f_2
import coroutines.BaseSuspendLambda
import functions.ActionCallback
import kotlin.coroutines.Continuation
import recursion.Source
import tree.TreeNode

class TokenReadContinuation(
    @JvmField val reader: IndexedIterator,
    completion: Continuation<Any?>
) : BaseSuspendLambda(3, completion), ActionCallback {
    @JvmField
    var label: Int = 0

    @JvmField
    var source: Source? = null

    // label 0: first run; label 1: resumed after readObject suspended
    override fun invokeSuspend(result: Any?): Any? {
        val suspendMarker = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                f_2.G0(outcome)
                val src = source
                val tokenReader = reader.tokenReader
                // Token 1 or 0 calls readBoolean with true or false, 6 goes to readObject, 8 to
                // readNull, and any other token goes to fail.
                when (tokenReader.peekToken().toInt()) {
                    1 -> return reader.readBoolean(true)
                    0 -> return reader.readBoolean(false)
                    6 -> {
                        // Setting the label first means a resume after suspension enters branch 1
                        // rather than rereading the token.
                        label = 1
                        outcome = IndexedIterator.readObject(reader, src, this)
                        if (outcome === suspendMarker) {
                            return suspendMarker
                        }
                    }
                    8 -> return reader.readNull()
                    else -> tokenReader.fail("Can't begin reading element, unexpected token")
                }
            }
            1 -> f_2.G0(outcome)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The label-0 object path and a label-1 resume both reach here.
        return outcome as TreeNode
    }

    override fun invoke(scope: Any?, unit: Any?, completion: Any?): Any? {
        val src = scope as Source
        unit as Unit
        // A fresh continuation per call keeps label and source from carrying over between reads.
        val continuation = TokenReadContinuation(reader, completion as Continuation<Any?>)
        continuation.source = src
        return continuation.invokeSuspend(Unit)
    }
}

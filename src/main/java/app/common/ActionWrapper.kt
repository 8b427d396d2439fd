package app.common

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands a result on to [action]; [kind] tells the result (2) from the error (3) side.
 */
class ActionWrapper(@JvmField val kind: Int, private val action: Consumer<Any>) : Consumer<Any> {
    override fun accept(value: Any) = action.accept(value)
}

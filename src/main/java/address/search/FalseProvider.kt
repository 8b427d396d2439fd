/*
 * Creates a new mutable Compose state holding false on each call.
 */
package address.search

import androidx.compose.runtime.mutableStateOf

object FalseProvider : Function0<Any?> {
    override fun invoke(): Any {
        return mutableStateOf(false)
    }
}

package vm

import kotlin.jvm.internal.Ref
import androidx.compose.ui.text.TextLayoutResult

/**
 * kind 0 stores a TextLayoutResult and any other kind an nr.m_2; a mismatched value throws ClassCastException.
 */
class ValueSetter(val kind: Int, val holder: Ref.ObjectRef<Any?>) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> holder.element = it as TextLayoutResult
            else -> holder.element = it as kotlinx.serialization.json.JsonElement
        }
    }
}

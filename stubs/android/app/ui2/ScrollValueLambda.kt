// Stands in for the scroll axis range lambdas of Compose Foundation's scroll semantics: the scroll value (kind 0) or its maximum.
package app.ui2

import androidx.compose.foundation.ScrollState

class ScrollValueLambda(private val state: ScrollState, private val kind: Int) : () -> Float {
    override fun invoke(): Float = if (kind == 0) state.value.toFloat() else state.maxValue.toFloat()
}

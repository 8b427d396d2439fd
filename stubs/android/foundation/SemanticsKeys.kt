// Stands in for the semantics key under which a foundation element exposes a reader of its current state.
package foundation

import androidx.compose.ui.semantics.SemanticsPropertyKey

object SemanticsKeys {
    val STATE = SemanticsPropertyKey<StateReader>("State")
}

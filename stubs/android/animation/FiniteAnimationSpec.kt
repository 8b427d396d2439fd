// Stands in for Compose Animation's FiniteAnimationSpec as the placement animation uses it, on item offsets.
package animation

import androidx.compose.ui.unit.IntOffset

typealias FiniteAnimationSpec = androidx.compose.animation.core.FiniteAnimationSpec<IntOffset>

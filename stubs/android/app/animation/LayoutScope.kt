// Stands in for Compose Animation's Transition as the receiver of AnimatedContent and AnimatedVisibility.
package app.animation

typealias LayoutScope = androidx.compose.animation.core.Transition<Any?>

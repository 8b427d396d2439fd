/*
 * Snaps the placement animatable to its target offset with no animation, then clears the
 * in-progress flag.
 */
package app.ui3

import dimension.Measurement

suspend fun PlacementAnimation.DelayedResetContinuation() {
    val animatable = this.animatable
    val target = this.targetOffset
    val offset = Measurement(target)

    animatable.snapTo(offset)
    this.inProgress.value = false
}

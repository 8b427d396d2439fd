/*
 * Animates the placement's animatable to its target offset with the given spec, then clears the
 * in-progress flag. If the animatable is already running, any spec that is not a spring is
 * replaced with the default spring.
 */
package app.ui3

import animation.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import dimension.Measurement
import java.util.concurrent.CancellationException

suspend fun PlacementAnimation.CancellableResetContinuation(animatable: FiniteAnimationSpec) {
    var spec = animatable
    // While an animation is running only spring specs are kept
    if (this.animatable.isRunning) {
        if (spec !is SpringSpec) {
            spec = AnimationDefaults.defaultSpring
        }
    }
    try {
        val animatable2 = this.animatable
        val target = this.targetOffset
        val offset = Measurement(target)

        animatable2.animateTo(offset, spec)
        // This is reached only when animateTo finishes; on cancellation the empty catch leaves
        // inProgress true.
        this.inProgress.value = false
    } catch (unused: CancellationException) {
    }
}

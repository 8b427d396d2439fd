/*
 * Wraps an Android Magnifier and shows it at a source center on every update. It changes the zoom
 * only when a value is given, and it passes a second point to show only when magnifierSize is
 * specified.
 */
package app.ui2

import android.widget.Magnifier
import geometry.Offsets

class PlatformMagnifier
constructor(magnifier: Magnifier) : PlatformMagnifierBase(magnifier) {

    override fun update(sourceCenter: Long, magnifierSize: Long, zoom: Float) {
        // A NaN zoom leaves the magnifier's current zoom unchanged.
        if (!zoom.isNaN()) {
            magnifier.setZoom(zoom)
        }

        if (Offsets.isSpecified(magnifierSize)) {
            magnifier.show(
                Offsets.getX(sourceCenter),
                Offsets.getY(sourceCenter),
                Offsets.getX(magnifierSize),
                Offsets.getY(magnifierSize)
            )
        } else {
            magnifier.show(Offsets.getX(sourceCenter), Offsets.getY(sourceCenter))
        }
    }
}

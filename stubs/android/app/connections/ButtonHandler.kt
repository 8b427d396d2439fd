// Stands in for Compose UI's PointerInteropFilter (internal there): hands pointer events on as MotionEvents.
package app.connections

import android.view.MotionEvent

/**
 * Holds the handler that receives each MotionEvent; it answers whether the event was consumed.
 */
class ButtonHandler(var onTouchEvent: (MotionEvent) -> Boolean)

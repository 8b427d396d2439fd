package app.connections

import android.view.MotionEvent

// Every kind forwards the event the same way.
class MotionEventForwarder(
    val handler: ButtonHandler,
    val kind: Int
) : (Any) -> Unit {

    fun onMotionEvent(motionEvent: MotionEvent) {
        val fn = this.handler.onTouchEvent
        fn.invoke(motionEvent)
    }

    /**
     * Throws ClassCastException unless the argument is a MotionEvent.
     */
    override fun invoke(p1: Any) {
        onMotionEvent(p1 as MotionEvent)
    }
}

package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A part of a screen that follows the screen's lifecycle; BaseActivity adds it as an observer.
 */
interface LifecycleHolder : DefaultLifecycleObserver

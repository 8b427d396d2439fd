package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import lifecycle.LifecycleHolder

/**
 * Base of the screens that carry a [LifecycleHolder]: the holder observes the screen's lifecycle
 * from its creation on.
 */
abstract class BaseActivity : AppCompatActivity() {

    open val lifecycleHolder: LifecycleHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleHolder?.let { lifecycle.addObserver(it) }
    }
}

package locator

import android.app.Application
import com.brinonor.BrinoNorApp

/** Static access to the running application for code that has no context of its own. */
object ServiceLocator {

    @JvmStatic
    fun getApplication(): Application = BrinoNorApp.instance
}

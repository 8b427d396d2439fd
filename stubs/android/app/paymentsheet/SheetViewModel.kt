// Stands in for a Stripe sheet's view model and the arguments its factory is built from (not served
// in a form this code can call): the view model keeps what it is made with.
package app.paymentsheet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlin.coroutines.CoroutineContext

/** The arguments a sheet is started with. */
class SheetArgs

/** What the factory of the sheet's view model holds. */
class SheetViewModelArgs(
    val sheetArgs: SheetArgs,
    val configuration: Any?,
    val primaryFlag: Boolean,
    val secondaryFlag: Boolean,
)

/** The sheet's view model. */
class SheetViewModel(
    application: Application,
    val sheetArgs: SheetArgs,
    val configuration: Any?,
    val primaryFlag: Boolean,
    val secondaryFlag: Boolean,
    val workContext: CoroutineContext,
) : AndroidViewModel(application)

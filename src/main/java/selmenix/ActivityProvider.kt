/*
 * Returns the wrapped activity's B member each time it is invoked.
 */
package selmenix

import com.stripe.android.customersheet.CustomerSheetActivity

class ActivityProvider(
    private val activity: CustomerSheetActivity
) : () -> Any? {
    override fun invoke(): Any? {
        return activity.B
    }
}

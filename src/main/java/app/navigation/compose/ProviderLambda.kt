/*
 * Creates one value from the context according to kind. Kind 0 gives a NavHostController with a
 * Compose navigator and a dialog navigator added. Kinds 1 and 3 give private SharedPreferences
 * files with fixed names. The remaining kinds give the Stripe publishable key.
 */
package app.navigation.compose

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

class ProviderLambda(
    val context: Context,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Kind 2 and any unlisted kind both return the publishable key of PaymentConfiguration.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> NavHostController(context).apply {
            val navigatorProvider = navigatorProvider
            navigatorProvider.addNavigator(ComposeNavigator())
            // The explicit import makes this the library's DialogNavigator, not the class of the
            // same name in this package.
            navigatorProvider.addNavigator(DialogNavigator())
        }
        1 -> context.getSharedPreferences("FraudDetectionDataStore", Context.MODE_PRIVATE)
        2 -> com.stripe.android.PaymentConfiguration.getInstance(context).publishableKey
        3 -> context.getSharedPreferences("app_info", Context.MODE_PRIVATE)
        else -> com.stripe.android.PaymentConfiguration.getInstance(context).publishableKey
    }
}

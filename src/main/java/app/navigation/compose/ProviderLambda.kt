package app.navigation.compose

import android.content.Context
import b4.a0_2

class ProviderLambda(
    val context: Context,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Kind 2 and any unlisted kind both return dd.a_2.n(context).a.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> a0_2(context).apply {
            val navigatorProvider = v
            // Both navigators are registered on every newly built host.
            navigatorProvider.a(ComposableNavigator())
            navigatorProvider.a(DialogNavigator())
        }
        1 -> context.getSharedPreferences("FraudDetectionDataStore", Context.MODE_PRIVATE)
        2 -> dd.a_2.n(context).a
        3 -> context.getSharedPreferences("app_info", Context.MODE_PRIVATE)
        else -> dd.a_2.n(context).a
    }
}

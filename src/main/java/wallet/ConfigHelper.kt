package wallet

import android.content.Context
import com.brinonor.BuildConfig
import com.stripe.android.PaymentConfiguration

/** The Stripe client settings: the publishable key from the build, set once at app start. */
object ConfigHelper {

    @JvmStatic
    fun initialize(context: Context) {
        PaymentConfiguration.init(context, BuildConfig.STRIPE_PUBLISHABLE_KEY)
    }

    @JvmStatic
    fun getPaymentConfiguration(context: Context): PaymentConfiguration =
        PaymentConfiguration.getInstance(context)
}

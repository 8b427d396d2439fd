package app.dordevik.labels

import com.stripe.android.PaymentConfiguration
import javax.inject.Provider

class LabelSelector(
    @JvmField val provider: Provider<*>,
    @JvmField val kind: Int,
) : () -> String? {
    /**
     * kind 0 reads publishableKey, any other kind reads stripeAccountId; the provider must supply a
     * PaymentConfiguration.
     */
    fun selectedValue(): String? {
        return when (kind) {
            0 -> (provider.get() as PaymentConfiguration).publishableKey
            else -> (provider.get() as PaymentConfiguration).stripeAccountId
        }
    }

    override fun invoke(): String? {
        // Both branches call selectedValue, so kind only matters there.
        return when (kind) {
            0 -> selectedValue()
            else -> selectedValue()
        }
    }
}

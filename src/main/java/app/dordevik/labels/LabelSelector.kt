package app.dordevik.labels

import config.PaymentConfiguration
import di.Provider2

class LabelSelector(
    @JvmField val provider: Provider2,
    @JvmField val kind: Int,
) : () -> String? {
    /**
     * kind 0 reads primaryValue, any other kind reads secondaryValue; the provider must supply a
     * PaymentConfiguration.
     */
    fun selectedValue(): String? {
        return when (kind) {
            0 -> (provider.get() as PaymentConfiguration).primaryValue
            else -> (provider.get() as PaymentConfiguration).secondaryValue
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

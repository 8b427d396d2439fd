/*
 * Supplies a value chosen by kind. For kind 0 it returns m1_2.k or m1_2.l, picked by a Boolean
 * from the provider. For any other kind it tries to load the WeChat Pay authenticator by
 * reflection and otherwise returns the UnsupportedAuthenticator that the same provider supplies.
 * The create factory only builds the kind 0 variant.
 */
package app.payments.auth

import authentication.PaymentAuthenticator
import authentication.UnsupportedAuthenticator
import com.solretix.auth.m1_2
import com.solretix.auth.s0_2
import com.stripe.android.model.StripeIntent
import di.Provider2

class PaymentAuthenticatorSupplier(
    @JvmField val module: Any?,
    @JvmField val provider: Provider2,
    @JvmField val kind: Int,
) : Provider2 {

    override fun get(): Any {
        when (kind) {
            0 -> {
                // the module is only type-checked here
                module as s0_2
                // The provider must yield a Boolean here or the cast throws ClassCastException;
                // for example, true returns m1_2.k and false returns m1_2.l.
                val isReady = provider.get() as Boolean
                return if (isReady) m1_2.k else m1_2.l
            }
            else -> {
                module as s0_2
                // In this branch the same provider must yield an UnsupportedAuthenticator. It is
                // fetched before the reflective attempt, so a wrong type throws here rather than
                // being caught by runCatching below.
                val unsupportedAuthenticator = provider.get() as UnsupportedAuthenticator
                // falls back to the unsupported authenticator when the WeChat Pay module is absent
                return runCatching {
                    // runCatching also catches a failing no-argument constructor or a failed cast,
                    // so each of these returns the fallback rather than propagating.
                    Class.forName("com.stripe.android.payments.wechatpay.WeChatPayAuthenticator")
                        .getConstructor()
                        .newInstance() as PaymentAuthenticator<StripeIntent>
                }.getOrDefault(unsupportedAuthenticator) as PaymentAuthenticator<*>
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(module: s0_2, provider: Provider2): PaymentAuthenticatorSupplier {
            // Hard-codes kind 0, so the reflective branch can only be reached by calling the
            // constructor directly.
            return PaymentAuthenticatorSupplier(module, provider, 0)
        }
    }
}

/*
 * Supplies the Stripe account id by taking a PaymentConfiguration from the wrapped provider,
 * afresh on each get call.
 */
package app.injection;

import com.stripe.android.PaymentConfiguration;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigObjectProvider implements Provider {
    public final Provider provider;

    public ConfigObjectProvider(Provider provider2) {
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        PaymentConfiguration configuration = (PaymentConfiguration) this.provider.get();
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // The account id is returned with no null check, unlike the publishable key in
        // ConfigStringProvider.
        return configuration.getStripeAccountId();
    }
}

/*
 * Supplies the publishable key of the PaymentConfiguration held by a Dagger instance factory,
 * reading it again on each get call.
 */
package app.injection;

import com.stripe.android.PaymentConfiguration;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigStringProvider implements Provider {
    public final Provider provider;

    public ConfigStringProvider(InstanceFactory instanceFactory) {
        this.provider = instanceFactory;
    }

    @Override
    public final Object get() {
        PaymentConfiguration configuration = (PaymentConfiguration) this.provider.get();
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        String stringValue = configuration.getPublishableKey();
        // A null key fails here with an exception, so it never reaches the code that asked for the
        // key.
        Preconditions.checkNotNullFromProvides(stringValue);
        return stringValue;
    }
}

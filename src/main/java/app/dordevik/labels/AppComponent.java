/*
 * Assembles the provider graph for one Context and LauncherArgs. The args go through ArgsProvider
 * to extract the publishable key, then into FactoryProvider to build package details. A combined
 * provider then feeds another ArgsProvider, which hands back a default address launcher event
 * reporter. A second FactoryProvider turns the context and args into a session, and three
 * SubcomponentProvider instances create holder, builder and configuration objects that point back
 * at this component.
 */
package app.dordevik.labels;

import android.content.Context;

import app.analytics.PairFactory;
import app.injection.DependencyProvider;
import app.payments.auth.PaymentAuthenticatorSupplier;
import app.payments.auth.ResultProvider;
import app.provider.ScopedProviders;
import app.provider.ValueFactory;

import args.LauncherArgs;

import com.solretix.auth.j1_2;
import com.solretix.auth.m1_2;
import com.solretix.auth.s0_2;
import com.google.android.gms.internal.measurement.v4_2;

import combine.CombinedProvider;

import factories.StaticFactories;

import inject.Provider2;

public final class AppComponent {
    public final AppComponent self = this;
    public final LauncherArgs starterArgs;
    public final Context context;
    public Provider2 keyProvider;
    public SubcomponentProvider viewModelProvider;
    public SubcomponentProvider argsProvider;
    public Provider2 ioScheduler;
    public Provider2 clockProvider;
    public PairFactory paymentLauncherSource;
    public ValueFactory stripeRepository;
    public ValueFactory analyticsSource;
    public Provider2 launcherProvider;
    public SubcomponentProvider stateProvider;
    public Provider2 sheetProvider;
    public Provider2 contextualProvider;

    /**
     * Statement order is dependency order: each provider is built from fields or locals assigned
     * above it. The same module is shared by every ArgsProvider and FactoryProvider built here.
     */
    public AppComponent(j1_2 appUtils, s0_2 s0, m1_2 module, Context context, LauncherArgs starterArgs) {
        this.starterArgs = starterArgs;
        this.context = context;
        this.keyProvider = ScopedProviders.cached(StaticFactories.keyFactory);
        this.viewModelProvider = new SubcomponentProvider(this, 0);
        this.argsProvider = new SubcomponentProvider(this, 1);
        this.ioScheduler = ScopedProviders.cached(PaymentAuthenticatorSupplier.create(s0, ScopedProviders.cached(v4_2.e)));
        Provider2 clock = this.clockProvider = ScopedProviders.cached(ResultProvider.of(appUtils));
        this.paymentLauncherSource = PairFactory.of(ioScheduler, clock);
        // Despite its name, this field only wraps the Context given to the constructor. Both
        // FactoryProvider instances and contextualProvider read it.
        this.stripeRepository = ValueFactory.of(context);
        // Likewise, this field wraps the LauncherArgs rather than analytics data, and it feeds
        // both the publishable key lookup and the session factory.
        ValueFactory argsSource = this.analyticsSource = ValueFactory.of(starterArgs);
        Provider2 publishableKeyProvider = ScopedProviders.cached(new ArgsProvider(module, argsSource, 1));
        Provider2 packageDetailsProvider = ScopedProviders.cached(new FactoryProvider(module, this.stripeRepository, publishableKeyProvider, 0));
        Provider2 reporterProvider = ScopedProviders.cached(new CombinedProvider(this.paymentLauncherSource, packageDetailsProvider, this.clockProvider, 8));
        // Kind 0 of ArgsProvider casts the combined provider's value to
        // DefaultAddressLauncherEventReporter. The combined provider must therefore yield that
        // type, or get() throws ClassCastException.
        this.launcherProvider = ScopedProviders.cached(new ArgsProvider(module, reporterProvider, 0));
        this.stateProvider = new SubcomponentProvider(this, 2);
        // Kind 1 of FactoryProvider returns null when the args carry no config or no identifier,
        // so consumers of sheetProvider must accept null.
        this.sheetProvider = ScopedProviders.cached(new FactoryProvider(module, this.stripeRepository, this.analyticsSource, 1));
        this.contextualProvider = ScopedProviders.cached(new DependencyProvider(this.stripeRepository, 21));
    }
}

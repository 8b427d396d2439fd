/*
 * Builds the provider graph for a payment sheet from a Context, a module, a Set and two helpers.
 * It has mostly the same shape as ActivityComponent, with the Set taking the place of that
 * component's annotated-text source. Each field is wired from fields set earlier in the
 * constructor. Three NestedProvider instances supply link, launcher and flow-controller factories
 * that point back at this component. DelegatingComponent of kind 0 reads several of these public
 * fields, so what they hold feeds its view-model chain.
 */
package app.dordevik.labels;

import android.content.Context;

import app.analytics.DefaultsProvider;
import app.analytics.PairFactory;
import app.injection.DependencyProvider;
import app.injection.LocaleAwareFactory;
import app.injection.ServiceFactory;
import app.payments.auth.PaymentAuthenticatorSupplier;
import app.payments.auth.ProviderFactory;
import app.payments.auth.ResultProvider;
import app.provider.ScopedProviders;
import app.provider.ValueFactory;

import com.solretix.auth.j1_2;
import com.solretix.auth.s0_2;
import com.google.android.gms.internal.measurement.v4_2;

import combine.CombinedProvider;

import config.DefaultValues;

import inject.Provider2;

import java.util.Set;

import modules.PaymentSheetModule;

public final class PaymentSheetComponent {
    /**
     * The field initializer runs before the constructor body, so the NestedProvider instances
     * created below see a non-null self.
     */
    public final PaymentSheetComponent self = this;
    public final Context context;
    public ValueFactory configSource;
    public Provider2 resultProvider;
    public Provider2 keyProvider;
    public Provider2 providerFactory;
    public Provider2 authenticatorSupplier;
    public PairFactory analyticsSource;
    public DependencyProvider firstProvider;
    public DependencyProvider secondProvider;
    public ValueFactory setSource;
    public CombinedProvider thirdProvider;
    public Provider2 networkProvider;
    public LocaleAwareFactory localeAwareFactory;
    public Provider2 repositoryProvider;
    public Provider2 fourthProvider;
    public Provider2 fifthProvider;
    public Provider2 sixthProvider;
    public Provider2 seventhProvider;
    public NestedProvider nestedProvider;
    public DependencyProvider eighthProvider;
    public Provider2 ninthProvider;
    public Provider2 tenthProvider;

    public PaymentSheetComponent(PaymentSheetModule module, j1_2 appUtils, s0_2 s0, Context context, Set set) {
        this.context = context;
        // Despite the name, configSource wraps the Context. It is the base of the first and second
        // provider chain and of the context-dependent providers.
        this.configSource = ValueFactory.of(context);
        Provider2 results = this.resultProvider = ScopedProviders.cached(ResultProvider.of(appUtils));
        this.keyProvider = ScopedProviders.cached(new PairFactory(this.configSource, results, 10));
        this.providerFactory = ScopedProviders.cached(new ProviderFactory(3, module));
        // authenticatorSupplier is assigned inside the argument list before PairFactory.of reads
        // resultProvider, so analyticsSource receives two non-null providers. The inner provider
        // built from v4_2.e is kept in no field.
        this.analyticsSource = PairFactory.of(this.authenticatorSupplier = ScopedProviders.cached(PaymentAuthenticatorSupplier.create(s0, ScopedProviders.cached(v4_2.e))), this.resultProvider);
        DependencyProvider first = this.firstProvider = new DependencyProvider(this.configSource, 15);
        this.secondProvider = new DependencyProvider(first, 16);
        ValueFactory sets = this.setSource = ValueFactory.of(set);
        // The constructor's Set enters the graph here. It enters again through setSource in the
        // locale-aware factory and in repositoryProvider.
        CombinedProvider third = this.thirdProvider = new CombinedProvider(this.configSource, this.secondProvider, sets, 5);
        DefaultsProvider defaults = DefaultValues.provider;
        // The ProviderFactory built from the module with kind 3 is the first input here, where
        // ActivityComponent uses its dispatcher provider instead.
        this.networkProvider = ScopedProviders.cached(new ServiceFactory(this.providerFactory, this.analyticsSource, third, defaults, this.resultProvider, 4));
        LocaleAwareFactory locale = this.localeAwareFactory = LocaleAwareFactory.of(this.configSource, this.secondProvider, this.resultProvider, this.setSource, this.thirdProvider, this.analyticsSource, this.authenticatorSupplier);
        this.repositoryProvider = ScopedProviders.cached(new ServiceFactory(locale, this.firstProvider, this.authenticatorSupplier, this.resultProvider, this.setSource, 5));
        Provider2 fourth = this.fourthProvider = ScopedProviders.cached(new DependencyProvider(this.configSource, 21));
        this.fifthProvider = ScopedProviders.cached(new DependencyProvider(fourth, 22));
        NestedProvider linkFactories = new NestedProvider(this, 0);
        DependencyProvider localeDependencies = new DependencyProvider(this.localeAwareFactory, 6);
        // NestedProvider kind 0 means LinkFactory, so this pairs link factories with the locale
        // dependencies.
        this.sixthProvider = ScopedProviders.cached(new PairFactory(linkFactories, localeDependencies, 6));
        NestedProvider launcherFactories = new NestedProvider(this, 1);
        // NestedProvider kind 1 yields a PaymentLauncherFactory.
        this.seventhProvider = ScopedProviders.cached(new DependencyProvider(launcherFactories, 7));
        this.nestedProvider = new NestedProvider(this, 2);
        // eighthProvider, ninthProvider and tenthProvider are read by DelegatingComponent kind 0
        // for its confirmation handler and final view-model factory.
        this.eighthProvider = new DependencyProvider(this.firstProvider, 17);
        this.ninthProvider = ScopedProviders.cached(new ProviderFactory(0, s0));
        Provider2 contextDependencies = ScopedProviders.cached(new DependencyProvider(this.configSource, 9));
        this.tenthProvider = ScopedProviders.cached(new DependencyProvider(contextDependencies, 8));
    }
}

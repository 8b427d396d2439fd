/*
 * Turns the constructor's inputs into a graph of providers for later injection. Plain inputs are
 * wrapped in InstanceFactory constant providers, then combined into IndexedProviderFactory,
 * ResultProvider and PaymentAuthenticatorSupplier factories. Most of these are wrapped by
 * DoubleCheck, so each computes its value once, on its first get. The fields are assigned in
 * dependency order inside the constructor, and no provider runs until a caller invokes get.
 */
package app.component;

import android.content.Context;

import app.injection.DependencyProvider;
import app.payments.auth.PaymentAuthenticatorSupplier;
import app.payments.auth.ResultProvider;
import app.provider.DoubleCheck;
import app.provider.InstanceFactory;

import com.solretix.auth.j1_2;
import com.solretix.auth.s0_2;

import functions.Function0;

import java.util.Set;

import providers.Provider2;

import sdk.SdkOptions;

import wiring.IndexedProviderFactory;

public final class ComponentDependencies {
    public final Function0 ioContext;
    public final Function0 workContext;
    public final Context context;
    public final Set productUsage;
    public InstanceFactory contextInstance;
    public InstanceFactory publishableKeyInstance;
    public Provider2 analyticsRequestProvider;
    public Provider2 stripeRepositoryProvider;
    public Provider2 logLevelProvider;
    public InstanceFactory publishableKeyProvider;
    public Provider2 analyticsRequestFactoryProvider;
    public Provider2 cardinalConfigProvider;

    public ComponentDependencies(j1_2 cardinalSession, s0_2 cardinalOptions, Context context, Boolean bool, Function0 function0, Function0 function1, Set set, SdkOptions options) {
        this.ioContext = function0;
        this.workContext = function1;
        this.context = context;
        this.productUsage = set;

        // InstanceFactory.of throws NullPointerException on null, so context, options, bool and
        // both Function0 arguments must be non-null.
        this.contextInstance = InstanceFactory.of(this.context);
        this.publishableKeyInstance = InstanceFactory.of(options);

        // This local shadows the contextInstance field: it is a DependencyProvider built over the
        // field's InstanceFactory, and it is passed only to the analytics request factory on the
        // next line.
        DependencyProvider contextInstance = new DependencyProvider(this.contextInstance, 5);
        this.analyticsRequestProvider = DoubleCheck.provider(new IndexedProviderFactory(this.contextInstance, this.publishableKeyInstance, contextInstance, 4));

        this.stripeRepositoryProvider = DoubleCheck.provider(ResultProvider.of(cardinalSession));
        this.logLevelProvider = DoubleCheck.provider(PaymentAuthenticatorSupplier.create(cardinalOptions, InstanceFactory.of(bool)));
        this.publishableKeyProvider = InstanceFactory.of(this.ioContext);

        InstanceFactory workContext = InstanceFactory.of(this.workContext);
        this.analyticsRequestFactoryProvider = DoubleCheck.provider(new IndexedProviderFactory(this.publishableKeyProvider, workContext, this.publishableKeyInstance, 0));

        // Must come after logLevelProvider is assigned, because that provider is captured here.
        this.cardinalConfigProvider = DoubleCheck.provider(new IndexedProviderFactory(this.contextInstance, this.publishableKeyInstance, this.logLevelProvider, 3));
    }
}

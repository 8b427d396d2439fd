/*
 * Wires a view-model provider chain on top of either a PaymentSheetComponent or an
 * ActivityComponent, depending on which constructor ran. The kind field records that choice, and
 * wire() casts the stored payload to match it. wire() then builds a confirmation handler provider
 * and a dependency provider, and combines them with the launch parameters into finalProvider.
 * getViewModel() only reads finalProvider, so wire() must have run first, which each constructor
 * ensures.
 */
package app.dordevik.labels;

import app.analytics.PairFactory;
import app.injection.DependencyProvider;
import app.injection.LocaleAwareFactory;
import app.provider.ScopedProviders;
import app.provider.ValueFactory;

import combine.CombinedProvider;

import handlers.ConfirmationHandlerFactory;

import inject.Provider2;

import launch.LaunchParams;

import paymentflow.FlowComponent;

import viewmodel.FlowViewModel;
import viewmodel.ViewModelProviderFactory;

public final class DelegatingComponent extends FlowComponent {
    public ValueFactory configSource;
    public Provider2 primaryProvider;
    public Provider2 secondaryProvider;
    public Provider2 finalProvider;
    /**
     * 0 means payload is a PaymentSheetComponent and 1 means an ActivityComponent. wire() casts on
     * this value, so changing kind without changing payload makes the cast throw
     * ClassCastException.
     */
    public int kind;
    public final Object payload;
    public final LaunchParams taskHolder;

    /**
     * kind and payload must be assigned before wire(), which reads both. With payload still null,
     * wire() would throw on its first field access.
     */
    public DelegatingComponent(PaymentSheetComponent component, LaunchParams params) {
        this.kind = 0;
        this.payload = component;
        this.taskHolder = params;
        wire(params);
    }

    /**
     * The extra int is ignored; this overload only delegates.
     */
    public DelegatingComponent(PaymentSheetComponent component, LaunchParams params, int marker) {
        this(component, params);
    }

    public DelegatingComponent(ActivityComponent component, LaunchParams params) {
        this.kind = 1;
        this.payload = component;
        this.taskHolder = params;
        wire(params);
    }

    public DelegatingComponent(ActivityComponent component, LaunchParams params, int marker) {
        this(component, params);
    }

    @Override
    public final FlowViewModel getViewModel() {
        // Both branches read the same field, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                return (FlowViewModel) this.finalProvider.get();
            default:
                return (FlowViewModel) this.finalProvider.get();
        }
    }

    /**
     * Each call replaces every provider field from the given params, so calling it again rebuilds
     * the whole chain. The two branches mirror each other. PaymentSheetComponent's eighthProvider,
     * ninthProvider, thirdProvider and tenthProvider take the place of ActivityComponent's
     * sixteenthProvider, nineteenthProvider, fourthProvider and twentiethProvider. In those
     * components, each pair is built with the same class and the same kind number.
     */
    public final void wire(LaunchParams params) {
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                {
                    this.configSource = ValueFactory.of(params);
                    PaymentSheetComponent component = (PaymentSheetComponent) payload;
                    Provider2 authenticatorSupplier = component.authenticatorSupplier;
                    Provider2 resultProvider = component.resultProvider;
                    // A new pair provider is made for each wiring rather than taken from the
                    // component.
                    Provider2 pairProvider = ScopedProviders.cached(new PairFactory(authenticatorSupplier, resultProvider, 7));
                    DependencyProvider secondProvider = component.secondProvider;
                    DependencyProvider eighthProvider = component.eighthProvider;
                    LocaleAwareFactory localeAwareFactory = component.localeAwareFactory;
                    Provider2 ninthProvider = component.ninthProvider;
                    this.primaryProvider = ScopedProviders.cached(new ConfirmationHandlerFactory(secondProvider, eighthProvider, localeAwareFactory, pairProvider, component.resultProvider, ninthProvider, 0));
                    PairFactory analyticsSource = component.analyticsSource;
                    CombinedProvider thirdProvider = component.thirdProvider;
                    Provider2 viewModelDependencies = this.secondaryProvider = ScopedProviders.cached(new ViewModelProviderFactory(analyticsSource, thirdProvider, component.resultProvider, component.authenticatorSupplier, 1));
                    // finalProvider depends on configSource, primaryProvider and
                    // secondaryProvider, so it has to be built last.
                    this.finalProvider = ScopedProviders.cached(new ViewModelProviderFactory(this.configSource, this.primaryProvider, component.tenthProvider, viewModelDependencies, 0));
                    return;
                }
            default:
                {
                    this.configSource = ValueFactory.of(params);
                    ActivityComponent component = (ActivityComponent) payload;
                    Provider2 authenticatorSupplier = component.authenticatorSupplier;
                    Provider2 resultProvider = component.resultProvider;
                    Provider2 pairProvider = ScopedProviders.cached(new PairFactory(authenticatorSupplier, resultProvider, 7));
                    DependencyProvider secondProvider = component.secondProvider;
                    DependencyProvider sixteenthProvider = component.sixteenthProvider;
                    LocaleAwareFactory localeAwareFactory = component.localeAwareFactory;
                    Provider2 nineteenthProvider = component.nineteenthProvider;
                    this.primaryProvider = ScopedProviders.cached(new ConfirmationHandlerFactory(secondProvider, sixteenthProvider, localeAwareFactory, pairProvider, component.resultProvider, nineteenthProvider, 0));
                    PairFactory analyticsSource = component.analyticsSource;
                    CombinedProvider fourthProvider = component.fourthProvider;
                    Provider2 viewModelDependencies = this.secondaryProvider = ScopedProviders.cached(new ViewModelProviderFactory(analyticsSource, fourthProvider, component.resultProvider, component.authenticatorSupplier, 1));
                    // Same ordering rule as the other branch: configSource, primaryProvider and
                    // secondaryProvider must all be set before this statement.
                    this.finalProvider = ScopedProviders.cached(new ViewModelProviderFactory(this.configSource, this.primaryProvider, component.twentiethProvider, viewModelDependencies, 0));
                    return;
                }
        }
    }
}

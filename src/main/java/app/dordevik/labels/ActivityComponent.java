/*
 * Builds a graph of provider objects for one Application at construction time. Each field holds a
 * provider or factory wired from fields assigned before it, so the constructor is the only place
 * the graph is assembled, and its statement order is its dependency order. Three
 * ActivityComponentProvider instances hand this component back to the payment launcher, link and
 * flow controller factories on each get() call. DelegatingComponent reads several of these public
 * fields directly when it is wired with an ActivityComponent, so changing how they are built
 * changes that view-model chain too.
 */
package app.dordevik.labels;

import android.app.Application;

import app.analytics.DefaultsProvider;
import app.analytics.PairFactory;
import app.errors.NoOpErrorReporter;
import app.injection.DependencyProvider;
import app.injection.LocaleAwareFactory;
import app.injection.NetworkServiceFactory;
import app.injection.ServiceFactory;
import app.payments.auth.PaymentAuthenticatorSupplier;
import app.payments.auth.ProviderFactory;
import app.payments.auth.ResultProvider;
import app.provider.ScopedProviders;
import app.provider.ValueFactory;
import app.state.ContentComposablesKt;

import com.solretix.auth.j1_2;
import com.solretix.auth.s0_2;
import com.google.android.gms.internal.measurement.v4_2;

import combine.CombinedProvider;

import config.DefaultValues;

import factories.StaticFactories;

import inject.Provider2;

import paymentsheet.SheetDependencies;

import text.AnnotatedTextKt;

public final class ActivityComponent {
    /**
     * The field initializer runs before the constructor body, so self already refers to this
     * object when the ActivityComponentProvider instances are created below and later read it.
     */
    public final ActivityComponent self = this;
    public final Application application;
    public Provider2 dispatcherProvider;
    public Provider2 sourceProvider;
    public Provider2 authenticatorSupplier;
    public Provider2 resultProvider;
    public PairFactory analyticsSource;
    public ValueFactory applicationFactory;
    public DependencyProvider firstProvider;
    public DependencyProvider secondProvider;
    public Provider2 thirdProvider;
    public CombinedProvider fourthProvider;
    public Provider2 fifthProvider;
    public Provider2 sixthProvider;
    public Provider2 seventhProvider;
    public Provider2 eighthProvider;
    public LocaleAwareFactory localeAwareFactory;
    public CombinedProvider ninthProvider;
    public Provider2 tenthProvider;
    public Provider2 eleventhProvider;
    public Provider2 twelfthProvider;
    public Provider2 thirteenthProvider;
    public Provider2 fourteenthProvider;
    public Provider2 fifteenthProvider;
    public DependencyProvider sixteenthProvider;
    public Provider2 seventeenthProvider;
    public Provider2 defaultsProvider;
    public ActivityComponentProvider eighteenthProvider;
    public Provider2 nineteenthProvider;
    public Provider2 twentiethProvider;

    /**
     * Every field read in this body is assigned by an earlier statement, and moving a line above
     * the one that assigns a field it reads would pass null into the new provider. errorReporter
     * reaches only the network service factory, while s0 feeds both the authenticator supplier and
     * nineteenthProvider.
     */
    public ActivityComponent(NoOpErrorReporter errorReporter, j1_2 appUtils, s0_2 s0, Application application) {
        this.application = application;
        this.dispatcherProvider = ScopedProviders.cached(StaticFactories.dispatcherFactory);
        // sourceProvider is assigned inside the argument list. Java evaluates arguments left to
        // right, so the field is set before PaymentAuthenticatorSupplier.create receives it.
        this.authenticatorSupplier = ScopedProviders.cached(PaymentAuthenticatorSupplier.create(s0, this.sourceProvider = ScopedProviders.cached(v4_2.e)));
        Provider2 results = this.resultProvider = ScopedProviders.cached(ResultProvider.of(appUtils));
        // Has to follow the two statements above, because it combines authenticatorSupplier and
        // resultProvider and both are null until then.
        this.analyticsSource = PairFactory.of(this.authenticatorSupplier, results);
        ValueFactory applicationSource = this.applicationFactory = ValueFactory.of(application);
        DependencyProvider first = this.firstProvider = new DependencyProvider(applicationSource, 15);
        // secondProvider is layered on firstProvider, which is layered on the Application value,
        // so the three form one chain.
        this.secondProvider = new DependencyProvider(first, 16);
        Provider2 third = this.thirdProvider = ScopedProviders.cached(AnnotatedTextKt.defaultFactory);
        CombinedProvider fourth = this.fourthProvider = new CombinedProvider(this.applicationFactory, this.secondProvider, third, 5);
        DefaultsProvider defaults = DefaultValues.provider;
        this.fifthProvider = ScopedProviders.cached(new ServiceFactory(this.dispatcherProvider, this.analyticsSource, fourth, defaults, this.resultProvider, 4));
        this.sixthProvider = ScopedProviders.cached(new DependencyProvider(this.applicationFactory, 14));
        this.seventhProvider = ScopedProviders.cached(new PairFactory(this.applicationFactory, this.resultProvider, 10));
        this.eighthProvider = ScopedProviders.cached(new NetworkServiceFactory(errorReporter, this.applicationFactory, this.authenticatorSupplier, 1));
        // Seven earlier sources go into the locale-aware factory, so each of them must already be
        // assigned here. The factory is then shared by ninthProvider, tenthProvider and the locale
        // dependencies built further down.
        LocaleAwareFactory locale = LocaleAwareFactory.of(this.applicationFactory, this.secondProvider, this.resultProvider, this.thirdProvider, this.fourthProvider, this.analyticsSource, this.authenticatorSupplier);
        this.localeAwareFactory = locale;
        this.ninthProvider = new CombinedProvider(locale, this.firstProvider, this.resultProvider, 9);
        this.tenthProvider = ScopedProviders.cached(new ServiceFactory(locale, this.firstProvider, this.authenticatorSupplier, this.resultProvider, this.thirdProvider, 5));
        Provider2 eleventh = this.eleventhProvider = ScopedProviders.cached(new DependencyProvider(this.applicationFactory, 21));
        this.twelfthProvider = ScopedProviders.cached(new DependencyProvider(eleventh, 22));
        // Kind 0 makes ActivityComponentProvider return a new PaymentLauncherFactory for this
        // component on each get(). Kind 1 gives a LinkFactory, and any other kind gives a
        // FlowControllerFactory.
        ActivityComponentProvider launcherFactories = new ActivityComponentProvider(this, 0);
        Provider2 thirteenth = this.thirteenthProvider = ScopedProviders.cached(new DependencyProvider(launcherFactories, 7));
        DependencyProvider launcherDependencies = new DependencyProvider(thirteenth, 20);
        // Gathers ten earlier providers, including the launcher chain just built, so this
        // statement has to stay after all of them.
        this.fourteenthProvider = ScopedProviders.cached(new SheetDependencies(this.sixthProvider, this.seventhProvider, this.eighthProvider, this.ninthProvider, this.tenthProvider, this.twelfthProvider, this.authenticatorSupplier, this.fifthProvider, this.resultProvider, launcherDependencies));
        this.fifteenthProvider = ScopedProviders.cached(new ResultProvider(appUtils, 0));
        this.sixteenthProvider = new DependencyProvider(this.firstProvider, 17);
        ActivityComponentProvider linkFactories = new ActivityComponentProvider(this, 1);
        DependencyProvider localeDependencies = new DependencyProvider(this.localeAwareFactory, 6);
        this.seventeenthProvider = ScopedProviders.cached(new PairFactory(linkFactories, localeDependencies, 6));
        this.defaultsProvider = ScopedProviders.cached(ContentComposablesKt.defaultProvider);
        // Kind 2 falls to the default branch of ActivityComponentProvider, so this provider yields
        // a FlowControllerFactory.
        this.eighteenthProvider = new ActivityComponentProvider(this, 2);
        this.nineteenthProvider = ScopedProviders.cached(new ProviderFactory(0, s0));
        // contextDependencies is kept in no field. Only twentiethProvider, layered on it, is
        // stored, and DelegatingComponent reads that field when it is wired for an
        // ActivityComponent.
        Provider2 contextDependencies = ScopedProviders.cached(new DependencyProvider(this.applicationFactory, 9));
        this.twentiethProvider = ScopedProviders.cached(new DependencyProvider(contextDependencies, 8));
    }
}

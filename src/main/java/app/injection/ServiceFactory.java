/*
 * Supplies one of seven objects, selected by caseId: a CustomMap, a LongRangeImpl, a LayoutLambda,
 * a SessionViewModel, an EventFactory, an OrderStore, or a PaymentClient for any other value. Each
 * branch resolves its four dependency slots and, in most branches, the provider held in argument,
 * then constructs a new object. Only branches 0 and the default check for nulls. The slots mean
 * different things in each branch, so callers must pass providers in the order the chosen case
 * reads them.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.analytics.ApiOptions;
import app.analytics.ApiRequestFactory;
import app.analytics.EventMetadata;
import app.config.Settings;
import app.core.CustomMap;
import app.core.PaymentClient;
import app.data.DataSource;
import app.data.Repository;
import app.di.Provider2;
import app.events.EventFactory;
import app.events.EventSource;
import app.http.HttpClient;
import app.layout.LayoutLambda;
import app.layout.LongRangeImpl;
import app.logging.Logger;
import app.network.RequestExecutor;
import app.orders.OrderStore;
import app.viewmodel2.SessionViewModel;

import com.solretix.auth.j1_2;
import com.stripe.android.paymentsheet.analytics.EventReporter$Mode;

import java.util.Locale;
import java.util.Set;

public final class ServiceFactory implements Provider2 {
    // Selects which object get() builds.
    public final int caseId;
    /**
     * Cases 0 to 5 cast this to Provider2 and call it. The default branch casts it to j1_2, so it
     * must match the constructor used.
     */
    public final Object argument;
    public final Provider2 firstDependency;
    public final Provider2 secondDependency;
    public final Provider2 thirdDependency;
    public final Provider2 fourthDependency;

    /**
     * Fixes caseId at 6, which reaches the default branch, where argument is read as a j1_2.
     */
    public ServiceFactory(j1_2 argument, Provider2 firstDependency, Provider2 secondDependency,
                          Provider2 thirdDependency, Provider2 fourthDependency) {
        this.caseId = 6;
        this.argument = argument;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
    }

    /**
     * Here the caller picks caseId, and argument comes after the four dependencies, so it arrives
     * as a Provider2.
     */
    public ServiceFactory(Provider2 firstDependency, Provider2 secondDependency,
                          Provider2 thirdDependency, Provider2 fourthDependency,
                          Provider2 argument, int caseId) {
        this.caseId = caseId;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
        this.argument = argument;
    }

    @Override
    public Object get() {
        switch (caseId) {
            case 0:
                RequestExecutor executor = (RequestExecutor) firstDependency.get();
                ApiRequestFactory apiRequestFactory = (ApiRequestFactory) secondDependency.get();
                ApiOptions apiOptions = (ApiOptions) thirdDependency.get();
                // The locale is resolved before the logger held in argument, and both come before
                // any check.
                Locale localeAware = (Locale) fourthDependency.get();
                Logger logger = (Logger) ((Provider2) argument).get();
                Intrinsics.checkNotNullParameter(executor, "requestExecutor");
                Intrinsics.checkNotNullParameter(apiRequestFactory, "apiRequestFactory");
                Intrinsics.checkNotNullParameter(apiOptions, "apiOptions");
                Intrinsics.checkNotNullParameter(logger, "logger");
                // A null locale becomes the device default rather than failing.
                if (localeAware == null) localeAware = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(localeAware, "locale ?: Locale.getDefault()");
                // Unlike LocaleAwareFactory, which fills this slot with a resolved gateway, this
                // branch always passes null there.
                return new CustomMap(logger, apiRequestFactory, apiOptions, null, executor, localeAware);

            case 1:
                Context partnerContext = (Context) firstDependency.get();
                jo.a_2 scopeProvider = (jo.a_2) secondDependency.get();
                Repository repository = (Repository) thirdDependency.get();
                Logger partnerLogger = (Logger) fourthDependency.get();
                // Branches 1 and 2 read the same five values in the same order and differ only in
                // the type they construct.
                HttpClient httpClient = (HttpClient) ((Provider2) argument).get();
                return new LongRangeImpl(partnerContext, scopeProvider, repository, partnerLogger, httpClient);

            case 2:
                Context feContext = (Context) firstDependency.get();
                jo.a_2 feScopeProvider = (jo.a_2) secondDependency.get();
                Repository feRepository = (Repository) thirdDependency.get();
                Logger feLogger = (Logger) fourthDependency.get();
                HttpClient feHttpClient = (HttpClient) ((Provider2) argument).get();
                return new LayoutLambda(feContext, feScopeProvider, feRepository, feLogger, feHttpClient);

            case 3:
                Settings settings = (Settings) firstDependency.get();
                // Unboxing makes a null from the second provider fail here with a
                // NullPointerException.
                boolean errorAware = (Boolean) secondDependency.get();
                String errorQualifier = (String) thirdDependency.get();
                jo.a_2 errorScopeProvider = (jo.a_2) fourthDependency.get();
                Set feErrorPlaceholder = (Set) ((Provider2) argument).get();
                return new SessionViewModel(settings, errorAware, errorQualifier, errorScopeProvider, feErrorPlaceholder);

            case 4:
                EventReporter$Mode eventReporterMode = (EventReporter$Mode) firstDependency.get();
                EventMetadata eventMetadata = (EventMetadata) secondDependency.get();
                DataSource dataSource = (DataSource) thirdDependency.get();
                EventSource eventSource = (EventSource) fourthDependency.get();
                HttpClient customerHttpClient = (HttpClient) ((Provider2) argument).get();
                // No values are null-checked in branches 1 to 5; whatever the providers return is
                // passed on as it is.
                return new EventFactory(eventReporterMode, eventMetadata, dataSource, eventSource, customerHttpClient);

            case 5:
                Repository incrementalLookup = (Repository) firstDependency.get();
                // Handed over as a provider, not resolved here.
                Provider2 customerId = secondDependency;
                Logger eventMap = (Logger) thirdDependency.get();
                HttpClient incrementalAligner = (HttpClient) fourthDependency.get();
                // Every slot except the second is resolved before OrderStore is built.
                Set errorHandling = (Set) ((Provider2) argument).get();
                return new OrderStore(incrementalLookup, customerId, eventMap, incrementalAligner, errorHandling);

            // Reached by the first constructor and by any caseId other than 0 to 5.
            default:
                j1_2 paymentRailService = (j1_2) argument;
                RequestExecutor paymentRailExecutor = (RequestExecutor) firstDependency.get();
                ApiOptions paymentRailApiOptions = (ApiOptions) secondDependency.get();
                // Options are read from the second slot and the factory from the third, the
                // reverse of case 0.
                ApiRequestFactory paymentRailApiRequestFactory = (ApiRequestFactory) thirdDependency.get();
                Logger paymentRailLogger = (Logger) fourthDependency.get();
                paymentRailService.getClass();
                Intrinsics.checkNotNullParameter(paymentRailExecutor, "requestExecutor");
                Intrinsics.checkNotNullParameter(paymentRailApiOptions, "apiOptions");
                Intrinsics.checkNotNullParameter(paymentRailApiRequestFactory, "apiRequestFactory");
                Intrinsics.checkNotNullParameter(paymentRailLogger, "logger");
                return new PaymentClient(paymentRailLogger, paymentRailApiRequestFactory, paymentRailApiOptions, paymentRailExecutor);
        }
    }
}

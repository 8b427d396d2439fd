/*
 * Supplies one of two objects through a single get(), with the constructor used deciding which.
 * The seven-argument constructor that takes a j1_2 owner sets caseId 0 and builds a CustomMap. The
 * other constructor, which create() also uses, sets caseId 1 and builds a RemoteRepository. Every
 * call resolves all six dependency providers, in field order, and then the owner's provider in
 * branch 1. Nothing is cached, so each get() yields a new object.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.analytics.ApiOptions;
import app.analytics.ApiRequestFactory;
import app.analytics.EventMetadata;
import app.core.CustomMap;
import app.data.DataSource;
import app.data.Gateway;
import app.data.RemoteRepository;
import app.di.Provider2;
import app.http.HttpClient;
import app.logging.Logger;
import app.network.RequestExecutor;

import com.solretix.auth.j1_2;

import java.util.Locale;
import java.util.Set;

public final class LocaleAwareFactory implements Provider2 {
    // Selects which object get() builds.
    public final int caseId;
    /**
     * Typed Object because its role depends on caseId: a j1_2 in branch 0 and a Provider2 that
     * supplies the Logger in branch 1.
     */
    public final Object owner;
    public final Provider2 firstDependency;
    public final Provider2 secondDependency;
    public final Provider2 thirdDependency;
    public final Provider2 fourthDependency;
    public final Provider2 fifthDependency;
    public final Provider2 sixthDependency;

    /**
     * The zm.e_2 argument is stored in a Provider2 field, so it must implement Provider2 for this
     * assignment to compile.
     */
    public LocaleAwareFactory(j1_2 owner, Provider2 firstDependency, Provider2 secondDependency,
                              Provider2 thirdDependency, Provider2 fourthDependency,
                              Provider2 fifthDependency, zm.e_2 sixthDependency) {
        this.caseId = 0;
        this.owner = owner;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
        this.fifthDependency = fifthDependency;
        this.sixthDependency = sixthDependency;
    }

    /**
     * Here owner is the last parameter, not the first, and caseId is fixed at 1, so owner is
     * always a Provider2 when branch 1 casts it.
     */
    public LocaleAwareFactory(Provider2 firstDependency, Provider2 secondDependency,
                              Provider2 thirdDependency, Provider2 fourthDependency,
                              Provider2 fifthDependency, Provider2 sixthDependency, Provider2 owner) {
        this.caseId = 1;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
        this.fifthDependency = fifthDependency;
        this.sixthDependency = sixthDependency;
        this.owner = owner;
    }

    @Override
    public Object get() {
        switch (caseId) {
            case 0:
                j1_2 appUtils = (j1_2) owner;
                // All six providers are called before any null check, so each one runs even if an
                // earlier one returned null.
                RequestExecutor executor = (RequestExecutor) firstDependency.get();
                ApiRequestFactory apiRequestFactory = (ApiRequestFactory) secondDependency.get();
                ApiOptions apiOptions = (ApiOptions) thirdDependency.get();
                Locale region = (Locale) fourthDependency.get();
                Logger logger = (Logger) fifthDependency.get();
                // The gateway is not checked and is passed to CustomMap as it is, so a null
                // gateway passes through.
                Gateway gateway = (Gateway) sixthDependency.get();
                appUtils.getClass();
                Intrinsics.checkNotNullParameter(executor, "requestExecutor");
                Intrinsics.checkNotNullParameter(apiRequestFactory, "apiRequestFactory");
                Intrinsics.checkNotNullParameter(apiOptions, "apiOptions");
                Intrinsics.checkNotNullParameter(logger, "logger");
                // A missing locale does not fail; for example, a null from the fourth provider
                // becomes the device default, and only then is the value checked.
                if (region == null) region = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(region, "locale ?: Locale.getDefault()");
                return new CustomMap(logger, apiRequestFactory, apiOptions, gateway, executor, region);

            default:
                // This branch checks none of its values, so any nulls reach RemoteRepository
                // unchanged.
                Context context = (Context) firstDependency.get();
                jo.a_2 function0 = (jo.a_2) secondDependency.get();
                HttpClient httpClient = (HttpClient) thirdDependency.get();
                Set selmeNixErrorReporter = (Set) fourthDependency.get();
                DataSource dataSource = (DataSource) fifthDependency.get();
                EventMetadata eventMetadata = (EventMetadata) sixthDependency.get();
                // The logger is resolved last, through owner, after the six fields.
                Logger selmeNixLogger = (Logger) ((Provider2) owner).get();
                return new RemoteRepository(context, function0, httpClient, selmeNixErrorReporter, dataSource, eventMetadata, selmeNixLogger);
        }
    }

    /**
     * Same as the caseId 1 constructor, with the same argument order.
     */
    public static LocaleAwareFactory create(Provider2 firstDependency, Provider2 secondDependency,
                                             Provider2 thirdDependency, Provider2 fourthDependency,
                                             Provider2 fifthDependency, Provider2 sixthDependency, Provider2 owner) {
        return new LocaleAwareFactory(firstDependency, secondDependency, thirdDependency, fourthDependency, fifthDependency, sixthDependency, owner);
    }
}

/*
 * Supplies one of two objects, chosen by caseId. Branch 0 turns an ApiVersion and a CardSpec into
 * a UsageTracker, and any other value builds a MultiPurposeLambda from a Context and a Logger.
 * Both branches resolve their two providers, dereference owner and then reject null dependencies.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.analytics.CardSpec;
import app.errors.NoOpErrorReporter;
import app.component.MultiPurposeLambda;
import app.di.Provider2;
import app.logging.ApiVersion;
import app.logging.Logger;
import app.usage.UsageTracker;

import com.solretix.auth.j1_2;

public final class NetworkServiceFactory implements Provider2 {
    // Selects which object get() builds.
    public final int caseId;
    /**
     * Its required type depends on caseId: a j1_2 for 0 and a NoOpErrorReporter otherwise. A
     * mismatched pairing fails with a cast error in get().
     */
    public final Object owner;
    public final Provider2 firstDependency;
    public final Provider2 secondDependency;

    public NetworkServiceFactory(Object owner, Provider2 firstDependency, Provider2 secondDependency, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public Object get() {
        switch (caseId) {
            case 0:
                j1_2 appUtils = (j1_2) owner;
                ApiVersion apiVersion = (ApiVersion) firstDependency.get();
                CardSpec cardSpec = (CardSpec) secondDependency.get();
                appUtils.getClass();
                Intrinsics.checkNotNullParameter(apiVersion, "apiVersion");
                Intrinsics.checkNotNullParameter(cardSpec, "stripeNetworkClient");
                // UsageTracker receives the string from getValue(), not the ApiVersion object.
                String analyticsVersion = apiVersion.getValue();
                return new UsageTracker(cardSpec, analyticsVersion);

            default:
                NoOpErrorReporter noOpReporter = (NoOpErrorReporter) owner;
                Context appContext = (Context) firstDependency.get();
                Logger errorLogger = (Logger) secondDependency.get();
                noOpReporter.getClass();
                Intrinsics.checkNotNullParameter(appContext, "appContext");
                Intrinsics.checkNotNullParameter(errorLogger, "logger");
                // The constant 0 is passed as it stands.
                return new MultiPurposeLambda(appContext, 0, errorLogger);
        }
    }
}

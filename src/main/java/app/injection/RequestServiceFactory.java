/*
 * Supplies a SessionClient for caseId 0 or a PaymentFragment for any other value. Both need the
 * same three dependencies, resolved on each call and null-checked after owner is dereferenced.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.ApiOptions;
import app.analytics.ApiRequestFactory;
import app.core.PaymentFragment;
import app.di.Provider2;
import app.network.RequestExecutor;
import app.session.SessionClient;

import com.solretix.auth.j1_2;

public final class RequestServiceFactory implements Provider2 {
    // Selects which object get() builds.
    public final int caseId;
    public final j1_2 owner;
    public final Provider2 firstDependency;
    public final Provider2 secondDependency;
    public final Provider2 thirdDependency;

    public RequestServiceFactory(j1_2 owner, Provider2 firstDependency, Provider2 secondDependency, Provider2 thirdDependency, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    @Override
    public Object get() {
        switch (caseId) {
            case 0:
                // Branch 0 reads the slots as executor, options, factory, while the other branch
                // reads executor, factory, options, so the second and third constructor arguments
                // must be passed in the order the chosen caseId expects.
                RequestExecutor executor = (RequestExecutor) firstDependency.get();
                ApiOptions apiOptions = (ApiOptions) secondDependency.get();
                ApiRequestFactory apiRequestFactory = (ApiRequestFactory) thirdDependency.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(executor, "requestExecutor");
                Intrinsics.checkNotNullParameter(apiOptions, "apiOptions");
                Intrinsics.checkNotNullParameter(apiRequestFactory, "apiRequestFactory");
                // Both results take their arguments in the order factory, options, executor,
                // whatever order the slots were read in.
                return new SessionClient(apiRequestFactory, apiOptions, executor);

            default:
                RequestExecutor sessionExecutor = (RequestExecutor) firstDependency.get();
                ApiRequestFactory sessionApiRequestFactory = (ApiRequestFactory) secondDependency.get();
                ApiOptions sessionApiOptions = (ApiOptions) thirdDependency.get();
                // Only checks that owner is not null; its value is not used.
                owner.getClass();
                Intrinsics.checkNotNullParameter(sessionExecutor, "requestExecutor");
                Intrinsics.checkNotNullParameter(sessionApiRequestFactory, "apiRequestFactory");
                Intrinsics.checkNotNullParameter(sessionApiOptions, "apiOptions");
                return new PaymentFragment(sessionApiRequestFactory, sessionApiOptions, sessionExecutor);
        }
    }
}

/*
 * Supplies one of two objects, chosen by caseId: 0 builds a Builder from the Application given by
 * the dependency, and any other value builds a StateHolder from its Logger. Each get() resolves
 * the dependency again and constructs a new result.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.build.Builder;
import app.contexts.ContextUtils;
import app.di.Provider2;
import app.dispatch.DispatchPool;
import app.logging.Logger;
import app.state.StateHolder;
import app.tasks.TaskRoots;

import com.solretix.auth.j1_2;

public final class ContextServiceFactory implements Provider2 {
    // Selects which object get() builds.
    public final int caseId;
    public final j1_2 owner;
    public final Provider2 firstDependency;

    public ContextServiceFactory(j1_2 owner, Provider2 dependency, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.firstDependency = dependency;
    }

    @Override
    public Object get() {
        switch (caseId) {
            case 0:
                Application context = (Application) firstDependency.get();
                // Dereferences owner so a null owner fails here, before anything is built; owner's
                // value is not otherwise used.
                owner.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                return new Builder(context, 14);

            default:
                Logger logger = (Logger) firstDependency.get();
                owner.getClass();
                Intrinsics.checkNotNullParameter(logger, "logger");
                // TaskRoots.create() runs on every call, and its result is combined with the
                // shared DispatchPool before zm.b_2.e is applied.
                return new StateHolder(logger, zm.b_2.e(ContextUtils.combine(TaskRoots.create(), DispatchPool.shared)));
        }
    }
}

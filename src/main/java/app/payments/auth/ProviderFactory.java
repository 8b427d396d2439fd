/*
 * Provider whose get() result depends on the kind passed at construction; the owner is cast to the
 * type that kind expects. Kind 0 gives the first default locale, or null if there is none. Kind 1
 * gives a new scope holder over a fresh job and the default dispatcher. Kind 2 gives a new empty
 * LinkedHashMap, and any other kind gives an EventReporter mode read from a ModeConfig. Kinds 1
 * and 2 build a new object on every call.
 */
package app.payments.auth;

import com.solretix.auth.j1_2;
import com.solretix.auth.m1_2;
import com.solretix.auth.s0_2;
import com.stripe.android.paymentsheet.analytics.EventReporter$Mode;

import contexts.ContextOps;

import inject.Provider2;

import java.util.LinkedHashMap;
import java.util.Locale;

import jobs.JobFactory;

import locales.LocaleListHolder;

import modes.ModeConfig;

import runtime.RuntimeChecks;
import runtime.RuntimeSupport;

import scopes.CoroutineScopeHolder;

import tasks.TaskDispatchers;

/**
 * Provider whose value depends on its kind: the first default locale, a scope holder,
 * a new map or an event reporter mode.
 */
public final class ProviderFactory implements Provider2 {

    public final int kind;
    public final Object owner;

    public ProviderFactory(int variant, Object instance) {
        this.kind = variant;
        this.owner = instance;
    }

    @Override
    public final Object get() {
        int current = kind;
        Object target = owner;
        switch (current) {
            case 0: {
                ((s0_2) target).getClass();
                LocaleListHolder locales = LocaleListHolder.getDefault();
                boolean empty = locales.isEmpty();
                Locale locale = null;
                // An empty list is turned into null, so get(0) is only called when at least one
                // locale exists.
                if (empty) {
                    locales = null;
                }
                return locales != null ? locales.get(0) : locale;
            }
            case 1: {
                ((j1_2) target).getClass();
                return new CoroutineScopeHolder(RuntimeChecks.scopeOf(
                        ContextOps.combine(JobFactory.createJob(), TaskDispatchers.DEFAULT)));
            }
            case 2: {
                ((m1_2) target).getClass();
                return new LinkedHashMap();
            }
            default: {
                EventReporter$Mode mode;
                // Only ModeConfig kind 26 selects Custom. Every other value, negative ones
                // included, selects Complete.
                switch (((ModeConfig) target).kind) {
                    case 26:
                        mode = EventReporter$Mode.Custom;
                        break;
                    default:
                        mode = EventReporter$Mode.Complete;
                        break;
                }
                RuntimeSupport.requireProvided(mode);
                return mode;
            }
        }
    }
}

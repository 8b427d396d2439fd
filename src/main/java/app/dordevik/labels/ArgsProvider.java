/*
 * Pulls one value out of an upstream provider on each get(). Kind 0 passes through a default
 * address launcher event reporter, and any other kind reads LauncherArgs and returns its
 * publishable key.
 */
package app.dordevik.labels;

import app.provider.ParameterChecks;
import app.provider.ProvisionChecks;

import args.LauncherArgs;

import com.solretix.auth.m1_2;

import inject.Provider2;

import reporting.DefaultAddressLauncherEventReporter;

public final class ArgsProvider implements Provider2 {
    public final int kind;
    public final m1_2 module;
    public final Provider2 provider;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    DefaultAddressLauncherEventReporter reporter = (DefaultAddressLauncherEventReporter) provider.get();
                    // Calling getClass() on a null reference throws NullPointerException, so this
                    // line fails fast when the module is missing.
                    module.getClass();
                    ParameterChecks.checkNotNull("defaultAddressLauncherEventReporter", reporter);
                    return reporter;
                }
            default:
                {
                    LauncherArgs args = (LauncherArgs) provider.get();
                    module.getClass();
                    ParameterChecks.checkNotNull("args", args);
                    // The key is read straight from the args field and passed to ProvisionChecks
                    // before it is returned. Any kind other than 0, including the 1 used by
                    // AppComponent, takes this branch.
                    String publishableKey = args.publishableKey;
                    ProvisionChecks.checkProvided(publishableKey);
                    return publishableKey;
                }
        }
    }

    public ArgsProvider(m1_2 module, Provider2 provider, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }
}

/*
 * Builds context-dependent objects from two upstream providers and a module, picked by kind. Kind
 * 0 combines the Context with a publishable key into PackageDetails, including a lookup of the
 * app's own package info. Any other kind turns the Context and LauncherArgs into a session object,
 * but only when the args carry a config with an identifier. The shared local result starts as
 * null, and that null is what both branches use for a missing value.
 */
package app.dordevik.labels;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.analytics.PackageDetails;
import app.injection.PublishableKeyProvider;
import app.provider.ParameterChecks;

import args.LauncherArgs;
import args.LauncherConfig;

import com.solretix.auth.m1_2;
import com.solretix.auth.s0_2;

import inject.Provider2;

import result.FailureResult;

import scan.ui.ScanActivityCallback;

import session.SessionCallback;
import session.SessionFactory;

public final class FactoryProvider implements Provider2 {
    public final int kind;
    public final m1_2 module;
    public final Provider2 contextProvider;
    public final Provider2 argsProvider;

    @Override
    public final Object get() {
        Object result = null;
        switch (kind) {
            case 0:
                {
                    Context context = (Context) contextProvider.get();
                    String publishableKey = (String) argsProvider.get();
                    module.getClass();
                    ParameterChecks.checkNotNull("context", context);
                    ParameterChecks.checkNotNull("publishableKey", publishableKey);
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = context.getPackageName();
                    // A null package name becomes the empty string for PackageDetails, while the
                    // lookup below calls getPackageName() again.
                    if (packageName == null) {
                        packageName = "";
                    }
                    Object packageInfo;
                    // Any Throwable, including PackageManager's checked NameNotFoundException, is
                    // caught and handed to the wrapper instead of propagating out of get().
                    try {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    } catch (Throwable th) {
                        packageInfo = com.bumptech.glide.f_2.A(th);
                    }
                    // A failed lookup leaves the package info empty.
                    PackageInfo info = (PackageInfo) (!(packageInfo instanceof FailureResult) ? packageInfo : result);
                    PublishableKeyProvider keyProvider = new PublishableKeyProvider(publishableKey, 1);
                    return new PackageDetails(packageManager, info, packageName, keyProvider);
                }
            default:
                {
                    Context context = (Context) contextProvider.get();
                    LauncherArgs args = (LauncherArgs) argsProvider.get();
                    module.getClass();
                    ParameterChecks.checkNotNull("context", context);
                    ParameterChecks.checkNotNull("args", args);
                    LauncherConfig config = args.config;
                    // result stays null unless both config and identifier are non-null. For
                    // example, args whose config is null make get() return null.
                    if (config != null) {
                        String identifier = config.identifier;
                        if (identifier != null) {
                            // The same identifier goes to SessionFactory and to the
                            // SessionCallback, and the context is shared by the factory and both
                            // callbacks.
                            result = SessionFactory.create(context, identifier, new s0_2(), new ScanActivityCallback(1, context), new SessionCallback(context, identifier));
                        }
                    }
                    return result;
                }
        }
    }

    public FactoryProvider(m1_2 module, Provider2 contextProvider, Provider2 argsProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.contextProvider = contextProvider;
        this.argsProvider = argsProvider;
    }
}

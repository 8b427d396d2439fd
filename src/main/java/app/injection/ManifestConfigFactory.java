/*
 * Builds a ManifestLoader from six suppliers each time get() is called. It resolves every supplier
 * first, then rejects a null application, logger, manifest, configuration or network client. A
 * null locale is the only value it tolerates, replacing it with the device default before passing
 * everything to the ManifestLoader constructor in that constructor's own order.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.configuration.Configuration;
import app.di.Provider2;
import app.dordevik.auth.ManifestProvider;
import app.dordevik.auth.Shape;
import app.analytics.CardSpec;
import app.logging.Logger;
import app.manifest.ManifestLoader;

import java.util.Locale;

public final class ManifestConfigFactory implements Provider2 {
    public final Provider2 applicationSupplier;
    public final Provider2 loggerSupplier;
    public final Provider2 manifestSupplier;
    public final Provider2 localeSupplier;
    public final Provider2 configurationSupplier;
    public final Provider2 networkClientSupplier;

    /**
     * The manifest supplier is declared as ManifestProvider but stored as Provider2, so
     * ManifestProvider must be a Provider2; its get() result is later cast to Shape.
     */
    public ManifestConfigFactory(Provider2 applicationSupplier, Provider2 loggerSupplier,
                                 ManifestProvider manifestSupplier, Provider2 localeSupplier,
                                 Provider2 configurationSupplier, Provider2 networkClientSupplier) {
        this.applicationSupplier = applicationSupplier;
        this.loggerSupplier = loggerSupplier;
        this.manifestSupplier = manifestSupplier;
        this.localeSupplier = localeSupplier;
        this.configurationSupplier = configurationSupplier;
        this.networkClientSupplier = networkClientSupplier;
    }

    @Override
    public Object get() {
        // All six suppliers are called in this order before any check, so a later failure still
        // follows the earlier calls.
        Application application = (Application) applicationSupplier.get();
        Logger logger = (Logger) loggerSupplier.get();
        Shape manifestProvider = (Shape) manifestSupplier.get();
        Locale locale = (Locale) localeSupplier.get();
        Configuration configuration = (Configuration) configurationSupplier.get();
        CardSpec networkClient = (CardSpec) networkClientSupplier.get();
        
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(manifestProvider, "getManifest");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(networkClient, "stripeNetworkClient");
        
        // For example, a null from localeSupplier becomes Locale.getDefault(), so the check on the
        // next line passes.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        Intrinsics.checkNotNullExpressionValue(locale, "locale ?: Locale.getDefault()");
        
        return new ManifestLoader(networkClient, manifestProvider, configuration, logger, locale, application);
    }
}

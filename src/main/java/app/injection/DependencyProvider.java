/*
 * Hands out one of many app dependencies from a single class: the int index fixed at construction
 * decides which one get builds from the wrapped provider. Most cases fetch one value from that
 * provider, null-check it, and then either return it or pass it to a constructor. Some cases go
 * through getAppName or createConfig, which switch on the same index again. An instance keeps no
 * result of its own. Only the fallback case reuses a value, the ResourcesHolder kept in a static
 * field.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

import payments.PaymentConfiguration;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;

import analytics.AnalyticsRequestInfo;
import analytics.PaymentFragment;

import com.solretix.auth.m1_2;

import app.dordevik.labels.LabelSelector;

import resources.ResourcesHolder;
import resources.ResourcesWrapper;

import config.AppConfig;

import styles.StyleFactory;

import wallet.ConfigHelper;

import yj.a1_2;

import repository.Repository;

import reporting.EventReporter;

import api.ApiVersion;

import network.AuthInterceptor;
import network.RequestFactory;

import http.HttpClient;

import cache.Cache;
import cache.CacheImpl;

import mapping.ErrorMapper;
import mapping.ResultMapper;

import services.NetworkService;

import registry.ProviderSwitch;

public final class DependencyProvider implements xn.a_2 {
    /**
     * Chooses the get branch: values 0 to 21 have their own cases, and every other value, negative
     * ones included, falls to the ResourcesHolder branch.
     */
    public final int index;
    /**
     * Supplies the input for each branch, though cases 16 and 17 hand this provider itself onward
     * instead of a value fetched from it.
     */
    public final xn.a_2 provider;

    public DependencyProvider(xn.a_2 provider2, int i) {
        this.index = i;
        this.provider = provider2;
    }

    /**
     * Reached from get only for index 0 or 14. Index 0 yields the Application's package name,
     * while 14 takes the default branch and yields the application's label from the package
     * manager.
     */
    public final String getAppName() {
        int i = this.index;
        xn.a_2 provider2 = this.provider;
        switch (i) {
            case 0:
                Application application = (Application) provider2.get();
                Intrinsics.checkNotNullParameter(application, "application");
                String packageName = application.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "application.packageName");
                return packageName;
            default:
                Context context = (Context) provider2.get();
                Intrinsics.checkNotNullParameter(context, "appContext");
                // The Context from the provider must really be an Application, or this cast throws
                // ClassCastException.
                Application application2 = (Application) context;
                String charSequence = application2.getApplicationInfo().loadLabel(application2.getPackageManager()).toString();
                zm.f_2.y(charSequence);
                return charSequence;
        }
    }

    /**
     * Reached for index 15 or 18. Both branches read the configuration from the application
     * context in the same way, so the index does not change the result.
     */
    public final PaymentConfiguration createConfig() {
        int i = this.index;
        xn.a_2 provider2 = this.provider;
        switch (i) {
            case 15:
                Context context = (Context) provider2.get();
                Intrinsics.checkNotNullParameter(context, "appContext");
                Parcelable.Creator<PaymentConfiguration> creator = PaymentConfiguration.CREATOR;
                return ConfigHelper.getPaymentConfiguration(context);
            default:
                Context context2 = (Context) provider2.get();
                Intrinsics.checkNotNullParameter(context2, "appContext");
                Parcelable.Creator<PaymentConfiguration> creator2 = PaymentConfiguration.CREATOR;
                return ConfigHelper.getPaymentConfiguration(context2);
        }
    }

    @Override
    public final Object get() {
        int i = this.index;
        xn.a_2 provider2 = this.provider;
        Object obj = null;
        switch (i) {
            case 0:
                return getAppName();
            case 1:
                Repository repositoryImpl = (Repository) provider2.get();
                Intrinsics.checkNotNullParameter(repositoryImpl, "repository");
                return repositoryImpl;
            case 2:
                EventReporter eventReporter = (EventReporter) provider2.get();
                Intrinsics.checkNotNullParameter(eventReporter, "defaultDordeVikEventReporter");
                return eventReporter;
            case 3:
                PaymentFragment paymentFragment = (PaymentFragment) provider2.get();
                Intrinsics.checkNotNullParameter(paymentFragment, "executor");
                return paymentFragment;
            case 4:
                ApiVersion apiVersion = (ApiVersion) provider2.get();
                Intrinsics.checkNotNullParameter(apiVersion, "apiVersion");
                // The analytics info gets null as its first argument, the version read from
                // apiVersion, and a fixed identifier string.
                return new AnalyticsRequestInfo(null, apiVersion.getVersion(), "AndroidBindings/20.26.0");
            // Cases 5 to 11 and 20 pass the fetched value straight into a constructor without the
            // null check the other cases make.
            case 5:
                return new a1_2((Context) provider2.get());
            case 6:
                return new AuthInterceptor((AppConfig) provider2.get());
            case 7:
                return new RequestFactory((HttpClient) provider2.get());
            case 8:
                return new CacheImpl((Cache) provider2.get());
            case 9:
                return new Cache((Context) provider2.get());
            case 10:
                return new ErrorMapper((jo.k_2) provider2.get());
            case 11:
                return new ResultMapper((jo.k_2) provider2.get());
            case 12:
                Context context = (Context) provider2.get();
                Intrinsics.checkNotNullParameter(context, "context");
                return m1_2.z(context);
            case 13:
                // Only this case passes the provider through zm.d_2.a before use, and the result
                // goes into ProviderSwitch with the fixed first argument 26.
                ym.a_2 asLazy = zm.d_2.a(provider2);
                Intrinsics.checkNotNullParameter(asLazy, "lazyRegistry");
                return new ProviderSwitch(26, asLazy);
            case 14:
                return getAppName();
            case 15:
                return createConfig();
            case 16:
                // The nested switch rereads the same index, so case 16 takes its first branch and
                // gives LabelSelector a second argument of 0; the provider itself, not a value
                // from it, is handed over.
                int i2 = this.index;
                xn.a_2 provider22 = this.provider;
                switch (i2) {
                    case 16:
                        Intrinsics.checkNotNullParameter(provider22, "paymentConfiguration");
                        return new LabelSelector(provider22, 0);
                    default:
                        Intrinsics.checkNotNullParameter(provider22, "paymentConfiguration");
                        return new LabelSelector(provider22, 1);
                }
            case 17:
                // Same nested switch as case 16, but index 17 always ends in the default branch,
                // giving LabelSelector a second argument of 1.
                int i3 = this.index;
                xn.a_2 provider23 = this.provider;
                switch (i3) {
                    case 16:
                        Intrinsics.checkNotNullParameter(provider23, "paymentConfiguration");
                        return new LabelSelector(provider23, 0);
                    default:
                        Intrinsics.checkNotNullParameter(provider23, "paymentConfiguration");
                        return new LabelSelector(provider23, 1);
                }
            case 18:
                return createConfig();
            case 19:
                Application application = (Application) provider2.get();
                Intrinsics.checkNotNullParameter(application, "application");
                return application;
            case 20:
                return new NetworkService((RequestFactory) provider2.get());
            case 21:
                // Turns a Context into its Resources, the kind of input the default branch
                // consumes.
                Context context2 = (Context) provider2.get();
                Intrinsics.checkNotNullParameter(context2, "context");
                Resources resources = context2.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                return resources;
            default:
                // Covers every index not listed above; the Resources fetched here matter only on
                // the call that first creates the shared holder.
                Resources resources2 = (Resources) provider2.get();
                Intrinsics.checkNotNullParameter(resources2, "resources");
                StyleFactory styleFactory = ResourcesHolder.lock;
                // A wrapper is built on every call, but once ResourcesHolder.instance is set,
                // later wrappers are dropped and the holder keeps the first Resources it saw.
                ResourcesWrapper resourcesWrapper = new ResourcesWrapper(resources2);
                // Reading instance before locking lets every call after the first skip the
                // synchronized block.
                ResourcesHolder resourcesHolder = ResourcesHolder.instance;
                // Create the shared holder only once, checking again under the lock.
                if (resourcesHolder == null) {
                    // Locking on the shared ResourcesHolder.lock object means two threads that
                    // arrive together with no holder yet still create only one.
                    synchronized (styleFactory) {
                        ResourcesHolder resourcesHolder2 = ResourcesHolder.instance;
                        if (resourcesHolder2 == null) {
                            resourcesHolder2 = new ResourcesHolder(resourcesWrapper);
                            ResourcesHolder.instance = resourcesHolder2;
                        }
                        obj = resourcesHolder2;
                    }
                } else {
                    obj = resourcesHolder;
                }
                return (ResourcesHolder) obj;
        }
    }
}

/*
 * Carries an AppComponent plus a session config and an Application, which start null because the
 * constructor sets only the component.
 */
package app.dordevik.labels;

import android.app.Application;

import args.SessionConfig;

public final class ComponentBuilder implements ComponentHolderFactory {
    public final AppComponent component;

    public SessionConfig config;
    public Application application;

    public ComponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }
}

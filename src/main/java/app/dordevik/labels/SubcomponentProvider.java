/*
 * Creates a new object bound to an AppComponent on each get(). Kind 0 gives a ComponentHolder, 1 a
 * ComponentBuilder, and any other kind a ConfigurationState.
 */
package app.dordevik.labels;

import inject.Provider2;

public final class SubcomponentProvider implements Provider2 {
    public final int kind;
    public final AppComponent component;

    @Override
    public final Object get() {
        // AppComponent uses 0, 1 and 2 for viewModelProvider, argsProvider and stateProvider,
        // respectively.
        switch (this.kind) {
            case 0:
                return new ComponentHolder(this.component.self);
            case 1:
                return new ComponentBuilder(this.component.self);
            default:
                return new ConfigurationState(this.component.self);
        }
    }

    public SubcomponentProvider(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.component = appComponent;
    }
}

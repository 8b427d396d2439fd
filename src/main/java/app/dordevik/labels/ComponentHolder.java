/*
 * Wraps an AppComponent; SubcomponentProvider kind 0 creates a new holder on each get().
 */
package app.dordevik.labels;

public final class ComponentHolder {
    public final AppComponent component;

    public ComponentHolder(AppComponent appComponent) {
        this.component = appComponent;
    }
}

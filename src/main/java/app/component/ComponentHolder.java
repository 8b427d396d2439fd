/*
 * Holds one SdkComponent, fixed at construction and never reassigned.
 */
package app.component;

import sdk.SdkComponent;

public final class ComponentHolder {
    public final SdkComponent component;

    public ComponentHolder(SdkComponent component) {
        this.component = component;
    }
}

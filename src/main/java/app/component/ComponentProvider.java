/*
 * Single-method contract that hands callers an SdkSubcomponent on request.
 */
package app.component;

import sdk.SdkSubcomponent;

public interface ComponentProvider {
    SdkSubcomponent getComponent();
}

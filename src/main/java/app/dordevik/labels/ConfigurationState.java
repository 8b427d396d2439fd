/*
 * A mutable set of configuration data tied to an AppComponent and created by SubcomponentProvider
 * kind 2. Every field except the component starts null and stays so until its holder fills it in.
 */
package app.dordevik.labels;

import builders.ConfigurationBuilder;

import intents.IntentBase;

import java.util.Map;
import java.util.Set;

import scan.ui.CustomerInfo;

import scope.LaunchScope;

public final class ConfigurationState implements ConfigurationBuilder {
    public final AppComponent component;

    public Map paymentMethodMap;
    public Map metadataMap;
    public String selectedKey;
    public Set supportedTypes;
    public LaunchScope lastAddress;
    public IntentBase shippingDetails;
    public CustomerInfo customer;

    public ConfigurationState(AppComponent appComponent) {
        this.component = appComponent;
    }
}

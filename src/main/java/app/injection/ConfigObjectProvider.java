package app.injection;

import settings.Configuration;

public final class ConfigObjectProvider implements xn.a_2 {
    public final xn.a_2 provider;

    public ConfigObjectProvider(xn.a_2 provider2) {
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        // Each get reads the configuration afresh and returns its object field unchanged.
        Configuration configuration = (Configuration) this.provider.get();
        zm.b_2.O("configuration", configuration);
        return configuration.objectValue;
    }
}

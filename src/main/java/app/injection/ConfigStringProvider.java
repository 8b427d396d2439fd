package app.injection;

import settings.Configuration;

public final class ConfigStringProvider implements xn.a_2 {
    public final xn.a_2 provider;

    public ConfigStringProvider(zm.e_2 instanceFactory) {
        this.provider = instanceFactory;
    }

    @Override
    public final Object get() {
        // Each get reads the configuration afresh and returns only its string field.
        Configuration configuration = (Configuration) this.provider.get();
        zm.b_2.O("configuration", configuration);
        String stringValue = configuration.stringValue;
        zm.f_2.y(stringValue);
        return stringValue;
    }
}

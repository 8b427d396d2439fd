package app.dordevik.labels;

import app.provider.ParameterChecks;

import starter.StarterArgs;

public final class StarterArgsHolder {
    public final StarterArgs starterArgs;

    public StarterArgsHolder(StarterArgs starterArgs) {
        // Checked before the field is assigned, so a rejected argument is never stored.
        ParameterChecks.checkNotNull("starterArgs", starterArgs);

        this.starterArgs = starterArgs;
    }
}

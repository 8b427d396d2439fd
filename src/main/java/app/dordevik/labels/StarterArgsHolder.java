/*
 * Stores a StarterArgs value after Kotlin's Intrinsics.checkNotNullParameter has rejected null, so
 * the field is never null.
 */
package app.dordevik.labels;

import kotlin.jvm.internal.Intrinsics;

import starter.StarterArgs;

public final class StarterArgsHolder {
    public final StarterArgs starterArgs;

    public StarterArgsHolder(StarterArgs starterArgs) {
        Intrinsics.checkNotNullParameter(starterArgs, "starterArgs");

        this.starterArgs = starterArgs;
    }
}

package app.keys;

import config.ViewModelConfig;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import keysets.CustomKeys;
import keysets.DefaultKeys;
import keysets.OptionalKeys;

/**
 * Holds a cache. When the class loads, it combines the known key sets into one
 * unmodifiable set, which is not kept.
 */
public final class KeyRegistry {
    static {
        // Insertion order is kept, and a key present in several sets appears once, at its first
        // position.
        Set keys = new LinkedHashSet();
        keys.addAll(DefaultKeys.ALL);
        keys.addAll(OptionalKeys.ALL);
        keys.addAll(CustomKeys.ALL);

        Collections.unmodifiableSet(keys);
    }

    public final ViewModelConfig cache = new ViewModelConfig(15);
}

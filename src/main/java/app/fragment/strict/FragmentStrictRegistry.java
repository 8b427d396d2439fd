package app.fragment.strict;

import kotlin.collections.SetsKt;

import java.util.LinkedHashMap;
import java.util.Set;

public final class FragmentStrictRegistry
{
    /**
     * Shared registry. Its policy set starts empty, and it starts with no listeners.
     */
    public static final FragmentStrictRegistry INSTANCE = new FragmentStrictRegistry();

    public final Set policies;

    public final LinkedHashMap listeners;

    public FragmentStrictRegistry()
    {
        policies = SetsKt.emptySet();
        // LinkedHashMap keeps listeners in the order they were added.
        listeners = new LinkedHashMap();
    }
}

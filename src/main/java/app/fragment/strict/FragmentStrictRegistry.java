package app.fragment.strict;

import ao.x_2;

import java.util.LinkedHashMap;
import java.util.Set;

public final class FragmentStrictRegistry
{
    /**
     * Shared registry. Its policy set comes from x_2.a, and it starts with no listeners.
     */
    public static final FragmentStrictRegistry INSTANCE = new FragmentStrictRegistry();

    public final Set policies;

    public final LinkedHashMap listeners;

    public FragmentStrictRegistry()
    {
        policies = x_2.a;
        // LinkedHashMap keeps listeners in the order they were added.
        listeners = new LinkedHashMap();
    }
}

package app.fragment.strict;

import androidx.fragment.app.Fragment;

/**
 * Violation for retain-instance or target-fragment use. The base class holds the fragment.
 */
public final class FragmentUsageViolation extends FragmentViolation
{
    // type 1 reports a retain-instance call, any other type a target-fragment lookup
    public FragmentUsageViolation(int type, Fragment fragment)
    {
        // The message embeds the fragment's toString output.
        super(fragment, type != 1 ? "Attempting to get target fragment from fragment " + fragment : "Attempting to set retain instance for fragment " + fragment);
    }
}

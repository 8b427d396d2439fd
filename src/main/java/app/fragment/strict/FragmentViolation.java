/*
 * Unchecked exception base that carries a message and the fragment the violation concerns.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

public abstract class FragmentViolation extends RuntimeException
{
    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String message)
    {
        super(message);
        this.fragment = fragment;
    }
}

/*
 * Accepts a function only when DescriptorFilters accepts it and OverrideLookup finds an overridden
 * member matching a CapturedPredicate built from 11 and the function.
 */
package builtins

import descriptors.CallableMember
import filters.DescriptorFilters
import impl.FunctionMemberImpl
import predicates.CapturedPredicate
import resolve.OverrideLookup

object ObjectParameterFilter : (CallableMember) -> Boolean {
    override fun invoke(descriptor: CallableMember): Boolean {
        // Inputs that are not FunctionMemberImpl make this cast throw ClassCastException.
        val function = descriptor as FunctionMemberImpl
        return DescriptorFilters.accepts(function) &&
                OverrideLookup.firstOverridden(function, CapturedPredicate(11, function)) != null
    }
}

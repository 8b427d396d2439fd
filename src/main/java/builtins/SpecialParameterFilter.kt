/*
 * Decides whether a callable descriptor counts as a special generic member. It must pass
 * DescriptorFilters, have a name in specialNames, and override some member that ParameterFilter
 * accepts. That overridden member's JVM signature is then sorted into one of three
 * SpecialSignatureInfo kinds, and only a missing kind makes the filter fail.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import filters.DescriptorFilters
import jvm.JvmSignatures
import resolve.OverrideLookup
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures

object SpecialParameterFilter : (CallableMemberDescriptor) -> Boolean {
    override fun invoke(descriptor: CallableMemberDescriptor): Boolean {
        if (!DescriptorFilters.accepts(descriptor)) {
            return false
        }
        val originalType = descriptor.name in SpecialSignatureTables.specialNames
        // Names outside the table skip the override search entirely, so parameter stays null and
        // the result is false.
        val parameter = if (originalType) OverrideLookup.firstOverridden(descriptor, ParameterFilter) else null
        val parameterName = parameter?.let { JvmSignatures.compute(it) }

        // only descriptors whose overridden signature gets a kind pass the filter
        val specialParameterType = when {
            originalType && parameter != null && parameterName != null -> {
                when {
                    // A collection-parameter signature is checked first, so it wins even when the
                    // signature also has a NULL default entry.
                    parameterName in SpecialSignatureTables.collectionParameterSignatures -> SpecialGenericSignatures.SpecialSignatureInfo.ONE_COLLECTION_PARAMETER
                    // getValue throws NoSuchElementException for a signature missing from
                    // defaultValueBySignature, so every special signature that is not a collection
                    // signature must be a key there.
                    SpecialSignatureTables.defaultValueBySignature.getValue(parameterName) == SpecialGenericSignatures.TypeSafeBarrierDescription.NULL -> SpecialGenericSignatures.SpecialSignatureInfo.OBJECT_PARAMETER_GENERIC
                    else -> SpecialGenericSignatures.SpecialSignatureInfo.OBJECT_PARAMETER_NON_GENERIC
                }
            }
            else -> null
        }
        // All three kinds pass equally; only the null case rejects, so the chosen kind affects the
        // result solely through the getValue exception.
        return specialParameterType != null
    }
}

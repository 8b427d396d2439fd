/*
 * For a given module, finds the built-in Target annotation class, looks up its parameter named by
 * AnnotationMemberNames.targetValueName and returns that parameter's type. When no such parameter
 * is found, an error type of kind UNMAPPED_ANNOTATION_TARGET_TYPE is returned, so callers get a
 * KotlinType instead of null.
 */
package annotation

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

object AnnotationTargetTypeResolver : Lambda<KotlinType>(1), (ModuleDescriptor) -> KotlinType {
    override fun invoke(module: ModuleDescriptor): KotlinType {
        val parameter: ValueParameterDescriptor? = DescriptorResolverUtils.getAnnotationParameterByName(AnnotationMemberNames.targetValueName, module.builtIns.getBuiltInClassByFqName(StandardNames.FqNames.target))
        // The cast throws ClassCastException for any found descriptor that is not a
        // ValueParameterDescriptorImpl.
        val type = if (parameter != null) (parameter as ValueParameterDescriptorImpl).type else null
        return type ?: ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}

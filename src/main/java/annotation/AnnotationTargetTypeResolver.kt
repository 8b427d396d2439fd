package annotation

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl as a1_2
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.KotlinType as a0_2
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames as o_2
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as c0_2
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as g1_2
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

object AnnotationTargetTypeResolver : Lambda<a0_2>(1), (c0_2) -> a0_2 {
    override fun invoke(module: c0_2): a0_2 {
        val parameter: g1_2? = DescriptorResolverUtils.getAnnotationParameterByName(AnnotationMemberNames.targetValueName, module.builtIns.getBuiltInClassByFqName(o_2.target))
        val type = if (parameter != null) (parameter as a1_2).type else null
        // When no parameter is found or it has no type, the UNMAPPED_ANNOTATION_TARGET_TYPE type
        // is returned.
        return type ?: ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}

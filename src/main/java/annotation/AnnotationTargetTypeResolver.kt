package annotation

import cp.a1_2
import kotlin.jvm.internal.Lambda
import oq.a0_2
import wo.o_2
import zo.c0_2
import zo.g1_2

object AnnotationTargetTypeResolver : Lambda<a0_2>(1), (c0_2) -> a0_2 {
    override fun invoke(module: c0_2): a0_2 {
        val parameter: g1_2? = com.bumptech.glide.c_2.F(AnnotationMemberNames.targetValueName, module.j().j(o_2.t))
        val type = if (parameter != null) (parameter as a1_2).type else null
        // When no parameter is found or it has no type, the UNMAPPED_ANNOTATION_TARGET_TYPE type
        // is returned.
        return type ?: qq.l_2.c(qq.k_2.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}

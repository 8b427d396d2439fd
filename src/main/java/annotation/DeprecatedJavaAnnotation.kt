package annotation

import cq.x_2
import kotlin.jvm.internal.Lambda

/**
 * One entry only, so the descriptor exposes exactly one argument.
 */
internal object DeprecatedJavaAnnotation : Lambda<Map<xp.g_2, x_2>>(0), () -> Map<xp.g_2, x_2> {
    override fun invoke(): Map<xp.g_2, x_2> {
        return mapOf(AnnotationMemberNames.deprecatedMessageName to x_2("Deprecated in Java"))
    }
}

package annotation

import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue as x_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.jvm.internal.Lambda

/**
 * One entry only, so the descriptor exposes exactly one argument.
 */
internal object DeprecatedJavaAnnotation : Lambda<Map<Name, x_2>>(0), () -> Map<Name, x_2> {
    override fun invoke(): Map<Name, x_2> {
        return mapOf(AnnotationMemberNames.deprecatedMessageName to x_2("Deprecated in Java"))
    }
}

/*
 * Supplies the argument map for a deprecation annotation: one entry mapping the message member
 * name to the fixed text "Deprecated in Java", built anew on each call.
 */
package annotation

import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.jvm.internal.Lambda

internal object DeprecatedJavaAnnotation : Lambda<Map<Name, StringValue>>(0), () -> Map<Name, StringValue> {
    override fun invoke(): Map<Name, StringValue> {
        return mapOf(AnnotationMemberNames.deprecatedMessageName to StringValue("Deprecated in Java"))
    }
}

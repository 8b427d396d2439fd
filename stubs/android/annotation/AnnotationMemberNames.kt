// Stands in for the argument names kept by kotlin-reflect's JavaAnnotationMapper, under the names the annotation lambdas use.
package annotation

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.name.Name

object AnnotationMemberNames {
    /** The argument of @Target that lists the allowed targets. */
    val targetValueName: Name get() = JavaAnnotationMapper.INSTANCE.`getTARGET_ANNOTATION_ALLOWED_TARGETS$descriptors_jvm`()

    /** The argument of @Deprecated that holds its message. */
    val deprecatedMessageName: Name get() = JavaAnnotationMapper.INSTANCE.`getDEPRECATED_ANNOTATION_MESSAGE$descriptors_jvm`()
}

/*
 * Creates an object serializer for CanceledStatus named "canceled" with no annotations; the
 * suppressions allow using the library-internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package scan.ui

import kotlin.jvm.internal.Lambda

internal object CanceledResultFactory : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return kotlinx.serialization.internal.ObjectSerializer("canceled", CanceledStatus, arrayOf<Annotation>())
    }
}

package scan.ui

import kotlin.jvm.internal.Lambda

/**
 * Each call passes the name "canceled" and CanceledStatus with an empty annotation array.
 */
internal object CanceledResultFactory : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return mr.w_2("canceled", CanceledStatus, arrayOf<Annotation>())
    }
}

// Stands in for the "canceled" result object of the Stripe sheet results that the scan package's
// serializers read (its library is not served); it carries no data.
package scan.ui

import kotlinx.serialization.KSerializer

object CanceledStatus : ResultPayload() {
    private val cachedSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) { CanceledResultFactory() }

    /** Its serializer, made once by CanceledResultFactory, as the serialization plugin makes an object's. */
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<CanceledStatus> = cachedSerializer as KSerializer<CanceledStatus>
}

package scan.ui

import serialization.b_2
import nr.m_2

/**
 * Picks the deserializer of a result from the "type" field of its JSON element.
 */
internal object ScanResultSerializer : nr.j_2<ResultPayload>(ResultPayload::class) {
    override fun f(element: m_2): b_2<out ResultPayload> {
        val type = nr.n_2.e(element).get("type")?.let { nr.n_2.f(it).h() }
        // A missing or unrecognised "type" falls back to CanceledResult, so such payloads decode
        // as canceled.
        return when (type) {
            "canceled" -> CanceledResult.serializer()
            "finished" -> FinishedResult.serializer()
            "redirect_to_url" -> RedirectResult.serializer()
            else -> CanceledResult.serializer()
        }
    }
}

package scan.ui

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the deserializer of a result from the "type" field of its JSON element.
 */
internal object ScanResultSerializer : JsonContentPolymorphicSerializer<ResultPayload>(ResultPayload::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ResultPayload> {
        val type = element.jsonObject.get("type")?.let { it.jsonPrimitive.content }
        // A missing or unrecognised "type" falls back to CanceledStatus, so such payloads decode
        // as canceled.
        return when (type) {
            "canceled" -> CanceledStatus.serializer()
            "finished" -> FinishedResult.serializer()
            "redirect_to_url" -> RedirectResult.serializer()
            else -> CanceledStatus.serializer()
        }
    }
}

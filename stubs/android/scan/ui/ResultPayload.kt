// Stands in for the results of a Stripe sheet that scan/ui/ScanResultSerializer.kt tells apart by their "type" (the
// library is not served): their base, and the finished and redirect results with the serializers that the
// serialization plugin would make. Their fields can't be told, so each keeps its JSON object whole.
package scan.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

abstract class ResultPayload

class FinishedResult(val content: JsonObject) : ResultPayload() {
    companion object {
        fun serializer(): KSerializer<FinishedResult> = ContentSerializer(::FinishedResult) { it.content }
    }
}

class RedirectResult(val content: JsonObject) : ResultPayload() {
    companion object {
        fun serializer(): KSerializer<RedirectResult> = ContentSerializer(::RedirectResult) { it.content }
    }
}

/** Reads a result from its JSON object and writes it back as that object. */
private class ContentSerializer<T>(
    private val make: (JsonObject) -> T,
    private val content: (T) -> JsonObject,
) : KSerializer<T> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): T = make(JsonObject.serializer().deserialize(decoder))

    override fun serialize(encoder: Encoder, value: T) = JsonObject.serializer().serialize(encoder, content(value))
}

/*
 * Builds the kotlinx.serialization enum serializer for PhoneNumberState, pairing the constants of
 * values() by position with the serial names hidden, optional and required, with no annotations on
 * any constant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package address.search

import com.stripe.android.uicore.elements.PhoneNumberState

internal object PhoneNumberStateProvider : () -> Any {

    override fun invoke(): Any = kotlinx.serialization.internal.createMarkedEnumSerializer(
        "com.stripe.android.uicore.elements.PhoneNumberState",
        PhoneNumberState.values(),
        arrayOf("hidden", "optional", "required"),
        arrayOf<Array<Annotation>?>(null, null, null),
    )
}

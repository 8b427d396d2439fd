/*
 * Builds the form field elements for every country schema in the repository and publishes the
 * resulting map to elementsFlow. Each country's schemas are filtered and turned into text or
 * region-dropdown elements, and then neighbouring address fields are merged into rows. collect
 * reads countrySchemas.value once, so later schema changes need another call.
 */
package address

import androidx.compose.ui.text.input.KeyboardType
import java.util.UUID

internal class CountryFieldsCollector(
    private val repository: AddressFieldRepository,
    private val elementsFlow: cr.k0_2<Map<String, List<qm.w2_2>>>,
) {
    suspend fun collect() {
        val elementsByCountry = repository.countrySchemas.value.entries.associateBy({ it.key }) { (countryCode, schemas) ->
            val elements = schemas
                // Sorting codes and dependent localities get no field
                .filterNot {
                    it.type == FieldType.SortingCode || it.type == FieldType.DependentLocality
                }
                .mapNotNull { schema ->
                    val type = schema.type
                    // Schemas without a type produce null here and are dropped by mapNotNull.
                    if (type != null) {
                        val identifierSpec = type.identifierSpec
                        val displayConfig = schema.displayConfig
                        val label = displayConfig?.label?.stringResId ?: type.defaultLabel
                        val capitalization = type.capitalization()
                        // A null displayConfig, or an isNumeric other than true, falls back to
                        // KeyboardType.Text.
                        val keyboardType = if (displayConfig?.isNumeric == true) {
                            KeyboardType.NumberPassword
                        } else {
                            KeyboardType.Text
                        }
                        val showOptionalLabel = !schema.required

                        val textConfig: qm.i3_2 = when (type) {
                            // Only postal codes receive the country code in their config.
                            FieldType.PostalCode -> qm.d2_2(label, capitalization, keyboardType, countryCode)
                            else -> qm.b3_2(label, capitalization, keyboardType)
                        }

                        var element: qm.w2_2 = qm.z2_2(identifierSpec, qm.h3_2(textConfig, showOptionalLabel))
                        when (type) {
                            // Canada and the US pick their region from a dropdown
                            FieldType.AdministrativeArea -> if (listOf("CA", "US").contains(countryCode)) {
                                // The else branch cannot be reached because the enclosing check
                                // admits only CA and US.
                                val regionConfig: vc.a_2 = when (countryCode) {
                                    "CA" -> qm.r_2()
                                    "US" -> qm.s_2()
                                    else -> throw IllegalArgumentException()
                                }
                                element = qm.u_2(identifierSpec, qm.g0_2(qm.t_2(regionConfig), null))
                            }
                            else -> {}
                        }
                        element
                    } else {
                        null
                    }
                }

            // Pairs are taken from left to right. For [A, B, C] where only A and B are address
            // fields, index 0 adds a row of A and B, index 1 adds null because the last entry is
            // that row, and index 2 adds C. filterNotNull then leaves [row(A, B), C].
            elements
                .foldIndexed(emptyList<qm.w2_2?>()) { index, acc, element ->
                    if (index + 1 < elements.size &&
                        elements[index].a().isAddressField() &&
                        elements[index + 1].a().isAddressField()
                    ) {
                        // Two neighbouring address fields share one row
                        val rowFields = listOf(elements[index], elements[index + 1])
                        // The row id comes from random bits, so it differs on every collect.
                        acc + qm.g2_2(
                            qm.t0_2.a("row_${UUID.randomUUID().leastSignificantBits}"),
                            rowFields,
                            qm.f2_2(rowFields)
                        )
                    } else if (acc.lastOrNull() is qm.g2_2) {
                        // This element already sits in the row added just before
                        acc + null
                    } else {
                        acc + element
                    }
                }
                .filterNotNull()
        }

        // A fresh mutable copy of the map is handed to elementsFlow.a.
        elementsFlow.a(elementsByCountry.toMutableMap())
    }
}

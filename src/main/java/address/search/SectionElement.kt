/*
 * Form element grouping several section fields; its values and identifiers flows each wrap every
 * field's matching flow, in list order, in one ci.r_2.
 */
package address.search

data class SectionElement(
    override val identifier: IdentifierSpec,
    val fields: List<SectionFieldElement>,
    val controller: FieldSectionHolder
) : FormElement {

    override fun valuesFlow(): cr.f_2 = ci.r_2(
        fields.map { it.valuesFlow() }.toList().toTypedArray(),
        13,
    )

    override fun identifiersFlow(): cr.f_2 = ci.r_2(
        fields.map { it.identifiersFlow() }.toList().toTypedArray(),
        14,
    )
}

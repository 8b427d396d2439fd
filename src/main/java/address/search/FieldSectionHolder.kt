/*
 * Keeps an optional label and one ci.r_2 built from every field's flow, in list order.
 */
package address.search

internal class FieldSectionHolder(
    val label: Int?,
    fields: List<SectionFieldController>,
) : IndexedIterator {

    val combinedFlow: ci.r_2 = ci.r_2(fields.map { it.flow() }.toList().toTypedArray(), 12)
}

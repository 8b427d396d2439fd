/*
 * A section element built from several fields. It merges every field's value flow into one flow
 * and every field's identifier flow into another, in list order. It passes one raw-values map to
 * all fields and exposes its group as its spec.
 */
package address.search

import app.coroutines.lambdas.CombinedFlow
import kotlinx.coroutines.flow.Flow

class CompositeFieldSpec(
    identifier: FieldIdentifier,
    private val fields: List<SectionFieldElement>,
    private val sectionGroup: FieldSectionGroup,
) : SectionElement(identifier) {
    /**
     * Combined flow of all constituent fields.
     */
    override val combinedType: Flow<*>
        get() {
            // Builds one value flow per field in list order, so an empty field list gives
            // CombinedFlow an empty array.
            val collectionSizeOrDefault = fields.size
            val arrayList = ArrayList<Flow<*>>(collectionSizeOrDefault)
            for (element in fields) {
                arrayList.add(element.valueFlow())
            }
            return CombinedFlow(
                arrayList.toList().toTypedArray(),
                11
            )
        }

    override val firstType: Flow<*>
        get() {
            val collectionSizeOrDefault = fields.size
            val arrayList = ArrayList<Flow<*>>(collectionSizeOrDefault)
            for (element in fields) {
                arrayList.add(element.identifierFlow())
            }
            return ao.t_2.e1(arrayList) as Flow<*>
        }

    /**
     * Every field receives the same map, one after another in list order.
     */
    override fun fillRawValues(rawValuesMap: Map<*, *>) {
        for (element in fields) {
            element.setRawValues(rawValuesMap)
        }
    }

    override val spec: SectionSpec
        get() = sectionGroup
}

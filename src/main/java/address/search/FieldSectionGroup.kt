/*
 * Groups section fields into one spec that draws as a unit. On construction it combines each field
 * controller's error flow into a single flow. renderField draws the group through FieldGroupUi
 * inside a restart group, and it registers a lambda holding every argument so Compose can replay
 * the call with the same inputs.
 */
package address.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coroutines.lambdas.CombinedFlow
import kotlinx.coroutines.flow.Flow
import ui.fields.FieldGroupUi
import ui.restart.FieldRestartLambda

/**
 * A group of section fields that is rendered together and combines the fields' flows.
 */
class FieldSectionGroup(
    val fields: List<SectionFieldElement>,
) : SectionSpec, RenderableSection {
    @JvmField
    val combinedType: Flow<*>

    /**
     * The combined error flow is built once here, from the fields present at construction.
     */
    init {
        val collectionSizeOrDefault = fields.size
        val arrayList = ArrayList<Flow<*>>(collectionSizeOrDefault)
        for (element in fields) {
            arrayList.add(element.fieldController().errorFlow())
        }
        this.combinedType = CombinedFlow(
            arrayList.toList().toTypedArray(),
            10
        )
    }

    override fun renderField(
        enabled: Boolean,
        field: FormElement,
        modifier: Modifier,
        hiddenIdentifiers: Set<*>,
        fieldType: FieldIdentifier?,
        nextFocus: Int,
        previousFocus: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Start and end must pair up; the scope returned by endRestartGroup is where the replay
        // lambda is attached.
        composer.startRestartGroup(-55811811)
        // The enabled bits (mask 14) pass through, while fieldType's bits are shifted down three
        // places into FieldGroupUi's fourth slot and fixed bits are added. For example, changed =
        // 8192 gives 1024 from the shift, plus 576.
        FieldGroupUi.render(
            enabled,
            this,
            hiddenIdentifiers,
            fieldType,
            composer,
            (changed and 14) or 576 or ((changed shr 3) and 7168)
        )
        // A null scope leaves nothing to update; otherwise the lambda repeats renderField with the
        // same arguments.
        composer.endRestartGroup()?.updateScope(
            FieldRestartLambda(
                this,
                enabled,
                field,
                modifier,
                hiddenIdentifiers,
                fieldType,
                nextFocus,
                previousFocus,
                changed,
                6
            )
        )
    }

    override fun getCombinedType(): Flow<*> = combinedType
}

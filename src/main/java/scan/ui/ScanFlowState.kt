/*
 * Form section whose fields come from a ScanFieldsController built at construction; b() merges the
 * value flows of that controller's elements, c() lists their identifiers and f() returns the same
 * controller.
 */
package scan.ui

import android.content.Context

/**
 * Form section built from the fields of [ScanFieldsController]; [b] combines the values of those
 * fields into one flow.
 */
class ScanFlowState(
    walletState: qm.t0_2,
    context: Context,
    requiredFields: Map<qm.t0_2, String?>,
    excludedEntryFields: Set<qm.t0_2>,
    completeOnScan: Boolean
) : qm.u2_2(walletState) {
    /**
     * Only whether excludedEntryFields contains qm.t0_2.e reaches the controller; any other
     * excluded entries are dropped.
     */
    val viewModel: ScanFieldsController = ScanFieldsController(
        context,
        requiredFields,
        excludedEntryFields.contains(qm.t0_2.e),
        completeOnScan
    )

    val isCompletable: Boolean = viewModel.primaryElement.controller.v()

    override fun b(): cr.f_2 {
        // The optional element adds a flow only when present, so five or six flows are combined;
        // pairedElement's flow is used twice, with indices 0 and 1.
        val initialSteps = buildList<cr.f_2> {
            val optionalElement = viewModel.optionalElement
            if (optionalElement != null) {
                add(SectionValueFlow(optionalElement.c.r(), this@ScanFlowState, 0))
            }
            val primaryElement = viewModel.primaryElement
            add(SectionValueFlow(primaryElement.controller.r(), this@ScanFlowState, 1))
            add(SectionValueFlow(viewModel.secondaryElement.c.o, this@ScanFlowState, 2))
            add(n3.u_2(primaryElement.controller.u(), 29))
            val pairedElement = viewModel.pairedElement
            add(SplitValueFlow(pairedElement.c.r(), 0))
            add(SplitValueFlow(pairedElement.c.r(), 1))
        }
        return ci.r_2(initialSteps.toList().toTypedArray(), 4)
    }

    override fun c(): cr.f_2 {
        // listOfNotNull drops null entries, such as the optional element's when it is absent.
        return a8.a_2.f(
            listOfNotNull(
                viewModel.optionalElement?.b,
                viewModel.primaryElement.identifier,
                viewModel.pairedElement.b,
                viewModel.secondaryElement.a
            )
        )
    }

    // Raw values are not applied to this section.
    override fun e(rawValuesMap: Map<qm.t0_2, String?>) {}

    override fun f(): qm.t2_2 {
        return viewModel
    }
}

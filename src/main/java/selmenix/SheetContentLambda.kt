/*
 * Draws content for a customer sheet activity as a function of a composer and a change mask. Both
 * variants first test the mask and, if the composer also agrees through z(), call U() and return
 * without drawing anything. Otherwise variant 0 reads activity.C.value, and any other variant
 * passes a new variant-0 instance for the same activity to om.i_2.a.
 */
package selmenix

import com.solretix.auth.j1_2
import com.google.android.gms.internal.measurement.t4_2
import com.stripe.android.customersheet.CustomerSheetActivity
import j0.i0_2
import j0.i_2
import j0.z_2
import zq.c0_2

class SheetContentLambda(
    private val activity: CustomerSheetActivity,
    private val variant: Int
) : Function2<i_2, Int, Unit> {
    // Variant 0 is the inner content; any other variant wraps a variant-0 instance
    override fun invoke(
        composer: i_2,
        changed: Int
    ) {
        when (variant) {
            0 -> {
                // Masking with 0xb keeps bits 0, 1 and 3. Changed values 2 and 6 both give 2 and
                // reach the skip test, while 3 gives 3 and never skips.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as z_2
                    if (skippingComposer.z()) {
                        skippingComposer.U()
                        return
                    }
                }
                a8.a_2.x(null, composer, 0, 1)
                val composerImpl = composer as z_2
                val remembered = t4_2.m(composerImpl, 773894976, -492369756)
                // The remembered value is compared by identity with j1_2.n; only on a match is a
                // new one made through t4_2.l.
                val canceller = if (remembered === j1_2.n) {
                    t4_2.l(c0_2.F(composerImpl), composerImpl)
                } else {
                    remembered
                }
                composerImpl.s(false)
                val scope = (canceller as i0_2).a
                composerImpl.s(false)
                a2.h_2.v(activity.C.value)
                throw NullPointerException()
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as z_2
                    if (skippingComposer.z()) {
                        skippingComposer.U()
                        return
                    }
                }
                // The variant-0 instance is built anew on each call that is not skipped.
                om.i_2.a(
                    null,
                    null,
                    null,
                    c0_2.C(composer, -295136510, SheetContentLambda(activity, 0)),
                    composer,
                    3072,
                    7
                )
            }
        }
    }
}

package scan.ui

import kotlin.jvm.internal.Lambda

/**
 * Any s1.t_2 that is not an s1.h_2 throws ClassCastException.
 */
internal object ScanSemanticsInit : Lambda<Unit>(1), (s1.t_2) -> Unit {
    override fun invoke(t: s1.t_2) {
        (t as s1.h_2).m(s1.o_2.h, Unit)
    }
}

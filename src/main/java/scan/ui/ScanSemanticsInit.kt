package scan.ui

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

/**
 * Marks the node as a heading. Any receiver that is not a SemanticsConfiguration throws
 * ClassCastException.
 */
internal object ScanSemanticsInit : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(t: SemanticsPropertyReceiver) {
        (t as SemanticsConfiguration).set(SemanticsProperties.Heading, Unit)
    }
}

/*
 * Semantics block that sets no properties on its receiver when applied.
 */
package vm

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val SemanticsNoOp: SemanticsPropertyReceiver.() -> Unit = { }

package vm

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as t_2

/**
 * Receiver block that changes nothing, for APIs that demand one.
 */
val SemanticsNoOp: t_2.() -> Unit = { }

/*
 * Shared lambda with a t0_2 receiver that does nothing when invoked.
 */
package vm

import ui.layout.t0_2

val LayoutNoOp: t0_2.() -> Unit = { }

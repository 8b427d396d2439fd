/*
 * Compose row content whose behaviour is fixed by which constructor ran: the one taking config
 * first sets kind 0, the one taking enabled first sets kind 1.
 */
package scan.ui

import kotlin.jvm.internal.Lambda

/**
 * Composable row content. Kind 0 draws the row, kind 1 runs the row again when its scope
 * is recomposed.
 */
internal class ScanContentLambda private constructor(
    private val kind: Int,
    val config: RowConfig,
    val enabled: Boolean,
    val callbacks: qm.t0_2,
    val changed: Int
) : Lambda<Unit>(2), (j0.i_2, Int) -> Unit {

    constructor(config: RowConfig, enabled: Boolean, callbacks: qm.t0_2, changed: Int) :
        this(0, config, enabled, callbacks, changed)

    constructor(enabled: Boolean, config: RowConfig, callbacks: qm.t0_2, changed: Int) :
        this(1, config, enabled, callbacks, changed)

    /**
     * The changed parameter shadows the field; kind 0 reads both, kind 1 only the field.
     */
    override fun invoke(composer: j0.i_2, changed: Int) {
        when (kind) {
            0 -> {
                // Example: changed 6 masks to 0b0010, so drawing is skipped when z() is true;
                // changed 3 masks to 0b0011 and always draws.
                if ((changed and 0b1011) == 0b0010) {
                    val composerImpl = composer as j0.z_2
                    if (composerImpl.z()) {
                        composerImpl.U()
                        return
                    }
                }
                // The last row gets action 7, every other row action 6.
                qm.h4_2.b(
                    config.section.c,
                    enabled,
                    if (callbacks == config.lastIdentifier) 7 else 6,
                    null, null, 0, 0, composer, (this.changed shl 0b0011) and 0b01110000 or 0b1000, 120
                )
            }
            else -> {
                // The lowest bit is set before passing on, so a stored changed of 4 becomes 5.
                val changed1 = this.changed or 0b0001
                yf.c1_2.f(enabled, config, callbacks, composer, zm.f_2.E0(changed1))
            }
        }
    }
}

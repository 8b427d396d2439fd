/*
 * Implements a three-argument composable lambda whose variant field picks the branch. One branch
 * builds a pointer-input modifier from the PaymentFragment in the composition. The other renders
 * the account picker's confirm or link label. Each branch first casts its untyped arguments to a
 * modifier or layout, a composer and change flags.
 */
package app.connections

import androidx.compose.ui.platform.e1_2
import com.brinonor.R
import kotlin.jvm.internal.Lambda
import layout.PageLayout
import material.TextComposable
import resources.ResourceText
import runtime.ComposeHost
import runtime.ComposeHostImpl
import ui.EmptyModifier
import ui.UiModifier

class ConnectAccountsLambda(
	data: Set<*>,
	private val enabled: Boolean
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
		when (this.variant) {
			0 -> {
				val modifier = p0 as UiModifier
				val i = p1 as ComposeHost
				((p2 as Number).toInt())
				val composer = i as ComposeHostImpl

				composer.startReplaceableGroup(811087536)
				val androidFragment = (composer.consume(e1_2.r) as PaymentFragment?)


				// Without a PaymentFragment provided in the composition, the result falls back to
				// the empty modifier, so no touch handling is attached.
				val nullabledeferred = if (androidFragment == null) {

					EmptyModifier.instance
				} else {

					val key = this.data as InputKey
					InputModifiers.withPointerInput(modifier, key, this.enabled) {
						TouchSetupCoroutine(this@ConnectAccountsLambda.enabled, androidFragment, key).run(this)
					}
				}
				composer.endGroup(false)
				return nullabledeferred
			}
			else -> {
				p0 as PageLayout
				val composer2: ComposeHost = p1 as ComposeHost
				val i2 = (p2 as Number).toInt()

				// Skips only when the masked flags equal 0x10 and the composer allows skipping;
				// for example, 0x10 skips, while 0x11 or 0x50 recompose.
				if ((i2 and 0x51) == 0x10 && (composer2 as ComposeHostImpl).isSkipping()) {
					(composer2 as ComposeHostImpl).skipToGroupEnd()
				} else {
					val label = when (this.enabled) {
						true -> ResourceText.getString(R.string.stripe_account_picker_cta_confirm, composer2)
						// The plural form follows the size of the data set, so a set of three
						// entries selects the quantity form for three.
						false -> ResourceText.getQuantityString(R.plurals.stripe_account_picker_cta_link, (this.data as Set<*>).size, composer2)
					}
					TextComposable.text(
						label, null, 0, 0, null, null, null, 0, null, null, 0,
						0, false, 0, 0, null, null, composer2, 0, 0, 131070
					)
				}
			}
		}

		return Unit
	}

	// 0 builds the pointer input modifier, 1 draws the confirm button label
	private val variant: Int = 1

	private val data: Any = data
}

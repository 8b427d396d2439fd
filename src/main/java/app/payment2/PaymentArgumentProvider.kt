/*
 * Maps a fixed parameter index to a value from the fragment's argument bundle. Index 2 yields a
 * Boolean, and indexes 0, 1 and 3 to 7 yield strings, defaulting to empty. requireArguments throws
 * if the fragment has no arguments.
 */
package app.payment2

class PaymentArgumentProvider(private val fragment: PaymentMethodFragment, private val paramIndex: Int) : () -> Any? {

	override fun invoke() = when (paramIndex) {
		2 -> {
			fragment.requireArguments().getBoolean("keyIsFileOfUploadOrigin")
		}
		4 -> {
			fragment.requireArguments().getString("keyRoomPath") ?: ""
		}
		3 -> {
			fragment.requireArguments().getString("keyPath") ?: ""
		}
		5 -> {
			fragment.requireArguments().getString("keyPeymentmethodType") ?: ""
		}
		6 -> {
			fragment.requireArguments().getString("keyPrice") ?: ""
		}
		0 -> {
			fragment.requireArguments().getString("keyCountry") ?: ""
		}
		1 -> {
			fragment.requireArguments().getString("keyFullName") ?: ""
		}
		7 -> {
			fragment.requireArguments().getString("recordId") ?: ""
		}
		else -> {
			// Any index outside 0..7, such as 8 or -1, falls through to the batch id.
			fragment.requireArguments().getString("keyBatchId") ?: ""
		}
	}
}

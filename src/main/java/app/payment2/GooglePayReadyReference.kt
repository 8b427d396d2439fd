/*
 * Wraps PaymentMethodFragment.onGooglePayReady(Boolean), bound to the given fragment, as a
 * function reference. equals and hashCode delegate to that reference, so two wrappers for the same
 * fragment compare equal.
 */
package app.payment2

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class GooglePayReadyReference(val fragment: PaymentMethodFragment) : FunctionAdapter {

	/**
	 * A new reference is built on each call, so equality relies on value comparison of references.
	 */
	override fun getFunctionDelegate(): Function<*> =
		FunctionReferenceImpl(1, fragment, PaymentMethodFragment::class.java, "onGooglePayReady", "onGooglePayReady(Z)V", 0)

	override fun equals(other: Any?): Boolean {
		return (other is GooglePayReadyReference
				&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate())
	}

	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}
}

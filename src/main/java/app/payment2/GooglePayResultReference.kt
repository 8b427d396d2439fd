/*
 * Wraps PaymentMethodFragment.onGooglePayResult, which takes a GooglePayLauncher.Result, as a
 * function reference bound to the given fragment. Equality and hashing delegate to that rebuilt
 * reference, so wrappers for one fragment match.
 */
package app.payment2

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class GooglePayResultReference(val fragment: PaymentMethodFragment) : FunctionAdapter {

	/**
	 * The reference is rebuilt on every call rather than cached.
	 */
	override fun getFunctionDelegate(): Function<*> =
		FunctionReferenceImpl(1, fragment, PaymentMethodFragment::class.java, "onGooglePayResult", "onGooglePayResult(Lcom/stripe/android/googlepaylauncher/GooglePayLauncher\$Result;)V", 0)

	override fun equals(other: Any?): Boolean {
		return (other is GooglePayResultReference
				&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate())
	}

	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}
}

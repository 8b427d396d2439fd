// Stands in for Stripe's one-time code input composable: there is no Compose compiler here, so it draws
// nothing.
package otp

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.stripe.android.uicore.elements.OTPElement

@Composable
fun VerificationCodeInput(focusRequester: FocusRequester, otpElement: OTPElement, enabled: Boolean, error: Throwable?) {}

// Stands in for the payload of Stripe Financial Connections' Link verification pane (not served).
package verification

import com.stripe.android.uicore.elements.OTPElement

class VerificationPayload(val email: String, val phoneNumber: String, val otpElement: OTPElement)

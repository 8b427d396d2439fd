// Stands in for the Java-callable form of Stripe uicore's OTP element colours (its constructor
// takes Compose colours, which Java cannot pass): the selected border and placeholder colours.
package otp

data class OtpElementColors(val selectedBorder: Long, val placeholder: Long)

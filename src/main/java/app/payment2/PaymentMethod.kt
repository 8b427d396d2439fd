package app.payment2

/**
 * The payment methods the payment screens offer, in display order. The name (toString()) is what
 * travels between screens as the selected payment type and is compared against on arrival.
 */
enum class PaymentMethod {
    GPAY,
    PAYPAL,
    BANCONTACT,
    GIROPAY,
    SOFORT,
    CREDIT_CARD,
    IDEAL
}

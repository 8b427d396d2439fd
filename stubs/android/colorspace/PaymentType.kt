// Stands in for Compose's colour-space white point (x, y chromaticity), under the name the code uses.
package colorspace

class PaymentType(val x: Float, val y: Float)

/*
 * Bundles a PaymentMethod with two Int resource ids and, unlike the other models, has no
 * parceling.
 */
package com.brinonor.data.model

import app.payment2.PaymentMethod

data class PaymentWrapper(
		val paymentTypeMethod: PaymentMethod,
		val paymentNameResId: Int,
		val paymentLogoResId: Int
)

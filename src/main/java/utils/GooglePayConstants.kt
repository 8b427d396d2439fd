package utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Requests sent to Google Pay.
 */
object GooglePayConstants {
    /**
     * Asks whether the user can pay by card through Google Pay.
     */
    val IS_READY_TO_PAY_REQUEST: JSONObject
        get() = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put(
                "allowedPaymentMethods", JSONArray().put(
                    JSONObject()
                        .put("type", "CARD")
                        .put(
                            "parameters", JSONObject()
                                .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                                .put("allowedCardNetworks", JSONArray().put("AMEX").put("MASTERCARD").put("VISA"))
                        )
                )
            )
}

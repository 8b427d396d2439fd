/*
 * One function object serves two callers, chosen by the tag fixed at construction; invoke casts
 * its argument to Intent for tag 0 and to Context otherwise, so a mismatched argument throws
 * ClassCastException.
 */
package scan.ui

import android.content.Context
import android.content.Intent
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult
import com.stripe.android.stripecardscan.cardscan.exception.UnknownScanException
import kotlin.jvm.internal.Lambda

/**
 * Tag 0 passes a card scan result intent to [owner]; any other tag creates a Places client for the
 * context held in [owner].
 */
internal class ScanActivityCallback(val tag: Int, val owner: Any?) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(arg0: Any?): Any {
        return when (tag) {
            0 -> {
                handleScanResult(arg0 as Intent)
                Unit
            }
            else -> createPlacesClient(arg0 as Context)
        }
    }

    fun createPlacesClient(it: Context): PlacesClient {
        // The context argument is unused; the client is created for owner, which must itself be a
        // Context.
        return Places.createClient(owner as Context)
    }

    fun handleScanResult(it: Intent) {
        val controller = (owner as CardScanHost).flowState.viewModel.primaryElement.controller
        val parcelableExtra = it.getParcelableExtra<CardScanSheetResult>("CardScanActivityResult")
        // A missing extra is reported as a Failed result, so the controller receives a result
        // either way.
        controller.onCardScanResult(
            parcelableExtra
                ?: CardScanSheetResult.Failed(UnknownScanException("No data in the result intent"))
        )
    }
}

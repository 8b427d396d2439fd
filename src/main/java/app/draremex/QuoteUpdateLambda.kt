/*
 * Drives the conversion screen's pricing flow for one presenter and one batchId string, switching
 * on caseIndex. Case 0 finds the language key whose display text equals batchId, then asks the
 * fragment's presenter to load the transcription price for the recording's length. Case 1 reloads
 * plans and prices, then fills the price labels from the perfect-job price list, or switches the
 * screen to a quote request when that list is empty. Any other index requests an invoice for
 * batchId and hands its results to RecordingCallback instances 5 and 6. The argument is cast per
 * case, so each instance must be invoked with its case's matching response type.
 */
package app.draremex

import android.view.View
import app.convert.ConvertIntoTextFragment
import app.repository.AppRepositoryImpl
import com.brinonor.R
import com.brinonor.data.dto.PerfectPriceAfterVatResponseDto
import com.brinonor.data.model.LanguageName
import com.brinonor.data.model.response.LanguageResponse
import com.brinonor.data.model.response.MessageResponse
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Handles the language list (0), the perfect-job price list (1) and the
 * message response that triggers the invoice request (other).
 */
internal class QuoteUpdateLambda(
    val caseIndex: Int, val presenter: DrareMexPresenter, val batchId: String,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val response = p1 as LanguageResponse
                val allModels: MutableList<LanguageName> = ArrayList()
                // Top and other models are merged, in that order, into one flat list of names.
                for (model in response.topModels) {
                    allModels.addAll(model.name)
                }
                for (model in response.otherModels) {
                    allModels.addAll(model.name)
                }
                var languageKey = ""
                // The loop does not stop at a match, so with duplicate texts the last one wins;
                // with no match, languageKey keeps its initial value.
                for (allModel in allModels) {
                    if (batchId == allModel.text) {
                        languageKey = allModel.language
                    }
                }
                val view = presenter.view
                if (view != null) {
                    val it = view as ConvertIntoTextFragment
                    val recording = it.getRecording()
                    // A missing recording counts as 0 seconds; toInt drops any fractional part of
                    // the audio length.
                    val nrSeconds =
                        if (recording != null) recording.nrAudioSeconds.toInt() else 0
                    it.getPresenterImpl().loadTranscriptionPrice(nrSeconds, languageKey)
                }
            }
            1 -> {
                val response = p1 as List<PerfectPriceAfterVatResponseDto>
                // Plans are reloaded with the flag true before the response is examined, whether
                // or not it is empty.
                presenter.loadPlansAndPrices(batchId, true)
                // An empty list puts the fragment in local-only mode: the title and third group
                // are hidden, and the value and button texts ask for a quote, using the localized
                // language name from the fragment's arguments.
                if (response.isEmpty()) {
                    val view = presenter.view
                    if (view != null) {
                        val convertIntoTextView = view as ConvertIntoTextFragment
                        convertIntoTextView.localOnly = true
                        val lang = convertIntoTextView.arguments?.getString("keyLanguageLocalized")
                        convertIntoTextView.binding.titleText.visibility = View.GONE
                        convertIntoTextView.binding.thirdGroup.visibility = View.GONE
                        val description: String =
                            convertIntoTextView.getString(R.string.request_a_quote_description, lang)
                        convertIntoTextView.binding.valueText.setText(description)
                        convertIntoTextView.binding.quaternaryButton.setText(R.string.request_a_quote)
                    }
                } else {
                    // Each of the three loops below scans the whole list, so if several plans
                    // match, the last match's values are what remain on screen and in the inputs.
                    var amount: Double
                    for (plan in response) {
                        // equals on a null String? returns false here, so plans without jobOptions
                        // are skipped; matching is case-sensitive.
                        if (plan.jobOptions?.transcriptionStyle.equals("cleanread", ignoreCase = false) &&
                            plan.jobOptions?.turnaroundTime.equals("FIVE_DAYS", ignoreCase = false)
                        ) {
                            // Cents pass through Float before division: 1999 becomes about 19.99
                            // and formats as "19.99". A missing price gives 0.0.
                            amount = (plan.price?.amountCents
                                ?: 0).toFloat().div(100).toDouble()
                            val vw = presenter.view
                            if (vw != null) {
                                val formattedAmount =
                                    String.format("%.2f", amount)
                                // With manual invoicing enabled, the title and label are left
                                // untouched, but nrAudioSecondsInput is still set.
                                val priceEnabled = presenter.manualInvoiceEnabled
                                val view = vw as ConvertIntoTextFragment
                                view.nrAudioSecondsInput = formattedAmount
                                if (!priceEnabled) {
                                    view.binding.titleText.visibility = View.VISIBLE
                                    val text = view.getString(
                                        R.string.price_clean_read,
                                        formattedAmount,
                                    )
                                    view.binding.labelView.setText(text)
                                }
                            }
                        }
                    }
                    for (plan in response) {
                        if (plan.jobOptions?.transcriptionStyle.equals("cleanread", ignoreCase = false) &&
                            plan.jobOptions?.turnaroundTime.equals("FIVE_DAYS", ignoreCase = false)
                        ) {
                            amount = (plan.price?.amountCents
                                ?: 0).toFloat().div(100).toDouble()
                            val vw = presenter.view
                            if (vw != null) {
                                val formattedAmount =
                                    String.format("%.2f", amount)
                                val dtoCurrency = plan.price?.currency
                                val view = vw as ConvertIntoTextFragment
                                val text = view.getString(
                                    R.string.price_clean_read,
                                    formattedAmount,
                                )
                                // This second pass over the same clean-read plan writes the
                                // formatted price into titleText and stores the numeric amount and
                                // currency.
                                view.binding.titleText.setText(text)
                                view.nrSecondsInput = amount
                                view.currencyInput = dtoCurrency
                            }
                        }
                    }
                    // The verbatim five-day plan fills notesText through the same string resource
                    // and replaces currencyInput, so when both plans match, the verbatim plan's
                    // currency is the one kept.
                    for (plan in response) {
                        if (plan.jobOptions?.transcriptionStyle.equals("verbatim", ignoreCase = false) &&
                            plan.jobOptions?.turnaroundTime.equals("FIVE_DAYS", ignoreCase = false)
                        ) {
                            amount = (plan.price?.amountCents
                                ?: 0).toFloat().div(100).toDouble()
                            val vw = presenter.view
                            if (vw != null) {
                                val formattedAmount =
                                    String.format("%.2f", amount)
                                val dtoCurrency = plan.price?.currency
                                val view = vw as ConvertIntoTextFragment
                                val text = view.getString(
                                    R.string.price_clean_read,
                                    formattedAmount,
                                )
                                view.binding.notesText.setText(text)
                                view.nrAudioSecondsExactInput = amount
                                view.currencyInput = dtoCurrency
                            }
                        }
                    }
                }
            }
            else -> {
                // The message content is not read; the cast only requires that the argument is a
                // MessageResponse and throws otherwise.
                p1 as MessageResponse
                val repository = presenter.repository as AppRepositoryImpl
                // The invoice call runs on the IO scheduler and is observed on the main thread;
                // passed positionally, RecordingCallback 5 fills subscribeBy's first parameter,
                // which in RxKotlin is onError, and 6 takes the second.
                presenter.addDisposable(
                    (
                        repository.appApi.createInvoice(batchId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())).subscribeBy(
                        RecordingCallback(presenter, 5),
                        RecordingCallback(presenter, 6),
                    ),
                )
            }
        }
    }
}

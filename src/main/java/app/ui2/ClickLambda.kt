/*
 * Packs several one-argument callbacks into one Function1 class, choosing the behaviour by kind
 * and using the captured source and flag. Kind 0 invokes a function held in a State when flag is
 * set. Kind 4 writes a state description into semantics when flag is set. Kinds 1 to 3 never
 * return normally. Every other kind builds an Intent from the presenter's fragment inputs, starts
 * BillingActivity and finishes the current activity, with flag choosing between two payment
 * options.
 */
package app.ui2

import com.brinonor.presentation.billing.activity.BillingActivity
import android.content.Intent

import com.brinonor.R


import app.convert.view.ConvertIntoTextView as BillingView
import common.Common
import app.convert.ConvertIntoTextFragment as PaymentOptionsFragment
import app.base.BasePresenter
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import support.Unchecked

import java.util.Arrays
import kotlin.jvm.internal.Lambda

/**
 * The primary constructor is private. The two public constructors differ only in parameter order.
 */
class ClickLambda private constructor(
    val kind: Int,
    val source: Any,
    val flag: Boolean,
) : Lambda<Any>(1), Function1<Any?, Any> {
    constructor(source: Any, flag: Boolean, kind: Int) : this(kind, source, flag)

    constructor(flag: Boolean, source: Any, kind: Int) : this(kind, source, flag)

    /**
     * Every branch reports a null receiver through Common.checkParameter and then throws
     * NullPointerException. Kinds 1 to 3 pass one parameter name, and all other kinds pass
     * another.
     */
    fun throwMissingReceiver() {
        when (kind) {
            1 -> {
                Common.checkParameter("\$this\$\$receiver", null)
                throw NullPointerException()
            }
            2 -> {
                Common.checkParameter("\$this\$\$receiver", null)
                throw NullPointerException()
            }
            3 -> {
                Common.checkParameter("\$this\$\$receiver", null)
                throw NullPointerException()
            }
            else -> {
                Common.checkParameter("\$this\$null", null)
                throw NullPointerException()
            }
        }
    }

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                // The State is read at call time, so the latest stored function runs. With flag
                // false the call does nothing.
                if (flag) ((source as State<*>).value as Function0<*>).invoke()
                return Unit
            }
            1 -> {
                // The argument goes to Unchecked.consume, and then the call ends in an exception
                // without returning.
                Unchecked.consume(o)
                throwMissingReceiver()
                throw NullPointerException()
            }
            2 -> {
                Unchecked.consume(o)
                throwMissingReceiver()
                throw NullPointerException()
            }
            3 -> {
                Unchecked.consume(o)
                throwMissingReceiver()
                throw NullPointerException()
            }
            4 -> {
                val receiver = o as SemanticsPropertyReceiver
                // When flag is false the receiver is left unchanged.
                if (flag) {
                    val description = source as String
                    val key = SemanticsProperties.StateDescription
                    (receiver as SemanticsConfiguration).set(key, description)
                }
                return Unit
            }
            else -> {
                // Nothing happens when no view is attached. A non-null view must be the payment
                // options fragment, or the cast throws.
                val view = (source as BasePresenter<*>).view as BillingView?
                if (view != null) {
                    val fragment = view as PaymentOptionsFragment
                    // flag true sends the clean-read option, using the price text already in
                    // nrAudioSecondsInput and nrSecondsInput as its value.
                    if (flag) {
                        // The three parts of the result are sent as room path, path and recording
                        // name, each cast to String.
                        val paths = fragment.buildAudioInfo()
                        val intent = Intent(fragment.requireActivity(), BillingActivity::class.java)
                        intent.putExtra("keyBatchId", fragment.getUploadBatchId())
                        val price = fragment.nrAudioSecondsInput
                        intent.putExtra("keyPriceCleanRead", price)
                        intent.putExtra("keyPriceCleanReadValue", fragment.nrSecondsInput)
                        intent.putExtra("keyCurrencyValue", fragment.currencyInput)
                        intent.putExtra("keyPath", paths.second as String)
                        intent.putExtra("keyRoomPath", paths.first as String)
                        intent.putExtra("keyRecordingName", paths.third as String)
                        intent.putExtra("keyIsFileOfUploadOrigin", fragment.requireArguments().getBoolean("keyIsFileOfUploadOrigin"))
                        intent.putExtra("keyPaymentOption", fragment.getString(R.string.cleanread))
                        intent.putExtra("recordId", fragment.getRecordId())
                        fragment.startActivity(intent)
                        // The current activity is finished right after the billing one starts, so
                        // back navigation does not return to it.
                        fragment.requireActivity().finish()
                    } else {
                        // flag false sends the verbatim option. First, nrAudioSecondsInput is
                        // overwritten with nrAudioSecondsExactInput formatted to two decimals, so
                        // 12.3456 becomes 12.35. The default locale is used, so the decimal
                        // separator may be a comma.
                        val paths = fragment.buildAudioInfo()
                        val formatted = String.format("%.2f", *Arrays.copyOf(arrayOf<Any?>(fragment.nrAudioSecondsExactInput), 1))
                        fragment.nrAudioSecondsInput = formatted
                        val intent = Intent(fragment.requireActivity(), BillingActivity::class.java)
                        intent.putExtra("keyBatchId", fragment.getUploadBatchId())
                        val currentPrice = fragment.nrAudioSecondsInput
                        intent.putExtra("keyPriceCleanRead", currentPrice)
                        intent.putExtra("keyPath", paths.second as String)
                        intent.putExtra("keyRoomPath", paths.first as String)
                        // Unlike the other branch, this one sends keyPriceVerbatimReadValue
                        // instead of keyPriceCleanReadValue.
                        intent.putExtra("keyPriceVerbatimReadValue", fragment.nrAudioSecondsExactInput)
                        intent.putExtra("keyCurrencyValue", fragment.currencyInput)
                        intent.putExtra("keyRecordingName", paths.third as String)
                        intent.putExtra("keyIsFileOfUploadOrigin", fragment.requireArguments().getBoolean("keyIsFileOfUploadOrigin"))
                        intent.putExtra("keyPaymentOption", fragment.getString(R.string.verbatim))
                        intent.putExtra("recordId", fragment.getRecordId())
                        fragment.startActivity(intent)
                        fragment.requireActivity().finish()
                    }
                }
                return Unit
            }
        }
    }
}

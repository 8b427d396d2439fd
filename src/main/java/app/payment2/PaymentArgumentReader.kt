/*
 * Returns one value from the fragment's argument bundle, chosen by the index given at
 * construction. invoke sends the index to a Double price, a Boolean, an Int or a String lookup.
 * Every lookup calls requireArguments() on each invocation, so the fragment must already hold
 * arguments.
 */
package app.payment2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PaymentArgumentReader(
    val fragment: PaymentMethodOptionsFragment,
    val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Maps the index to a String key. Indexes without their own branch, including 13, read
     * keyBatchId, and a missing value becomes an empty string.
     */
    fun getStringArgument(): String {
        val args = fragment.requireArguments()
        return when (index) {
            1 -> args.getString("keyCountry").orEmpty()
            2 -> args.getString("keyCurrency").orEmpty()
            3 -> args.getString("keyFullName").orEmpty()
            6 -> args.getString("keyPath").orEmpty()
            7 -> args.getString("keyPaymentType").orEmpty()
            8 -> args.getString("keyPlanCode", "")
            9 -> args.getString("keyPrice").orEmpty()
            10 -> args.getString("recordId").orEmpty()
            11 -> args.getString("keyRecordingName").orEmpty()
            12 -> args.getString("keyRoomPath").orEmpty()
            else -> args.getString("keyBatchId").orEmpty()
        }
    }

    /**
     * Index 0 reads keyCleanreadPrice and any other index reads keyVerbatimPrice. Both default to
     * 0.0.
     */
    fun getPrice(): Double {
        val args = fragment.requireArguments()
        return when (index) {
            0 -> args.getDouble("keyCleanreadPrice", 0.00)
            else -> args.getDouble("keyVerbatimPrice", 0.00)
        }
    }


    override fun invoke(): Any? {
        val args = fragment.requireArguments()
        return when (index) {
            0 -> getPrice()
            1 -> getStringArgument()
            2 -> getStringArgument()
            3 -> getStringArgument()
            4 -> args.getBoolean("keyIsFileOfUploadOrigin")
            // A missing hour count yields 1, not Bundle's usual 0.
            5 -> args.getInt("keyNumberOfHours", 1)
            6 -> getStringArgument()
            7 -> getStringArgument()
            8 -> getStringArgument()
            9 -> getStringArgument()
            10 -> getStringArgument()
            11 -> getStringArgument()
            12 -> getStringArgument()
            13 -> getStringArgument()
            else -> getPrice()
        }
    }

}

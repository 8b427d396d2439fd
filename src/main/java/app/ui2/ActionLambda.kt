/*
 * Implements a one-argument function whose branch is picked by kind, with every branch working
 * from the stored text. Kinds 0 to 3 and 11 write accessibility values onto a SemanticsReceiver,
 * kind 4 compares the argument with text, and kinds 6 to 10 return a changed copy of a
 * ManualEntryState. Every other kind, including 5 and anything from 12 up, adds parameter or
 * return entries to a FunctionSignatureBuilder. invoke casts p1 to the type its branch expects, so
 * a caller passing the wrong type for the kind gets a ClassCastException.
 */
package app.ui2

import com.brinonor.R
import com.stripe.android.financialconnections.features.manualentry.ManualEntryState
import java.util.regex.Pattern
import jvmtypes.PrimitiveType
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import signatures.FunctionSignatureBuilder
import signatures.Qualifiers
import validation.WeightLambda

/**
 * Function object whose behaviour is chosen by [kind]: semantics setup, manual entry state
 * updates, a string comparison or function signature descriptions.
 */
class ActionLambda(
    val text: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Returns Unit for the semantics and signature branches, a Boolean for kind 4 and the new
     * state for kinds 6 to 10.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0,
            1,
            2,
            3,
            11,
            -> {
                applySemantics(p1 as SemanticsReceiver)
                Unit
            }

            // A null p1 gives false, because text is never null.
            4 -> {
                (p1 as String?) == text
            }

            6,
            7,
            8,
            9,
            10,
            -> {
                updateState(p1 as ManualEntryState)
            }

            else -> {
                describeFunction(p1 as FunctionSignatureBuilder)
                Unit
            }
        }
    }

    /**
     * Kinds 6 and 7 validate text and store an error string resource id, or null when the input
     * passes. Kinds 8, 9 and the else branch copy text into a field. From invoke, the else branch
     * is reached only for kind 10.
     */
    fun updateState(state: ManualEntryState): ManualEntryState = when (kind) {
        6 -> {
            val rawValue = text
            val accountNumberError: Int? = when {
                rawValue.isEmpty() -> R.string.stripe_validation_account_required
                // Up to 17 characters passes, and 18 gives the too-long error. Only the length is
                // counted, so letters are not rejected here.
                rawValue.length <= 17 -> null
                else -> R.string.stripe_validation_account_too_long
            }
            state.copy(accountError = accountNumberError)
        }

        7 -> {
            val rawValue = text
            val routingNumberError: Int? = when {
                rawValue.isEmpty() -> R.string.stripe_validation_routing_required
                // Any length other than 9 gets the too-short message, including longer input such
                // as 10 digits.
                rawValue.length != 9 -> R.string.stripe_validation_routing_too_short
                else -> {
                    // weights maps a digit position to a Number, and the cast below needs it to
                    // return one.
                    val weights = WeightLambda.routing
                    var valid = false
                    // Nine digits whose weighted digit sum is a multiple of ten
                    if (Pattern.compile("^\\d{9}$").matcher(rawValue).matches()) {
                        var checksum = 0
                        rawValue.forEachIndexed { index, digitChar ->
                            val digit = digitChar.digitToInt(10)
                            // digitToInt cannot fail here, because the pattern has already
                            // required nine ASCII digits.
                            checksum += (weights.invoke(index) as Number).toInt() * digit
                        }
                        // For example, a weighted sum of 120 passes and a sum of 123 fails.
                        valid = checksum % 10 == 0
                    }
                    // Nine characters that are not all digits also end here, because valid is
                    // still false.
                    if (valid) null else R.string.stripe_validation_no_us_routing
                }
            }
            state.copy(routingError = routingNumberError)
        }

        8 -> {
            state.copy(accountConfirm = text)
        }

        9 -> {
            state.copy(account = text)
        }

        else -> {
            state.copy(routing = text)
        }
    }

    /**
     * Each kind adds a fixed sequence of parameter and return entries, and each entry uses text as
     * its descriptor. The qualifier lists differ only in count and in NOT_PLATFORM, NULLABLE or
     * NOT_NULLABLE.
     */
    fun describeFunction(instance: FunctionSignatureBuilder) {
        when (kind) {
            12 -> {
                instance.parameter(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            }
            13 -> {
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
            }
            14 -> {
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
            }
            15 -> {
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
                instance.returns(text, Qualifiers.NOT_PLATFORM)
            }
            16 -> {
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
                instance.returns(text, Qualifiers.NOT_PLATFORM)
            }
            17 -> {
                instance.returns(text, Qualifiers.NOT_PLATFORM)
            }
            18 -> {
                instance.parameter(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
                instance.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            19 -> {
                instance.returns(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            }
            20 -> {
                instance.returns(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            }
            21 -> {
                instance.parameter(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            }
            22 -> {
                instance.parameter(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_PLATFORM)
            }
            23 -> {
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
                instance.returns(text, Qualifiers.NULLABLE)
            }
            24 -> {
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
                instance.returns(text, Qualifiers.NULLABLE)
            }
            25 -> {
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
                instance.parameter(text, Qualifiers.NOT_PLATFORM)
                instance.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
            26 -> {
                instance.parameter(
                    text,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_PLATFORM,
                    Qualifiers.NOT_PLATFORM
                )
            }
            27 -> {
                instance.returns(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULLABLE)
            }
            28 -> {
                instance.returns(text, Qualifiers.NOT_NULLABLE)
            }
            else -> {
                // Handles kind 5 from invoke, as well as negative kinds and kinds above 28.
                instance.parameter(text, Qualifiers.NOT_PLATFORM, Qualifiers.NOT_NULLABLE)
            }
        }
    }

    /**
     * Kinds 0 and 1 also set the role with the raw value 5. Kind 2 sets only a test tag, and the
     * else branch (kind 11 from invoke) spaces out the digits.
     */
    fun applySemantics(semantics: SemanticsReceiver) {
        when (kind) {
            0, 1 -> {
                SemanticsSetters.setContentDescription(semantics, text)
                SemanticsSetters.setRole(semantics, 5)
            }
            2 -> {
                SemanticsSetters.setTestTag(semantics, text)
            }
            3 -> {
                SemanticsSetters.setContentDescription(semantics, text)
            }
            else -> {
                // Digits are spaced out so they are read one by one
                SemanticsSetters.setContentDescription(semantics, {
                    // For example, "12a3" becomes "1 2 a3 ", with a space after every digit,
                    // including the last one.
                    val pattern = Pattern.compile("\\d")
                    val matcher = pattern.matcher(text)
                    matcher.replaceAll("$0 ")
                }())
            }
        }
    }
}

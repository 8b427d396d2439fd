/*
 * Bundles thirty small state, text and navigation transforms into one function object whose
 * integer mode picks the behavior. invoke casts its argument to the type the mode expects, then
 * returns a new value (a copied state, string, flag or HTML fragment) or, for builder and scope
 * inputs, sets fields and returns Unit. Each typed helper branches on mode again, serving two to
 * four related modes with its else branch taking the last of them.
 */
package ui.state

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.graphics.a_2
import ao.EmptyCollections2
import b4.ClassNavType
import b4.NavArgumentScope
import b4.NavTypes
import b4.NavigateScope
import b4.PopUpToScope
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.model.LinkAccountSessionPaymentAccount.MicrodepositVerificationMethod
import kotlin.jvm.internal.Lambda
import app.analytics.ErrorValue
import app.analytics.Identifier
import mavericks.flow.AsyncValue
import mavericks.flow.EmptyAsync
import mj.BooleanValue
import nr.JsonBuilder
import z0.ColorValue

/**
 * An argument of the wrong type for the mode fails at its cast with ClassCastException; any mode
 * without its own case, 29 included, falls into the navigation branch of invoke.
 */
class StateReducer(val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    // One shared instance per mode.
    companion object {
        @JvmField val colorMixer = StateReducer(0)
        @JvmField val errorText = StateReducer(1)
        @JvmField val identifierText = StateReducer(2)
        @JvmField val systemProperty = StateReducer(3)
        @JvmField val jsonFullConfig = StateReducer(4)
        @JvmField val alwaysNull = StateReducer(5)
        @JvmField val noValue = StateReducer(6)
        @JvmField val accountsNotLoading = StateReducer(7)
        @JvmField val accountsCleared = StateReducer(8)
        @JvmField val noResult = StateReducer(9)
        @JvmField val nullValue = StateReducer(10)
        @JvmField val institutionsHidden = StateReducer(11)
        @JvmField val institutionsDiscoverable = StateReducer(12)
        @JvmField val linkStepUpCacheLoading = StateReducer(13)
        @JvmField val linkStepUpResultLoading = StateReducer(14)
        @JvmField val linkStepUpResultDone = StateReducer(15)
        @JvmField val cycleMapper = StateReducer(16)
        @JvmField val networkingLoading = StateReducer(17)
        @JvmField val defaultNavArgument = StateReducer(18)
        @JvmField val microdepositNavArgument = StateReducer(19)
        @JvmField val popUpToInclusive = StateReducer(20)
        @JvmField val boldGroup = StateReducer(21)
        @JvmField val boldText = StateReducer(22)
        @JvmField val linkMarkup = StateReducer(23)
        @JvmField val jsonBasicConfig = StateReducer(24)
        @JvmField val matchValue = StateReducer(25)
        @JvmField val isEmptyText = StateReducer(26)
        @JvmField val backCallback = StateReducer(27)
        @JvmField val loadingPopUpTo = StateReducer(28)
        /**
         * Mode 29 has no case of its own and is handled by the else branch of invoke.
         */
        @JvmField val popUpToLoading = StateReducer(29)
    }

    /**
     * Mode 7 only clears isLoading; any other mode, 8 from invoke, resets cursor to
     * EmptyCollections2.empty and keeps isLoading.
     */
    fun refreshAccounts(input: AccountPickerState): AccountPickerState = when (mode) {
        7 -> input.copy(isLoading = false)
        else -> input.copy(cursor = EmptyCollections2.empty)
    }

    /**
     * Mode 11 sets discoverable false and stores BooleanValue(false) wrapped in AsyncValue as
     * cache; mode 12 falls to else and sets discoverable true without touching cache.
     */
    fun refreshInstitutions(input: InstitutionPickerState): InstitutionPickerState = when (mode) {
        11 -> input.copy(discoverable = false, cache = AsyncValue(BooleanValue(false)))
        else -> input.copy(discoverable = true)
    }

    /**
     * Modes 13 and 14 reset cache or result to EmptyAsync(null); mode 15 reaches else and stores
     * AsyncValue(Unit) as result.
     */
    fun handleLinkStep(input: LinkStepUpVerificationState): LinkStepUpVerificationState = when (mode) {
        13 -> input.copy(cache = EmptyAsync(null))
        14 -> input.copy(result = EmptyAsync(null))
        else -> input.copy(result = AsyncValue(Unit))
    }

    /**
     * Mode 23 needs a pattern with two groups and modes 21 or 22 need one, or groupValues indexing
     * throws; for groups Help and h, mode 23 returns <a href="h">Help</a>. Mode 25 returns the
     * whole match unchanged.
     */
    fun getRegexUrl(match: MatchResult): String = when (mode) {
        23 -> {
            val href = match.groupValues[2]
            val text = match.groupValues[1]
            "<a href=\"$href\">$text</a>"
        }
        21, 22 -> "<b>${match.groupValues[1]}</b>"
        else -> match.value
    }

    /**
     * Mode 18 sets NavTypes.defaultType on the argument builder; mode 19 reaches else and sets a
     * ClassNavType built for MicrodepositVerificationMethod.
     */
    fun navType(builder: NavArgumentScope) {
        when (mode) {
            18 -> builder.argumentBuilder.d = NavTypes.defaultType
            else -> builder.argumentBuilder.d = ClassNavType(MicrodepositVerificationMethod::class.java)
        }
    }

    /**
     * Mode 4 sets flags h, c, d and a; mode 24 reaches else and sets a alone.
     */
    fun jsonConfig(json: JsonBuilder) {
        when (mode) {
            4 -> {
                json.h = true
                json.c = true
                json.d = true
                json.a = true
            }
            else -> json.a = true
        }
    }

    override fun invoke(input: Any?): Any? =
        when (mode) {
            0 -> {
                // Passes AlertView.color and the input's value to a_2.i and wraps the result in a
                // new ColorValue.
                val value = (input as ColorValue).value
                ColorValue(a_2.i(AlertView.color, value))
            }
            1 -> (input as ErrorValue).toString()
            2 -> (input as Identifier).toString()
            // A property that is not set yields an empty string rather than null.
            3 -> System.getProperty(input as String) ?: ""
            4 -> {
                jsonConfig(input as JsonBuilder)
                Unit
            }
            // Modes 5, 6, 9 and 10 ignore their input and return null.
            5 -> null
            6 -> null
            7 -> refreshAccounts(input as AccountPickerState)
            8 -> refreshAccounts(input as AccountPickerState)
            9 -> null
            10 -> null
            11 -> refreshInstitutions(input as InstitutionPickerState)
            12 -> refreshInstitutions(input as InstitutionPickerState)
            13 -> handleLinkStep(input as LinkStepUpVerificationState)
            14 -> handleLinkStep(input as LinkStepUpVerificationState)
            15 -> handleLinkStep(input as LinkStepUpVerificationState)
            // Maps the remainder modulo 3: 0 to 3, 1 to 7, otherwise 1.
            16 -> when ((input as Number).toInt() % 3) { 0 -> 3; 1 -> 7; else -> 1 }
            17 -> (input as NetworkingLinkVerificationState).copy(cache = EmptyAsync(null))
            18 -> {
                navType(input as NavArgumentScope)
                Unit
            }
            19 -> {
                navType(input as NavArgumentScope)
                Unit
            }
            20 -> {
                (input as PopUpToScope).inclusive = true
                Unit
            }
            21 -> getRegexUrl(input as MatchResult)
            22 -> getRegexUrl(input as MatchResult)
            23 -> getRegexUrl(input as MatchResult)
            24 -> {
                jsonConfig(input as JsonBuilder)
                Unit
            }
            25 -> getRegexUrl(input as MatchResult)
            // True only for an empty string; a null input fails the cast.
            26 -> (input as String).length == 0
            27 -> {
                // Mode 27 does nothing beyond casting the input to OnBackPressedCallback.
                input as OnBackPressedCallback
                Unit
            }
            // The else branch passes the mode 28 instance as its popUpTo block, so
            // popUpTo("Loading") runs with inclusive set true.
            28 -> {
                (input as PopUpToScope).inclusive = true
                Unit
            }
            else -> {
                (input as NavigateScope).popUpTo("Loading", loadingPopUpTo)
                Unit
            }
        }
}

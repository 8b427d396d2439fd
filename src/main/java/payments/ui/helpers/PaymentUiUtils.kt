/*
 * Gathers top-level helpers for payment screens: Compose pieces for account rows, a modal bottom
 * sheet and a phone-code verification sheet; linkification of TextView text below Android 9;
 * conversion of intent and status models into request specs; certificate list parsing and RSA-OAEP
 * key wrapping; and packing of surrounding text into EditorInfo extras. Control runs in small
 * chains, not through one central type. NetworkingVerificationScreen builds the view model and
 * passes its state to NetworkingLinkVerificationContent, which shows VerificationContent and its
 * text pieces. linkifyTextView calls addUrlLinks, which relies on addPatternLinks, findAddress and
 * linkSpanComparator. toSpecs relies on filterNonNullEntries, and setSurroundingText ends in
 * putSurroundingText.
 */
package payments.ui.helpers

import accounts.AccountItemData
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import composeslots.Box
import composeslots.Column
import androidx.compose.foundation.layout.ColumnScope
import composeslots.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import composeslots.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import composeslots.LocalConfiguration
import composeslots.LocalContext
import composeslots.LocalFocusManager
import composeslots.LocalInspectionMode
import composeslots.LocalLifecycleOwner
import composeslots.LocalSoftwareKeyboardController
import composeslots.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.os.LocaleListCompat
import androidx.emoji2.text.u_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import annotations.StringAnnotation
import apptheme.appColors
import apptheme.appTypography
import cache.CustomMap
import com.nimbusds.jose.util.X509CertUtils
import colorspace.PaymentType
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.brinonor.R
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.solretix.auth.j1_2
import com.solretix.auth.m1_2
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationViewModel
import com.stripe.android.model.StripeIntent
import com.tapadoo.alerter.Alerter
import common.ErrorContent
import common.LoadingContent
import common.SheetScaffold
import common.TopAppBarWithClose
import common.checkNonnegative
import com.nimbusds.jose.JOSEException
import com.stripe.android.uicore.format.CurrencyFormatter
import kotlinx.serialization.descriptors.SerialDescriptor
import com.nimbusds.jose.util.Base64
import formatting.formatString
import inputcompat.EditorInfoApi30
import intentconfig.CaptureMethod
import intentconfig.CompositeSpec
import intentconfig.FutureUsage
import intentconfig.PaymentIntentSpec
import intentconfig.PaymentMode
import intentconfig.SetupIntentSpec
import intentconfig.SetupMode
import intentconfig.StripeIntent2
import kotlin.jvm.internal.j_2
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import linkify.AddressPatterns
import linkify.LinkSpan
import linkpatterns.LinkPatterns
import namecache.CachedElementNames
import com.stripe.android.core.exception.StripeException
import nextaction.CanceledOutcome
import nextaction.CanceledSpec
import nextaction.FinishedOutcome
import nextaction.FinishedSpec
import nextaction.RedirectSpec
import nextaction.StatusSource
import numbers.saturatedCast
import otp.VerificationCodeInput
import processorinput.BrandInput
import processorinput.DefaultInput
import processorinput.NoneInput
import processorinput.ProcessorInput
import processors.BrandSpec
import processors.DefaultSpec
import processors.NoneSpec
import processors.ProcessorSpec
import richtext.AnnotatedText
import sessionparams.DefaultHandling
import sessionparams.DeferredMode
import sessionparams.DeferredParams
import sessionparams.DeferredPaymentMode
import sessionparams.DeferredSetupMode
import sessionparams.LocalizedComposite
import sessionparams.LocalizedPayment
import sessionparams.LocalizedSetup
import sessionparams.PaymentSpec
import sessionparams.RedirectHandling
import sessionparams.RequestCaptureMethod
import sessionparams.StatusSpecs
import sheet.SheetStateHolder
import store.StateStore
import textres.PlainTextResource
import textres.StringIdResource
import theme.LocalThemeColors
import theme.LocalThemeTypography
import uicore.uiCoreColors
import verification.VerificationPayload
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.AlgorithmParameters
import java.security.Provider
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.security.spec.MGF1ParameterSpec
import java.text.ParseException
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import java.util.regex.MatchResult
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.SecretKey
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * Shows a two-second, swipe-dismissable alert with the message written into the errorMessageTV
 * view of the alert layout; a null message shows nothing.
 */
fun FragmentActivity.showErrorAlert(alert: String?) {
    if (alert == null) return

    val alerter = Alerter.create(this)
    // The !! makes a missing drawable fail with NullPointerException before the alert is shown.
    val background = c_2.H(this, R.drawable.bg_error_alert)!!
    alerter.setBackgroundDrawable(background)
    alerter.setDuration(2000L)
    alerter.enableSwipeToDismiss()
    // Both lookups are null-checked, so if the container or the view is absent the alert still
    // appears, only without this message.
    alerter.getLayoutContainer()?.findViewById<TextView>(R.id.errorMessageTV)?.text = alert
    alerter.show()
}

/**
 * Turns a raw list of Base64 strings into Base64 wrappers in the same order; a null list yields
 * null and an empty list yields an empty result. Each element must be a non-null String, otherwise
 * ParseException names its index with error offset 0. The Base64 content itself is not checked
 * here; decoding happens in code such as toX509Certificates.
 */
@Throws(ParseException::class)
fun List<*>?.toCertificateList(): LinkedList<Base64>? {
    if (this == null) return null

    val certificates = LinkedList<Base64>()
    for (i in indices) {
        val certString =
            this[i]
                ?: throw ParseException("The X.509 certificate at position $i must not be null", 0)
        if (certString !is String) {
            throw ParseException("The X.509 certificate at position $i must be encoded as a Base64 string", 0)
        }
        certificates.add(Base64(certString))
    }
    return certificates
}

/**
 * Converts an intent description into a localized request spec, tagged with the default locale as
 * a BCP 47 tag such as en-US. Setup and payment intents pass only their id. A composite spec
 * carries no id and instead builds deferred parameters from its mode, payment method types and
 * onBehalfOf.
 */
fun StripeIntent2.toLocalizedSpec(): PaymentSpec {
    val language = Locale.getDefault().toLanguageTag()

    return when (this) {
        is SetupIntentSpec -> LocalizedSetup(id = id, language = language)
        is PaymentIntentSpec -> LocalizedPayment(id = id, language = language)
        is CompositeSpec -> {
            // Each enum is mapped branch by branch with no else, so adding a value to FutureUsage
            // or CaptureMethod makes these when expressions non-exhaustive and stops compilation
            // until a mapping is added.
            val mode: DeferredMode =
                when (val intentMode = payload.mode) {
                    is PaymentMode ->
                        DeferredPaymentMode(
                            intentMode.amount,
                            intentMode.currency,
                            when (intentMode.setupFutureUsage) {
                                FutureUsage.OnSession -> StripeIntent.Usage.OnSession
                                FutureUsage.OffSession -> StripeIntent.Usage.OffSession
                                // Payment mode may have no future usage and passes null through;
                                // the setup-mode when below has no null branch, so its
                                // setupFutureUsage is non-null there.
                                null -> null
                            },
                            when (intentMode.captureMethod) {
                                CaptureMethod.Automatic -> RequestCaptureMethod.Automatic
                                CaptureMethod.AutomaticAsync -> RequestCaptureMethod.AutomaticAsync
                                CaptureMethod.Manual -> RequestCaptureMethod.Manual
                            },
                        )

                    is SetupMode ->
                        DeferredSetupMode(
                            intentMode.currency,
                            when (intentMode.setupFutureUsage) {
                                FutureUsage.OnSession -> StripeIntent.Usage.OnSession
                                FutureUsage.OffSession -> StripeIntent.Usage.OffSession
                            },
                        )
                }
            LocalizedComposite(language, DeferredParams(mode, payload.paymentMethodTypes, payload.onBehalfOf))
        }
    }
}

/**
 * Builds the status handling table and the status-to-outcome-code table for a confirm flow; a null
 * source gives two empty maps. Codes come first from statusPolicy and then from confirmSpecs, and
 * because putAll overwrites, a confirm spec wins for a status both define. Example: if the policy
 * sets succeeded to FinishedOutcome (1) and the confirm spec sets Succeeded to CanceledSpec,
 * Succeeded maps to 3. If that spec were a RedirectSpec, its null is filtered out and Succeeded
 * keeps 1.
 */
fun StatusSource?.toSpecs(): StatusSpecs {
    if (this == null) return StatusSpecs(emptyMap(), emptyMap())

    // Outcome codes: 3 for canceled, 1 for finished
    val outcomes = LinkedHashMap<StripeIntent.Status, Int?>()

    // filterNonNullEntries drops the statuses the policy leaves null, so only configured statuses
    // get a code.
    statusPolicy?.let { policy ->
        val byStatus =
            mapOf(
                StripeIntent.Status.RequiresPaymentMethod to policy.requiresPaymentMethod,
                StripeIntent.Status.RequiresConfirmation to policy.requiresConfirmation,
                StripeIntent.Status.RequiresAction to policy.requiresAction,
                StripeIntent.Status.Processing to policy.processing,
                StripeIntent.Status.Succeeded to policy.succeeded,
                StripeIntent.Status.Canceled to policy.canceled,
            ).filterNonNullEntries()
        outcomes.putAll(
            byStatus.mapValues { (_, outcome) ->
                when (outcome) {
                    CanceledOutcome -> 3
                    FinishedOutcome -> 1
                    null -> null
                }
            }.filterNonNullEntries()
        )
    }

    // Holding the property in a local lets the compiler treat it as non-null inside the block.
    val specsHolder = confirmSpecs
    if (specsHolder != null) {
        outcomes.putAll(
            specsHolder.statusSpecs.mapValues { (_, spec) ->
                when (spec) {
                    CanceledSpec -> 3
                    FinishedSpec -> 1
                    is RedirectSpec -> null
                }
            }.filterNonNullEntries()
        )
    }

    // Only confirmSpecs decide handling. Redirects carry their url and returnUrl, canceled and
    // finished specs get DefaultHandling, and statuses that appear only in statusPolicy get no
    // handling entry.
    val handling =
        specsHolder?.statusSpecs?.mapValues { (_, confirmResponseStatusSpecs) ->
            when (confirmResponseStatusSpecs) {
                is RedirectSpec ->
                    RedirectHandling(confirmResponseStatusSpecs.url, confirmResponseStatusSpecs.returnUrl)
                CanceledSpec, FinishedSpec -> DefaultHandling
            }
        } ?: emptyMap()

    return StatusSpecs(handling, outcomes)
}

/**
 * Draws one account row as a rounded card. The border grows from 1 dp to 2 dp and changes color
 * when the row is selected. The caller's selector sits at the start, followed by a one-line title
 * and an optional subtitle. Clicks are disabled when the account does not allow selection; such a
 * row shows allowSelectionMessage instead of a balance or account numbers.
 */
@Composable
fun AccountItem(
    isSelected: Boolean,
    onAccountClicked: (AccountItemData) -> Unit,
    account: AccountItemData,
    selectorContent: @Composable RowScope.() -> Unit,
) {
    // Used as vertical padding: 10 dp when the account has an image URL and 12 dp otherwise; it is
    // recomputed only when the account instance changes.
    val imageSize = remember(account) { if (account.imageUrl != null) 10.dp else 12.dp }
    val shape = remember { RoundedCornerShape(8.dp) }
    val borderColor =
        if (isSelected) LocalThemeColors.current.selectedBorder
        else LocalThemeColors.current.border

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .border(width = if (isSelected) 2.dp else 1.dp, color = borderColor, shape = shape)
                .clickable(enabled = account.allowSelection, onClick = { onAccountClicked(account) })
                .padding(horizontal = 16.dp, vertical = imageSize)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            selectorContent()
            Spacer(Modifier.size(16.dp))

            // Picks the first configured locale, reading the locale list on API 24 and above and
            // the single locale below that. It falls back to the JVM default when the list is
            // empty.
            val configuration = LocalConfiguration.current
            val locales =
                if (SDK_INT >= 24) LocaleListCompat.wrap(configuration.locales)
                else LocaleListCompat.create(configuration.locale)
            val locale = locales.get(0) ?: Locale.getDefault()
            val isInspecting = LocalInspectionMode.current

            val balanceAmount = account.balanceAmount
            val currency = account.currency
            // A balance is shown only when both the amount and the currency are present; otherwise
            // formattedBalance is null and the subtitle falls back to the account numbers.
            val formattedBalance =
                if (balanceAmount != null && currency != null) {
                    // Previews show the raw amount instead of a locale-formatted one
                    if (isInspecting) "$currency$balanceAmount"
                    else CurrencyFormatter.format(balanceAmount.toLong(), currency, locale)
                } else {
                    null
                }

            // Title and subtitle avoid showing the numbers twice. A selectable account with no
            // balance gets its name as title and redactedAccountNumbers as subtitle. With a
            // balance, the title is the name plus the numbers and the subtitle is the formatted
            // balance. A non-selectable account gets the name plus the numbers, with the selection
            // message below.
            val title =
                if (account.allowSelection && formattedBalance == null) account.name
                else "${account.name} ${account.redactedAccountNumbers}"
            val subtitle =
                when {
                    !account.allowSelection -> account.allowSelectionMessage
                    formattedBalance != null -> formattedBalance
                    account.redactedAccountNumbers.isNotEmpty() -> account.redactedAccountNumbers
                    else -> null
                }

            // Being the only weighted child, the column takes the width left after the selector
            // and spacer; the ellipsis keeps long titles to one line.
            Column(Modifier.weight(0.7f)) {
                val titleColor =
                    if (account.allowSelection) LocalThemeColors.current.textPrimary
                    else LocalThemeColors.current.textSecondary
                Text(
                    text = title,
                    color = titleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography().bodyEmphasized,
                )
                if (subtitle != null) {
                    Spacer(Modifier.size(4.dp))
                    Text(
                        text = subtitle,
                        color = appColors().textSubdued,
                        style = appTypography().caption,
                    )
                }
            }
        }
    }
}

/**
 * Shows sheetContent in a modal bottom sheet driven by state.sheetState. It tints the status bar
 * with the scrim as the sheet expands, makes the navigation bar transparent and reports show and
 * dismiss transitions. The styled window is the dialog's window when the view sits in a dialog;
 * otherwise it is the window of the nearest activity found by unwrapping the context.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetContent(
    state: SheetStateHolder,
    modifier: Modifier = Modifier,
    onDismissed: () -> Unit,
    onShown: () -> Unit = {},
    sheetContent: @Composable ColumnScope.() -> Unit,
) {
    val view = LocalView.current
    val window =
        (view.parent as? DialogWindowProvider)?.window
            ?: run {
                // Walk the context chain up to the hosting activity
                var context: Context? = view.context
                var activityWindow: Window? = null
                // Unwraps ContextWrapper layers until an Activity turns up; a context that is
                // neither ends the loop and leaves the window null.
                while (context != null) {
                    if (context is Activity) {
                        activityWindow = context.window
                        break
                    }
                    context = (context as? ContextWrapper)?.baseContext
                }
                activityWindow
            }
    val systemUiController = rememberSystemUiController(window)

    val scrimColor = ModalBottomSheetDefaults.scrimColor
    // Animates between 0 and the scrim's alpha, so the status bar darkens together with the scrim
    // only while the sheet is fully expanded.
    val statusBarAlpha =
        animateFloatAsState(
            targetValue =
                if (state.sheetState.currentValue == ModalBottomSheetValue.Expanded) scrimColor.alpha
                else 0.0f,
            animationSpec = tween(),
            label = "StatusBarColorAlpha",
        )
    // Starts false so the initial hidden value does not call onDismissed; being saveable, it stays
    // true across recreation, so a later hide still reports dismissal.
    val wasShown = rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so one collector runs for the composable's lifetime. snapshotFlow emits only
    // changed values, so onShown fires on each change to visible and onDismissed on each change to
    // hidden after the first show.
    LaunchedEffect(Unit) {
        snapshotFlow { state.sheetState.isVisible }.collect { visible ->
            if (visible) {
                wasShown.value = true
                onShown()
            } else if (wasShown.value) {
                onDismissed()
            }
        }
    }

    // Restarts on every animated alpha value, pushing each frame's color to the status bar.
    LaunchedEffect(systemUiController, statusBarAlpha.value) {
        systemUiController.setStatusBarColor(scrimColor.copy(alpha = statusBarAlpha.value))
    }

    LaunchedEffect(systemUiController) {
        systemUiController.setNavigationBarColor(androidx.compose.ui.graphics.Color.Transparent)
    }

    // The layout's own content is empty, so only the sheet is drawn; imePadding keeps the sheet
    // above the soft keyboard.
    ModalBottomSheetLayout(
        sheetContent = { sheetContent() },
        modifier = modifier.imePadding(),
        sheetState = state.sheetState,
        content = {},
    )
}

@Composable
fun LabelText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = uiCoreColors().subtitle,
        style = j1_2.K().f,
    )
}

/**
 * Substitutes the given value into the description string resource. Parts marked BOLD in the
 * resource use the emphasized body style, and clicks on annotated parts do nothing.
 */
@Composable
fun DescriptionText(email: String) {
    AnnotatedText(
        text = StringIdResource(R.string.stripe_networking_verification_desc, listOf(email)),
        onClickableTextClick = {},
        defaultStyle = appTypography().body.copy(color = appColors().textDefault),
        annotationStyles =
            mapOf(
                StringAnnotation.BOLD to
                    appTypography().bodyEmphasized.toSpanStyle().copy(color = appColors().textDefault)
            ),
    )
}

/**
 * Shows the email line in the secondary text color, with no annotation styling.
 */
@Composable
fun EmailText(email: String) {
    AnnotatedText(
        text = PlainTextResource(stringResource(R.string.stripe_networking_verification_email, email)),
        onClickableTextClick = {},
        defaultStyle = LocalThemeTypography.current.body.copy(color = LocalThemeColors.current.textSecondary),
        annotationStyles = emptyMap(),
    )
}

/**
 * Builds the verification sheet's view model and renders its state. The activity value must be
 * non-null, and the lifecycle owner must be both a ViewModelStoreOwner and a
 * SavedStateRegistryOwner. Otherwise checkNotNull throws IllegalStateException with the matching
 * message.
 */
@Composable
fun NetworkingVerificationScreen() {
    val lifecycleOwner = LocalLifecycleOwner.current

    val activity =
        checkNotNull(e_2.q(LocalContext.current)) { "Composable is not hosted in a ComponentActivity!" }

    val owner =
        checkNotNull(lifecycleOwner as? ViewModelStoreOwner) {
            "LifecycleOwner must be a ViewModelStoreOwner!"
        }

    val savedStateRegistryOwner =
        checkNotNull(lifecycleOwner as? SavedStateRegistryOwner) {
            "LifecycleOwner must be a SavedStateRegistryOwner!"
        }
    val savedStateRegistry = savedStateRegistryOwner.savedStateRegistry

    val viewModelClass = NetworkingLinkVerificationViewModel::class

    val parentView = LocalView.current

    // Remembered per set of owners. A fragment yields a fragment context with that fragment's
    // mavericks:arg argument; otherwise an activity context reads the argument from the activity's
    // intent extras. When lifecycleOwner is not a Fragment, the value derived from parentView
    // decides, and null selects the activity context.
    val viewModelContext =
        remember(lifecycleOwner, activity, owner, savedStateRegistry) {
            val fragment = lifecycleOwner as? Fragment ?: e_2.u(parentView)
            if (fragment != null) {
                FragmentViewModelContext(activity, fragment.arguments?.get("mavericks:arg"), fragment)
            } else {
                ActivityViewModelContext(
                    activity,
                    activity.intent.extras?.get("mavericks:arg"),
                    owner,
                    savedStateRegistry,
                )
            }
        }

    // The class name is passed as the key, and remember reuses one instance while the class and
    // context stay the same; the cast throws ClassCastException if another type comes back.
    val vm =
        remember(viewModelClass, viewModelContext) {
            m1_2.K(
                viewModelClass.java,
                NetworkingLinkVerificationState::class.java,
                viewModelContext,
                viewModelClass.java.name,
            )
        } as NetworkingLinkVerificationViewModel

    val sheetVM = j_2.X()

    NetworkingLinkVerificationContent(
        e_2.n(vm).value as NetworkingLinkVerificationState,
        sheetVM::onBack,
        sheetVM::onAction,
    )
}

@Composable
fun VerificationTitle() {
    AnnotatedText(
        text = PlainTextResource(stringResource(R.string.stripe_networking_verification_title)),
        onClickableTextClick = {},
        defaultStyle = LocalThemeTypography.current.heading,
        annotationStyles = emptyMap(),
    )
}

/**
 * Lays out the verification body in a scrolling column: title, description, code input and email
 * line. Focus moves to the code input once on entry. While confirmVerificationAsync is Loading,
 * focus is force-cleared, the keyboard is hidden and input is disabled; the error of a Fail value
 * is handed to the input.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VerificationContent(
    confirmVerificationAsync: Async<*>,
    scrollState: ScrollState,
    payload: VerificationPayload,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so focus is requested only on first composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Reruns whenever the async value changes, but acts only on Loading; a Fail that follows
    // leaves focus cleared until the user taps the input again.
    LaunchedEffect(confirmVerificationAsync) {
        if (confirmVerificationAsync is Loading<*>) {
            focusManager.clearFocus(true)
            keyboardController?.hide()
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp)
    ) {
        Spacer(Modifier.size(16.dp))
        VerificationTitle()
        Spacer(Modifier.size(8.dp))
        DescriptionText(payload.phoneNumber)
        Spacer(Modifier.size(24.dp))
        VerificationCodeInput(
            focusRequester,
            payload.otpElement,
            confirmVerificationAsync !is Loading<*>,
            (confirmVerificationAsync as? Fail<*>)?.error,
        )
        Spacer(Modifier.size(24.dp))
        EmailText(payload.email)
    }
}

/**
 * Chooses the body from the payload's Async state. Success shows VerificationContent with the
 * unwrapped payload, Fail shows ErrorContent, which receives onAction, and any other state shows
 * LoadingContent. scrollState is held here, so it outlives switches between those bodies.
 */
@Composable
fun NetworkingLinkVerificationContent(
    state: NetworkingLinkVerificationState,
    onBack: () -> Unit,
    onAction: (Throwable) -> Unit,
) {
    val scrollState = rememberScrollState()

    SheetScaffold(
        topBar = { TopAppBarWithClose(onCloseClick = onBack) },
        content = {
            when (val payload = state.payload) {
                is Success -> VerificationContent(state.confirmVerification, scrollState, payload())
                is Fail -> ErrorContent(payload.error, onAction)
                else -> LoadingContent()
            }
        },
    )
}

/**
 * Adds clickable links to the view's text. On Android 9 and later the platform Linkify handles
 * everything; below that, addUrlLinks runs on the current text. LinkMovementMethod is installed
 * only when links were added, linksClickable is set and no LinkMovementMethod is already present.
 */
fun TextView.linkifyTextView() {
    if (SDK_INT >= Build.VERSION_CODES.P) {
        Linkify.addLinks(this, Linkify.ALL)
        return
    }

    val currentText = text
    if (currentText is Spannable) {
        if (currentText.addUrlLinks()) {
            if (movementMethod !is LinkMovementMethod && linksClickable) {
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    } else {
        // Plain text is copied into a SpannableString, which is written back only when at least
        // one link was added; otherwise the view's text is left untouched.
        val spannable = SpannableString.valueOf(currentText)
        if (spannable.addUrlLinks()) {
            if (movementMethod !is LinkMovementMethod && linksClickable) {
                movementMethod = LinkMovementMethod.getInstance()
            }
            text = spannable
        }
    }
}

/**
 * Links phone numbers, web URLs, email addresses and street addresses on older API levels,
 * returning whether any link remains. It clears all URLSpans, lets Linkify add phone spans and
 * gathers the other kinds as LinkSpan records. It then records the phone spans too, sorts the
 * records and prunes overlaps. Last, it attaches new URLSpans for records that do not already own
 * one.
 */
fun Spannable.addUrlLinks(): Boolean {
    if (SDK_INT >= Build.VERSION_CODES.P) return Linkify.addLinks(this, Linkify.ALL)

    // Existing URLSpans are cleared first, so every link is rebuilt and weighed against the others
    // below.
    getSpans(0, length, URLSpan::class.java).apply {
        for (i in size - 1 downTo 0) {
            removeSpan(this[i])
        }
    }

    Linkify.addLinks(this, Linkify.PHONE_NUMBERS)

    val linkObjects = ArrayList<LinkSpan>()

    linkObjects.addPatternLinks(this, LinkPatterns.webUrl, arrayOf(
        "http://", "https://", "rtsp://"
    ), Linkify.sUrlMatchFilter)

    linkObjects.addPatternLinks(this, LinkPatterns.emailAddress, arrayOf(
        "mailto:"
    ), null)

    // Searches a shrinking copy of the text, with offset holding how many characters have been cut
    // off so positions map back to the full text. Example: if the first address starts at 4 and is
    // 37 characters long, its span is 4 to 41, offset becomes 41 and the next search begins after
    // it.
    var remaining = toString()
    var offset = 0
    try {
        while (true) {
            val addressMatch = remaining.findAddress() ?: break
            val start = remaining.indexOf(addressMatch)
            if (start < 0) break

            val linkSpan = LinkSpan()
            val consumed = addressMatch.length + start
            linkSpan.start = start + offset
            offset += consumed
            linkSpan.end = offset
            remaining = remaining.substring(consumed)

            val encoded =
                try {
                    URLEncoder.encode(addressMatch, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    // The address is skipped, but remaining has already moved past it, so the scan
                    // still advances.
                    continue
                }
            // Builds a geo: URI with the encoded address as its q query.
            linkSpan.url = "geo:0,0?q=$encoded"
            linkObjects.add(linkSpan)
        }
    } catch (e: UnsupportedOperationException) {
    }

    // Phone spans added by Linkify are recorded with their real bounds and keep a reference to
    // their URLSpan. Pruning can then remove them from the text, and the final pass does not
    // attach them twice.
    getSpans(0, length, URLSpan::class.java).forEach { urlSpan ->
        LinkSpan().apply {
            this.urlSpan = urlSpan
            start = getSpanStart(urlSpan)
            end = getSpanEnd(urlSpan)
        }.also(linkObjects::add)
    }

    // Sorting orders links by start, longer first on ties, so the pass below only needs to compare
    // each link with the next one.
    Collections.sort(linkObjects, linkSpanComparator)

    // Drop overlapping links, keeping the longer one; equal lengths are both kept
    var i = 0
    var size = linkObjects.size

    // i is not advanced after a removal, so the surviving link is compared with its new neighbour.
    // Examples: a = 0..10 and b = 5..8 drops b because it lies inside a; a = 0..10 and b = 5..20
    // drops a because b is longer; a = 0..10 and b = 5..15 keeps both.
    while (i < size - 1) {
        val a = linkObjects[i]
        val b = linkObjects[i + 1]

        var dropIndex = -1
        if (a.start <= b.start && a.end > b.start) {
            dropIndex =
                when {
                    b.end <= a.end -> i + 1
                    a.end - a.start > b.end - b.start -> i + 1
                    a.end - a.start < b.end - b.start -> i
                    else -> -1
                }
        }

        if (dropIndex != -1) {
            linkObjects[dropIndex].urlSpan?.let { removeSpan(it) }
            linkObjects.removeAt(dropIndex)
            size--
            continue
        }
        i++
    }

    // When nothing remains, the URLSpans cleared at the start are not restored.
    if (linkObjects.size == 0) return false

    // Records that came from existing spans are already attached, so only new ones get a URLSpan.
    // Its exclusive edges keep text typed at either boundary outside the link.
    linkObjects.forEach {
        if (it.urlSpan != null) return@forEach
        setSpan(URLSpan(it.url), it.start, it.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return true
}

/**
 * Wraps a content key with RSA-OAEP. Algorithm 256, 384 or 512 selects SHA-256, SHA-384 or SHA-512
 * for both the OAEP digest and MGF1; any other value throws JOSEException before any cipher work.
 * The label is the default empty one, and a null provider means the default provider lookup.
 * IllegalBlockSizeException becomes a key-too-short message: a 2048-bit key (256 bytes) with
 * SHA-256 fits at most 256 − 2·32 − 2 = 190 bytes of key material.
 */
@Throws(JOSEException::class)
fun encryptOaep(key: RSAPublicKey, contentKey: SecretKey, algorithm: Int, provider: Provider?): ByteArray {
    val mgf1ParameterSpec: MGF1ParameterSpec?
    val str: String
    val str2: String?
    when (algorithm) {
        256 -> {
            mgf1ParameterSpec = MGF1ParameterSpec.SHA256
            str2 = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
            str = "SHA-256"
        }

        384 -> {
            mgf1ParameterSpec = MGF1ParameterSpec.SHA384
            str2 = "RSA/ECB/OAEPWithSHA-384AndMGF1Padding"
            str = "SHA-384"
        }

        512 -> {
            mgf1ParameterSpec = MGF1ParameterSpec.SHA512
            str2 = "RSA/ECB/OAEPWithSHA-512AndMGF1Padding"
            str = "SHA-512"
        }

        else -> throw JOSEException("Unsupported SHA-2 bit size: $algorithm")
    }
    return try {
        val algParams =
            if (provider == null) AlgorithmParameters.getInstance("OAEP")
            else AlgorithmParameters.getInstance("OAEP", provider)
        // The explicit parameters tie MGF1 to the same digest as OAEP for the transformation
        // chosen above.
        algParams.init(OAEPParameterSpec(str, "MGF1", mgf1ParameterSpec, PSource.PSpecified.DEFAULT))
        val cipher =
            if (provider == null) Cipher.getInstance(str2)
            else Cipher.getInstance(str2, provider)
        // Mode 1 is Cipher.ENCRYPT_MODE; the encoded bytes of contentKey are the plaintext.
        cipher.init(1, key, algParams)
        cipher.doFinal(contentKey.encoded)
    } catch (e: IllegalBlockSizeException) {
        throw JOSEException(
            "RSA block size exception: The RSA key is too short, use a longer one",
            e
        )
    } catch (e2: Exception) {
        // Wraps any other failure from provider lookup, init or doFinal, keeping the original
        // exception as the cause.
        throw JOSEException(e2.message, e2)
    }
}

val defaultCache = CustomMap(15)

/**
 * Copies only entries whose value is non-null, keeping the source's iteration order; an empty or
 * all-null map gives an empty map. The value type is not narrowed, so callers still see V.
 */
fun <K, V> Map<K, V>.filterNonNullEntries(): Map<K, V> =
    buildMap {
        this@filterNonNullEntries.forEach { (key, value) ->
            value?.run { put(key, value) }
        }
    }

// Looks for a US-style postal address: house number, street words, state and zip code
fun String.findAddress(): String? {
    // On Android 9 and later the platform finder answers. Below that, each valid house number
    // starts a candidate that grows word by word, limited to five lines and fourteen words; a word
    // over 25 characters ends it. To succeed, a candidate needs a street-type word, then, from the
    // fifth word on, a state followed by a zip whose first two digits fit that state's range. The
    // result runs from the house number through the zip.
    if (SDK_INT >= Build.VERSION_CODES.P) return WebView.findAddress(this)

    val houseNumberMatcher = AddressPatterns.houseNumberPattern.matcher(this)
    var matchStart = 0

    // Each pass tries one starting house number; a failed candidate tells the loop, through a
    // negative addressEnd, where to resume.
    while (houseNumberMatcher.find(matchStart)) {
        if (!AddressPatterns.isValidHouseNumber(houseNumberMatcher.group(0))) {
            matchStart = houseNumberMatcher.end()
            continue
        }

        val startIndex = houseNumberMatcher.start()
        var endIndex = houseNumberMatcher.end()
        val wordMatcher = AddressPatterns.wordPattern.matcher(this)
        var lastWord = ""
        var foundStreetType = false
        var nextHouseNumber = -1
        // Positive: end of the address found; negative: position to resume searching from
        var addressEnd = -1
        var lineCount = 1
        var wordCount = 1
        var onlyHouseNumbers = true

        scan@ while (true) {
            if (endIndex < length) {
                if (!wordMatcher.find(endIndex)) {
                    addressEnd = -length
                    break@scan
                }

                // A word longer than 25 characters ends the candidate, and the search resumes
                // after that word.
                if (wordMatcher.end() - wordMatcher.start() > 25) {
                    addressEnd = -wordMatcher.end()
                    break@scan
                }

                // Characters between the previous word and this one are skipped, and each line
                // terminator among them counts as a new line.
                while (endIndex < wordMatcher.start()) {
                    if ("\n\u000b\u000c\r\u0085\u2028\u2029".indexOf(this[endIndex]) != -1) {
                        lineCount++
                    }
                    endIndex++
                }

                // wordCount already counts the house number, so the pre-increment counts this
                // word; with the cap of 14, at most 13 words follow the house number.
                if (lineCount <= 5 && ++wordCount <= 14) {
                    var houseNumberMatch: MatchResult? = null
                    // A new house number is recognised only at the start of the string or right
                    // after a separator such as a colon, comma, quote or whitespace.
                    if (endIndex <= 0 ||
                        ":,\"'\t \u00a0\u1680\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u202f\u205f\u3000\n\u000b\u000c\r\u0085\u2028\u2029"
                            .indexOf(this[endIndex - 1]) != -1
                    ) {
                        val matcher = AddressPatterns.houseNumberPattern.matcher(this).region(endIndex, length)
                        if (matcher.lookingAt()) {
                            val result = matcher.toMatchResult()
                            if (AddressPatterns.isValidHouseNumber(result.group(0))) {
                                houseNumberMatch = result
                            }
                        }
                    }

                    if (houseNumberMatch != null) {
                        // If the candidate holds only house numbers and has crossed a line, the
                        // search restarts at this new number.
                        if (onlyHouseNumbers && lineCount > 1) {
                            addressEnd = -endIndex
                            break@scan
                        }
                        // The first later house number is kept as the restart point in case this
                        // candidate fails.
                        if (nextHouseNumber == -1) {
                            nextHouseNumber = endIndex
                        }
                        lastWord = wordMatcher.group(0)
                        endIndex = wordMatcher.end()
                        continue@scan
                    }

                    val currentWord = wordMatcher.group(0)
                    if (AddressPatterns.streetTypePattern.matcher(currentWord).matches()) {
                        foundStreetType = true
                        onlyHouseNumbers = false
                        lastWord = wordMatcher.group(0)
                        endIndex = wordMatcher.end()
                        continue@scan
                    }

                    // Five words without a street type abandon the candidate: control falls to the
                    // failure branch below, which restarts from the first later house number or
                    // from here.
                    if (wordCount == 5 && !foundStreetType) {
                        endIndex = wordMatcher.end()
                    } else {
                        // Before a street type, or within the first four words, any word is simply
                        // absorbed.
                        if (!foundStreetType || wordCount <= 4) {
                            onlyHouseNumbers = false
                            lastWord = wordMatcher.group(0)
                            endIndex = wordMatcher.end()
                            continue@scan
                        }

                        var stateMatch: MatchResult? = null
                        if (endIndex <= 0 ||
                            ",*\u2022\t \u00a0\u1680\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u202f\u205f\u3000\n\u000b\u000c\r\u0085\u2028\u2029"
                                .indexOf(this[endIndex - 1]) != -1
                        ) {
                            val matcher = AddressPatterns.statePattern.matcher(this).region(endIndex, length)
                            if (matcher.lookingAt()) {
                                stateMatch = matcher.toMatchResult()
                            }
                        }

                        if (stateMatch == null) {
                            onlyHouseNumbers = false
                            lastWord = wordMatcher.group(0)
                            endIndex = wordMatcher.end()
                            continue@scan
                        }

                        // For "et" followed by "al", the state and zip checks are skipped.
                        if (lastWord != "et" || stateMatch.group(0) != "al") {
                            val zipMatcher = AddressPatterns.wordPattern.matcher(this)
                            if (zipMatcher.find(stateMatch.end())) {
                                val zipCandidate = zipMatcher.group(0)

                                // Index of the last matched state group, selecting its zip range
                                var stateIndex = stateMatch.groupCount()
                                while (stateIndex > 0) {
                                    val previous = stateIndex - 1
                                    if (stateMatch.group(stateIndex) != null) {
                                        stateIndex = previous
                                        break
                                    }
                                    stateIndex = previous
                                }

                                var validZip = false
                                if (AddressPatterns.zipCodePattern.matcher(zipCandidate).matches()) {
                                    val range = AddressPatterns.zipRanges[stateIndex]
                                    // Only the first two digits are checked. Example: the
                                    // candidate 12345 gives prefix 12 and passes if the state's
                                    // range covers 12 or either exception equals 12.
                                    val prefix = Integer.parseInt(zipCandidate.substring(0, 2))
                                    validZip =
                                        range.low <= prefix && prefix <= range.high ||
                                            prefix == range.exception1 ||
                                            prefix == range.exception2
                                }

                                if (validZip) {
                                    addressEnd = zipMatcher.end()
                                    break@scan
                                }
                            } else {
                                addressEnd = stateMatch.end()
                            }
                            onlyHouseNumbers = false
                            lastWord = wordMatcher.group(0)
                            endIndex = wordMatcher.end()
                            continue@scan
                        }
                        // In the "et al" case the scan moves past "al" and falls to the failure
                        // branch below, which resumes from there unless a later house number was
                        // seen.
                        endIndex = stateMatch.end()
                    }
                }
            }

            // Reached when the text runs out, a line or word limit is hit or a candidate is
            // abandoned. The search resumes at the first later house number seen, or at the
            // current position if there was none.
            if (addressEnd <= 0) {
                if (nextHouseNumber <= 0) {
                    nextHouseNumber = endIndex
                }
                addressEnd = -nextHouseNumber
            }
            break@scan
        }

        // A positive end returns the text from the house number up to it; otherwise the next
        // house-number search begins at the stored position.
        if (addressEnd > 0) {
            return substring(startIndex, addressEnd)
        }
        matchStart = -addressEnd
    }

    return null
}

fun ArrayList<LinkSpan>.addPatternLinks(
    spannable: Spannable,
    pattern: Pattern,
    urlPrefixes: Array<out String>,
    matchFilter: Linkify.MatchFilter?,
) {
    pattern.matcher(spannable).apply {
        while (find()) {
            val matcherStart: Int = start()
            val matcherEnd: Int = end()
            var matchText: String = group(0) ?: continue

            // A match rejected by matchFilter gets no span.
            if (matchFilter != null && !matchFilter.acceptMatch(spannable, matcherStart, matcherEnd) ||
                matchText == null
            ) {
                continue
            }

            val linkSpan = LinkSpan()
            var hasPrefix = false
            for (urlPrefix in urlPrefixes) {
                if (!matchText.regionMatches(0, urlPrefix, 0, urlPrefix.length, ignoreCase = true)) {
                    continue
                }
                hasPrefix = true
                // Normalize the scheme's case to the expected prefix
                if (!matchText.regionMatches(0, urlPrefix, 0, urlPrefix.length, ignoreCase = false)) {
                    matchText = urlPrefix + matchText.substring(urlPrefix.length)
                }
                break
            }

            if (!hasPrefix && urlPrefixes.isNotEmpty()) {
                matchText = urlPrefixes[0] + matchText
            }

            linkSpan.url = matchText
            linkSpan.start = matcherStart
            linkSpan.end = matcherEnd
            add(linkSpan)
        }
    }
}

/**
 * True only for a StripeException whose statusCode is 202; any other throwable gives false.
 */
fun Throwable.isErrorCode202(): Boolean = (this as? StripeException)?.statusCode == 202

/**
 * Returns the precomputed names when the descriptor implements CachedElementNames. Otherwise it
 * builds a new HashSet sized to the element count on every call, and duplicate names collapse into
 * one.
 */
fun SerialDescriptor.cachedElementNames(): Set<String> {
    if (this is CachedElementNames) return names

    val elementNames = HashSet<String>(elementsCount)
    val size = elementsCount
    for (i in 0 until size) {
        elementNames.add(getElementName(i))
    }
    return elementNames
}

/**
 * Null and empty lists both map to the shared emptyStatusArray, so no new zero-length array is
 * made for them.
 */
fun List<SerialDescriptor>?.toDescriptorArray(): Array<SerialDescriptor> =
    if (isNullOrEmpty()) emptyStatusArray else this.toTypedArray()

/**
 * Maps one input variant to one spec variant; only the brand variant carries data, its brand.
 */
fun ProcessorInput.toProcessorSpec(): ProcessorSpec =
    when (this) {
        is NoneInput -> NoneSpec
        is DefaultInput -> DefaultSpec
        is BrandInput -> BrandSpec(brand)
    }

// Doubles a 16-byte block in GF(2^128): shift left by one bit, reducing with 0x87
fun left(v: ByteArray): ByteArray {
    // The input must be exactly 16 bytes, otherwise IllegalArgumentException is thrown; the input
    // array itself is not modified.
    require(v.size == 16) { "value must be a block." }

    val block = ByteArray(16)

    for (i in block.indices) {
        // Each byte shifts left, and its lowest bit takes the top bit of the next byte; byte 15
        // has no next byte and gets 0 there.
        block[i] = (v[i].toInt() shl 1 and 0xFE).toByte()

        if (i < 15) {
            val marker = (v[i + 1].toInt() shr 7 and 0x01).toByte()
            block[i] = (block[i].toInt() or marker.toInt()).toByte()
        }
    }

    // toInt sign-extends v[0], so shr 7 gives all ones when its top bit is set and 0 otherwise;
    // the mask then leaves 0x87 or 0. Example: v[0] = 0x80 with the rest zero gives fifteen zero
    // bytes followed by 0x87. v[15] = 0x01 with the rest zero gives 0x02 in the last byte.
    val const = (v[0].toInt() shr 7 and 0x87).toByte()
    block[15] = (block[15].toInt() xor const.toInt()).toByte()

    return block
}

fun <E> newArrayList(vararg elements: E): ArrayList<E> {
    val size = elements.size
    checkNonnegative(size, "arraySize")
    // Capacity adds a slack of 5 plus a tenth: 20 elements give 20 + 5 + 2 = 27. The sum is
    // computed in Long and saturated, so large counts cannot overflow Int.
    val capacity = saturatedCast(size + 5L + size / 10)
    val list = ArrayList<E>(capacity)
    Collections.addAll(list, *elements)
    return list
}

/**
 * Decodes and parses each Base64 entry into an X509Certificate, keeping the order; a null list
 * yields null. Null entries are skipped, but the positions in error messages still count them. An
 * entry that fails to parse raises ParseException naming its index.
 */
@Throws(ParseException::class)
fun List<Base64?>?.toX509Certificates(): LinkedList<X509Certificate>? {
    if (this == null) return null

    val certificates = LinkedList<X509Certificate>()
    for (i in indices) {
        val component = this[i] ?: continue
        val bytes = component.decode()
        val cert =
            try {
                X509CertUtils.parseWithException(bytes)
            } catch (e: CertificateException) {
                null
            }

        if (cert == null) {
            throw ParseException("Invalid X.509 certificate at position $i", 0)
        }
        certificates.add(cert)
    }
    return certificates
}

/**
 * Shared zero-length arrays, so callers need not allocate new empty ones.
 */
val emptyStrings = emptyArray<String>()

val emptyStatusArray = emptyArray<SerialDescriptor>()

/**
 * Creates sheet state that starts hidden and skips the half-expanded stop, so the sheet moves only
 * between Hidden and Expanded. onDismiss serves as confirmValueChange, so returning false vetoes
 * any target value, not only dismissal. The holder is remembered once and wraps the same sheet
 * state for the composable's lifetime.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberSheetState(onDismiss: (ModalBottomSheetValue) -> Boolean = { true }): SheetStateHolder {
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = tween(),
            confirmValueChange = onDismiss,
            skipHalfExpanded = true,
        )

    return remember { SheetStateHolder(sheetState) }
}

/**
 * Calls onChange once with the value selector reads from this store and returns after it finishes;
 * the channelFlow closes when its block completes, which ends the collection.
 */
suspend fun <T> StateStore.collectSelected(selector: (StateStore) -> T, onChange: suspend (T) -> Unit) {
    channelFlow<Unit> {
        onChange(selector(this@collectSelected))
    }.collect()
}

/**
 * Stores the text around the cursor for the input method. From API 30 the platform helper is used.
 * Below that, the selection is ordered and checked against the text, then packed by
 * putSurroundingText with at most 2048 characters.
 */
fun EditorInfo.setSurroundingText(text: CharSequence) {
    if (SDK_INT >= Build.VERSION_CODES.R) {
        EditorInfoApi30.setInitialSurroundingText(this, text)
        return
    }

    if (SDK_INT >= 30) {
        EditorInfoApi30.setInitialSurroundingText(this, text)
        return
    }

    val initSelStart = this.initialSelStart
    val initSelEnd = this.initialSelEnd

    val selStart: Int
    val selEnd: Int
    // A reversed selection is swapped so that selStart ≤ selEnd from here on.
    if (initSelStart > initSelEnd) {
        selStart = initSelEnd
        selEnd = initSelStart
    } else {
        selStart = initSelStart
        selEnd = initSelEnd
    }

    val textLength = text.length

    // Guard against the case where the cursor has not been placed yet (-1)
    if (selStart < 0 || selEnd > textLength) {
        putSurroundingText(null, 0, 0)
        return
    }

    if (
        when (inputType and 4095) {
            129,
            225,
            18, -> true
            else -> false
        }
    ) {
        // If the input type is a password, don't deliver surrounding text
        // and use empty values
        putSurroundingText(null, 0, 0)
        return
    }

    // Text of up to 2048 characters is sent whole, with the selection unchanged.
    if (textLength <= 2048) {
        putSurroundingText(text, selStart, selEnd)
        return
    }

    // Text length exceeds the maxima
    // First, try to send all of the selected text
    // If this is too large, truncate the text

    var selLength = selEnd - selStart
    // A selection over 1024 characters is dropped from the sent text; only the context around it
    // is kept, and the resulting selection is empty.
    if (selLength > 1024) { // Maxima / 2
        selLength = 0
    }

    // Ensure there is 80% of the available length (max - selLength) before the cursor
    val remainingAfterCursor = text.length - selEnd
    val remainingSpaceLeft = 2048 - selLength
    // Up to 80% of the space left beside the selection goes to text before the cursor, and the
    // rest goes after. Example: 5000 characters with a selection from 1000 to 1100 give selLength
    // 100 and remainingSpaceLeft 1948. Then afterLength = min(3900, 1948 − 1000) = 948,
    // beforeLength = 1000 and startIndex = 0. So 2048 characters from 0 are sent, with the
    // selection still at 1000 to 1100.
    var afterLength = min(remainingAfterCursor, remainingSpaceLeft - min(selStart, (remainingSpaceLeft * 0.8).toInt()))
    var beforeLength = min(selStart, remainingSpaceLeft - afterLength)
    var startIndex = selStart - beforeLength
    // Moves the window edges inward so a surrogate pair is not split, shortening the before or
    // after part by one.
    if (Character.isLowSurrogate(text[startIndex])) {
        startIndex++
        beforeLength--
    }
    if (Character.isHighSurrogate(text[selEnd + afterLength - 1])) {
        afterLength--
    }

    val total = beforeLength + selLength + afterLength
    val truncatedText: CharSequence =
        if (selLength != selEnd - selStart) {
            TextUtils.concat(
                text.subSequence(startIndex, startIndex + beforeLength),
                text.subSequence(selEnd, selEnd + afterLength)
            )
        } else {
            text.subSequence(startIndex, startIndex + total)
        }
    // The new selection is relative to the sent text, which begins at startIndex.
    val newSelStart = beforeLength + 0
    putSurroundingText(truncatedText, newSelStart, newSelStart + selLength)
}

/**
 * Writes the text, wrapped in a new SpannableStringBuilder or passed as null, plus the selection
 * bounds into extras under the EditorInfoCompat keys; it creates the bundle if there is none.
 */
fun EditorInfo.putSurroundingText(text: CharSequence?, selStart: Int, selEnd: Int) {
    if (this.extras == null) {
        this.extras = Bundle()
    }
    this.extras.putCharSequence(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
        (if (text != null) SpannableStringBuilder(text) else null)
    )
    this.extras.putInt(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
        selStart
    )
    this.extras.putInt(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
        selEnd
    )
}

// Maps a zero-based ordinal to its 1-based value, falling back to 1
fun findOrdinal(ordinal: Int): Int {
    // Example: 0 gives 1 and 5 gives 6, while 6, a negative value or any other ordinal gives 1.
    val values = intArrayOf(1, 2, 3, 4, 5, 6)
    for (value in values) {
        if (value - 1 == ordinal) {
            return value
        }
    }
    return 1
}

const val DEFAULT_INDEX = 0

val whitePointA = PaymentType(0.31006f, 0.31616f)
val whitePointB = PaymentType(0.34567f, 0.3585f)
val whitePointC = PaymentType(0.32168f, 0.33767f)
val whitePointD = PaymentType(0.31271f, 0.32902f)

val whitePointXyzD50 = floatArrayOf(0.964212f, 1.0f, 0.825188f)

// Orders links by start, longer links first when they start together
val linkSpanComparator: Comparator<LinkSpan> =
    Comparator { first, second ->
        when {
            first.start < second.start -> -1
            first.start > second.start -> 1
            // Returning 1 when the first link ends earlier puts the longer of two same-start links
            // first, so the overlap pass in addUrlLinks drops the shorter one.
            first.end < second.end -> 1
            first.end > second.end -> -1
            else -> 0
        }
    }

val noneSymbol = u_2("NONE", 7)
val pendingSymbol = u_2("PENDING", 7)

/**
 * Formats an ARGB color int as CSS-style text, scaling alpha from 0..255 to a fraction with three
 * decimals: 0x80FF0000 gives rgba(255,0,0,0.502).
 */
val Int.rgbaString: String
    get() =
        formatString(
            "rgba(%d,%d,%d,%.3f)",
            Color.red(this),
            Color.green(this),
            Color.blue(this),
            Color.alpha(this) / 255.0
        )

// False for UTF-8 continuation bytes (0x80..0xBF)
val Byte.isUtf8CharStart: Boolean get() = this > -65

fun <T> createStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

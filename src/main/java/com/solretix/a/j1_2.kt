/*
 * Collects many interface implementations and static helpers in one class. Most instance overrides
 * return fixed answers such as empty collections, constants or nothing, and most DRM session
 * methods refuse by throwing, while P and j do real work on card padding and text direction. The
 * companion's static functions check indexes and ranges, snap text selections to boundaries, map
 * throwables to API failures, look up countries, parse consumer-session JSON and save or restore a
 * pending browser-switch request in shared preferences. The companion also holds shared mutable
 * fields b and a, which the synchronized z() creates together on first use, plus prebuilt constant
 * instances and alignment biases.
 */
package com.solretix.a

import alignment.Bias2D
import alignment.HorizontalBias
import alignment.VerticalBias
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaDrmException
import android.net.Uri
import android.util.Log
import androidx.cardview.widget.CardView
import bidi.DirectionAlgorithm
import boundaries.BoundaryFinder
import browser.PendingSwitchRequest
import card.RoundedDrawable
import card.ShadowPadding
import cases.IndexedCase
import com.google.android.gms.internal.measurement.aa_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.y9_2
import consumer.ConsumerSessionInfo
import consumer.SessionVerification
import consumer.SessionVerificationState
import consumer.SessionVerificationType
import crypto.CryptoSettings
import descriptors.ClassDescription
import descriptors.ClassPartsProvider
import drm.KeyRequestData
import drm.MediaDrmBridge
import drm.ProvisioningRequest
import drmevents.DrmEventListener
import failures.ApiFailure
import failures.GenericFailure
import failures.InvalidRequestFailure
import filters.ValueFilter
import forms.CountryInfo
import forms.CountryResult
import forms.FieldId
import forms.FormField
import forms.FormSection
import forms.MatchedCountry
import forms.SectionFieldsController
import forms.UnmatchedCountry
import handlers.EventHandler
import jsonutil.JsonStrings
import ui.layout.LayoutDirectionValue
import layout.SlotIdSet
import listeners.StateListener
import mapping.MapSource
import measurement.FlagSupplier
import models.JsonModel
import names.MemberName
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.errors.ParamsSource
import parsing.JsonModelParser
import playback.PlayerTag
import plugins.Plugin
import policies.Policy
import ranges.RangePacking
import release.Releasable
import app.screen.ScreenStateHolder
import screen.ScreenStateLocal
import app.screen.TabState
import screen.TabStateLocal
import state.SharedState
import strategies.ReuseStrategy
import tasks.EmptyTask
import tasks.Task
import tasks.TaskFactory
import textlayout.LayoutResult
import textlayout.PackedRange
import variants.IndexedVariant
import views.ViewTreeOwners
import java.io.IOException
import java.util.Arrays
import java.util.Locale

/**
 * Every supertype is listed without a constructor call, so all seventeen are interfaces, and one
 * instance can be passed wherever any of them is expected.
 */
class j1_2 : androidx.compose.ui.platform.k2_2, MapSource, DirectionAlgorithm, ValueFilter, FlagSupplier,
    Releasable, ClassPartsProvider, LayoutDirectionValue, JsonModelParser, ReuseStrategy, EventHandler,
    TaskFactory, Plugin, MediaDrmBridge, StateListener, Policy, ParamsSource {

    /**
     * Syncs the card's rounded background with the card's current settings, then sets its content
     * padding. The drawable is changed only if max elevation, compat padding or the k() flag
     * differ, so a repeat call with unchanged values skips the bounds update and the redraw.
     */
    fun P(cardView: u4_2, maxElevation: Float) {
        val drawable: RoundedDrawable = cardView.b as RoundedDrawable
        val useCompatPadding: Boolean = (cardView.c as CardView).useCompatPadding
        val preventCornerOverlap: Boolean = cardView.k()
        if (maxElevation != drawable.maxElevation || drawable.useCompatPadding != useCompatPadding ||
            drawable.preventCornerOverlap != preventCornerOverlap
        ) {
            drawable.maxElevation = maxElevation
            drawable.useCompatPadding = useCompatPadding
            drawable.preventCornerOverlap = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding no room is kept for the shadow, so all four paddings become zero
        // and the rest is skipped.
        if (!(cardView.c as CardView).useCompatPadding) {
            cardView.p(0, 0, 0, 0)
            return
        }
        // Values are read again from the drawable after the update above, so the padding uses what
        // was just stored.
        val background: RoundedDrawable = cardView.b as RoundedDrawable
        val elevation: Float = background.maxElevation
        val radius: Float = background.radius
        val overlap: Boolean = cardView.k()
        // Padding is rounded up to whole pixels, so a computed 4.2 becomes 5 and the padding is
        // never smaller than the computed shadow size. Left equals right and top equals bottom.
        val horizontalPadding = Math.ceil(ShadowPadding.horizontal(elevation, radius, overlap).toDouble()).toInt()
        val verticalPadding = Math.ceil(ShadowPadding.vertical(elevation, radius, cardView.k()).toDouble()).toInt()
        cardView.p(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    override fun b(): Any {
        // fails when the supplier holds no flag holder
        y9_2.b.b() as aa_2
        // The result of a() is cast to Long and returned as Any, so a value of any other type
        // throws ClassCastException.
        return aa_2.b.a() as Long
    }

    fun F(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Delegates to the static M, so this returns null when the object has no consumer_session
     * object.
     */
    override fun I(json: JSONObject): JsonModel? {
        return M(json)
    }

    override fun a() {
    }

    /**
     * Empties the caller's set in place instead of returning a new one.
     */
    override fun c(slotIds: SlotIdSet) {
        slotIds.clear()
    }

    override fun call(): Task {
        return EmptyTask()
    }

    /**
     * Like k, m and s below, this returns an empty list for any descriptor, null included.
     */
    override fun d(classDescriptor: ClassDescription?): Collection<*> {
        return emptyList<Any>()
    }

    /**
     * The DRM operations e, f, n, o, p, q, v and w throw IllegalStateException with no message,
     * and g, h and t do nothing, so no real session can be run through this bridge.
     */
    override fun e(sessionId: ByteArray?, keySetId: ByteArray?) {
        throw IllegalStateException()
    }

    override fun f(sessionId: ByteArray?): Map<*, *> {
        throw IllegalStateException()
    }

    override fun g(sessionId: ByteArray?) {
    }

    override fun h(listener: DrmEventListener?) {
    }

    /**
     * Accepts every value, null included.
     */
    override fun i(value: Any?): Boolean {
        return true
    }

    /**
     * Scans the first length characters and stops at the first one whose direction decides the
     * result. Neutral characters keep the result at 2: for "12 ab", the digits and the space leave
     * 2, and 'a' sets 1 and ends the loop. A length larger than the text throws when indexing.
     */
    override fun j(text: CharSequence, length: Int): Int {
        val end = length + 0
        // 0 = right-to-left, 1 = left-to-right, 2 = not decided yet
        var type = 2
        var index = 0
        while (index < end && type == 2) {
            // These are Java Character directionality classes: 0 left-to-right, 1 right-to-left, 2
            // Arabic right-to-left, 14 and 15 left-to-right embedding and override, 16 and 17
            // right-to-left embedding and override.
            when (Character.getDirectionality(text[index]).toInt()) {
                0 -> type = 1
                1, 2 -> type = 0
                14, 15 -> type = 1
                16, 17 -> type = 0
                else -> type = 2
            }
            index++
        }
        return type
    }

    override fun k(classDescriptor: ClassDescription): Collection<*> {
        return emptyList<Any>()
    }

    override fun l(): Map<*, *> {
        return emptyMap<Any, Any>()
    }

    override fun m(classDescriptor: ClassDescription): Collection<*> {
        return emptyList<Any>()
    }

    override fun n(scope: ByteArray?, response: ByteArray?): ByteArray {
        throw IllegalStateException()
    }

    override fun o(): ProvisioningRequest {
        throw IllegalStateException()
    }

    override fun p(response: ByteArray?) {
        throw IllegalStateException()
    }

    override fun q(scope: ByteArray?, schemeData: List<*>?, keyType: Int, optionalParameters: HashMap<*, *>?): KeyRequestData {
        throw IllegalStateException()
    }

    override fun r(): Int {
        return 1
    }

    override fun s(name: MemberName, classDescriptor: ClassDescription): Collection<*> {
        return emptyList<Any>()
    }

    override fun t(sessionId: ByteArray?, playerTag: PlayerTag?) {
    }

    /**
     * Answers false for any pair of ids, null included.
     */
    override fun u(slotId: Any?, reusableSlotId: Any?): Boolean {
        return false
    }

    override fun v(sessionId: ByteArray?): CryptoSettings {
        throw IllegalStateException()
    }

    override fun w(mimeType: String?, sessionId: ByteArray?): Boolean {
        throw IllegalStateException()
    }

    /**
     * Opening a session fails with the checked MediaDrmException declared here, not with the
     * unchecked IllegalStateException the other DRM methods throw.
     */
    @Throws(MediaDrmException::class)
    override fun x(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    /**
     * Returns a disposal action bound to the view. An attached view must have a lifecycle owner in
     * its view tree, or checkNotNull throws IllegalStateException with the message shown. A
     * detached view gets an attach-state listener instead.
     */
    override fun y(view: androidx.compose.ui.platform.a_2): () -> Unit {
        if (view.isAttachedToWindow) {
            val owner: androidx.lifecycle.g0_2 = checkNotNull(ViewTreeOwners.lifecycleOwnerOf(view)) {
                "View tree for $view has no ViewTreeLifecycleOwner"
            }
            return androidx.compose.ui.platform.l2.l(view, owner.s())
        }
        // until the view is attached, disposing only removes the attach listener
        val disposer = kotlin.jvm.internal.y_2<() -> Unit>()
        val listener = androidx.compose.ui.platform.j2_2(0, view, disposer)
        view.addOnAttachStateChangeListener(listener)
        disposer.a = androidx.compose.ui.platform.u_2(view, 2, listener)
        return { disposer.a() }
    }

    companion object {
        /**
         * Null until the first z() call, which creates it together with b.
         */
        @JvmField
        var a: y_2? = null

        /**
         * The shared instance returned by z(), which sets it only when it is still null.
         */
        @JvmField
        var b: j1_2? = null

        @JvmField
        var c: Int = 0

        @JvmField
        var d: Int = 1

        @JvmField
        var r: SharedState? = null

        /**
         * This class declares no instance fields, so e and the other j1_2 constants below differ
         * from each other only by identity.
         */
        @JvmField
        val e: j1_2 = j1_2()

        @JvmField
        val f: j1_2 = j1_2()

        @JvmField
        val g: j1_2 = j1_2()

        @JvmField
        val h: j1_2 = j1_2()

        @JvmField
        val i: j1_2 = j1_2()

        init {
            IndexedVariant(2)
        }

        @JvmField
        val j: IndexedVariant = IndexedVariant(0)

        @JvmField
        val k: IndexedVariant = IndexedVariant(4)

        init {
            IndexedVariant(3)
            IndexedVariant(1)
        }

        @JvmField
        val l: j1_2 = j1_2()

        @JvmField
        val m: j1_2 = j1_2()

        @JvmField
        val n: IndexedCase = IndexedCase(17)

        @JvmField
        val o: j1_2 = j1_2()

        @JvmField
        val p: j1_2 = j1_2()

        @JvmField
        val q: j1_2 = j1_2()

        @JvmField
        val s: j1_2 = j1_2()

        @JvmField
        val t: j1_2 = j1_2()

        /**
         * u through C are the nine combinations of -1, 0 and 1 for the two Bias2D arguments,
         * grouped by the second argument: -1 for u, v and w, 0 for x, y and z, and 1 for A, B and
         * C.
         */
        @JvmField
        val u: Bias2D = Bias2D(-1.0f, -1.0f)

        @JvmField
        val v: Bias2D = Bias2D(0.0f, -1.0f)

        @JvmField
        val w: Bias2D = Bias2D(1.0f, -1.0f)

        @JvmField
        val x: Bias2D = Bias2D(-1.0f, 0.0f)

        @JvmField
        val y: Bias2D = Bias2D(0.0f, 0.0f)

        @JvmField
        val z: Bias2D = Bias2D(1.0f, 0.0f)

        @JvmField
        val A: Bias2D = Bias2D(-1.0f, 1.0f)

        @JvmField
        val B: Bias2D = Bias2D(0.0f, 1.0f)

        @JvmField
        val C: Bias2D = Bias2D(1.0f, 1.0f)

        @JvmField
        val D: VerticalBias = VerticalBias(-1.0f)

        @JvmField
        val E: VerticalBias = VerticalBias(0.0f)

        @JvmField
        val F: VerticalBias = VerticalBias(1.0f)

        @JvmField
        val G: HorizontalBias = HorizontalBias(-1.0f)

        @JvmField
        val H: HorizontalBias = HorizontalBias(0.0f)

        @JvmField
        val I: HorizontalBias = HorizontalBias(1.0f)

        @JvmField
        val J: j1_2 = j1_2()

        @JvmField
        val K: j1_2 = j1_2()

        /**
         * Snaps a packed selection range to the boundaries that boundaryFinder returns. The start
         * is the high 32 bits and the end comes from PackedRange.end. Each is clamped to
         * 0..lastIndex before lookup, so an end of 10 in a 10-character text is looked up at 9.
         */
        @JvmStatic
        fun A(layoutResult: LayoutResult, range: Long, boundaryFinder: BoundaryFinder): Long {
            val input = layoutResult.input
            val adjusted: Long
            // Empty text has no index to clamp to, so the empty packed range is returned and
            // boundaryFinder is never called.
            if (input.text.length == 0) {
                adjusted = PackedRange.EMPTY
            } else {
                val lastIndex = input.text.lastIndex
                val startRange = boundaryFinder.invoke((range shr 32).toInt().coerceIn(0, lastIndex)) as PackedRange
                val endRange = boundaryFinder.invoke(PackedRange.end(range).coerceIn(0, lastIndex)) as PackedRange
                // For a reversed range, the start comes from the end of its boundary and the end
                // from the start of its boundary. Otherwise the start uses the boundary's start
                // and the end uses the boundary's end.
                val reversed = PackedRange.isReversed(range)
                val startPacked = startRange.packed
                val start = if (reversed) PackedRange.end(startPacked) else (startPacked shr 32).toInt()
                val endReversed = PackedRange.isReversed(range)
                val endPacked = endRange.packed
                adjusted = RangePacking.pack(start, if (endReversed) (endPacked shr 32).toInt() else PackedRange.end(endPacked))
            }
            return adjusted
        }

        /**
         * Checks an element index, which must be 0 to size - 1, so B(3, 3) throws
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun B(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: " + index + ", size: " + size)
            }
        }

        /**
         * Checks a position, which may equal size, so C(3, 3) passes and C(4, 3) throws.
         */
        @JvmStatic
        fun C(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: " + index + ", size: " + size)
            }
        }

        /**
         * The bounds check runs first: D(-1, 0, 5) throws IndexOutOfBoundsException, and only an
         * in-bounds range with fromIndex > toIndex, such as D(3, 2, 5), gets
         * IllegalArgumentException. Equal indexes form an allowed empty range.
         */
        @JvmStatic
        fun D(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size)
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex)
            }
        }

        /**
         * Maps any throwable to an ApiFailure, passing an ApiFailure through unchanged before the
         * type tests. JSON errors and unmatched types become GenericFailure, I/O errors go to
         * s0_2.K0 with a null second argument, and IllegalArgumentException becomes
         * InvalidRequestFailure carrying its message and itself as cause.
         */
        @JvmStatic
        fun E(throwable: Throwable): ApiFailure {
            if (throwable is ApiFailure) {
                return throwable
            }
            if (throwable is JSONException) {
                return GenericFailure(throwable)
            } else {
                return if (throwable is IOException) {
                    s0_2.K0(throwable, null)
                } else {
                    if (throwable is IllegalArgumentException) {
                        return InvalidRequestFailure(0, 7, null, null, throwable.message, throwable)
                    }
                    return GenericFailure(throwable)

                }
            }
        }

        /**
         * Upper-cases the code with Locale.ROOT, so "us" and "US" find the same entry whatever the
         * device locale. An unknown code gives UnmatchedCountry holding the code as given, not
         * upper-cased.
         */
        @JvmStatic
        fun G(countryCode: String): CountryResult {
            val country = CountryResult.countriesByCode[countryCode.uppercase(Locale.ROOT)] as CountryInfo?

            return if (country != null) MatchedCountry(country) else UnmatchedCountry(countryCode)
        }

        /**
         * Restores the request that O saved, using the same private preferences file and key (mode
         * 0 is MODE_PRIVATE). Returns null when nothing is stored, or when the JSON is malformed
         * or lacks requestCode, url or state, because getInt and getString then throw
         * JSONException. Metadata is optional and may be null. A null context throws
         * NullPointerException.
         */
        @JvmStatic
        fun H(context: Context?): PendingSwitchRequest? {
            val sharedPreferences: SharedPreferences = context!!.applicationContext
                .getSharedPreferences("com.braintreepayament.browserswitch.persistentstore", 0)
            var request: PendingSwitchRequest? = null
            val pendingRequestJson = sharedPreferences.getString("browserSwitch.request", null)
            if (pendingRequestJson != null) {
                try {
                    val jsonObject = JSONObject(pendingRequestJson)
                    request = PendingSwitchRequest(
                        jsonObject.getInt("requestCode"),
                        Uri.parse(jsonObject.getString("url")),
                        jsonObject.getString("state"),
                        jsonObject.optJSONObject("metadata")
                    )
                } catch (jsonException: JSONException) {
                    Log.d("BrowserSwitch", jsonException.message)
                    Log.d("BrowserSwitch", Arrays.toString(jsonException.stackTrace))
                }
            }
            return request
        }

        /**
         * Looks up the value under ScreenStateLocal.key through the composer cast to j0.z_2. A
         * composer or stored value of any other type throws ClassCastException.
         */
        @JvmStatic
        fun J(composer: j0.i_2): ScreenStateHolder {
            return (composer as j0.z_2).l(ScreenStateLocal.key) as ScreenStateHolder
        }

        /**
         * Works the same way as J, keyed by TabStateLocal.key.
         */
        @JvmStatic
        fun K(composer: j0.i_2): TabState {
            return (composer as j0.z_2).l(TabStateLocal.key) as TabState
        }

        /**
         * Copies the entries in index order, and a null array gives an empty list rather than
         * null.
         */
        @JvmStatic
        fun L(jsonArray: JSONArray?): List<String> {
            if (jsonArray != null) {
                return (0 until jsonArray.length()).map { jsonArray.getString(it) }
            }
            return emptyList()
        }

        /**
         * Returns null when consumer_session is absent or is not an object. client_secret,
         * email_address and redacted_phone_number are required and throw JSONException when
         * missing. auth_session_client_secret and publishable_key are optional and are read from
         * the outer json, not from the session object.
         */
        @JvmStatic
        fun M(json: JSONObject): ConsumerSessionInfo? {
            val sessionJson: JSONObject = json.optJSONObject("consumer_session")
                ?: return null
            val verificationArray: JSONArray? = sessionJson.optJSONArray("verification_sessions")
            // A missing verification_sessions array gives an empty list, but every entry present
            // must have type and state strings.
            val verificationSessions: List<SessionVerification> = if (verificationArray != null) {
                (0 until verificationArray.length())
                    .map { verificationArray.getJSONObject(it) }
                    .map { verificationJson ->
                        val typeValue = verificationJson.getString("type").lowercase(Locale.ROOT)
                        var type: SessionVerificationType? = null
                        // The first enum value that matches ignoring case wins, and a string that
                        // matches none falls back to Unknown instead of failing.
                        for (candidate in SessionVerificationType.values()) {
                            if (candidate.value.equals(typeValue, ignoreCase = true)) {
                                type = candidate
                                break
                            }
                        }
                        val stateValue = verificationJson.getString("state").lowercase(Locale.ROOT)
                        var state: SessionVerificationState? = null
                        for (candidate in SessionVerificationState.values()) {
                            if (candidate.value.equals(stateValue, ignoreCase = true)) {
                                state = candidate
                                break
                            }
                        }
                        SessionVerification(
                            type ?: SessionVerificationType.Unknown,
                            state ?: SessionVerificationState.Unknown
                        )
                    }
            } else {
                emptyList()
            }
            val clientSecret: String = sessionJson.getString("client_secret")
            val emailAddress: String = sessionJson.getString("email_address")
            val redactedPhoneNumber: String = sessionJson.getString("redacted_phone_number")
            val authSessionClientSecret = JsonStrings.stringOrNull("auth_session_client_secret", json)
            val publishableKey = JsonStrings.stringOrNull("publishable_key", json)
            return ConsumerSessionInfo(
                clientSecret,
                emailAddress,
                redactedPhoneNumber,
                verificationSessions,
                authSessionClientSecret,
                publishableKey
            )
        }

        /**
         * Uses the same case-insensitive lookup as G and returns the country's name, or null for
         * an unknown code.
         */
        @JvmStatic
        fun N(countryCode: String): String? {
            val country = CountryResult.countriesByCode[countryCode.uppercase(Locale.ROOT)] as CountryInfo?
            return country?.name
        }

        /**
         * Stores the request JSON under the key that H reads. apply writes asynchronously, so the
         * value may not yet be on disk when this returns. A JSONException from toJson is only
         * logged, and nothing is stored.
         */
        @JvmStatic
        fun O(context: Context?, request: PendingSwitchRequest) {
            try {
                val requestJson = request.toJson()
                context!!.applicationContext
                    .getSharedPreferences("com.braintreepayament.browserswitch.persistentstore", 0)
                    .edit().putString("browserSwitch.request", requestJson).apply()
            } catch (jsonException: JSONException) {
                Log.d("BrowserSwitch", jsonException.message)
                Log.d("BrowserSwitch", Arrays.toString(jsonException.stackTrace))
            }
        }

        /**
         * The section id is the first field's identifier plus "_section", so a first field "email"
         * gives "email_section", and the controllers keep field order. An empty list throws
         * NoSuchElementException from first().
         */
        @JvmStatic
        fun Q(label: Int?, fields: List<FormField>): FormSection {
            val controllers = fields.map { it.controller() }
            val sectionId = FieldId.of(fields.first().identifier().value + "_section")
            val sectionController = SectionFieldsController(label, controllers)
            return FormSection(sectionId, fields, sectionController)
        }

        @JvmStatic
        @Synchronized
        fun z(): j1_2 {
            // the c and d counters are updated around the lazy creation of the shared instance
            val counter = c + 111
            d = counter % 128
            val counterParity = counter % 2
            if (b == null) {
                b = j1_2()
                a = y_2()
                val current = d
                val sum = (current and 1) + (current or 1)
                c = sum % 128
                val sumParity = sum % 2
            }
            val instance = b
            val base = c
            val mixed = base xor 0x23
            val shifted = (base and 0x23 or mixed) shl 1
            val negated = -mixed
            val result = ((shifted or negated) shl 1) - (shifted xor negated)
            d = result % 128
            val resultParity = result % 2
            return instance!!
        }
    }
}

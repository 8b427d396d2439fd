/*
 * Routes many unrelated callbacks through one arity-one function object: the integer kind picks a
 * branch, and receiver and captured hold the two values that branch was built with. The public
 * invoke takes a single untyped argument, casts it to what the selected branch expects, and hands
 * some kinds to the typed helpers reduceState, createDisposableEffect, the Throwable overload of
 * invoke, onSheetStateChanged and onLoginResponse. Several branches build further instances of the
 * same class, which chains steps such as audio link to transcript to player setup, and first login
 * to versioned login to finishing the register screen. Correct behaviour depends entirely on each
 * instance being built with the kind that matches the types of its receiver and captured values; a
 * mismatch fails only when the branch casts.
 */
package app.dispatch

import android.app.Dialog
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.SeekBar
import app.viewinterop.ComposeViewOwner as AndroidComposeView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.MavericksState
import com.brinonor.R
import com.brinonor.data.model.RecordingModel
import com.brinonor.data.model.Speaker
import com.brinonor.data.model.TranscriptItem
import com.brinonor.data.model.request.LoginRequest
import com.brinonor.data.model.request.LoginRequestApiV1
import com.brinonor.data.model.response.AudioLinkResponse
import com.brinonor.data.model.response.CountryCodeResponse
import com.brinonor.data.model.response.LoginResponse
import com.brinonor.data.model.response.LoginResponseApiV1
import com.brinonor.data.model.response.TranscriptionResponse
import com.brinonor.data.model.response.UserRecordResponse
import com.brinonor.presentation.register.activities.RegisterActivity
import com.brinonor.presentation.transcription.activity.TranscriptionActivity
import com.google.android.gms.internal.measurement.t4_2
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel
import com.stripe.android.financialconnections.features.manualentry.ManualEntryState
import com.stripe.android.financialconnections.features.manualentry.ManualEntryViewModel
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty1
import app.accountpicker.AccountPickerPayload
import app.accountpicker.AccountSelectionUpdate
import app.accountpicker.SelectionMode
import app.accounts.LinkedAccount
import app.auth.ui.LoginFragment
import app.auth.ui.CompleteProfileFragment
import com.brinonor.data.model.Country
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.binding.BasePlayerBinding as TranscriptionBinding
import app.cleanup.CleanupResult
import com.google.common.collect.ImmutableList
import app.common.CommonExtensions
import app.concurrent.FutureCompleter
import app.coroutines.DeferredValue
import app.effects.NoOpResult
import app.events.RxBus as AppEventBus
import app.events.RefreshEvent as LoginCompletedEvent
import app.register.ValidationViewModel as LoginPresenter
import app.register.RegisterCallback as LoginResultCallback
import app.register.EmailPasswordViewModel as RegisterPresenter
import app.register.LoginHandler as RegisterResultCallback
import compat.MediaPlayerCompat
import app.modifier.UiModifier
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import app.mvstate.StateSnapshot
import app.mvstate.StateStore
import app.navcompose.NavigatorHost
import app.navhierarchy.DestinationHierarchy
import app.navigation.AnimationBuilder
import animation.SharedLambdas
import app.navigation.BackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.navigation.NavigationController
import app.navigation.NavigationOptionsBuilder
import app.navigation.PopUpToBuilder
import app.node.NodeOwner
import app.node.StateReducer
import app.node.UiNode
import app.node.ValueRef
import app.paymentsheet.SheetArgs
import app.paymentsheet.SheetViewModel
import app.paymentsheet.SheetViewModelArgs
import com.google.android.exoplayer2.MediaItem
import app.popup.PopupWindowLayout
import app.popup.PositionProvider
import app.evlalor.EvlaLorFragment as RecordingsFragment
import app.transcription5.PresenterCallback as StatusErrorCallback
import app.transcription5.RecordingPaymentCallback as StatusResultCallback
import app.reflection.FieldActions
import app.repository.AppRepositoryImpl
import app.runtime.EffectResult
import app.runtime.EffectScope
import app.runtime.StateValue
import app.schedulers.SchedulerPool
import app.session.SessionPreferences
import app.sheet.MessageSheetResult
import app.sheet.SheetResult
import app.session.SessionPreferences as TokenStorage
import app.transcript.TranscriptAdapter
import app.transcription3.MediaCompletionListener
import app.transcription3.MediaPreparedListener
import app.transcription3.TranscriptClickListener
import app.transcription5.PresenterCallback
import app.transcription.viewmodel.TranscriptionViewModel as TranscriptionPresenter
import app.transcription3.ActivityHolder
import app.transcription4.TranscriptionCallback
import app.viewinterop.ViewHolderLayout

/**
 * Function object shared by several callbacks: [kind] selects the behaviour,
 * [receiver] and [captured] carry the values that callback works on.
 */
class LambdaDispatcher(
    val receiver: Any?,
    val kind: Int,
    val captured: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Produces the next Mavericks state for kinds 12 and 13. Kind 12 wraps a retained value in
     * Loading; every other kind runs the receiver as a plain reducer and applies the purity and
     * immutability checks before returning its result.
     */
    fun reduceState(state: MavericksState): MavericksState {
        when (kind) {
            12 -> {
                // Kind 12 treats receiver as a two-argument reducer and captured as an optional
                // property getter. If captured is null, or the property currently holds null, the
                // reducer receives Loading(null). Otherwise it receives a Loading that carries the
                // value already stored in that Async.
                val reducer = receiver as (MavericksState, Any?) -> Any?
                val retainValue = captured as KProperty1<MavericksState, Async<*>?>?
                val value = retainValue?.get(state)?.invoke()
                return reducer.invoke(state, Loading(value)) as MavericksState
            }
            else -> {
                // The reducer runs twice so that impure reducers are detected.
                val reducer = receiver as (MavericksState) -> MavericksState
                // Both results come from the same input state. A reducer that reads mutable or
                // external data can return unequal objects here, and the equality check below
                // turns that into an exception.
                val ret = reducer.invoke(state)
                val newState = reducer.invoke(state)
                if (ret != newState) {
                    // Searches by reflection for the first declared field whose values differ
                    // between the two results, so the message can name a concrete property. The
                    // search runs only on the failure path, so a normal reduction pays no
                    // reflection cost.
                    val firstDiff = ret::class.java.declaredFields
                        .asSequence()
                        .onEach(FieldActions.prepare)
                        .firstOrNull {
                            // A field that cannot be read, for example because access is refused,
                            // counts as equal rather than aborting the search. In that case the
                            // message falls back to printing both whole states.
                            try {
                                it.get(ret) != it.get(newState)
                            } catch (e: Throwable) {
                                false
                            }
                        }
                    // When the reducer is impure, captured must be the StateStore, because its
                    // class name goes into the message. A differing field produces a
                    // name-and-values message; if no single field can be pinpointed, both full
                    // states are printed instead.
                    val msg = buildString {
                        append("Impure reducer set on ${(captured as StateStore).javaClass.simpleName}")
                        if (firstDiff != null) {
                            append(
                                "! " + firstDiff.name + " changed from " + firstDiff.get(ret) + " to " + firstDiff.get(
                                    newState
                                ) + ". " +
                                    "Ensure that your state properties properly implement hashCode."
                            )
                        } else {
                            append(
                                "! Differing states were provided by the same reducer." +
                                    "Ensure that your state properties properly implement hashCode. " +
                                    "First state: $ret -> Second state: $newState"
                            )
                        }
                    }
                    // Throwing here means the impure result never reaches the store or the
                    // mutation guard below.
                    throw IllegalArgumentException(msg)
                }
                (captured as StateStore).mutationGuard?.let { copyOrReuse ->
                    val snapshot = copyOrReuse.c as StateSnapshot
                    require(snapshot.hash == snapshot.hashCode()) {
                        "${snapshot.state.javaClass.simpleName} was mutated. State classes should be immutable."
                    }
                    // The snapshot is replaced only after the check passes, so the next reduction
                    // verifies the state returned now. If this line ran first, the mutation of the
                    // old state would go undetected.
                    copyOrReuse.c = StateSnapshot(ret)
                }
                return ret
            }
        }
    }

    /**
     * Builds the effect result for kinds 4, 7, 8 and the fallback (reached from kind 23). Each
     * branch returns an object that carries what its cleanup step needs.
     */
    fun createDisposableEffect(scope: EffectScope): EffectResult {
        when (kind) {
            4 -> {
                // The position provider must be set before updatePosition runs, so the popup is
                // placed with the new provider rather than the previous one.
                val popup = receiver as PopupWindowLayout
                popup.setPositionProvider(captured as PositionProvider)
                popup.updatePosition()
                return NoOpResult(2)
            }

            7 -> {
                val navigatorHost = receiver as NavigatorHost
                val entry = captured as BackStackEntry
                // Kind 7 only packages the host and the back stack entry into a CleanupResult with
                // code 9; nothing is registered at effect start.
                return CleanupResult(navigatorHost, 9, entry)
            }

            8 -> {
                val entries = captured as List<*>
                val entry = receiver as BackStackEntry
                // The observer is built from the captured entry list and this entry, then added to
                // the entry's own lifecycle registry. The returned CleanupResult keeps both, so
                // the same observer instance can be removed later.
                val observer = androidx.lifecycle.x_2(entries, 1, entry)
                entry.registry.addObserver(observer)
                return CleanupResult(entry, 10, observer)
            }

            else -> {
                // The fallback pairs the WebView with the captured state value in a CleanupResult
                // with code 12; no work happens at effect start.
                val webView = receiver as WebView
                val state = captured as StateValue
                return CleanupResult(webView, 12, state)
            }
        }
    }

    /**
     * Dispatch point for every kind. Each branch first casts p1 to the type it expects, so calling
     * with an argument of the wrong type throws ClassCastException before any side effect.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 renders one line of an edit-command log. The marker " > " is chosen only
                // when p1 is the very same instance as receiver (identity, not equality); every
                // other command gets three spaces, which keeps the columns aligned.
                val command = p1 as EditCommand
                val line = t4_2.r(if ((receiver as EditCommand?) === command) " > " else "   ")
                captured as EditHistory
                val description: String
                // Commit and composing commands are described by their text length and cursor
                // position rather than their text. For example, committing "abc" at cursor 1 gives
                // "CommitTextCommand(text.length=3, newCursorPosition=1)".
                if (command is CommitTextCommand) {
                    val text = StringBuilder("CommitTextCommand(text.length=")
                    text.append(command.text.text.length)
                    text.append(", newCursorPosition=")
                    description = SharedHelpers.appendClosing(text, command.newCursorPosition, ')')
                } else if (command !is SetComposingTextCommand) {
                    if (command is ComposingRegionCommand || command is DeleteSurroundingCommand ||
                        command is DeleteCodePointsCommand || command is SelectionCommand ||
                        command is FinishComposingTextCommand || command is DeleteAllCommand
                    ) {
                        description = command.toString()
                    } else {
                        val name = command::class.simpleName
                        description = "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                } else {
                    val text = StringBuilder("SetComposingTextCommand(text.length=")
                    text.append(command.text.text.length)
                    text.append(", newCursorPosition=")
                    description = SharedHelpers.appendClosing(text, command.newCursorPosition, ')')
                }
                return line.append(description).toString()
            }

            1 -> {
                p1 as View
                // Kind 1 ignores the clicked view and forwards the value currently held by the
                // ValueRef. When that value is null, the callback is skipped rather than called
                // with null.
                val binding = (receiver as ValueRef<*>).value
                if (binding != null) {
                    (captured as (Any?) -> Any?).invoke(binding)
                }
                return Unit
            }

            2 -> {
                // The captured modifier is chained after the incoming one, so the incoming
                // modifier's elements come first in the chain applied to the node.
                val modifier = p1 as UiModifier
                (receiver as UiNode).applyModifier(modifier.then(captured as UiModifier))
                return Unit
            }

            3 -> {
                val owner = p1 as NodeOwner
                // When the owner is the Android compose view, it is handed an object built from
                // itself and the holder. The detach steps below run for any owner type.
                val composeView = owner as? AndroidComposeView
                if (composeView != null) {
                    val holder = receiver as ViewHolderLayout
                    composeView.w(androidx.compose.ui.platform.u_2(composeView, 0, holder))
                }
                // The holder's current view is moved into the shared reference before the holder's
                // field is cleared. Reversing these two lines would store null in the reference.
                val viewRef = captured as Ref.ObjectRef<Any?>
                val holder = receiver as ViewHolderLayout
                viewRef.element = holder.view
                holder.view = null
                return Unit
            }

            4 -> return createDisposableEffect(p1 as EffectScope)

            5 -> {
                // Passes a value on only when it differs from the current one.
                val q0Var = receiver as androidx.lifecycle.MediatorLiveData<Any?>
                var previous = q0Var.value
                // A stored value still at the unset sentinel (not initialized) is treated as no previous value.
                if (!q0Var.isInitialized) {
                    previous = null
                }
                val firstTime = captured as Ref.BooleanRef
                // A value is forwarded on the first call even if it equals the current value, and
                // afterwards only when it differs. For example, with previous "a", an incoming "a"
                // is dropped and an incoming "b" is set; with previous null, an incoming null is
                // dropped.
                if (firstTime.element
                    || previous == null && p1 != null
                    || previous != null && previous != p1
                ) {
                    firstTime.element = false
                    q0Var.value = p1
                }
                return Unit
            }

            6 -> {
                val optionsBuilder = p1 as NavigationOptionsBuilder
                // Enter and exit animations come from the shared default builder. Both pop
                // animations are set to -1, which leaves them without a resource.
                val animations = AnimationBuilder()
                SharedLambdas.defaultAnimations.invoke(animations)
                val enterAnim = animations.enter
                val options = optionsBuilder.builder
                options.enterAnim = enterAnim
                options.exitAnim = animations.exit
                options.popEnterAnim = -1
                options.popExitAnim = -1
                val destination = receiver as NavDestination
                // A pop-up is added only when the destination is a navigation graph and no level
                // of its hierarchy is the parent of the current destination, meaning the
                // navigation leaves the graph the user is in.
                var popToStart = false
                if (destination is NavGraph) {
                    val controller = captured as NavigationController
                    popToStart = DestinationHierarchy.of(destination).none {
                        it == controller.currentDestination()?.parent
                    }
                }
                if (popToStart) {
                    val graph = (captured as NavigationController).graph
                        ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                    // Starting from the graph's start node, the step function is applied until it
                    // yields null, and the last node reached supplies the id to pop up to. If
                    // setGraph was never called, the controller has no graph and the line above
                    // throws.
                    val startId = (generateSequence<Any>(
                        graph.findNode(graph.startDestinationId, true),
                        SharedLambdas.graphStartStep
                    ).last() as NavDestination).id
                    optionsBuilder.popUpToId = startId
                    optionsBuilder.inclusive = false
                    // The pop-up is first set to non-inclusive, then the shared defaults are
                    // applied to a fresh PopUpToBuilder and its inclusive and saveState values
                    // overwrite the options, so those defaults decide the final flags.
                    val popUpTo = PopUpToBuilder()
                    SharedLambdas.popUpToDefaults.invoke(popUpTo)
                    optionsBuilder.inclusive = popUpTo.inclusive
                    optionsBuilder.saveState = popUpTo.saveState
                }
                return Unit
            }

            7 -> return createDisposableEffect(p1 as EffectScope)

            8 -> return createDisposableEffect(p1 as EffectScope)

            9 -> {
                // Kinds 9 and 11 ignore the untyped path and forward to the Throwable overload
                // below, where kind 9 completes a future and kind 11 removes a lifecycle observer.
                invoke(p1 as Throwable?)
                return Unit
            }

            11 -> {
                invoke(p1 as Throwable?)
                return Unit
            }

            12 -> return reduceState(p1 as MavericksState)

            13 -> return reduceState(p1 as MavericksState)

            // Kind 14 ignores the Long argument and requests the status of the captured recording.
            // The request is subscribed on the IO scheduler and observed on the main thread, and
            // the subscription is added to the presenter so it is disposed with it. The two
            // callbacks are built from the presenter with the record id and code 1, and with code
            // 6.
            14 -> {
                p1 as Long?
                val recordId = (receiver as RecordingModel).recordId
                val presenter = (captured as RecordingsFragment).presenter()
                val repository = presenter.repository as AppRepositoryImpl
                presenter.addDisposable(
                    SharedHelpers.observeOnMainThread(
                            repository.appApi.getRecordStatus(recordId).subscribeOn(SchedulerPool.io),
                            "appApi.getTranscriptionS\u2026dSchedulers.mainThread())"
                        ).subscribeBy(
                        StatusResultCallback(presenter, recordId, 1),
                        StatusErrorCallback(presenter, 6)::invoke
                    )
                )
                return Unit
            }

            15 -> {
                // The country list is shown only while the presenter still has a view attached.
                // The captured list is cast to a list of Country without checking its elements.
                val response = p1 as CountryCodeResponse
                val loginView = (receiver as LoginPresenter).view
                if (loginView != null) {
                    val countries = captured as List<*>
                    val countryCode = response.countryCode
                    (loginView as CompleteProfileFragment).showCountries(countryCode, countries as List<Country>)
                }
                return Unit
            }

            16 -> {
                onLoginResponse(p1 as LoginResponse)
                return Unit
            }

            17 -> {
                onLoginResponse(p1 as LoginResponse)
                return Unit
            }

            18 -> {
                val response = p1 as LoginResponseApiV1
                // The API key from the versioned login response is stored under "keySessionToken".
                // apply writes asynchronously, so the value is already visible in memory but may
                // not be on disk yet.
                val keySessionToken = response.apiKey
                val edit = SessionPreferences.preferences.edit()
                edit.putString("keySessionToken", keySessionToken)
                edit.apply()
                // This branch receives the response from the versioned login started by
                // onLoginResponse; captured holds the first LoginResponse. Nothing happens on
                // screen if the presenter's view has already been detached.
                val registerView = (receiver as RegisterPresenter).view
                if (registerView != null) {
                    val loginResponse = captured as LoginResponse
                    val fragment = registerView as LoginFragment
                    // The progress dialog is dismissed only when it is showing. An analytics
                    // "login" event with method "email" is logged before the screen closes.
                    val loading = fragment.progressDialog.dialog as Dialog
                    if (loading.isShowing) {
                        loading.dismiss()
                    }
                    val bundle = Bundle()
                    bundle.putString("method", "email")
                    fragment.analytics.logEvent("login", bundle)
                    val listener = fragment.listener
                    if (listener != null) {
                        val activity = listener as RegisterActivity
                        // -1 is Activity.RESULT_OK. The result is set and the event posted before
                        // finish, so the caller receives the result when this activity closes.
                        // Without a listener, the activity stays open.
                        activity.setResult(-1)
                        AppEventBus.post(LoginCompletedEvent())
                        activity.finish()
                    }
                }
                return Unit
            }

            19 -> {
                // Kind 19 seeks the players to the seek bar position in milliseconds. On API 26
                // and above, the long-position compatibility seek is used; older versions take the
                // int overload. The ExoPlayer is moved as well only for video recordings, where it
                // shows the picture.
                val seekBar = p1 as SeekBar
                val transcriptionActivity = receiver as TranscriptionActivity
                val mediaPlayer = transcriptionActivity.mediaPlayer
                if (mediaPlayer != null) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        MediaPlayerCompat.seekTo(mediaPlayer, seekBar.progress.toLong())
                    } else {
                        mediaPlayer.seekTo(seekBar.progress)
                    }
                    if (transcriptionActivity.recording?.isVideo == true) {
                        transcriptionActivity.simpleExoPlayer.seekTo(seekBar.progress.toLong())
                    }
                }
                // The transcript list scrolls even when no MediaPlayer exists yet, provided its
                // layout manager is attached.
                val layoutManager = (captured as TranscriptionBinding).transcriptionRecycler.layoutManager
                if (layoutManager != null) {
                    val adapter = transcriptionActivity.transcriptAdapter
                    val progress = seekBar.progress
                    var position = 0
                    var index = 0
                    // Finds the first item whose time span contains the position in seconds. For
                    // example, a progress of 12500 gives 12.5, which matches an item spanning 10.0
                    // to 15.0. Spans are inclusive at both ends, so a shared boundary picks the
                    // earlier item. With no match, the list scrolls to position 0.
                    for (transcriptItem in adapter.transcriptList as List<TranscriptItem>) {
                        val seconds = progress / 1000.0
                        if (transcriptItem.startTime <= seconds && seconds <= transcriptItem.endTime) {
                            position = index
                            break
                        }
                        index++
                    }
                    layoutManager.scrollToPosition(position)
                }
                return Unit
            }

            20 -> {
                // Kind 20 holds the audio link, then requests the transcript JSON for the same
                // record. The follow-up instance with kind 21 captures the audio link and is the
                // callback that receives the TranscriptionResponse.
                val audioResponse = p1 as AudioLinkResponse
                val presenter = receiver as TranscriptionPresenter
                val recordId = captured as String
                val repository = presenter.repository as AppRepositoryImpl
                presenter.addDisposable(
                    SharedHelpers.observeOnMainThread(
                            repository.appApi.getTranscriptJson(recordId).subscribeOn(SchedulerPool.io),
                            "appApi.getTranscriptJson\u2026dSchedulers.mainThread())"
                        ).subscribeBy(
                        TranscriptionCallback(presenter, 5),
                        LambdaDispatcher(presenter, 21, audioResponse)::invoke
                    )
                )
                return Unit
            }

            21 -> {
                val responseBody = p1 as TranscriptionResponse
                // Kind 21 builds the player and the transcript list once both responses are
                // present. Nothing happens if the presenter's view was detached while the requests
                // were running.
                val transcriptionView = (receiver as TranscriptionPresenter).view
                if (transcriptionView != null) {
                    val audioLinkResponse = captured as AudioLinkResponse
                    val activity = transcriptionView as TranscriptionActivity
                    activity.downloadUrl = audioLinkResponse.downloadUrl
                    // The player is stored on the activity so that later seeks (kind 19) and the
                    // completion listener act on this instance. prepareAsync returns right away,
                    // and the prepared listener is notified when the player is ready.
                    val mediaPlayer = MediaPlayer()
                    mediaPlayer.setDataSource(activity.downloadUrl)
                    try {
                        mediaPlayer.prepareAsync()
                        mediaPlayer.setOnPreparedListener(MediaPreparedListener(mediaPlayer, activity))
                    } catch (e: IOException) {
                        Log.e("TranscriptionActivity", "prepare() failed")
                    }
                    mediaPlayer.setOnCompletionListener(MediaCompletionListener(activity))
                    activity.mediaPlayer = mediaPlayer
                    if (activity.recording?.isVideo == true) {
                        val uri = Uri.parse(activity.downloadUrl)
                        val entryBuilder = MediaItem.Builder()
                        entryBuilder.setUri(uri)
                        val mediaItem = entryBuilder.build()
                        activity.simpleExoPlayer.setMediaItems(ImmutableList.of(mediaItem))
                        activity.simpleExoPlayer.prepare()
                        // Video playback starts muted: the sound comes from the MediaPlayer.
                        val exoPlayer = activity.simpleExoPlayer
                        exoPlayer.volume = 0.0f
                    }

                    activity.transcriptionResponse = responseBody
                    activity.presenter
                    // Each segment becomes one item whose text is its words joined by single
                    // spaces. The span runs from the first word's start to the last word's end, so
                    // a segment with an empty word list throws when its words are indexed.
                    val segments = ArrayList<TranscriptItem>()
                    var mIndex = 0L
                    for (segment in responseBody.segments) {
                        val segmentText = StringBuilder()
                        for (word in segment.words) {
                            segmentText.append(word.text)
                            if (word != segment.words.last()) {
                                segmentText.append(" ")
                            }
                        }
                        // textLength is the character offset where this item ends in the whole
                        // transcript, and the next item starts one character later to allow for a
                        // separator. For example, "Hi there" at offset 0 ends at 8, and the next
                        // item starts at 9.
                        val textLength = mIndex + segmentText.length
                        val speakerId = segment.speaker
                        // A speaker id missing from the response's speaker list is turned into a
                        // Speaker that uses the id for both of its values, so every item always
                        // has a speaker.
                        val speaker = responseBody.speakers.firstOrNull { it.spkid == speakerId }
                            ?: Speaker(speakerId, speakerId)
                        val transcriptItem = TranscriptItem(
                            speaker,
                            segmentText.toString(),
                            segment.words[0].start,
                            segment.words[segment.words.size - 1].end,
                            segment.words,
                            false,
                            textLength
                        )
                        segments.add(transcriptItem)
                        mIndex = textLength + 1L
                    }

                    val highlights = responseBody.highlights
                    val tmpList = ArrayList<String>()
                    for (i in 0 until segments.size) {
                        tmpList.add("")
                    }
                    val wordList = ArrayList<StringBuilder>()
                    for (i in 0 until segments.size) {
                        wordList.add(StringBuilder())
                    }
                    // The adapter is assigned before it is attached to the recycler, and the click
                    // and playback listeners are set after it exists. Change animations are turned
                    // off, so updates to existing rows are redrawn without a cross-fade.
                    activity.transcriptAdapter = TranscriptAdapter(segments, highlights)

                    activity.binding.transcriptionRecycler.layoutManager = LinearLayoutManager(activity)
                    activity.binding.transcriptionRecycler.adapter = activity.transcriptAdapter
                    val itemAnimator = activity.binding.transcriptionRecycler.itemAnimator
                    (itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations = false
                    activity.transcriptAdapter.itemClickListener = TranscriptClickListener(activity)
                    activity.transcriptAdapter.playbackState = ActivityHolder(activity)
                }
                return Unit
            }

            22 -> {
                p1 as UserRecordResponse
                val transcriptionView = (receiver as TranscriptionPresenter).view
                if (transcriptionView != null) {
                    val transcript = captured as TranscriptionResponse
                    val activity = transcriptionView as TranscriptionActivity
                    // Kind 22 ignores the record response and applies the highlights from the
                    // captured transcript, then redraws all rows because any of them may have
                    // changed.
                    activity.transcriptAdapter.highlights = transcript.highlights
                    activity.transcriptAdapter.notifyDataSetChanged()
                }
                return Unit
            }

            23 -> return createDisposableEffect(p1 as EffectScope)

            24 -> {
                onSheetStateChanged(p1 as FinancialConnectionsSheetState)
                return Unit
            }

            25 -> {
                onSheetStateChanged(p1 as FinancialConnectionsSheetState)
                return Unit
            }

            26 -> {
                val state = p1 as AccountPickerState
                // Without a loaded payload, the click is reported as an error instead of changing
                // the selection. A selection mode other than RADIO or CHECKBOXES still counts as
                // handled and changes nothing.
                val payload = state.d().invoke() as AccountPickerPayload?
                var handled: Unit? = null
                if (payload != null) {
                    val viewModel = receiver as AccountPickerViewModel
                    val clickedAccount = captured as LinkedAccount
                    when (payload.selectionMode) {
                        SelectionMode.RADIO -> viewModel.f(AccountSelectionUpdate(clickedAccount, 0))
                        // In checkbox mode, the update code depends on whether the clicked
                        // account's id is already in the selected set: code 1 when it is, code 2
                        // when it is not. Radio mode always sends code 0.
                        SelectionMode.CHECKBOXES -> viewModel.f(
                            if (state.f().contains(clickedAccount.id)) {
                                AccountSelectionUpdate(clickedAccount, 1)
                            } else {
                                AccountSelectionUpdate(clickedAccount, 2)
                            }
                        )
                        else -> {}
                    }
                    handled = Unit
                }
                if (handled == null) {
                    CommonExtensions.reportError(
                        (receiver as AccountPickerViewModel).k,
                        "account clicked without available payload."
                    )
                }
                return Unit
            }

            27 -> {
                val selected = p1 as LinkedAccount
                // Clicks are forwarded only when receiver is not a Loading value, so taps during a
                // pending request are dropped.
                if (receiver !is Loading<*>) {
                    (captured as (LinkedAccount) -> Any?).invoke(selected)
                }
                return Unit
            }

            28 -> {
                val state = p1 as ManualEntryState
                // A missing account number counts as empty. The number must be non-empty and at
                // most 17 characters, so 18 characters gives the too-long error.
                val accountNumber = state.b() ?: ""
                val accountConfirmInput = receiver as String

                val accountNumberError = when {
                    accountNumber.isEmpty() -> R.string.stripe_validation_account_required
                    accountNumber.length <= 17 -> null
                    else -> R.string.stripe_validation_account_too_long
                }
                // The mismatch error applies only when the number itself passed validation; if the
                // number is empty or too long, reenterError stays null. For example, "1234"
                // against a confirmation of "1243" gives the mismatch error.
                val reenterError =
                    if (accountNumberError == null && accountNumber != accountConfirmInput) {
                        R.string.stripe_validation_account_confirm_mismatch
                    } else null

                (captured as ManualEntryViewModel).f(
                    StateReducer(20, reenterError)
                )
                return Unit
            }

            else -> {
                // The fallback (kind 10, and any unlisted kind, on this path) builds a sheet view
                // model from the hosting fragment's Application and the captured arguments. The
                // configuration is resolved first, and the model receives the IO dispatcher.
                p1 as SheetArgs
                val application = (receiver as Fragment).requireActivity().application
                val viewModelArgs = captured as SheetViewModelArgs
                val sheetArgs = viewModelArgs.sheetArgs
                val configuration = CommonExtensions.resolveConfig(viewModelArgs.configuration)
                val primaryFlag = viewModelArgs.primaryFlag
                val secondaryFlag = viewModelArgs.secondaryFlag
                return SheetViewModel(
                    application, sheetArgs, configuration,
                    primaryFlag, secondaryFlag, kotlinx.coroutines.Dispatchers.IO
                )
            }
        }
    }

    /**
     * Kind 9 completes a future from the outcome: null means success, cancellation cancels, and
     * any other Throwable fails the future. Every other kind removes the captured observer from
     * the receiver lifecycle.
     */
    fun invoke(e2: Throwable?) {
        when (kind) {
            9 -> {
                if (e2 != null) {
                    val completer = receiver as FutureCompleter
                    if (e2 is CancellationException) {
                        // attemptedSetting is marked before the delegate is touched. The
                        // completer's references are cleared only when the delegate accepts the
                        // outcome; a future that was already complete keeps them.
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellation = null
                        }
                    } else {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(e2)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellation = null
                        }
                    }
                } else {
                    val completer = receiver as FutureCompleter
                    // On success, the value is taken from the captured deferred value and set on
                    // the future.
                    val result = (captured as DeferredValue).completedValue()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(result)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellation = null
                    }
                }
            }

            else -> {
                val lifecycle = receiver as androidx.lifecycle.Lifecycle
                lifecycle.removeObserver(captured as androidx.lifecycle.LifecycleObserver)
            }
        }
    }

    /**
     * Kind 24 passes the captured SheetResult through unchanged. Every other kind (25) wraps the
     * captured string as the message of a MessageSheetResult with code 6 before calling the same
     * view model function.
     */
    fun onSheetStateChanged(state: FinancialConnectionsSheetState) {
        when (kind) {
            24 -> {
                FinancialConnectionsSheetViewModel.i(
                    (receiver as FinancialConnectionsSheetViewModel),
                    state,
                    captured as SheetResult
                )
            }

            else -> FinancialConnectionsSheetViewModel.i(
                (receiver as FinancialConnectionsSheetViewModel),
                state,
                MessageSheetResult(captured as String, null, null, 6)
            )
        }
    }

    /**
     * Stores all four token values first, then repeats the login on the versioned API with the
     * same credentials. The subscription is added to the presenter so it is disposed with it.
     */
    fun onLoginResponse(t: LoginResponse) {
        when (kind) {
            16 -> {
                TokenStorage.saveTokens(
                    t.accessToken,
                    t.accessTokenExpirationTime,
                    t.refreshToken,
                    t.refreshTokenExpirationTime
                )
                val presenter = receiver as LoginPresenter
                val loginRequest = captured as LoginRequest
                // Only the email-or-username and password are carried over from the captured
                // request into the versioned request.
                val request = LoginRequestApiV1(loginRequest.emailOrUsername, loginRequest.password)
                presenter.addDisposable(
                    (presenter.repository as AppRepositoryImpl).loginApiV1(request).subscribeBy(
                        { LoginResultCallback(presenter, 6).invoke(it) },
                        { LoginResultCallback(presenter, 7).invoke(it) }
                    )
                )
            }

            else -> {
                TokenStorage.saveTokens(
                    t.accessToken,
                    t.accessTokenExpirationTime,
                    t.refreshToken,
                    t.refreshTokenExpirationTime
                )
                val presenter = receiver as RegisterPresenter
                val loginRequest = captured as LoginRequest
                val request = LoginRequestApiV1(loginRequest.emailOrUsername, loginRequest.password)
                // On the register path, the instance with kind 18 receives the versioned response
                // and also captures this first response; the other callback is built from the
                // presenter with code 1.
                presenter.addDisposable(
                    (presenter.repository as AppRepositoryImpl).loginApiV1(request).subscribeBy(
                        RegisterResultCallback(presenter, 1),
                        { LambdaDispatcher(presenter, 18, t).invoke(it) }
                    )
                )
            }
        }
    }
}

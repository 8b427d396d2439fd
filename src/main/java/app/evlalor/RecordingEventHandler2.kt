/*
 * Dispatches an event object to the fragment's recording view model according to kind, which is
 * fixed at construction. Kinds 0 and 3 reload transcriptions and local files, 1 passes on a token,
 * 2 looks up a recording by audio name, and any other value reloads the remote recording list.
 * Each branch casts p to its own event class, so a mismatched event throws ClassCastException.
 * Asynchronous work runs on the io scheduler, is delivered on the main thread, and its disposable
 * is handed to the view model through addDisposable.
 */
package app.evlalor

import io.reactivex.rxjava3.kotlin.subscribeBy
import app.events.AuthToken
import app.events.ClearEvent
import app.events.RefreshEvent
import app.events.TextPayload
import app.events.NotificationReceivedEvent as TranscriptionsEvent
import app.repository.AppRepositoryImpl
import app.transcription5.PresenterCallback
import app.transcription5.RecordingPaymentCallback as RecordingNameCallback
import app.transcription5.RecordingsRefreshHandler
import app.session.SessionPreferences as FragmentCompanion
import com.brinonor.data.model.Recording
import com.brinonor.data.model.RecordingModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Lambda

class RecordingEventHandler2(val owner: EvlaLorFragment, val kind: Int) :
    Lambda<Unit>(1),
    Function1<Any, Unit> {
    override fun invoke(p: Any) {
        when (kind) {
            0 -> {
                var it = p as ClearEvent
                owner.getRecordingViewModel().fetchTranscriptions()
                owner.loadRecordFiles()
            }
            1 -> {
                var it = p as AuthToken
                // Only the token field of the AuthToken event is forwarded.
                owner.getRecordingViewModel().updateRegistrationToken(it.token)
            }
            2 -> {
                var it = p as TextPayload
                var viewModel = owner.getRecordingViewModel()
                val recordingName = it.text
                // The cast ties this branch to AppRepositoryImpl; any other repository type throws
                // ClassCastException.
                val repository = viewModel.repository as AppRepositoryImpl
                // The event text is used as the audio name for the DAO lookup, with
                // RecordingNameCallback (view model, name, code 0) and PresenterCallback code 5 as
                // the two subscribeBy handlers.
                viewModel.addDisposable(
                    (
                            repository.recordingDao.observeByAudioName(recordingName).subscribeOn(Schedulers.io())
                        ).observeOn(
                            AndroidSchedulers.mainThread()
                        ).subscribeBy(
                        RecordingNameCallback(viewModel, recordingName, 0),
                        PresenterCallback(viewModel, 5)::invoke
                    )
                )
            }
            3 -> {
                var it = p as RefreshEvent
                owner.getRecordingViewModel().fetchTranscriptions()
                owner.loadRecordFiles()
            }
            else -> {
                val it = p as TranscriptionsEvent
                // firstLoad is set before the login check, so it is true whether or not a request
                // is made.
                owner.firstLoad = true
                var viewModel = owner.getRecordingViewModel()
                // Wraps the fragment so that RecordingsRefreshHandler receives it together with
                // the view model.
                val fragmentReference = FragmentReference(owner)
                // Only a logged-in session triggers listRecordings on the API, with
                // PresenterCallback code 8 and RecordingsRefreshHandler as handlers.
                if (FragmentCompanion.isLoggedIn()) {
                    viewModel.addDisposable(
                        (viewModel.repository as AppRepositoryImpl).appApi.listRecordings()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                            PresenterCallback(viewModel, 8)::invoke,
                            RecordingsRefreshHandler(viewModel, fragmentReference)
                        )
                    )
                } else {
                    // When logged out, no request is made. The fragment receives two empty lists,
                    // but only if the view model still holds a view, and that view must be a
                    // EvlaLorFragment.
                    val view = viewModel.view
                    if (view != null) {
                        val models = ArrayList<RecordingModel>()
                        val recordings = ArrayList<Recording>()
                        (view as EvlaLorFragment).onRecordingsLoaded(recordings, models)
                    }
                }
            }
        }
    }
}

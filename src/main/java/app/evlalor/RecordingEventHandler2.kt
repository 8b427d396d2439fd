package app.evlalor

import app.events.AuthToken
import app.events.ClearEvent
import app.events.RefreshEvent
import app.events.TextPayload
import app.events.TranscriptionsEvent
import app.repository.AppRepositoryImpl
import app.transcription5.PresenterCallback
import app.transcription5.RecordingNameCallback
import app.transcription5.RecordingsRefreshHandler
import app.util.FragmentCompanion
import com.brinonor.data.model.Recording
import com.brinonor.data.model.RecordingModel
import kotlin.jvm.internal.Lambda

/**
 * One handler serves five event kinds. The kind must match the subscribed event class, or the cast
 * below throws ClassCastException.
 */
class RecordingEventHandler2(val owner: EvlaLorFragment, val kind: Int) :
    Lambda<Unit>(1),
    Function1<Any, Unit> {
    override fun invoke(p: Any) {
        when (kind) {
            0 -> {
                // Kinds 0 and 3 do the same work: refetch transcriptions, then reload the record
                // files.
                var it = p as ClearEvent
                owner.getRecordingViewModel().fetchTranscriptions()
                owner.loadRecordFiles()
            }
            1 -> {
                var it = p as AuthToken
                owner.getRecordingViewModel().updateRegistrationToken(it.token)
            }
            2 -> {
                var it = p as TextPayload
                var viewModel = owner.getRecordingViewModel()
                val recordingName = it.text
                val repository = viewModel.repository as AppRepositoryImpl
                // Kind 2 resets the status of the recording named in the payload. The subscription
                // is handed to the view model through addDisposable.
                viewModel.addDisposable(
                    com.bumptech.glide.d_2.y0(
                        nn.e_2(
                            repository.recordingDao.resetStatusOnPaymentSelection(recordingName).e(vn.e_2.b),
                            bn.c_2.a(),
                            0
                        ),
                        RecordingNameCallback(viewModel, recordingName, 0),
                        PresenterCallback(viewModel, 5)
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
                // firstLoad is set before the login check, so it is set on both paths.
                owner.firstLoad = true
                var viewModel = owner.getRecordingViewModel()
                val fragmentReference = FragmentReference(owner)
                if (FragmentCompanion.isLoggedIn()) {
                    viewModel.addDisposable(
                        com.bumptech.glide.d_2.z0(
                            (viewModel.repository as AppRepositoryImpl).appApi.getTranscriptions()
                                .subscribeOn(vn.e_2.a)
                                .observeOn(bn.c_2.a()),
                            PresenterCallback(viewModel, 8),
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

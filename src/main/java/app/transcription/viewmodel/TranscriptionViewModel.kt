package app.transcription.viewmodel

import app.base.BasePresenter
import app.dispatch.LambdaDispatcher
import app.repository.AppRepositoryImpl
import app.repository.DrareMexRepository
import app.transcription.host.TranscriptionView
import app.transcription4.TranscriptionCallback
import com.brinonor.data.model.response.AudioLinkResponse
import com.brinonor.data.model.response.TranscriptionResponse
import com.google.gson.JsonParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Presenter of the transcript screen: loads the record's audio link and transcript, saves changed
 * highlights, and serves the screen's options sheet.
 */
class TranscriptionViewModel(@JvmField val repository: DrareMexRepository) : BasePresenter<Any>() {

    private val api get() = (repository as AppRepositoryImpl).appApi

    /**
     * The audio link comes first; LambdaDispatcher kind 20 then asks for the transcript and kind
     * 21 shows both.
     */
    fun loadTranscription(recordId: String) {
        addDisposable(
            api.getAudioLink(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { onAudioLinkError(it) }, onSuccess = { LambdaDispatcher(this, 20, recordId).invoke(it) })
        )
    }

    /**
     * The link of a video recording, whose blurred first frame stands in for the paused video.
     */
    fun onAudioLinkLoaded(response: AudioLinkResponse) {
        TranscriptionCallback(this, 4).invoke(response)
    }

    /**
     * The screen is told the backend's own message when it sent one.
     */
    fun onAudioLinkError(error: Throwable) {
        val message = (error as? HttpException)?.response()?.errorBody()?.string()?.let { body ->
            runCatching { JsonParser.parseString(body).asJsonObject.get("message").asString }.getOrNull()
        } ?: error.message ?: return
        (view as TranscriptionView?)?.onPlaybackError(message)
    }

    /**
     * Saves the transcript with its changed highlights; LambdaDispatcher kind 22 then redraws them.
     */
    fun updateResponse(response: TranscriptionResponse) {
        addDisposable(
            api.updateTranscriptionJson(response)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { TranscriptionCallback(this, 8).invoke(it) }, onSuccess = { LambdaDispatcher(this, 22, response).invoke(it) })
        )
    }
}

package app.recording.save

import com.brinonor.data.model.response.LanguageResponse

/**
 * Delivers the language list to the save screen's presenter: 2 and 3 are the error and the result
 * of the v2 list, 4 and 5 those of the v1 list.
 */
class SaveRecordingHandlerWrapper(private val presenter: LanguagePresenter, private val which: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (which) {
            2 -> presenter.handler.onLanguageError(value as Throwable)
            3 -> LanguagePresenter.populateLanguages(presenter, value as LanguageResponse)
            4 -> presenter.handler.onLanguageError(value as Throwable)
            else -> presenter.handler.onLanguageSuccess(value as LanguageResponse)
        }
    }
}

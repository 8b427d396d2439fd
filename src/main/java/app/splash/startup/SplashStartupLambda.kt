/*
 * Runs one of SplashPresenter's startup callbacks, chosen by action. The default action clears
 * local data through the repository. Success goes to action 1, which wipes stored preferences and
 * closes the app. An error goes to action 0, which closes the app without the wipe.
 */
package app.splash.startup

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlin.jvm.internal.Lambda

import app.session.SessionPreferences as SecureStorage

/**
 * Callbacks of [SplashPresenter]; [action] selects which one this instance runs.
 */
class SplashStartupLambda(
    private val presenter: SplashPresenter,
    private val action: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            // Actions 0 and 2 both treat the value as an error and close the app.
            0 -> invoke(value as Throwable)
            1 -> {
                // Wipe the stored preferences before closing
                val editor = SecureStorage.preferences.edit()
                editor.clear()
                editor.apply()
                presenter.view?.shutdownApp()
            }
            2 -> invoke(value as Throwable)
            else -> presenter.addDisposable(
                presenter.repository.clearLocalData().subscribeBy(
                    SplashStartupLambda(presenter, 0),
                    { SplashStartupLambda(presenter, 1).invoke(null) }
                )
            )
        }
    }

    fun invoke(error: Throwable) {
        // The error is not inspected; any failure closes the app the same way.
        presenter.view?.shutdownApp()
    }
}

package app.profile

import app.base.BasePresenter
import app.repository.DrareMexRepository
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Presenter of the profile screen: loads the signed-in user, and clears the local data after a
 * logout.
 */
class ProfileViewModel(@JvmField val repository: DrareMexRepository) : BasePresenter<Any>() {

    /**
     * The same repository, for the local data that a logout clears.
     */
    val localDataRepository: DrareMexRepository
        get() = repository

    /**
     * Loads the user from the server; [ProfileResultHandler] stores it and updates the screen.
     */
    fun refresh() {
        addDisposable(repository.getUser().subscribeBy(ProfileResultHandler(this, 2), ProfileResultHandler(this, 3)))
    }
}

/*
 * Handles one RxJava callback value for the profile screen, with the handlerKind fixed at
 * construction choosing the work. A response body starts a local-data clear, and that clear's
 * error and completion go to new handlers of kinds 0 and 1, so one handler chains into others.
 * Screen updates and logging happen only while holder.view is non-null.
 */
package app.profile

import android.util.Log

import app.actions.ProfileFragment
import app.repository.DrareMexRepository as LocalDataRepository
import app.events.RxBus as EventPublisher
import app.events.ClearEvent as LocalDataClearedEvent
import app.session.SessionPreferences as AppPreferences
import app.session.SessionPreferences as UserStorage

import com.brinonor.data.model.User
import io.reactivex.rxjava3.kotlin.subscribeBy

import okhttp3.ResponseBody

// handlerKind 0, 2 and 4 handle errors, 1 follows cleared local data, 3 a loaded user, others a response body
class ProfileResultHandler(val holder: ProfileViewModel, val handlerKind: Int) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (handlerKind) {
            0 -> invokeError((p1 as Throwable))
            4 -> invokeError((p1 as Throwable))
            2 -> invokeError((p1 as Throwable))
            3 -> {
                // A non-User value throws ClassCastException here. The user is saved before the
                // view check, so storage is updated even when there is no view.
                p1 as User
                UserStorage.saveUser(p1)
                val view = holder.view
                if (view != null) {
                    (view as ProfileFragment).updateUserInfo()
                }
            }
            1 -> {
                p1 as Unit
                val view = holder.view
                if (view != null) {
                    val fragment = view as ProfileFragment
                    // apply() changes the in-memory preferences at once, so updateUserInfo already
                    // sees the cleared values before the event is posted.
                    AppPreferences.preferences.edit().clear().apply()
                    fragment.updateUserInfo()
                    EventPublisher.post(LocalDataClearedEvent())
                }
            }
            else -> {
                p1 as ResponseBody
                val view = holder.view
                if (view != null) {
                    val viewModel = (view as ProfileFragment).profileViewModel
                    // The new kind-0 and kind-1 handlers take the fragment's profileViewModel as
                    // their holder, and the subscription is added to that same model.
                    viewModel.addDisposable(
                        (viewModel.localDataRepository as LocalDataRepository).clearLocalData().subscribeBy(
                            ProfileResultHandler(viewModel, 0),
                            { ProfileResultHandler(viewModel, 1).invoke(Unit) }
                        )
                    )
                }
            }
        }
    }

    fun invokeError(e: Throwable) {
        when (handlerKind) {
            2 -> {
                if (holder.view != null) {
                    // Unlike kinds 0 and 4, a null message logs nothing here.
                    e.message?.let {
                        Log.e("ProfileFragment", "onUserError $it")
                    }
                }
            }
            0 -> {
                if (holder.view != null) {
                    Log.e("ProfileFragment", "clearLocalDataError " + (e.message ?: ""))
                }
            }
            else -> {
                if (holder.view != null) {
                    Log.e("ProfileFragment", "deleteRegistrationTokenError " + (e.message ?: ""))
                }
            }
        }
    }
}

/*
 * Handles the results of the complete-profile registration flow for CompleteProfileFragment, with
 * one behaviour per caseIndex. invoke(Any?) casts its argument and sends it to invoke(Throwable)
 * for errors, handleSectorList for sector lists or validateField for text input, or it handles a
 * login or sign-up response inline. Some cases start the next request themselves and subscribe new
 * RegisterCallback and LambdaDispatcher instances to it. In this way a loaded sector list leads to
 * a country lookup, and a successful sign-up leads to a login. Each UI step reads the fragment
 * from holder.view and is skipped when it is null.
 */
package app.register

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.edit
import app.auth.ui.CompleteProfileFragment
import app.dispatch.LambdaDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.events.RefreshEvent
import app.events.RxBus
import app.repository.AppRepositoryImpl
import io.reactivex.rxjava3.schedulers.Schedulers
import app.session.SessionPreferences as AppConstants
import com.brinonor.R
import com.brinonor.data.model.Sector
import com.brinonor.data.model.request.LoginRequest
import com.brinonor.data.model.response.LoginResponseApiV1
import com.brinonor.data.model.response.MessageResponse
import com.brinonor.data.network.ApiException
import com.brinonor.presentation.register.activities.RegisterActivity
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException

// caseIndex selects which of the merged registration callbacks this instance acts as.
class RegisterCallback(
    private val holder: ValidationViewModel, private val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> invoke(p1 as Throwable)
            1 -> handleSectorList(p1 as List<Sector>)
            2 -> invoke(p1 as Throwable)
            3 -> invoke(p1 as Throwable)
            4 -> handleSectorList(p1 as List<Sector>)
            5 -> invoke(p1 as Throwable)
            6 -> invoke(p1 as Throwable)
            7 -> {
                val loginResponse = p1 as LoginResponseApiV1
                // The token is saved before RefreshEvent is posted, so anything reacting to the
                // event finds it in preferences. The KTX edit applies asynchronously, but the
                // in-memory value changes at once.
                AppConstants.preferences.edit {
                    putString("keySessionToken", loginResponse.apiKey)
                }
                (holder.view as CompleteProfileFragment?)?.let { view ->
                    view.hideProgress()
                    // Without a listener, the token is still stored and progress is hidden, but no
                    // result is set and the activity is not finished.
                    view.listener?.let {
                        // The listener is cast to RegisterActivity, so any other listener type
                        // throws ClassCastException here.
                        val activity = it as RegisterActivity
                        activity.setResult(Activity.RESULT_OK)
                        RxBus.post(RefreshEvent())
                        activity.finish()
                    }
                }
            }
            // Cases 8 to 10 each check one required text field; validateField decides which layout
            // each one updates.
            8 -> validateField(p1 as String)
            9 -> validateField(p1 as String)
            10 -> validateField(p1 as String)
            11 -> invoke(p1 as Throwable)
            else -> {
                // The cast only checks the argument's type; nothing in the response is read.
                p1 as MessageResponse
                (holder.view as CompleteProfileFragment?)?.apply {
                    this.hideProgress()
                    val params = Bundle()
                    params.putString("method", "email")
                    // The sign-up is logged with method "email" before the automatic login begins.
                    this.analytics.logEvent("sign_up", params)
                    val presenter = this.getProfileViewModel()
                    // The email and password just used to register are reused to log in straight
                    // away.
                    val request = LoginRequest(this.email, this.password)
                    // An error from the login goes to the case 5 handler, which shows its message
                    // as a toast. A success goes to LambdaDispatcher case 16 together with the
                    // request, and the subscription is added to the presenter's disposables.
                    presenter.addDisposable(
                        (presenter.repository as AppRepositoryImpl).login(request).subscribeBy(
                            RegisterCallback(presenter, 5)::invoke,
                            LambdaDispatcher(presenter, 16, request)::invoke
                        )
                    )
                }
            }
        }
        return Unit
    }

    /**
     * Case 1 treats the sector list as a first step and fetches the country by IP before the UI is
     * filled; every other case fills the dropdowns directly.
     */
    fun handleSectorList(sectorList: List<Sector>) {
        when (caseIndex) {
            // The country request runs on the IO scheduler and is observed on the main thread. Its
            // error goes to case 2, which shows an empty country list, and its success goes to
            // LambdaDispatcher case 15, which is handed the sector list to carry forward.
            1 -> holder.addDisposable(
                (holder.repository as AppRepositoryImpl).appApi.getCountryByIp()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                    RegisterCallback(holder, 2)::invoke,
                    LambdaDispatcher(holder, 15, sectorList)::invoke
                )
            )
            else -> (holder.view as CompleteProfileFragment?)?.apply {
                this.hideProgress()
                // The sectors are kept on the fragment, and their names fill dropdownFourth in the
                // same order as sectorList.
                this.sectors = sectorList
                this.setCountryAdapter(
                    this.binding.dropdownFourth, sectorList.map { it.userSectorName })
                // Consumers see only the sector dropdown; other users also get the usage and
                // hours-planning choices from string arrays.
                if (!this.isConsumer) {
                    val usages =
                        this.resources.getStringArray(R.array.amber_script_usages).asList()
                    this.setCountryAdapter(this.binding.dropdownFirst, usages)
                    this.setCountryAdapter(
                        this.binding.dropdownThird,
                        this.resources.getStringArray(R.array.amber_script_hours_planning).asList()
                    )
                }
            }
        }
    }

    fun invoke(e: Throwable) {
        when (caseIndex) {
            // Cases 0, 2 and 3 react the same way: when the error has a message, progress is
            // hidden and the country list is shown as empty.
            0 -> {
                e.message?.let { message ->
                    (holder.view as CompleteProfileFragment?)?.let { fragment ->
                        fragment.hideProgress()
                        fragment.showCountries("", emptyList())
                    }
                }
            }
            2 -> {
                e.message?.let { message ->
                    (holder.view as CompleteProfileFragment?)?.let { fragment ->
                        fragment.hideProgress()
                        fragment.showCountries("", emptyList())
                    }
                }
            }
            3 -> {
                e.message?.let { message ->
                    (holder.view as CompleteProfileFragment?)?.let { fragment ->
                        fragment.hideProgress()
                        fragment.showCountries("", emptyList())
                    }
                }
            }
            5 -> {
                e.message?.let { message ->
                    (holder.view as CompleteProfileFragment?)?.let { fragment ->
                        fragment.hideProgress()
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Unlike the other cases, case 6 shows a toast even when the error has no message,
            // using an empty text.
            6 -> {
                (holder.view as CompleteProfileFragment?)?.let { fragment ->
                    val errorMessage = e.message ?: ""
                    fragment.hideProgress()
                    Toast.makeText(fragment.requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // For HTTP errors, the error body is parsed into ApiException with Gson and its
                // message is shown. A missing error body makes the !! throw, and that lands in the
                // catch together with any parse failure.
                if (e is HttpException) {
                    try {
                        val type = object : TypeToken<ApiException>() {}.type
                        val ev = Gson().fromJson<ApiException>(
                            e.response()?.errorBody()!!.charStream(), type
                        )
                        // A parsed body without a message shows no toast.
                        ev?.message?.let { message ->
                            (holder.view as CompleteProfileFragment?)?.let {
                                it.hideProgress()
                                Toast.makeText(it.requireContext(), message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    } catch (exception: Exception) {
                        // On any failure while reading the body, the original exception's own
                        // message is shown instead.
                        exception.printStackTrace()
                        e.message?.let { message ->
                            (holder.view as CompleteProfileFragment?)?.let {
                                it.hideProgress()
                                Toast.makeText(it.requireContext(), message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                } else {
                    e.message?.let { message ->
                        (holder.view as CompleteProfileFragment?)?.let {
                            it.hideProgress()
                            Toast.makeText(it.requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each case owns one text layout: 8 uses layoutSecond, 9 uses layoutThird and every other
     * index uses layoutFourth. The layout's error is set to the missing-information string or
     * cleared, and updateSubmitState is called only after that.
     */
    fun validateField(field: String) {
        when (caseIndex) {
            8 -> {
                (holder.view as CompleteProfileFragment?)?.let {
                    // Case 8 rejects an empty field or one holding only whitespace.
                    // Cases 9 and the rest also reject blank input.
                    if (field.isNotBlank()) {
                        it.binding.layoutSecond.error = null
                    } else it.binding.layoutSecond.error =
                        it.getString(R.string.missing_information)
                }
                (holder.view as CompleteProfileFragment?)?.updateSubmitState()
            }
            9 -> {
                (holder.view as CompleteProfileFragment?)?.let {
                    // An empty string is also blank, so this is the same test as in case 8 with
                    // the branches swapped.
                    if (field.isEmpty() || field.isBlank()) {
                        it.binding.layoutThird.error =
                            it.getString(R.string.missing_information)
                    } else it.binding.layoutThird.error = null
                }
                (holder.view as CompleteProfileFragment?)?.updateSubmitState()
            }
            else -> {
                (holder.view as CompleteProfileFragment?)?.let {
                    if (field.isEmpty() || field.isBlank()) {
                        it.binding.layoutFourth.error =
                            it.getString(R.string.missing_information)
                    } else it.binding.layoutFourth.error = null
                }
                (holder.view as CompleteProfileFragment?)?.updateSubmitState()
            }
        }
    }
}

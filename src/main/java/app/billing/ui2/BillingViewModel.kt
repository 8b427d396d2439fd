package app.billing.ui2

import io.reactivex.rxjava3.kotlin.subscribeBy
import app.base.BasePresenter
import app.billing.view.BillingDetailsView
import app.repository.AppRepositoryImpl
import app.repository.DrareMexRepository
import com.brinonor.data.dto.UpdateBillingRequestDto
import com.brinonor.data.model.Country
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Presenter of the billing details screen. Each required field's text is checked two seconds
 * after the user stops typing in it; the callback id picks the field the check marks.
 */
class BillingViewModel(@JvmField val repository: DrareMexRepository) : BasePresenter<BillingDetailsView>() {
    val countries: MutableList<Country> = mutableListOf()
    val firstSubject: PublishSubject<String> = PublishSubject.create()
    val lastNameSubject: PublishSubject<String> = PublishSubject.create()
    val addressSubject: PublishSubject<String> = PublishSubject.create()
    val citySubject: PublishSubject<String> = PublishSubject.create()
    val countrySubject: PublishSubject<String> = PublishSubject.create()
    val postalCodeSubject: PublishSubject<String> = PublishSubject.create()

    init {
        check(addressSubject, 2)
        check(postalCodeSubject, 3)
        check(countrySubject, 4)
        check(firstSubject, 5)
        check(lastNameSubject, 6)
        check(citySubject, 7)
    }

    private fun check(subject: PublishSubject<String>, callbackId: Int) {
        subject.debounce(2000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { BillingDetailsCallback(this, callbackId).invoke(it) }
    }

    /**
     * The ISO-2 code of the country with this display name, or "" when none matches.
     */
    fun findCountryCode(name: String): String =
        countries.firstOrNull { it.countryName == name }?.countryCode ?: ""

    fun getCountryCodeByDisplayName(name: String): String = findCountryCode(name)

    /**
     * Saves the billing details; on success the payment methods are shown.
     */
    fun updateBilling(dto: UpdateBillingRequestDto) {
        val api = (repository as AppRepositoryImpl).appApi
        track(
            api.updateBilling(dto).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                BillingDetailsCallback(this, 8)::invoke,
                BillingDetailsCallback(this, 9)::invoke
            )
        )
    }

    fun submit(dto: UpdateBillingRequestDto) = updateBilling(dto)
}

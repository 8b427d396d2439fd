/*
 * Ties a presenter's lifetime to fragment attachment. On attach, the presenter gets this fragment
 * as its view and a new CompositeDisposable. On detach, the view is cleared and the disposables
 * are disposed.
 */
package ui.base

import android.content.Context

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

import app.base.view.BaseViewModel
import app.base.BasePresenter
import common.ServiceLocator

import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseMvpFragment<V: BaseViewModel > : Fragment(),  BaseViewModel {

    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(ServiceLocator.currentActivity())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getLifecycleHolder()?.let {
            @Suppress("UNCHECKED_CAST")
            (it as BasePresenter<Any>).view =  this
            it.disposables = CompositeDisposable()
        }
    }

    override fun onDetach() {
        getLifecycleHolder()?.let {
            it.view = null
            it.disposables?.dispose()
        }

        super.onDetach()
    }

    /**
     * Returns null by default, so no presenter wiring happens unless a subclass overrides this.
     */
    open fun getLifecycleHolder(): BasePresenter<*>? {
        return null
    }
}

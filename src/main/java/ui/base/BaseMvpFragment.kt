package ui.base

import android.content.Context

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

import ui.contract.BaseViewModel
import ui.presenter.BasePresenter

/**
 * Attach and detach are paired: the presenter gets this view on attach, and on detach the view is
 * nulled and disposables disposed before the superclass detaches.
 */
abstract class BaseMvpFragment<V: BaseViewModel > : Fragment(),  BaseViewModel {

    val analytics: FirebaseAnalytics = of.a_2.a()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getLifecycleHolder()?.let {
            it.view =  this
            it.disposables = cn.a_2(0)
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
     * Null by default, so attach and detach do nothing unless a subclass returns a presenter.
     */
    open fun getLifecycleHolder(): BasePresenter? {
        return null
    }
}

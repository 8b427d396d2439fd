package app.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Base of every presenter and view model. The screen that owns it sets [view] and a fresh
 * [disposables] container when it is created, and clears both when it is destroyed.
 */
open class BasePresenter<V> {
    @JvmField
    var view: V? = null

    @JvmField
    var disposables: CompositeDisposable? = null

    /**
     * Keeps the subscription so that it is disposed with the screen.
     */
    fun addDisposable(disposable: Disposable) {
        disposables?.add(disposable)
    }

    fun track(disposable: Disposable) = addDisposable(disposable)
}

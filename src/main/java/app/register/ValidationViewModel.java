/*
 * Validates three profile fields as the user types. Text pushed into firstSubject, lastNSubject
 * and countSubject is debounced by two seconds, so only the last value after a pause gets through.
 * Those values reach a RegisterCallback on the main thread with codes 9, 10 and 8 respectively,
 * and errors go to a separate reporter per stream. The subjects exist before the constructor
 * subscribes because they are field initializers, and all three subscriptions are registered with
 * BasePresenter through addDisposable.
 */
package app.register;

import app.actions.ActionConsumer;
import app.di2.ModuleLambda;
import app.repository.DrareMexRepository;

import java.util.concurrent.TimeUnit;

import app.base.BasePresenter;
import ui.view.CompleteProfileView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationViewModel extends BasePresenter<CompleteProfileView> {

    public final DrareMexRepository repository;

    /**
     * A PublishSubject replays nothing, but since it is subscribed at construction, every value
     * pushed later is seen.
     */
    public final PublishSubject<String> firstSubject = PublishSubject.create();

    public final PublishSubject<String> lastNSubject = PublishSubject.create();

    public final PublishSubject<String> countSubject = PublishSubject.create();

    public ValidationViewModel(DrareMexRepository drareMexRepository) {
        Intrinsics.checkNotNullParameter(drareMexRepository, "repository");
        this.repository = drareMexRepository;

        // E.g. pushing "J" then "Jo" 500 ms apart delivers only "Jo", 2000 ms after it arrived.
        Disposable firstDisposable = firstSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ActionConsumer(6, new RegisterCallback(this, 9)),
                        new ActionConsumer(7, ModuleLambda.AUDIO_ERROR_REPORTER));
        // The string is only the message used if the subscription value were null.
        Intrinsics.checkNotNullExpressionValue(firstDisposable, "private fun processFirst\u2026).disposeOnUnbind()\n    }");
        addDisposable(firstDisposable);

        Disposable lastNDisposable = lastNSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ActionConsumer(8, new RegisterCallback(this, 10)),
                        new ActionConsumer(9, ModuleLambda.PUSH_ERROR_REPORTER));
        Intrinsics.checkNotNullExpressionValue(lastNDisposable, "private fun processLastN\u2026).disposeOnUnbind()\n    }");
        addDisposable(lastNDisposable);

        // Each field runs its own timer, so edits to one never delay another.
        Disposable countDisposable = countSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ActionConsumer(4, new RegisterCallback(this, 8)),
                        new ActionConsumer(5, ModuleLambda.VIDEO_ERROR_REPORTER));
        Intrinsics.checkNotNullExpressionValue(countDisposable, "private fun processCount\u2026).disposeOnUnbind()\n    }");
        addDisposable(countDisposable);
    }
}

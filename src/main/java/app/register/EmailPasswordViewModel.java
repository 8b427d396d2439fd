/*
 * Validates login email and password text as the user types. The view pushes each edit into a
 * subject, and a two-second debounce lets through only the last value after a pause. Email values
 * go to a LoginHandler with code 2 and password values to one with code 3, on the main thread,
 * while stream errors go to the matching error reporter. The subjects are field initializers, so
 * they exist before the constructor subscribes, and both subscriptions are registered with
 * BasePresenter through addDisposable.
 */
package app.register;

import app.actions.ActionConsumer;
import app.di2.ModuleLambda;
import app.repository.DrareMexRepository;

import java.util.concurrent.TimeUnit;

import app.base.BasePresenter;
import ui.view.LoginView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class EmailPasswordViewModel extends BasePresenter<LoginView> {
    public final DrareMexRepository repository;
    public final PublishSubject<String> emailSubject = PublishSubject.create();
    public final PublishSubject<String> passwordSubject = PublishSubject.create();

    public EmailPasswordViewModel(DrareMexRepository drareMexRepository) {
        Intrinsics.checkNotNullParameter(drareMexRepository, "repository");
        this.repository = drareMexRepository;

        // E.g. typing "a", "ab", "abc" less than 2000 ms apart delivers only "abc", 2000 ms after
        // the last key.
        Disposable emailDisposable = emailSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ActionConsumer(12, new LoginHandler(this, 2)),
                        new ActionConsumer(13, ModuleLambda.CONFIG_ERROR_REPORTER));
        // The string is only the message used if the subscription value were null.
        Intrinsics.checkNotNullExpressionValue(emailDisposable, "private fun processEmail\u2026).disposeOnUnbind()\n    }");
        addDisposable(emailDisposable);

        Disposable passwordDisposable = passwordSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ActionConsumer(10, new LoginHandler(this, 3)),
                        new ActionConsumer(11, ModuleLambda.LOCATION_ERROR_REPORTER));
        Intrinsics.checkNotNullExpressionValue(passwordDisposable, "private fun processPassw\u2026).disposeOnUnbind()\n    }");
        addDisposable(passwordDisposable);
    }
}

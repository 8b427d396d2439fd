/*
 * Validates registration email, password and confirmation text as the user types, with one
 * PublishSubject per field. Each stream is debounced by two seconds, so only the last value after
 * a pause is delivered on the main thread to a RegisterHandler: code 3 for email, 4 for password
 * and 2 for confirmation. Errors go to a separate error reporter per stream. The subjects are
 * created in field initializers, before the constructor subscribes, and each subscription is
 * registered with BasePresenter through addDisposable.
 */
package app.register;

import app.actions.ActionConsumer;
import app.di2.ModuleLambda;
import app.repository.DrareMexRepository;

import java.util.concurrent.TimeUnit;

import app.base.BasePresenter;
import contract.RegisterView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class FormValidationViewModel extends BasePresenter<RegisterView> {
    public final DrareMexRepository repository;
    /**
     * Subscribed in the constructor, so every value pushed afterwards is seen, though only after
     * 2000 ms without a newer one.
     */
    public final PublishSubject<String> emailSubject = PublishSubject.create();
    public final PublishSubject<String> passwordSubject = PublishSubject.create();
    public final PublishSubject<String> confirmSubject = PublishSubject.create();

    public FormValidationViewModel(DrareMexRepository drareMexRepository) {
        Intrinsics.checkNotNullParameter(drareMexRepository, "repository");
        this.repository = drareMexRepository;

        // subscribeOn(io) only affects where the subscription is made; debounce emits on its own
        // timer thread, and observeOn moves the value to the main thread.
        Disposable emailDisposable = emailSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ActionConsumer(16, new RegisterHandler(this, 3)),
                        new ActionConsumer(17, ModuleLambda.FEED_ERROR_REPORTER));
        Intrinsics.checkNotNullExpressionValue(emailDisposable, "private fun processEmail\u2026).disposeOnUnbind()\n    }");
        addDisposable(emailDisposable);

        Disposable passwordDisposable = passwordSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ActionConsumer(18, new RegisterHandler(this, 4)),
                        new ActionConsumer(19, ModuleLambda.PROFILE_ERROR_REPORTER));
        Intrinsics.checkNotNullExpressionValue(passwordDisposable, "private fun processPassw\u2026).disposeOnUnbind()\n    }");
        addDisposable(passwordDisposable);

        // The confirmation stream has its own debounce timer, so edits to the password field
        // neither reset nor delay it.
        Disposable confirmDisposable = confirmSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ActionConsumer(14, new RegisterHandler(this, 2)),
                        new ActionConsumer(15, ModuleLambda.CONTACT_ERROR_REPORTER));
        Intrinsics.checkNotNullExpressionValue(confirmDisposable, "private fun processConfi\u2026).disposeOnUnbind()\n    }");
        addDisposable(confirmDisposable);
    }
}

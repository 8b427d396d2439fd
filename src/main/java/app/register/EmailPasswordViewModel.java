package app.register;

import app.actions.ActionConsumer;
import app.di2.ModuleLambda;
import app.repository.DrareMexRepository;

import java.util.concurrent.TimeUnit;

import presentation.BasePresenter;

/**
 * Email and password are debounced separately, so each field's pause is timed independently.
 */
public final class EmailPasswordViewModel extends BasePresenter {
    public final DrareMexRepository repository;
    public final wn.b_2 emailSubject = new wn.b_2();
    public final wn.b_2 passwordSubject = new wn.b_2();

    public EmailPasswordViewModel(DrareMexRepository drareMexRepository) {
        zm.b_2.O("repository", drareMexRepository);
        this.repository = drareMexRepository;

        // Only the last email emitted before 2000 ms of quiet reaches LoginHandler; earlier values
        // are dropped.
        cn.b_2 emailDisposable = emailSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(bn.c_2.a())
                .subscribeOn(vn.e_2.a)
                .subscribe(new ActionConsumer(12, new LoginHandler(this, 2)),
                        new ActionConsumer(13, ModuleLambda.CONFIG_ERROR_REPORTER));
        zm.b_2.N("private fun processEmail\u2026).disposeOnUnbind()\n    }", emailDisposable);
        // Each disposable must be registered, or its subscription outlives the presenter.
        addDisposable(emailDisposable);

        cn.b_2 passwordDisposable = passwordSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(bn.c_2.a())
                .subscribeOn(vn.e_2.a)
                .subscribe(new ActionConsumer(10, new LoginHandler(this, 3)),
                        new ActionConsumer(11, ModuleLambda.LOCATION_ERROR_REPORTER));
        zm.b_2.N("private fun processPassw\u2026).disposeOnUnbind()\n    }", passwordDisposable);
        addDisposable(passwordDisposable);
    }
}

package app.register;

import app.actions.ActionConsumer;
import app.di2.ModuleLambda;
import app.repository.DrareMexRepository;

import java.util.concurrent.TimeUnit;

import presentation.BasePresenter;

/**
 * Three independent 2000 ms debounces, so a pause in one field never triggers the others.
 */
public final class FormValidationViewModel extends BasePresenter {
    public final DrareMexRepository repository;
    public final wn.b_2 emailSubject = new wn.b_2();
    public final wn.b_2 passwordSubject = new wn.b_2();
    public final wn.b_2 confirmSubject = new wn.b_2();

    public FormValidationViewModel(DrareMexRepository drareMexRepository) {
        zm.b_2.O("repository", drareMexRepository);
        this.repository = drareMexRepository;

        // For example, typing "a@b" in quick bursts emits once, 2 s after the last change.
        cn.b_2 emailDisposable = emailSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(bn.c_2.a())
                .subscribeOn(vn.e_2.a)
                .subscribe(new ActionConsumer(16, new RegisterHandler(this, 3)),
                        new ActionConsumer(17, ModuleLambda.FEED_ERROR_REPORTER));
        zm.b_2.N("private fun processEmail\u2026).disposeOnUnbind()\n    }", emailDisposable);
        addDisposable(emailDisposable);

        cn.b_2 passwordDisposable = passwordSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(bn.c_2.a())
                .subscribeOn(vn.e_2.a)
                .subscribe(new ActionConsumer(18, new RegisterHandler(this, 4)),
                        new ActionConsumer(19, ModuleLambda.PROFILE_ERROR_REPORTER));
        zm.b_2.N("private fun processPassw\u2026).disposeOnUnbind()\n    }", passwordDisposable);
        addDisposable(passwordDisposable);

        // The confirm value is handled on its own and is not combined with the password stream
        // here.
        cn.b_2 confirmDisposable = confirmSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(bn.c_2.a())
                .subscribeOn(vn.e_2.a)
                .subscribe(new ActionConsumer(14, new RegisterHandler(this, 2)),
                        new ActionConsumer(15, ModuleLambda.CONTACT_ERROR_REPORTER));
        zm.b_2.N("private fun processConfi\u2026).disposeOnUnbind()\n    }", confirmDisposable);
        // Every subscription is added so all three are released together with the presenter.
        addDisposable(confirmDisposable);
    }
}

package app.register;

import app.actions.ActionConsumer;
import app.di2.ModuleLambda;
import app.repository.DrareMexRepository;

import java.util.concurrent.TimeUnit;

import presentation.BasePresenter;

/**
 * Each field subject is debounced by 2000 ms, so a value reaches its callback only after 2 s
 * without a newer one.
 */
public final class ValidationViewModel extends BasePresenter {

    public final DrareMexRepository repository;

    public final wn.b_2 firstSubject = new wn.b_2();

    public final wn.b_2 lastNSubject = new wn.b_2();

    public final wn.b_2 countSubject = new wn.b_2();

    public ValidationViewModel(DrareMexRepository drareMexRepository) {
        zm.b_2.O("repository", drareMexRepository);
        this.repository = drareMexRepository;

        // For example, "a", "ab", "abc" sent within 2 s deliver only "abc", once.
        cn.b_2 firstDisposable = firstSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(bn.c_2.a())
                .subscribeOn(vn.e_2.a)
                .subscribe(new ActionConsumer(6, new RegisterCallback(this, 9)),
                        new ActionConsumer(7, ModuleLambda.AUDIO_ERROR_REPORTER));
        zm.b_2.N("private fun processFirst\u2026).disposeOnUnbind()\n    }", firstDisposable);
        // Registered with the presenter so the subscription is disposed with it. Without this the
        // callback stays subscribed.
        addDisposable(firstDisposable);

        cn.b_2 lastNDisposable = lastNSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(bn.c_2.a())
                .subscribeOn(vn.e_2.a)
                .subscribe(new ActionConsumer(8, new RegisterCallback(this, 10)),
                        new ActionConsumer(9, ModuleLambda.PUSH_ERROR_REPORTER));
        zm.b_2.N("private fun processLastN\u2026).disposeOnUnbind()\n    }", lastNDisposable);
        addDisposable(lastNDisposable);

        cn.b_2 countDisposable = countSubject.debounce(2000L, TimeUnit.MILLISECONDS)
                .observeOn(bn.c_2.a())
                .subscribeOn(vn.e_2.a)
                .subscribe(new ActionConsumer(4, new RegisterCallback(this, 8)),
                        new ActionConsumer(5, ModuleLambda.VIDEO_ERROR_REPORTER));
        zm.b_2.N("private fun processCount\u2026).disposeOnUnbind()\n    }", countDisposable);
        addDisposable(countDisposable);
    }
}

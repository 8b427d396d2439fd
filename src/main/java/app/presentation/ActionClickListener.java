/*
 * Click handler shared by two dialog buttons, told apart by actionId. Both paths dismiss the
 * dialog through the fragment's presenter and then start a repository call on the transcription
 * view model, which tracks the resulting Disposable. Action 0 fetches the user; any other id asks
 * the server to resend the welcome email.
 */
package app.presentation;

import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.di2.ModuleLambda;
import app.repository.AppRepositoryImpl;
import app.transcription3.TranscriptHolder;
import app.transcription.viewmodel.TranscriptionViewModel;
import app.transcription4.TranscriptionCallback;


import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final AmberDialogFragment  fragment;

    public ActionClickListener(AmberDialogFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        AmberDialogFragment amberDialogFragment = fragment;
        switch (i) {
            case 0:
                // Fails with an exception if the fragment reference is null.
                Intrinsics.checkNotNullParameter(amberDialogFragment, "this$0");
                TranscriptHolder transcriptHolder = amberDialogFragment.presenter;
                if (transcriptHolder != null) {
                    transcriptHolder.model.dismiss();
                    TranscriptionViewModel holder = transcriptHolder.activity.getPresenter();
                    // Success and error results go to TranscriptionCallback with codes 7 and 6;
                    // this chain sets no scheduler itself.
                    holder.addDisposable(((AppRepositoryImpl) holder.repository).getUser().subscribe(new TranscriptionCallback(holder, 7)::invoke, new TranscriptionCallback(holder, 6)::invoke));
                    return;
                }
                // Reached only when presenter was never set; this call throws, so the throw null
                // after it is never hit.
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(amberDialogFragment, "this$0");
                TranscriptHolder transcriptHolder2 = amberDialogFragment.presenter;
                if (transcriptHolder2 != null) {
                    transcriptHolder2.model.dismiss();
                    TranscriptionViewModel holder2 = transcriptHolder2.activity.getPresenter();
                    // Runs the request on the IO scheduler and delivers on the main thread;
                    // success and failure each go to a shared reporter lambda.
                    holder2.addDisposable(((AppRepositoryImpl) holder2.repository).appApi.resendWelcomeEmail().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ModuleLambda.HELP_ERROR_REPORTER::invoke, ModuleLambda.SETTINGS_ERROR_REPORTER::invoke));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
        }
    }
}

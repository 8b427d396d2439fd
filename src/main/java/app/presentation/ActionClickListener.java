package app.presentation;

import android.view.View;

import app.dispatch.StringUtils;
import app.di2.ModuleLambda;
import app.repository.AppRepositoryImpl;
import app.transcription3.TranscriptHolder;
import app.transcription4.CallbackHolder;
import app.transcription4.TranscriptionCallback;

import com.brinonor.presentation.transcription.activity.TranscriptionActivity;

import schedulers.SchedulerProvider;

import app.provider.Intrinsics;

/**
 * One listener serves two dialog buttons. actionId 0 reloads the user, and any other value resends
 * the welcome email.
 */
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
        // Both branches dismiss the dialog first. They then start the request on the activity's
        // presenter, so the request belongs to that presenter and not to the dialog.
        switch (i) {
            case 0:
                int i3 = AmberDialogFragment.STATE_NONE;
                Intrinsics.checkNotNullParameter("this$0", amberDialogFragment);
                TranscriptHolder transcriptHolder = amberDialogFragment.presenter;
                // A missing presenter is reported as the uninitialized "listener" property. The
                // throw after it ensures the case never falls through.
                if (transcriptHolder != null) {
                    transcriptHolder.model.dismiss(false, false);
                    int i4 = TranscriptionActivity.ROOT_INDEX;
                    CallbackHolder holder = transcriptHolder.activity.getPresenter();
                    holder.addDisposable(com.bumptech.glide.d_2.z0(((AppRepositoryImpl) holder.repository).getUser(), new TranscriptionCallback(holder, 6), new TranscriptionCallback(holder, 7)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            default:
                int i5 = AmberDialogFragment.STATE_NONE;
                Intrinsics.checkNotNullParameter("this$0", amberDialogFragment);
                TranscriptHolder transcriptHolder2 = amberDialogFragment.presenter;
                if (transcriptHolder2 != null) {
                    transcriptHolder2.model.dismiss(false, false);
                    int i6 = TranscriptionActivity.ROOT_INDEX;
                    CallbackHolder holder2 = transcriptHolder2.activity.getPresenter();
                    // Errors from the resend go to the shared reporters in ModuleLambda, not to
                    // callbacks tied to this holder.
                    holder2.addDisposable(com.bumptech.glide.d_2.z0(StringUtils.observeOnMainThread(((AppRepositoryImpl) holder2.repository).appApi.resendWelcomeEmail().subscribeOn(SchedulerProvider.network), "appApi.resendWelcomeEmai\u2026dSchedulers.mainThread())"), ModuleLambda.SETTINGS_ERROR_REPORTER, ModuleLambda.HELP_ERROR_REPORTER));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
        }
    }
}

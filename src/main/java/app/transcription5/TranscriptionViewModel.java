package app.transcription5;

import app.actions.FunctionAdapter;
import app.billing.ui2.ConsumerAdapter;
import app.dispatch.StringUtils;
import app.evlalor.EvlaLorFragment;
import app.repository.AppRepositoryImpl;
import app.repository.DrareMexRepository;
import app.tasks.BackgroundTask;
import app.tasks.RecordingDao;

import com.brinonor.data.dto.SetRegistrationTokenRequestDto;
import com.brinonor.data.model.Recording;
import com.brinonor.data.model.RecordingModel;

import completables.CallableCompletable;
import completables.ScheduledCompletable;

import constants.AppConstants;

import disposables.Disposable;

import java.util.ArrayList;

import presenters.BasePresenter;

import reactive.Observable;

import reactiveandroid.AndroidSchedulers;

import schedulers.SchedulerProvider;

import services.FragmentCompanion;

import subjects.SimpleSubject;

import views.MyAmbersView;

import app.provider.Intrinsics;

/**
 * Presenter for the transcription screens. Every subscription it starts goes through
 * addDisposable, so each one is released together with the presenter.
 */
public final class TranscriptionViewModel extends BasePresenter {

    public final DrareMexRepository repository;
    public final SimpleSubject requests = new SimpleSubject();

    public TranscriptionViewModel(DrareMexRepository repository) {
        Intrinsics.checkNotNullParameter("repository", repository);

        this.repository = repository;

        // observeOn comes before subscribeOn, so the mapper and both consumers run on the main
        // thread. Only the subscription itself is moved to the background scheduler.
        Observable observeOn = requests.observeOn(AndroidSchedulers.mainThread());
        Observable subscribeOn = observeOn.subscribeOn(SchedulerProvider.background);
        FunctionAdapter mapper = new FunctionAdapter(1, new PresenterCallback(this, 9));
        Disposable subscription = subscribeOn.map(mapper).subscribe(new ConsumerAdapter(28, new PresenterCallback(this, 10)), new ConsumerAdapter(29, new PresenterCallback(this, 11)));
        // The string is only the message used if subscribe returns null.
        Intrinsics.checkNotNullExpressionValue("private fun processFetch\u2026.disposeOnUnbind()\n\n    }", subscription);
        addDisposable(subscription);
    }

    public final void saveRecording(RecordingModel recordingModel) {
        Intrinsics.checkNotNullParameter("recordingModel", recordingModel);
        // The cast assumes the repository is an AppRepositoryImpl. Any other DrareMexRepository
        // fails here with a ClassCastException.
        AppRepositoryImpl appRepositoryImpl = (AppRepositoryImpl) repository;
        // The getClass() call acts as a null check and throws a NullPointerException before any
        // work is queued.
        appRepositoryImpl.getClass();
        Recording recordingEntity = RecordingModel.Companion.toRecordingEntity(recordingModel);
        RecordingDao recordingDao = appRepositoryImpl.recordingDao;
        recordingDao.getClass();
        BackgroundTask callable = new BackgroundTask(recordingDao, 0, recordingEntity);
        CallableCompletable completable = new CallableCompletable(1, callable);
        // The DAO write runs on the background scheduler, and completion or error is delivered on
        // the main thread.
        ScheduledCompletable scheduled = new ScheduledCompletable(completable.subscribeOn(SchedulerProvider.background), AndroidSchedulers.mainThread(), 0);
        addDisposable(com.bumptech.glide.d_2.y0(scheduled, new PresenterCallback(this, 3), new PresenterCallback(this, 4)));
    }

    public final void fetchTranscriptions() {
        String tag = AppConstants.tag;
        // When offline, the view gets two empty lists instead of a network call. Nothing happens
        // if no view is attached.
        if (FragmentCompanion.isOnline()) {
            addDisposable(com.bumptech.glide.d_2.z0(StringUtils.observeOnMainThread(((AppRepositoryImpl) repository).appApi.getTranscriptions().subscribeOn(SchedulerProvider.network), "appApi.getTranscriptions\u2026dSchedulers.mainThread())"), new PresenterCallback(this, 7), new RecordingsLoadedHandler(this)));
            return;
        }

        MyAmbersView evlaLorView = (MyAmbersView) view;
        if (evlaLorView != null) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();

            // The attached view must be a EvlaLorFragment, or this cast throws.
            EvlaLorFragment evlaLorFragment = (EvlaLorFragment) evlaLorView;
            evlaLorFragment.onRecordingsLoaded(arrayList2, arrayList);
        }

    }
    public final void updateRegistrationToken(String str) {
        Intrinsics.checkNotNullParameter("newToken", str);
        addDisposable(com.bumptech.glide.d_2.z0(StringUtils.observeOnMainThread(((AppRepositoryImpl) repository).appApi.setRegistrationToken(new SetRegistrationTokenRequestDto(str)).subscribeOn(SchedulerProvider.network), "appApi.setRegistrationTo\u2026dSchedulers.mainThread())"), new PresenterCallback(this, 12), new PresenterCallback(this, 13)));
    }
    /**
     * Only uploadBatchId is null-checked. The second argument is passed as is to both the success
     * and the error callback.
     */
    public final void startTranscription(String str, String str2) {
        Intrinsics.checkNotNullParameter("uploadBatchId", str);
        addDisposable(com.bumptech.glide.d_2.z0(StringUtils.observeOnMainThread(((AppRepositoryImpl) repository).appApi.startTranscription(str).subscribeOn(SchedulerProvider.network), "appApi.startTranscriptio\u2026dSchedulers.mainThread())"), new RecordingPaymentCallback(this, str2, 2), new RecordingPaymentCallback(this, str2, 3)));
    }

}

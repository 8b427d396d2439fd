/*
 * Presenter for the recordings screen that runs repository and API work off the main thread and
 * hands results back on it. Each public method builds an RxJava chain, subscribes it with
 * PresenterCallback or a related handler, and registers the Disposable with the base presenter so
 * it is released along with the others. The constructor also wires a BehaviorSubject of context
 * and URI pairs through a mapper, so pushing a pair into requests triggers processing.
 */
package app.transcription5;

import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.Unit;
import android.content.Context;
import android.net.Uri;

import app.contract.EvlaLorView;
import app.evlalor.EvlaLorFragment;
import app.repository.AppRepositoryImpl;
import app.repository.DrareMexRepository;
import app.tasks.BackgroundTask;
import app.tasks.RecordingDao;

import com.brinonor.data.dto.SetRegistrationTokenRequestDto;
import com.brinonor.data.model.Recording;
import com.brinonor.data.model.RecordingModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;


import java.util.ArrayList;

import app.base.BasePresenter;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import network.NetworkCheck;

import app.provider.Intrinsics;

public final class TranscriptionViewModel extends BasePresenter<EvlaLorView> {

    public final DrareMexRepository repository;
    /**
     * Being a BehaviorSubject, it replays the latest pair to a new subscriber; the constructor
     * subscribes once for the presenter's lifetime.
     */
    public final BehaviorSubject<Pair<Context, Uri>> requests = BehaviorSubject.create();

    public TranscriptionViewModel(DrareMexRepository repository) {
        Intrinsics.checkNotNullParameter("repository", repository);

        this.repository = repository;

        // observeOn puts mapping and delivery on the main thread; subscribeOn only moves the
        // subscription step to the IO scheduler, so emissions from requests are still handled on
        // the main thread.
        Observable observeOn = requests.observeOn(AndroidSchedulers.mainThread());
        Observable subscribeOn = observeOn.subscribeOn(Schedulers.io());
        Function1 mapper = new PresenterCallback(this, 9);
        // PresenterCallback codes pick the behaviour: 9 maps each pair, 10 receives the mapped
        // value and 11 handles errors.
        Disposable subscription = subscribeOn.map(mapper::invoke).subscribe(new PresenterCallback(this, 10)::invoke, new PresenterCallback(this, 11)::invoke);
        Intrinsics.checkNotNullExpressionValue("private fun processFetch\u2026.disposeOnUnbind()\n\n    }", subscription);
        addDisposable(subscription);
    }

    public final void saveRecording(RecordingModel recordingModel) {
        Intrinsics.checkNotNullParameter("recordingModel", recordingModel);
        // The cast assumes the repository is an AppRepositoryImpl. Any other DrareMexRepository
        // fails here with a ClassCastException.
        AppRepositoryImpl appRepositoryImpl = (AppRepositoryImpl) repository;
        // getClass here and on the DAO below only forces a NullPointerException when the reference
        // is null.
        appRepositoryImpl.getClass();
        Recording recordingEntity = RecordingModel.Companion.toRecordingEntity(recordingModel);
        RecordingDao recordingDao = appRepositoryImpl.recordingDao;
        recordingDao.getClass();
        // BackgroundTask with mode 0 wraps the DAO call for the entity; fromCallable runs it only
        // on subscription, which happens on the IO scheduler.
        BackgroundTask callable = new BackgroundTask(recordingDao, 0, recordingEntity);
        Completable completable = Completable.fromCallable(callable);
        Completable scheduled = completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // subscribeBy takes the error handler first: code 3 runs on failure, and code 4 receives
        // Unit once the write completes.
        addDisposable(SubscribersKt.subscribeBy(scheduled, (Function1) new PresenterCallback(this, 3), () -> { new PresenterCallback(this, 4).invoke(Unit.INSTANCE); return Unit.INSTANCE; }));
    }

    public final void fetchTranscriptions() {
        // When online, the server list is fetched; when offline, no request is made.
        if (NetworkCheck.isOnline()) {
            // Code 7 handles a failed request, and RecordingsLoadedHandler receives the list on
            // the main thread.
            addDisposable(SubscribersKt.subscribeBy(((AppRepositoryImpl) repository).appApi.listRecordings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), (Function1) new PresenterCallback(this, 7), (Function1) new RecordingsLoadedHandler(this)));
            return;
        }

        // With no view attached, the offline case does nothing; otherwise the fragment gets two
        // empty lists, so the screen shows no recordings.
        EvlaLorView evlaLorView = view;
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
        // The token is wrapped in a request DTO; code 12 handles errors and code 13 handles the
        // result.
        addDisposable(SubscribersKt.subscribeBy(((AppRepositoryImpl) repository).appApi.setRegistrationToken(new SetRegistrationTokenRequestDto(str)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), (Function1) new PresenterCallback(this, 12), (Function1) new PresenterCallback(this, 13)));
    }
    public final void startTranscription(String str, String str2) {
        Intrinsics.checkNotNullParameter("uploadBatchId", str);
        // str2 is not null-checked and is passed to both callbacks, mode 2 for errors and mode 3
        // for success.
        addDisposable(SubscribersKt.subscribeBy(((AppRepositoryImpl) repository).appApi.startTranscription(str).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), new RecordingPaymentCallback(this, str2, 2), new RecordingPaymentCallback(this, str2, 3)));
    }

    /**
     * Deletes the local row of a recording, found by its display file name, off the main thread;
     * the list then shows what is left.
     */
    public final void deleteRecording(RecordingModel recordingModel) {
        Intrinsics.checkNotNullParameter("recordingModel", recordingModel);
        RecordingDao recordingDao = ((AppRepositoryImpl) repository).recordingDao;
        // The name is read now, on the caller's thread, so the action that runs later on the IO
        // scheduler only uses the captured string.
        String audioDisplayFileName = recordingModel.getAudioDisplayFileName();
        Completable delete = Completable.fromAction(() -> recordingDao.deleteByAudioName(audioDisplayFileName));
        // Same handlers as saveRecording: code 3 on failure, code 4 after the row is gone.
        addDisposable(SubscribersKt.subscribeBy(delete.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), (Function1) new PresenterCallback(this, 3), () -> { new PresenterCallback(this, 4).invoke(Unit.INSTANCE); return Unit.INSTANCE; }));
    }

    /**
     * A recording deleted on the server: its local row, if the device still holds one, goes too,
     * and the list shows what is left.
     */
    public final void removeRecording(RecordingModel recordingModel) {
        deleteRecording(recordingModel);
    }

    /**
     * Loads the server's list again, after a recording's status changed.
     */
    public final void refresh() {
        fetchTranscriptions();
    }
}

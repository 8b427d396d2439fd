package app.repository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import api.ApiService;

import app.socket.RealTimeEventService;
import app.tasks.DispatchTask;
import app.tasks.RecordingDao;

import com.brinonor.data.model.request.DirectJobsRequestDto;
import com.brinonor.data.model.request.InitiatePaymentRequestDto;
import com.brinonor.data.model.request.LoginRequest;
import com.brinonor.data.model.request.LoginRequestApiV1;
import com.brinonor.data.model.request.DrareMexRequestDto;


/**
 * Implementation of {@link DrareMexRepository}.
 */
public final class AppRepositoryImpl implements DrareMexRepository {
    /**
     * Every network call below subscribes on Schedulers.io() and observes on the main thread; new calls should
     * use the same pair so callers receive every result the same way.
     */
    public final ApiService appApi;
    public final RecordingDao recordingDao;
    /**
     * Public because presenters cast the repository to this class and read this field; any other
     * DrareMexRepository makes those casts throw ClassCastException.
     */
    public final RealTimeEventService eventService;

    public AppRepositoryImpl(final ApiService appApi, final RecordingDao recordingDao,
                             final RealTimeEventService eventService) {
        this.appApi = appApi;
        this.recordingDao = recordingDao;
        this.eventService = eventService;
    }

    /**
     * Deletes every local recording row on the io scheduler; the result comes on the main thread.
     */
    @Override
    public Completable clearLocalData() {
        final var task = new DispatchTask(0, recordingDao);
        final Completable source = Completable.fromCallable(task).subscribeOn(Schedulers.io());
        return source.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single login(LoginRequest loginRequest) {
        return appApi.login(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single loginApiV1(LoginRequestApiV1 loginRequest) {
        return appApi.loginApiV1(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single getUser() {
        return appApi.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single deleteBatch(String batchId) {
        return appApi.deleteRecordsBatch(batchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes one record on the backend: the batch delete with a single id.
     */
    public Single deleteRecord(String recordId) {
        return deleteBatch(recordId);
    }

    @Override
    public Single createDirectJobs(String uploadBatchId) {
        // The request body is fixed here; callers supply only the batch id.
        final var dto = new DirectJobsRequestDto("");
        return appApi.createDirectJobs(uploadBatchId, dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single initiatePayment(String uploadBatchId, InitiatePaymentRequestDto paymentRequestDto) {
        return appApi.initiatePayment(uploadBatchId, paymentRequestDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Single initiatePaymentCode(String uploadBatchId) {
        return appApi.initiatePaymentByBatch(uploadBatchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Single createDrareMex(String uploadBatchId, DrareMexRequestDto drareMexRequestDto) {
        return appApi.createDrareMex(uploadBatchId, drareMexRequestDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single getCountries() {
        return appApi.getCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}

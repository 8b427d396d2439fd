package app.repository;

import an.m_2;

import api.ApiService;

import app.socket.RealTimeEventService;
import app.tasks.DispatchTask;
import app.tasks.RecordingDao;

import com.brinonor.data.model.request.DirectJobsRequestDto;
import com.brinonor.data.model.request.InitiatePaymentRequestDto;
import com.brinonor.data.model.request.LoginRequest;
import com.brinonor.data.model.request.LoginRequestApiV1;
import com.brinonor.data.model.request.DrareMexRequestDto;

import nn.e_2;

/**
 * Implementation of {@link DrareMexRepository}.
 */
public final class AppRepositoryImpl implements DrareMexRepository {
    /**
     * Every network call below subscribes on vn.e_2.a and observes on bn.c_2.a(); new calls should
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
     * The DAO read goes through e(vn.e_2.b), not vn.e_2.a like the API calls, and is then wrapped
     * with bn.c_2.a().
     */
    @Override
    public e_2 recordingSource() {
        final var task = new DispatchTask(0, recordingDao);
        final e_2 source = new nn.b_2(1, task).e(vn.e_2.b);
        return new e_2(source, bn.c_2.a(), 0);
    }

    @Override
    public m_2 login(LoginRequest loginRequest) {
        return appApi.login(loginRequest)
                .subscribeOn(vn.e_2.a)
                .observeOn(bn.c_2.a());
    }

    @Override
    public m_2 loginApiV1(LoginRequestApiV1 loginRequest) {
        return appApi.loginApiV1(loginRequest)
                .subscribeOn(vn.e_2.a)
                .observeOn(bn.c_2.a());
    }

    @Override
    public m_2 getUser() {
        return appApi.getUser()
                .subscribeOn(vn.e_2.a)
                .observeOn(bn.c_2.a());
    }

    @Override
    public m_2 deleteBatch(String batchId) {
        return appApi.deleteBatch(batchId)
                .subscribeOn(vn.e_2.a)
                .observeOn(bn.c_2.a());
    }

    @Override
    public m_2 createDirectJobs(String uploadBatchId) {
        // The request body is fixed here; callers supply only the batch id.
        final var dto = new DirectJobsRequestDto("");
        return appApi.createDirectJobs(uploadBatchId, dto)
                .subscribeOn(vn.e_2.a)
                .observeOn(bn.c_2.a());
    }

    @Override
    public m_2 initiatePayment(String uploadBatchId, InitiatePaymentRequestDto paymentRequestDto) {
        return appApi.initiatePayment(uploadBatchId, paymentRequestDto)
                .subscribeOn(vn.e_2.a)
                .observeOn(bn.c_2.a());
    }


    @Override
    public m_2 initiatePaymentCode(String uploadBatchId) {
        return appApi.initiatePaymentCode(uploadBatchId)
                .subscribeOn(vn.e_2.a)
                .observeOn(bn.c_2.a());
    }


    @Override
    public m_2 createDrareMex(String uploadBatchId, DrareMexRequestDto drareMexRequestDto) {
        return appApi.createDrareMex(uploadBatchId, drareMexRequestDto)
                .subscribeOn(vn.e_2.a)
                .observeOn(bn.c_2.a());
    }

    @Override
    public m_2 getCountries() {
        return appApi.getCountries()
                .subscribeOn(vn.e_2.a)
                .observeOn(bn.c_2.a());
    }


}

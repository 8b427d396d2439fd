/*
 * Declares the backend and local-data calls the presenters make, each as an RxJava source.
 * clearLocalData only signals completion, while every other call is a raw Single whose value
 * callers must cast. Payment, direct jobs, deletion and DrareMex creation all take the same upload
 * batch id.
 */
package app.repository;

import com.brinonor.data.model.request.DrareMexRequestDto;
import com.brinonor.data.model.request.InitiatePaymentRequestDto;
import com.brinonor.data.model.request.LoginRequest;
import com.brinonor.data.model.request.LoginRequestApiV1;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * What the presenters ask of the backend and the local database. Results arrive on the main
 * thread.
 */
public interface DrareMexRepository {
    Completable clearLocalData();

    Single login(LoginRequest loginRequest);

    Single loginApiV1(LoginRequestApiV1 loginRequest);

    Single getUser();

    Single deleteBatch(String batchId);

    Single createDirectJobs(String uploadBatchId);

    Single initiatePayment(String uploadBatchId, InitiatePaymentRequestDto paymentRequestDto);

    Single initiatePaymentCode(String uploadBatchId);

    Single createDrareMex(String uploadBatchId, DrareMexRequestDto drareMexRequestDto);

    Single getCountries();
}

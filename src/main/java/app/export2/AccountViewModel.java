/*
 * Starts transcript exports in several formats through the repository's API service and hands each
 * outcome to an ExportCallback built with a kind code. Each public method builds its request and
 * passes it to export, which subscribes on the IO scheduler, delivers on the main thread and
 * registers the subscription with BasePresenter through addDisposable. Document exports first map
 * the response body to a File through a kind 14 callback, then go through the same delivery. The
 * repository must be an AppRepositoryImpl, since the API service is taken from it by a cast.
 */
package app.export2;

import kotlin.jvm.internal.Intrinsics;

import com.brinonor.data.model.Recording;
import com.brinonor.data.model.export.ExportSettings;

import api.ApiService;
import app.repository.AppRepositoryImpl;
import app.repository.DrareMexRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.File;

import app.base.BasePresenter;

public final class AccountViewModel extends BasePresenter {
    public final DrareMexRepository repository;

    public AccountViewModel(DrareMexRepository drareMexRepository) {
        Intrinsics.checkNotNullParameter(drareMexRepository, "repository");
        this.repository = drareMexRepository;
    }

    /**
     * Casts on every call, so a different repository implementation fails here with a
     * ClassCastException.
     */
    private ApiService api() {
        return ((AppRepositoryImpl) repository).appApi;
    }

    /**
     * Runs the request off the main thread; the result and the error go to the ExportCallback
     * kinds given, on the main thread.
     */
    private <T> void export(Single<T> request, int successKind, int errorKind) {
        ExportCallback onSuccess = new ExportCallback(this, successKind);
        ExportCallback onError = new ExportCallback(this, errorKind);
        // onSuccess::invoke and onError::invoke adapt the callbacks to RxJava's consumer types;
        // success and error go to separate instances.
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess::invoke, onError::invoke));
    }

    public void exportSrt(Recording record, ExportSettings settings) {
        // The first six formats pair an odd success kind with an error kind one below it, SRT 1/0
        // through CSV 11/10. SRT and VTT are keyed by record id, the others by job id as a string.
        export(api().exportSrt(record.getRecordId(), settings.getMaxChars(), settings.getMaxRows()), 1, 0);
    }

    public void exportJson(Recording record, ExportSettings settings) {
        export(api().exportJson(String.valueOf(record.getJobId()), settings.getIncludeSpeakers(),
                settings.getIncludeTimestamps(), settings.getHighlightsOnly(), settings.getMaxChars()), 3, 2);
    }

    public void exportVtt(Recording record, ExportSettings settings) {
        // Unlike SRT, a fixed 0 is passed as an extra last argument.
        export(api().exportVtt(record.getRecordId(), settings.getMaxChars(), settings.getMaxRows(), 0), 5, 4);
    }

    public void exportTxt(Recording record) {
        export(api().exportTxt(String.valueOf(record.getJobId())), 7, 6);
    }

    /**
     * The STL file is not handed back: the response links to it, and it is downloaded from there.
     */
    public void exportStl(Recording record) {
        export(api().exportStl(record.getRecordId()), 9, 8);
    }

    public void exportCsv(Recording record) {
        export(api().exportCsv(String.valueOf(record.getJobId())), 11, 10);
    }

    /**
     * Word and RTF bodies are binary: they are written to a temporary file first, which the user
     * then saves where they pick.
     */
    public void exportDocument(Recording record, ExportSettings settings, boolean word) {
        String jobId = String.valueOf(record.getJobId());
        String language = String.valueOf(record.getLanguage());
        // word picks DOCX, otherwise RTF; both get the same arguments, with an empty string in
        // second position.
        Single<okhttp3.ResponseBody> body = word
                ? api().exportDocx(jobId, "", settings.getIncludeSpeakers(), settings.getIncludeTimestamps(), language, record.getAudioDisplayFileName())
                : api().exportRtf(jobId, "", settings.getIncludeSpeakers(), settings.getIncludeTimestamps(), language, record.getAudioDisplayFileName());
        ExportCallback toFile = new ExportCallback(this, 14);
        // flatMap writes the file only after the body arrives, within the same IO chain, so a
        // failure of either the download or the write reaches kind 15. invoke for kind 14 must
        // return a Single of File, or the cast fails.
        export(body.flatMap(it -> (Single<File>) toFile.invoke(it)), 16, 15);
    }
}

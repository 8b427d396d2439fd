/*
 * Drives the save screen's language dropdown, transcription start and upload steps.
 * populateLanguages flattens every name from the response into allLanguageNames, then, when the
 * view is a TranscriptEditorFragment, rebuilds the dropdown lists with only the names in the
 * device language (English as fallback). getLanguageModelId later maps a picked entry back to its
 * model id through those wrappers. The upload steps are delegated to SaveRecordingHandler, which
 * receives the view and disposables in onSaveRequested; transcribeAudio loads the stored recording
 * by name and passes it to TranscribeCallback.
 */
package app.recording.save;

import com.brinonor.data.model.LanguageModel;
import com.brinonor.data.model.LanguageName;
import com.brinonor.data.model.LanguageWrapper;
import com.brinonor.data.model.response.LanguageResponse;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.recording.TranscriptEditorFragment;
import app.recording.TranscribeCallback;
import app.recording.contract.SaveRecordingView;

import app.repository.AppRepositoryImpl;
import app.repository.DrareMexRepository;

import app.base.BasePresenter;

import com.brinonor.data.model.User;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The type Language presenter.
 */
public final class LanguagePresenter extends BasePresenter {
    public final DrareMexRepository repository;
    /**
     * Parallel to languageNames: entry i of each comes from the same LanguageName, and both are
     * replaced together in populateLanguages.
     */
    public ArrayList<LanguageWrapper> languageWrappers;
    public ArrayList<String> languageNames;
    public final ArrayList<LanguageName> allLanguageNames;
    /**
     * The upload half of the save screen: the user check, the batch id and the audio upload.
     */
    public final SaveRecordingHandler handler;

    /**
     * The casts here and below throw ClassCastException for any DrareMexRepository other than
     * AppRepositoryImpl.
     */
    public LanguagePresenter(final DrareMexRepository repository) {
        this.repository = repository;
        this.languageWrappers = new ArrayList<>();
        this.languageNames = new ArrayList<>();
        this.allLanguageNames = new ArrayList<>();
        this.handler = new SaveRecordingHandler((AppRepositoryImpl) repository);
    }

      /**
       * Linear scan returning the model id of the first wrapper whose getLanguage() equals
       * languageName; returns "" when none matches, which includes the case where
       * populateLanguages has not filled the list yet. A null languageName throws
       * NullPointerException.
       */
      public String getLanguageModelId(String languageName) {
        for (LanguageWrapper wrapper : languageWrappers) {
            if (languageName.equals(wrapper.getLanguage())) {
                return wrapper.getLanguageModelId();
            }
        }
        return "";
    }

    /**
     * Checks the user, then the upload steps follow in the handler.
     */
    public void onSaveRequested() {
        // Set before the user request is subscribed, so the handler already has the view and the
        // disposables container when onGetUserSuccess or onGetUserError runs.
        handler.view = (SaveRecordingView) view;
        handler.disposables = disposables;
        // getUser returns a raw Single, hence the casts of each emitted value.
        addDisposable(((AppRepositoryImpl) repository).getUser().subscribe(user -> handler.onGetUserSuccess((User) user),
                error -> handler.onGetUserError((Throwable) error)));
    }

    public void getUploadBatchId() {
        handler.getUploadBatchId();
    }

    public void addAudio(String uploadBatchId, com.brinonor.data.model.Recording recording) {
        handler.addAudio(uploadBatchId, recording);
    }


    /**
     * Static, so the presenter is passed in; allLanguageNames is appended to, keeping whatever
     * earlier calls added.
     */
    public static void populateLanguages(final LanguagePresenter presenter, final LanguageResponse languageResponse) {
        List<LanguageModel> topModels = languageResponse.getTopModels();
        for (LanguageModel model : topModels) {
            List<LanguageName> names = model.getName();
            presenter.allLanguageNames.addAll(names);
        }

        List<LanguageModel> otherModels = languageResponse.getOtherModels();
        for (LanguageModel model : otherModels) {
            List<LanguageName> names = model.getName();
            presenter.allLanguageNames.addAll(names);
        }
        // A null view skips the dropdown work; a view of another type makes this cast throw
        // ClassCastException.
        TranscriptEditorFragment transcriptEditorFragment = (TranscriptEditorFragment) presenter.view;

        if (transcriptEditorFragment != null) {
            // Get the MaterialAutoCompleteTextView
            MaterialAutoCompleteTextView languageTV = transcriptEditorFragment.binding.searchDropdown;

            // The lists are filled on the fragment's own presenter, which need not be the one
            // passed in; fresh lists mean a repeated response does not stack entries.
            LanguagePresenter languagePresenter = transcriptEditorFragment.getSaveRecordingViewModel();
            languagePresenter.languageWrappers = new ArrayList<>();
            languagePresenter.languageNames = new ArrayList<>();

            // Get the device's default language
            String deviceLanguage = Locale.getDefault().getLanguage();

            String topLanguageToShow = null;


            // Only the first top model's names decide the language, and get(0) throws when the top
            // list is empty. Example: device language "fr" and that model has names in "en" and
            // "fr", so "fr" is chosen; with device "sw" and no such name, it falls back to "en".
            for (LanguageName name : languageResponse.getTopModels().get(0).getName()) {
                if (Objects.equals(name.getLanguage(), deviceLanguage)) {
                    topLanguageToShow = name.getLanguage();
                    break;
                }
            }


            // If no matching "top" language is found, default to its English version
            if (topLanguageToShow == null) {
                topLanguageToShow = Locale.ENGLISH.getLanguage();
            }

            // If top languages with the matching language are found, add them to the list
            for (LanguageModel model : languageResponse.getTopModels()) {
                // Each top model adds one entry per name in the chosen language; a model with no
                // such name adds nothing, and a model listing that language twice adds two
                // entries.
                for (LanguageName name : model.getName()) {
                    if (Objects.equals(name.getLanguage(), topLanguageToShow)) {
                        // Wrapper and display text are appended together to keep the two lists in
                        // step.
                        languagePresenter.languageWrappers.add(new LanguageWrapper(name.getText(), model.getModelId(), model.getLanguage()));
                        languagePresenter.languageNames.add(name.getText());
                    }
                }
            }

            // Find the most relevant other model matching the device's language
            String otherLanguageToShow = null;
            // Chosen separately from the top language, so top and other entries can end up in
            // different languages; get(0) throws on an empty other list.
            for (LanguageName name : languageResponse.getOtherModels().get(0).getName()) {
                if (Objects.equals(name.getLanguage(), deviceLanguage)) {
                    otherLanguageToShow = name.getLanguage();
                    break;
                }
            }


            // If no matching "other" language is found, default to its English version
            if (otherLanguageToShow == null) {
                otherLanguageToShow = Locale.ENGLISH.getLanguage();
            }

            // If other languages with the matching language are found, add them to the list
            for (LanguageModel model : languageResponse.getOtherModels()) {
                for (LanguageName name : model.getName()) {
                    if (Objects.equals(name.getLanguage(), otherLanguageToShow)) {
                        languagePresenter.languageWrappers.add(new LanguageWrapper(name.getText(), model.getModelId(), model.getLanguage()));
                        languagePresenter.languageNames.add(name.getText());
                    }
                }
            }

            List<String> languageNames = languagePresenter.languageNames;

            // The dropdown shows the top entries first, followed by the other entries.
            transcriptEditorFragment.setupLanguageDropdown(languageTV, languageNames);
        }

    }


    /**
     * The recording row is looked up on the io scheduler and the result is observed on the main
     * thread. Both consumers are TranscribeCallback: built with 1 for the success path and 0 for
     * the error path, each carrying the same modelId.
     */
    public void transcribeAudio(String audioDisplayFileName, String modelId) {
        AppRepositoryImpl appRepository = (AppRepositoryImpl) repository;
        io.reactivex.rxjava3.core.Single<com.brinonor.data.model.Recording> source = appRepository.recordingDao.observeByAudioName(audioDisplayFileName).subscribeOn(Schedulers.io());
        addDisposable(source.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TranscribeCallback(this, modelId, 1), new TranscribeCallback(this, modelId, 0)));
    }

}

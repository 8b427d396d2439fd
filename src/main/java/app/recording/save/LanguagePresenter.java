package app.recording.save;

import com.brinonor.data.model.LanguageModel;
import com.brinonor.data.model.LanguageName;
import com.brinonor.data.model.LanguageWrapper;
import com.brinonor.data.model.response.LanguageResponse;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.recording.TranscriptEditorFragment;

import app.repository.AppRepositoryImpl;
import app.repository.DrareMexRepository;

import app.base.BasePresenter;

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
     * languageWrappers and languageNames are parallel: entry i of each comes from the same model
     * name.
     */
    public ArrayList<LanguageWrapper> languageWrappers;
    public ArrayList<String> languageNames;
    /**
     * populateLanguages appends to this on every response; nothing in this class clears it.
     */
    public final ArrayList<LanguageName> allLanguageNames;

    public LanguagePresenter(final DrareMexRepository repository) {
        this.repository = repository;
        this.languageWrappers = new ArrayList<>();
        this.languageNames = new ArrayList<>();
        this.allLanguageNames = new ArrayList<>();
    }

      /**
       * Returns the first match, so duplicates resolve to the earliest entry, and an empty string
       * when none matches; languageName must be non-null.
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
     * Load languages.
     */
    public void loadLanguages() {
        addDisposable(com.bumptech.glide.d_2.z0(((AppRepositoryImpl) repository).getUser(),
                new PresenterCallback(this, 8), new PresenterCallback(this, 9)));
    }


    /**
     * getTopModels() and getOtherModels() must both be non-empty, since get(0) below throws
     * IndexOutOfBoundsException on an empty list.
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
        TranscriptEditorFragment transcriptEditorFragment = (TranscriptEditorFragment) presenter.view;

        if (transcriptEditorFragment != null) {
            // Get the MaterialAutoCompleteTextView
            MaterialAutoCompleteTextView languageTV = transcriptEditorFragment.binding.languageTv;

            // The lists are rebuilt on the fragment's presenter, which need not be the one passed
            // in; earlier entries are dropped.
            LanguagePresenter languagePresenter = transcriptEditorFragment.getLanguagePresenter();
            languagePresenter.languageWrappers = new ArrayList<>();
            languagePresenter.languageNames = new ArrayList<>();

            // Get the device's default language
            String deviceLanguage = Locale.getDefault().getLanguage();

            String topLanguageToShow = null;


            // Only the first top model's names decide the language, which ends as the device
            // language code or "en". Example: device "de" found in model 0 gives "de"; "de" only
            // in model 1 gives "en".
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
                // Every top model is then scanned, and each name in that language adds one entry.
                for (LanguageName name : model.getName()) {
                    if (Objects.equals(name.getLanguage(), topLanguageToShow)) {
                        languagePresenter.languageWrappers.add(new LanguageWrapper(name.getText(), model.getModelId(), model.getLanguage()));
                        languagePresenter.languageNames.add(name.getText());
                    }
                }
            }

            // Find the most relevant other model matching the device's language
            String otherLanguageToShow = null;
            // Chosen independently of the top language, so top and other entries may be in
            // different languages.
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

            // Top-model entries come first, then other-model entries, in response order.
            transcriptEditorFragment.setLanguageItems(languageTV, languageNames);
        }

    }


    /**
     * Looks the recording up by display file name; both TranscribeCallback variants receive
     * modelId.
     */
    public void transcribeAudio(String audioDisplayFileName, String modelId) {
        AppRepositoryImpl appRepository = (AppRepositoryImpl) repository;
        nn.e_2 source = appRepository.recordingDao.getRecording(audioDisplayFileName).e(vn.e_2.b);
        addDisposable(com.bumptech.glide.d_2.y0(new nn.e_2(source, bn.c_2.a(), 0),
                new TranscribeCallback(this, modelId, 0), new TranscribeCallback(this, modelId, 1)));
    }

}

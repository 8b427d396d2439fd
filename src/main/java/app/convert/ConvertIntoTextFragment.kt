/*
 * Shows the screen for ordering a transcription of either a saved Recording or a TempRecording,
 * both read from the fragment's arguments. It also wires the screen's controls to a presenter
 * obtained from Koin. Arguments are read lazily through FragmentArgumentReader and cached, and
 * whether getRecording() is null picks the branch in onCreateView, onViewCreated and
 * buildAudioInfo. onCreateView must run first, because it sets binding and, for temporary
 * recordings, the lateinit tempRecording. The presenter reaches back into this fragment through
 * its view and calls its view methods.
 */
package app.convert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BasePresenter
import app.binding.AbstractEditorBinding
import app.convert.view.ConvertIntoTextView
import common.ServiceLocator as StringUtils
import app.session.SessionPreferences as FragmentCompanion
import org.koin.android.ext.android.getKoin
import app.draremex.DrareMexPresenter
import app.draremex.RecordingCallback
import app.draremex.QuoteUpdateLambda
import app.repository.AppRepositoryImpl
import navigation.RecordingHolder as ConvertActivityCallbacks
import com.brinonor.BrinoNorApp
import com.brinonor.R
import com.brinonor.data.model.PlansAndPrices
import com.brinonor.data.model.Recording
import com.brinonor.data.model.TempRecording
import com.brinonor.presentation.inappwebview.InAppWebViewActivity
import app.convert.RecordingClickListener as ConvertIntoTextClickListener
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.base.BaseMvpFragment
import java.io.File
import java.util.Locale

/**
 * Acts as the ConvertIntoTextView the presenter drives; BaseMvpFragment ties it to the presenter
 * returned by getLifecycleHolder.
 */
class ConvertIntoTextFragment : BaseMvpFragment<ConvertIntoTextView>(), ConvertIntoTextView {

    companion object {
        const val NO_OPTION = 0
    }

    lateinit var binding: AbstractEditorBinding

    /**
     * Set only for a new, non-edit temporary recording, and null if the "keyFilePath" argument is
     * not a File.
     */
    var recordFile: File? = null
    lateinit var tempRecording: TempRecording
    var batchId: String? = null
    var roomPathInput: String? = null
    var nrSecondsInput: Double = 0.0
    var durationInput: Double = 0.0
    var localOnly: Boolean = false
    var editMode: Boolean = false
    /**
     * Holds the host activity only while it is attached and implements the callbacks, so it is
     * null before onAttach and after onDetach.
     */
    var listener: ConvertActivityCallbacks? = null
    var pendingText: String = ""
    /** The clean-read price as shown, with two decimals. */
    var nrAudioSecondsInput: String? = null
    /** The verbatim price, in currency units. */
    var nrAudioSecondsExactInput: Double = 0.0
    var currencyInput: String? = null
    /** The price of the extra hours chosen, in cents. */
    var tokenInput: String? = null
    /** Nothing sets this, so the convert click converts on the main thread. */
    @JvmField
    var convertInBackground: Boolean = false

    /**
     * Each property reads one argument on first access and keeps the value; kind 3 has no case of
     * its own, so the reader's fallback reads "keyBatchId".
     */
    val uploadBatchIdProp = lazy(FragmentArgumentReader(3, this))
    val recordIdProp = lazy(FragmentArgumentReader(1, this))
    val localRecordSelectedProp = lazy(FragmentArgumentReader(0, this))
    val recordingProp = lazy(FragmentArgumentReader(2, this))

    /**
     * Resolved from Koin on first use only, so every getPresenterImpl call shares one presenter
     * instance.
     */
    val presenterProp = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<DrareMexPresenter>() }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AbstractEditorBinding.inflate(inflater, group, false)
        if (getRecording() == null) {
            // The !! throws if the arguments are missing or have no "keyTempRecording", so a
            // screen without a Recording must be given one.
            tempRecording = arguments?.getParcelable<TempRecording>("keyTempRecording")!!
            editMode = arguments?.getBoolean("keyEditMode")!!
            if (!editMode) {
                recordFile = arguments?.getSerializable("keyFilePath") as? File
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        if (getRecording() == null) {
            // Integer division by 1000 drops the remainder, so 90500 becomes 90; missing arguments
            // give 0.
            val seconds = arguments?.getInt("keyNrSeconds") ?: 0
            val language = arguments?.getString("keyLanguage") ?: ""
            getPresenterImpl().loadTranscriptionPrice(
                seconds / 1_000,
                language
            )
        } else {
            val presenter = getPresenterImpl()
            val language = arguments?.getString("keyLanguage") ?: ""
            // Registering the subscription with the presenter lets the presenter own and dispose
            // it; the request runs on the io scheduler and its results arrive on the main thread.
            presenter.addDisposable(
                (presenter.repository as AppRepositoryImpl).appApi.listAsrModels()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(RecordingCallback(presenter, 1), QuoteUpdateLambda(0, presenter, language))
            )
        }

        val titleText = if (getRecording() != null) {
            // The recording's seconds are multiplied by 1000 here and in formatDuration, so 45
            // becomes 45000; a null count gives 0 here, but the !! below would then throw.
            getPresenterImpl().showBalanceState((getRecording()?.nrAudioSeconds ?: 0L) * 1000)
            // Only the saved-recording screen hides secondGroup.
            binding.secondGroup.visibility = View.GONE
            val message = StringUtils.formatter.getString(R.string.order_seconds)
            val minutes = StringUtils.formatter.formatDuration(getRecording()?.nrAudioSeconds!! * 1000)
            String.format(message, minutes)
        } else {
            // tempRecording is set in onCreateView on this same null-recording branch, so it is
            // initialised here.
            getPresenterImpl().showBalanceState(tempRecording.duration)
            val message = StringUtils.formatter.getString(R.string.order_seconds)
            val minutes = StringUtils.formatter.formatDuration(tempRecording.duration)
            String.format(message, minutes)
        }

        binding.titleText.text = titleText

        val availableSeconds = FragmentCompanion.getCurrentUser().availableSeconds
        binding.bodyText.text = StringUtils.formatter.formatAvailableTime(availableSeconds)

        // Each listener gets this fragment and an integer that selects its action; codes 0 to 11
        // are each used once.
        binding.toolbar.setNavigationOnClickListener(ConvertIntoTextClickListener(this, 0))
        binding.iconView.setOnClickListener(ConvertIntoTextClickListener(this, 3))
        binding.quaternaryButton.setOnClickListener(ConvertIntoTextClickListener(this, 4))
        binding.primaryButton.setOnClickListener(ConvertIntoTextClickListener(this, 5))
        binding.firstLayout.setOnClickListener(ConvertIntoTextClickListener(this, 6))
        binding.footerLayout.setOnClickListener(ConvertIntoTextClickListener(this, 7))
        binding.captionView.setOnClickListener(ConvertIntoTextClickListener(this, 8))
        binding.planButton.setOnClickListener(ConvertIntoTextClickListener(this, 9))
        binding.titleView.setOnClickListener(ConvertIntoTextClickListener(this, 10))
        binding.logoIcon.setOnClickListener(ConvertIntoTextClickListener(this, 11))
        binding.bodyIcon.setOnClickListener(ConvertIntoTextClickListener(this, 1))
        binding.tertiaryButton.setOnClickListener(ConvertIntoTextClickListener(this, 2))
    }

    /**
     * Reaches the fragment through the presenter's view, so nothing happens if that view is null,
     * and the finish call is skipped if no listener is attached.
     */
    fun handleRecordingUpload(
        recording: Recording?,
        uploadBatchId: String,
        recordId: String
    ) {
        val presenter: BasePresenter<ConvertIntoTextView> = getPresenterImpl()
        val organizationRole = FragmentCompanion.getOrganizationRole()
        // The first test is implied by the second, so every role except
        // "ORGANIZATION_USER_WITH_NO_PRIVILEGES" finishes with the result, and the !! on recording
        // then throws if it is null.
        if (organizationRole == "NONE_ORGANIZATION_USER" || organizationRole != "ORGANIZATION_USER_WITH_NO_PRIVILEGES") {
            (presenter.view as ConvertIntoTextFragment?)?.listener?.let { callbacks ->
                callbacks.finishWithResult(recording!!, uploadBatchId, recordId)
            }
        } else {
            (presenter.view as ConvertIntoTextFragment?)?.let { fragment ->
                val layout = BrinoNorApp.instance.getString(R.string.something_went_wrong)
                Snackbar.make(
                    fragment.binding.root,
                    layout,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun showError(message: String) {
        Snackbar.make(
            binding.root,
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * The Triple's order is source, source path, display name, which differs from the order the
     * locals are declared in.
     */
    fun buildAudioInfo(): Triple<String, String, String> {
        val recording = getRecording()
        val audioDisplayFileName: String
        val audioSource: String
        val audioSourcePath: String

        if (recording == null) {
            // A temporary recording takes its source from "keyRoomPath" (empty if absent) and
            // builds its name from tempRecording, e.g. name "Meeting" with path "/a/clip.m4a"
            // gives "Meeting.m4a"; with no '.' in the path, substringAfterLast returns the whole
            // path as the extension.
            audioSource = arguments?.getString("keyRoomPath") ?: ""
            audioSourcePath = tempRecording.path
            val extension = tempRecording.path.substringAfterLast('.')
            audioDisplayFileName = tempRecording.name + "." + extension
        } else {
            // A saved recording uses its filePath as both the source and the source path.
            audioDisplayFileName = getRecording()?.audioDisplayFileName ?: ""
            audioSource = getRecording()?.filePath ?: ""
            audioSourcePath = getRecording()?.filePath ?: ""
        }

        return Triple(audioSource, audioSourcePath, audioDisplayFileName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ConvertActivityCallbacks) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps finishWithResult from reaching an activity that has gone.
        listener = null
    }

    override fun getLifecycleHolder(): BasePresenter<ConvertIntoTextView> = getPresenterImpl()

    fun getPresenterImpl(): DrareMexPresenter = presenterProp.value as DrareMexPresenter

    fun getRecordId(): String = recordIdProp.value as String

    /**
     * requireArguments in the reader throws if the fragment has no arguments; null here means no
     * "keyRecording" was passed, which selects the temporary-recording paths.
     */
    fun getRecording(): Recording? = recordingProp.value as Recording?

    fun getUploadBatchId(): String = uploadBatchIdProp.value as String

    fun hideSections() {
        binding.sectionLabel.visibility = View.GONE
        binding.firstGroup.visibility = View.GONE
        binding.noBindings.visibility = View.GONE
    }


    /**
     * The quote URL resource is formatted with the device's language code, such as "de", and
     * opened in the in-app web view.
     */
    fun openQuoteUrl() {
        val intent = Intent(requireContext(), InAppWebViewActivity::class.java).apply {
            putExtra(
                "keyUrl",
                getString(R.string.get_quote_url, Locale.getDefault().language)
            )
        }
        startActivity(intent)
    }

    fun setControlsVisible(visible: Boolean) {
        // Passing false only hides the progress bar; passing true also hides the options and first
        // layout and shows the controls, and each property is written only if it differs.
        if(binding.optionsGroup.visibility != View.GONE && visible) {
            binding.optionsGroup.visibility = View.GONE
        }
        if(binding.controlsGroup.visibility != View.VISIBLE && visible) {
            binding.controlsGroup.visibility = View.VISIBLE
        }
        if(binding.firstLayout.visibility != View.GONE && visible) {
            binding.firstLayout.visibility = View.GONE
        }
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The plan the user picked, or null while none is.
     */
    fun getSelection(): PlansAndPrices? = getPresenterImpl().selectedOption

    /**
     * Shows the picked plan's name above the plan panel.
     */
    fun showSelection(visible: Boolean) {
        // With no plan picked the label is given empty text, and it is still shown when visible is
        // true.
        binding.sectionLabel.text = getSelection()?.name.orEmpty()
        binding.sectionLabel.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

package com.brinonor.presentation.velmeria.activity

import android.os.Bundle
import app.base.BasePresenter
import app.base.ui.LifecycleActivity
import app.binding.BaseNotesBinding
import app.transcription2.VelmeRiaViewModel
import org.koin.android.ext.android.get
import velmeria.VelmeRiaClickListener

/**
 * Edits the title and notes of one recording (extras "keyRecordId", "keyRecordTitle",
 * "keyRecordNotes"). Saving sends them to the backend and returns the new title as
 * "KEY_TITLE_MODIFIED".
 */
class VelmeRiaActivity : LifecycleActivity() {

    lateinit var binding: BaseNotesBinding

    @JvmField
    val viewModel: Lazy<VelmeRiaViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<VelmeRiaViewModel>() }

    /**
     * The id of the record whose title is edited.
     */
    @JvmField
    val titleLazy: Lazy<String> = lazy { intent.getStringExtra("keyRecordId") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleEt.setText(intent.getStringExtra("keyRecordTitle"))
        binding.recordingNotesEt.setText(intent.getStringExtra("keyRecordNotes"))
        binding.saveButton.setOnClickListener(VelmeRiaClickListener(this, 0))
        binding.cancelTv.setOnClickListener(VelmeRiaClickListener(this, 1))
    }

    override fun getLifecycleHolder(): BasePresenter<*> = viewModel.value

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

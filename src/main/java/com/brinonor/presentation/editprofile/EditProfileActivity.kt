package com.brinonor.presentation.editprofile

import android.os.Bundle
import app.base.BasePresenter
import app.base.ui.LifecycleActivity
import app.binding.BaseProfileSetupBinding
import app.editprofile.EditProfileCallback
import app.editprofile.EditProfileClickListener
import app.editprofile.EditProfileEvents
import app.editprofile.EditProfileViewModel
import app.editprofile.EditTextChangeListener
import app.repository.AppRepositoryImpl
import app.session.SessionPreferences
import com.brinonor.data.model.Country
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.get
import ui.extensions.afterTextChanged

/**
 * Edits the signed-in user's name, country and sector. The countries and sectors load when the
 * screen opens and preselect the user's own; the finish button sends the change.
 */
class EditProfileActivity : LifecycleActivity(), EditProfileEvents {

    lateinit var binding: BaseProfileSetupBinding

    val profileViewModel: EditProfileViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<EditProfileViewModel>() }

    /**
     * The countries the server offers, once loaded.
     */
    var countryList: List<Country> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseProfileSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val user = SessionPreferences.getCurrentUser()
        binding.firstNameEt.setText(user.firstName)
        binding.lastNameEt.setText(user.lastName)

        binding.closeButton.setOnClickListener(EditProfileClickListener(this, 0))
        binding.finishButton.setOnClickListener(EditProfileClickListener(this, 1))
        binding.firstNameEt.afterTextChanged(EditTextChangeListener(this, 0))
        binding.lastNameEt.afterTextChanged(EditTextChangeListener(this, 1))
        binding.countryAutoTv.afterTextChanged(EditTextChangeListener(this, 2))

        val viewModel = profileViewModel
        viewModel.addDisposable(
            viewModel.repository.getCountries().subscribeBy(EditProfileCallback(viewModel, 0), EditProfileCallback(viewModel, 1))
        )
        viewModel.addDisposable(
            (viewModel.repository as AppRepositoryImpl).appApi.getSectors()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(EditProfileCallback(viewModel, 2), EditProfileCallback(viewModel, 3))
        )
    }

    override fun getLifecycleHolder(): BasePresenter<*> = profileViewModel

    /**
     * The same rule as the finish button: a country and both names must be filled in.
     */
    fun updateSubmitButton() {
        binding.finishButton.isEnabled = binding.countryAutoTv.text.toString().isNotEmpty() &&
            binding.firstNameEt.text.toString().isNotEmpty() &&
            binding.lastNameEt.text.toString().isNotEmpty()
    }

    companion object {
        const val DEFAULT = 0
    }
}
